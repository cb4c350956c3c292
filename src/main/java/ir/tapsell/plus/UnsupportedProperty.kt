/*
 * Property base whose owner, get and set all call reflectionNotSupported. All three are final, so
 * subclasses cannot override them.
 */
package ir.tapsell.plus

@SinceKotlin("1.1")
open class UnsupportedProperty : PropertyBase(0) {

    final override val owner: DependencyProvider
        get() = reflectionNotSupported()

    final override fun get(): Any? {
        reflectionNotSupported()
    }

    final override fun set(value: Any?) {
        reflectionNotSupported()
    }
}
