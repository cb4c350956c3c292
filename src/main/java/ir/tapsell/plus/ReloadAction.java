// Stands for kotlin.jvm.functions.Function0.
package ir.tapsell.plus;

public interface ReloadAction<R> extends kotlin.jvm.functions.Function0<R> {
}
