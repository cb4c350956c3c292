/*
 * Collects shorts into a fixed buffer through push, and toArray then copies only the filled part
 * into a new array.
 */
package ir.tapsell.plus

class ShortBuilder(initialSize: Int) : ArrayBuilder<ShortArray>(initialSize) {
    private val buffer = ShortArray(initialSize)

    fun push(element: Short) {
        buffer[position++] = element
    }

    override val ShortArray.size: Int get() = size

    fun toArray(): ShortArray {
        return ShortArray(filled()).also { copyTo(buffer, it) }
    }
}
