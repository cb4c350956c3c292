/*
 * Wraps a copied list of values next to an OptionSet of equal size and exposes the values as a
 * read-only, random-access list.
 */
package ir.tapsell.plus

import java.util.RandomAccess

internal class OptionsList<T>(values: List<T>, val options: OptionSet) : ListBase<T>(), RandomAccess {
    val values: List<T> = values.toList()

    init {
        require(values.size == options.size())
    }

    override val size: Int
        get() = values.size

    override fun get(index: Int): T {
        return values[index]
    }

    companion object {
        @JvmStatic
        fun <T> create(values: Iterable<T>, encode: (T) -> Option): OptionsList<T> {
            // Encodes each value once, in iteration order, and builds the OptionSet from that
            // array.
            val data = values.toList()
            val options = data.map(encode).toTypedArray()
            return OptionsList<T>(data, OptionSet.of(*options))
        }
    }
}
