// Stands for kotlin.jvm.functions.Function0 (the same interface as xj1).
package ir.tapsell.plus;

public interface ReloadAction<R> extends xj1<R> {
}
