/*
 * Adapts a java.util.Enumeration into a Kotlin Iterator as a live view, where each hasNext and
 * next call goes straight to the enumeration.
 */
package ir.tapsell.plus

import java.util.Enumeration

abstract class EnumerationUtils : BaseUtils() {
    companion object {
        @JvmStatic
        fun <T> asIterator(enumeration: Enumeration<T>): Iterator<T> {
            return object : Iterator<T> {

                override fun hasNext(): Boolean = enumeration.hasMoreElements()

                override fun next(): T = enumeration.nextElement()
            }
        }
    }
}
