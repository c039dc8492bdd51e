package app.drawing;

import com.google.android.material.shape.ShapePath;

/**
 * Builds a corner's path on material's ShapePath.
 */
public final class PathBuilder {
    public final ShapePath shapePath = new ShapePath();

    /** Starts again at (0, startY), with the shadow drawn from startAngle through sweepAngle. */
    public void reset(float startY, float startAngle, float sweepAngle) {
        shapePath.reset(0.0f, startY, startAngle, sweepAngle);
    }

    public void lineTo(float x, float y) {
        shapePath.lineTo(x, y);
    }
}
