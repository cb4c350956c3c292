// Stands for kotlin.jvm.functions.Function1 (the same interface as zj1).
package ir.tapsell.plus;

public interface UnaryFunction<P1, R> extends zj1<P1, R> {
}
