// Stands for kotlin.jvm.internal.Lambda.
package ir.tapsell.plus;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
