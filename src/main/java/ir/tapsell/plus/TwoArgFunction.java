// Stands for kotlin.jvm.functions.Function2 (the same interface as nk1).
package ir.tapsell.plus;

public interface TwoArgFunction<P1, P2, R> extends nk1<P1, P2, R> {
}
