package ui.motion;

/**
 * A host of motion transitions.
 */
public interface MotionHost {
    /**
     * Told when a transition starts and when it completes.
     */
    interface TransitionListener {
        void onTransitionStarted();

        void onTransitionCompleted();
    }
}
