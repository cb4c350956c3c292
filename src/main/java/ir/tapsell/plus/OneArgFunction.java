// Stands for kotlin.jvm.functions.Function1.
package ir.tapsell.plus;

public interface OneArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
