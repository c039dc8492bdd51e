package app.layout;

/**
 * A side of a widget that constraints attach to, with its solved position once resolved.
 */
public final class Anchor {
    public enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y }

    public final LayoutWidget owner;
    public final Type type;
    public boolean resolved;
    private int resolvedValue;

    public Anchor(LayoutWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getResolvedValue() {
        return resolvedValue;
    }

    public void setResolvedValue(int value) {
        resolvedValue = value;
        resolved = true;
    }
}
