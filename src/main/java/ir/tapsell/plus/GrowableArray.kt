/*
 * Holds a reference array that grows on demand. Reads past the end give null, and writes past the
 * end copy into a larger array.
 */
package ir.tapsell.plus

import java.util.concurrent.atomic.AtomicReferenceArray

internal class GrowableArray<T>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialLength)

    fun length(): Int = array.length()

    fun get(index: Int): T? {
        val a = array
        return if (index < a.length()) a.get(index) else null
    }

    fun set(index: Int, value: T?) {
        val inputArray = this.array
        val inputLength = inputArray.length()
        if (index < inputLength) {
            inputArray.set(index, value)
            return
        }
        // Grow to at least double the current length, or just enough to hold the index
        val required = index + 1
        // For length 4, set(9) gives max(10, 8) = 10 slots and set(5) gives 8. An empty array
        // grows to index + 1.
        val newSize = Math.max(required, 2 * inputLength)
        val newArray = AtomicReferenceArray<T>(newSize)
        for (i in 0 until inputLength) {
            newArray.set(i, inputArray.get(i))
        }
        newArray.set(index, value)
        array = newArray
    }
}
