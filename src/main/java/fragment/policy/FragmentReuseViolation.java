/*
 * Reports that a fragment is being reused while it still carries a previous ID. The message is
 * built from both values before ObjectsUtil checks that neither is null.
 */
package fragment.policy;

import androidx.fragment.app.Fragment;

import util.ObjectsUtil;

public final class FragmentReuseViolation extends FragmentViolation {

    public FragmentReuseViolation(Fragment fragment,
                                  String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID "
                + previousFragmentId);

        ObjectsUtil.checkNotNull(fragment, "fragment");
        ObjectsUtil.checkNotNull(previousFragmentId, "previousFragmentId");
    }
}
