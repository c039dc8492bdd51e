package app.base;

import com.google.android.material.shape.ShapePath;

/**
 * The base of the corner shapes: each draws its corner into a path.
 */
public abstract class CategoryData {
    public abstract void drawArc(float scale, float size, ShapePath path);
}
