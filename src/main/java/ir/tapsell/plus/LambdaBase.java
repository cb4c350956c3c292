// Stands for kotlin.jvm.internal.Lambda (the same class as vd2).
package ir.tapsell.plus;

public abstract class LambdaBase extends vd2 {
    public LambdaBase(int arity) {
        super(arity);
    }
}
