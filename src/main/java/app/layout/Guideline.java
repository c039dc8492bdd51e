/*
 * Models a guideline: a widget with a single anchor that sits at a fixed offset from the parent's
 * start or end, or at a fraction of it, and spans the parent's other dimension. Orientation 0 uses
 * the top anchor and places it on y; orientation 1 uses the left anchor and places it on x.
 * applyConstraints turns whichever of beginOffset, endOffset or percent is set into solver
 * constraints, checking them in that order. applyChainMeasure then reads the solved anchor value
 * back into the position and size. When needsUpdate is set and the anchor is already resolved, the
 * resolved value is fixed in the solver instead.
 */
package app.layout;

public final class Guideline extends LayoutWidget {

    /**
     * A value of -1 in this field or either offset means unset; applyConstraints uses the first
     * one that is set, in the order beginOffset, endOffset, percent.
     */
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public Anchor anchor = top;
    public int orientation;
    /**
     * While this flag is set and the anchor is resolved, applyConstraints pins the guide to the
     * resolved value and then clears the flag.
     */
    public boolean needsUpdate;

    @Override
    public void applyChainMeasure(solver.LinearSystem linearSystem, boolean optimize) {
        // Without a parent there is nothing to span, so the position and size are left as they
        // were.
        if (this.parent == null) {
            return;
        }
        Anchor anchor = this.anchor;
        int position = solver.LinearSystem.getAnchorValue(anchor);
        // Vertical case: for example, an anchor solved to 120 in a parent 400 tall gives x 120, y
        // 0, width 0 and height 400.
        if (orientation == 1) {
            this.x = position;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
            return;
        }
        // The horizontal case mirrors it: the value becomes y, and the guide spans the parent's
        // width with zero height.
        this.x = 0;
        this.y = position;
        this.setWidth(this.parent.getWidth());
        this.setHeight(0);
    }

    @Override
    public void applyConstraints(solver.LinearSystem linearSystem, boolean optimize) {
        WidgetContainer container = (WidgetContainer) this.parent;
        if (container == null) {
            return;
        }
        Anchor startAnchor = container.getAnchor(Anchor.Type.LEFT);
        Anchor endAnchor = container.getAnchor(Anchor.Type.RIGHT);
        LayoutWidget widthParent = this.parent;
        // When the parent's behaviour on the guide's axis is 2, extra inequalities with strength 5
        // relate the guide to the parent's start and end anchors.
        boolean parentWraps = widthParent != null && widthParent.dimensionBehaviours[0] == 2;
        // Orientation 0 switches to the vertical axis, using the top and bottom anchors and the
        // parent's second dimension behaviour.
        if (orientation == 0) {
            startAnchor = container.getAnchor(Anchor.Type.TOP);
            endAnchor = container.getAnchor(Anchor.Type.BOTTOM);
            LayoutWidget heightParent = this.parent;
            parentWraps = heightParent != null && heightParent.dimensionBehaviours[1] == 2;
        }
        // A resolved anchor is fixed at its value instead of being rebuilt from the offsets. The
        // inequalities for whichever offset is set are still added, and clearing needsUpdate makes
        // the next pass use the offsets again.
        if (this.needsUpdate && this.anchor.resolved) {
            solver.SolverVariable guideVariable = linearSystem.createVariable(this.anchor);
            linearSystem.addFixedValue(guideVariable, this.anchor.getResolvedValue());
            if (this.beginOffset != -1) {
                if (parentWraps) {
                    linearSystem.addInequality(linearSystem.createVariable(endAnchor), guideVariable, 0, 5);
                }
            } else if (this.endOffset != -1 && parentWraps) {
                solver.SolverVariable endVariable = linearSystem.createVariable(endAnchor);
                linearSystem.addInequality(guideVariable, linearSystem.createVariable(startAnchor), 0, 5);
                linearSystem.addInequality(endVariable, guideVariable, 0, 5);
            }
            this.needsUpdate = false;
        } else if (this.beginOffset != -1) {
            solver.SolverVariable guideVariable = linearSystem.createVariable(this.anchor);
            // The guide equals the start anchor plus beginOffset, with strength 8; for example, a
            // start at 0 and a beginOffset of 48 put it at 48.
            linearSystem.addEquality(guideVariable, linearSystem.createVariable(startAnchor), this.beginOffset, 8);
            if (parentWraps) {
                linearSystem.addInequality(linearSystem.createVariable(endAnchor), guideVariable, 0, 5);
            }
        } else if (this.endOffset != -1) {
            solver.SolverVariable guideVariable = linearSystem.createVariable(this.anchor);
            solver.SolverVariable endVariable = linearSystem.createVariable(endAnchor);
            // Negated so the guide sits endOffset before the end anchor: an end at 800 with an
            // endOffset of 100 gives 700.
            linearSystem.addEquality(guideVariable, endVariable, -this.endOffset, 8);
            if (parentWraps) {
                linearSystem.addInequality(guideVariable, linearSystem.createVariable(startAnchor), 0, 5);
                linearSystem.addInequality(endVariable, guideVariable, 0, 5);
            }
        } else if (this.percent != -1.0f) {
            solver.SolverVariable guideVariable = linearSystem.createVariable(this.anchor);
            solver.SolverVariable endVariable = linearSystem.createVariable(endAnchor);
            float percent = this.percent;
            // Only the end anchor enters the row, weighted by percent against the guide at -1. The
            // start anchor does not, so the fraction is taken of the end anchor's position itself.
            solver.ArrayRow row = linearSystem.createRow();
            row.variables.put(guideVariable, -1.0f);
            row.variables.put(endVariable, percent);
            linearSystem.addConstraint(row);
        }
    }

    public Guideline() {
        this.orientation = 0;
        // The widget keeps a single anchor: the list holds only that anchor and every slot of
        // anchorArray points at it, so lookups through either reach the same object.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    public void setOrientation(int orientation) {
        // Setting the current orientation again does nothing. Otherwise the anchor is swapped to
        // left for 1, or top for any other value, and both collections are repointed to it.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.anchors.clear();
        this.anchor = this.orientation == 1 ? left : top;
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    @Override
    public boolean allowsWrapContent() {
        return true;
    }

    @Override
    public Anchor getAnchor(Anchor.Type type) {
        // Ordinals 1 and 3 return the anchor only for orientation 1, ordinals 2 and 4 only for
        // orientation 0, and every other type gets null. For example, a horizontal guide asked for
        // ordinal 1 returns null.
        int ordinal = type.ordinal();
        if (ordinal != 1 && ordinal != 3) {
            if (ordinal != 2 && ordinal != 4) {
                return null;
            }
            if (this.orientation == 0) {
                return this.anchor;
            }
            return null;
        }
        if (this.orientation == 1) {
            return this.anchor;
        }
        return null;
    }

    /**
     * Both this method and isMeasureNeeded report needsUpdate, which applyConstraints clears once
     * it has fixed the resolved value.
     */
    @Override
    public boolean hasPendingUpdate() {
        return this.needsUpdate;
    }

    @Override
    public boolean isMeasureNeeded() {
        return this.needsUpdate;
    }
}
