/*
 * Extends the given path with a straight line to the point (length, 0) on the x-axis.
 */
package app.drawing;

import com.google.android.material.shape.ShapePath;

public class PathStep {
    public void drawLine(float length, float offset, float fraction, ShapePath path) {
        path.lineTo(length, 0.0f);
    }
}
