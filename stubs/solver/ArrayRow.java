/*
 * Stand-in for the constraint solver's row: sum of variables times their factors, plus constant,
 * equal to zero (or, for an inequality, at least zero), with a strength.
 */
package solver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ArrayRow {
    public final Map<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constant;
    public boolean inequality;
    public int strength;
}
