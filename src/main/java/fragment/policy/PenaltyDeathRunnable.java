/*
 * Logs a stored fragment violation at error level under the FragmentStrictMode tag, then rethrows
 * that same violation. The caller's message is combined with a fixed prefix through
 * ObjectsUtil.concat.
 */
package fragment.policy;

import android.util.Log;

import util.ObjectsUtil;

public final class PenaltyDeathRunnable implements Runnable {
    public final String message;
    public final FragmentViolation violation;

    public PenaltyDeathRunnable(String message, FragmentViolation violation) {
        this.message = message;
        this.violation = violation;
    }

    @Override
    public final void run() {
        FragmentViolation violation = this.violation;
        ObjectsUtil.checkNotNull(violation, "$violation");
        Log.e("FragmentStrictMode", ObjectsUtil.concat(message, "Policy violation with PENALTY_DEATH in "), violation);
        throw violation;
    }
}
