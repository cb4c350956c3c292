/*
 * One-receiver property that can be called as a function of its receiver, read with get, and
 * exposes its getter and delegate.
 */
package ir.tapsell.plus

public interface PropertyGetter1<T, V> : gc2<V>, Function1<T, V> {
    public abstract fun getter(): ir.tapsell.plus.PropertyGetter1.Getter<T, V>;

    public abstract fun get(receiver: T): V;
    @SinceKotlin(version = "1.1")
    public abstract fun getDelegate(receiver: T): Any?;

    public interface Getter<T, V> : gc2.c<V>, Function1<T, V>
}
