// Stands for kotlin.jvm.internal.Lambda.
package ir.tapsell.plus;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
