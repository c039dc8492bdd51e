package fragment.policy;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import util.ObjectsUtil;

public final class FragmentContainerViolation extends FragmentViolation {

    // kind 1: the container is not a FragmentContainerView; any other kind: added through the <fragment> tag
    public FragmentContainerViolation(Fragment fragment, ViewGroup container, int kind) {
        super(fragment, kind != 1
                ? "Attempting to use <fragment> tag to add fragment "
                + fragment + " to container " + container
                : "Attempting to add fragment " + fragment + " to container "
                + container + " which is not a FragmentContainerView");

        // Only kind 1 needs a container; other kinds accept a null container, which then prints as
        // "null" in the message.
        if (kind == 1) {
            ObjectsUtil.checkNotNull(container, "container");
        }
    }
}
