/*
 * Resets the given ShapePath to start at (0, size × scale) and draws one straight line to (size ×
 * scale, 0).
 */
package app.drawing;

import app.base.CategoryData;

import com.google.android.material.shape.ShapePath;

public final class ArcSegment extends CategoryData {
    public final float direction = -1.0f;

    @Override
    public void drawArc(float scale, float size, ShapePath path) {
        path.reset(0.0f, size * scale, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0; with size 20 and scale 0.5, the line ends at (10, 0).
        path.lineTo(
            (float) (Math.sin(Math.toRadians(90.0f)) * size * scale),
            (float) (Math.sin(Math.toRadians(0.0f)) * size * scale));
    }
}
