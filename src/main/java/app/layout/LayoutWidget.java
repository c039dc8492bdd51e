package app.layout;

import java.util.ArrayList;

/**
 * A widget laid out by the constraint solver: its position, size, parent and anchors.
 * dimensionBehaviours holds the horizontal and vertical behaviour; 2 means it matches the parent.
 */
public class LayoutWidget {
    public LayoutWidget parent;
    public int x;
    public int y;
    private int width;
    private int height;
    public final int[] dimensionBehaviours = new int[2];
    public final Anchor left = new Anchor(this, Anchor.Type.LEFT);
    public final Anchor top = new Anchor(this, Anchor.Type.TOP);
    public final Anchor right = new Anchor(this, Anchor.Type.RIGHT);
    public final Anchor bottom = new Anchor(this, Anchor.Type.BOTTOM);
    public final ArrayList<Anchor> anchors = new ArrayList<>();
    public final Anchor[] anchorArray = {left, right, top, bottom};

    public LayoutWidget() {
        for (Anchor anchor : anchorArray) {
            anchors.add(anchor);
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Anchor getAnchor(Anchor.Type type) {
        for (Anchor anchor : anchorArray) {
            if (anchor.type == type) {
                return anchor;
            }
        }
        return null;
    }

    /** Adds this widget's constraints to the system. */
    public void applyConstraints(solver.LinearSystem linearSystem, boolean optimize) {
    }

    /** Reads this widget's position back from the solved system. */
    public void applyChainMeasure(solver.LinearSystem linearSystem, boolean optimize) {
    }

    public boolean allowsWrapContent() {
        return false;
    }

    public boolean hasPendingUpdate() {
        return false;
    }

    public boolean isMeasureNeeded() {
        return false;
    }
}
