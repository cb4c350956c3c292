// Stands for kotlin.jvm.internal.Lambda.
package ir.tapsell.plus;

@SuppressWarnings("rawtypes")
public abstract class vd2 extends kotlin.jvm.internal.Lambda {
    public vd2(int arity) {
        super(arity);
    }
}
