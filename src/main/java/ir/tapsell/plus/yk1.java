// Stands for kotlin.jvm.internal.FunctionBase.
package ir.tapsell.plus;

public interface yk1<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
