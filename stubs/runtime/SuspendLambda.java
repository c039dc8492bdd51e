/*
 * Stand-in for the Kotlin runtime's base of compiled lambdas: it keeps the lambda's arity.
 */
package runtime;

public abstract class SuspendLambda {
    public final int arity;

    public SuspendLambda(int arity) {
        this.arity = arity;
    }
}
