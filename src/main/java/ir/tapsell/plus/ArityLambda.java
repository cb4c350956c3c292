// Stands for kotlin.jvm.internal.Lambda (the same class as vd2).
package ir.tapsell.plus;

public abstract class ArityLambda extends vd2 {
    public ArityLambda(int arity) {
        super(arity);
    }
}
