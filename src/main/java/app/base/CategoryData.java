package app.base;

import app.drawing.PathBuilder;

/**
 * The base of the corner shapes: each draws its corner into a path.
 */
public abstract class CategoryData {
    public abstract void drawArc(float scale, float size, PathBuilder path);
}
