/*
 * Stand-in for the constraint solver's linear system (the solver's own classes are not public
 * API): it keeps one variable per anchor and the rows that widgets add. ConstraintLayout's own
 * solver lays out the app's screens; nothing here solves.
 */
package solver;

import app.layout.Anchor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinearSystem {
    public final List<ArrayRow> rows = new ArrayList<>();
    private final Map<Anchor, SolverVariable> variables = new HashMap<>();

    public static int getAnchorValue(Anchor anchor) {
        return anchor.getResolvedValue();
    }

    public SolverVariable createVariable(Anchor anchor) {
        return variables.computeIfAbsent(anchor, key -> new SolverVariable());
    }

    public void addFixedValue(SolverVariable variable, int value) {
        variable.value = value;
        variable.fixed = true;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    /** a = b + margin. */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength, false));
    }

    /** a >= b + margin. */
    public void addInequality(SolverVariable a, SolverVariable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength, true));
    }

    private ArrayRow row(SolverVariable a, SolverVariable b, int margin, int strength, boolean inequality) {
        ArrayRow row = createRow();
        row.variables.put(a, 1.0f);
        row.variables.put(b, -1.0f);
        row.constant = -margin;
        row.strength = strength;
        row.inequality = inequality;
        return row;
    }
}
