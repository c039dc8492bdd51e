/*
 * Subclasses hand over the offending fragment and a message. Because this extends
 * RuntimeException, they can be thrown without being declared.
 */
package fragment.policy;

import androidx.fragment.app.Fragment;

import util.ObjectsUtil;

/**
 * Base class for all {@link Fragment} violations.
 */
public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);

        ObjectsUtil.checkNotNull(fragment, "fragment");

        this.fragment = fragment;
    }
}
