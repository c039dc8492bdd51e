/*
 * A ConstraintHelper that stores a progress value and resolves the views it affects on each
 * setProgress call. Its referenced ids are looked up in the parent ConstraintLayout; when it
 * references none, the parent's children are walked instead. init reads the forward and backward
 * flags from the MotionHelper styleable attributes, and the transition callbacks are empty.
 */
package ui.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class MotionProgressLayout extends androidx.constraintlayout.widget.ConstraintHelper implements MotionHost.TransitionListener {
    public boolean forward;
    public boolean backward;
    public float progress;
    public View[] views;

    public void setProgress(float progress) {
        this.progress = progress;
        // mCount is the number of referenced ids kept by ConstraintHelper.
        int count = this.mCount;
        if (count > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
            // The array is reallocated only when it is missing or its length differs from mCount.
            // Otherwise it is reused and overwritten.
            if (this.views == null || this.views.length != this.mCount) {
                this.views = new View[this.mCount];
            }
            for (int i = 0; i < this.mCount; i++) {
                int id = this.mIds[i];
                this.views[i] = constraintLayout.getViewById(id);
            }
            for (int i = 0; i < count; i++) {
                View view = views[i];
            }

        } else {
            // With no referenced ids, the parent is treated as a plain ViewGroup and every child
            // is visited.
            ViewGroup viewGroup = (ViewGroup) getParent();
            int numberOfViews = viewGroup.getChildCount();
            for (int i = 0; i < numberOfViews; i++) {
                View view = viewGroup.getChildAt(i);
            }
        }
    }
    @Override
    public final void onTransitionStarted() {

    }

    @Override
    public final void onTransitionCompleted() {

    }
    public float getProgress() {
        return this.progress;
    }
    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MotionHelper);
            int N = typedArray.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = typedArray.getIndex(i);
                // Index 1 sets forward and index 0 sets backward. The field's current value is the
                // default, so an attribute that is absent leaves it unchanged.
                if (attr == 1) {
                    forward = typedArray.getBoolean(attr, forward);
                } else if (attr == 0) {
                    backward = typedArray.getBoolean(attr, backward);
                }
            }
            // The TypedArray must not be used after recycle.
            typedArray.recycle();
        }
    }

    protected MotionProgressLayout() {
        super(null);
    }

}
