/*
 * Stand-in for the constraint solver's variable (the solver's own classes are not public API):
 * a value, fixed once pinned.
 */
package solver;

public final class SolverVariable {
    public float value;
    public boolean fixed;
}
