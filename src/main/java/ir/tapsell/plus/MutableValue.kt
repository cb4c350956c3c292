/*
 * Combines readable and provided values with a setter and a callable Setter view.
 */
package ir.tapsell.plus

interface MutableValue<V> : ReadableValue<V>, ValueProvider<V>
{
    fun set(value: V)

    fun asSetter(): Setter<V>

    interface Setter<V> : ValueProvider.Getter<V>, (V) -> Unit
}
