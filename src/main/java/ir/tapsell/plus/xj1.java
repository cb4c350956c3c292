// Stands for kotlin.jvm.functions.Function0.
package ir.tapsell.plus;

public interface xj1<R> extends kotlin.jvm.functions.Function0<R> {
}
