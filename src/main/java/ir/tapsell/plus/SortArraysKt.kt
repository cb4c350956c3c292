package ir.tapsell.plus

/**
 * Sorts a[low..high], both ends inclusive, in unsigned order: negative values sort after all
 * others, since -1 reads as the largest value.
 */
fun quickSortLongs(a: LongArray, low: Int, high: Int) {
    var i = low
    var j = high
    val pivot = a[(low + high) / 2].toULong() // Use unsigned pivot

    // Partition the array
    while (i <= j) {
        // Both scans stop at a value equal to the pivot, so they stay within the range.
        while (a[i].toULong() < pivot) {
            i++
        }
        while (a[j].toULong() > pivot) {
            j--
        }
        if (i <= j) {
            // Swap a[i] and a[j]
            val temp = a[i]
            a[i] = a[j]
            a[j] = temp
            i++
            j--
        }
    }

    // Recursively sort the partitions
    if (low < j) {
        quickSortLongs(a, low, j)
    }
    // Here j < i; low..j holds nothing above the pivot and i..high nothing below it.
    if (i < high) {
        quickSortLongs(a, i, high)
    }
}

fun quickSortShorts(a: ShortArray, low: Int, high: Int) {
    var i = low
    var j = high
    // Sign extension keeps unsigned-short order: -1 sorts after 32767.
    val pivot = a[(low + high) / 2].toUInt() // Use unsigned pivot

    // Partition the array
    while (i <= j) {
        while (a[i].toUInt() < pivot) {
            i++
        }
        while (a[j].toUInt() > pivot) {
            j--
        }
        if (i <= j) {
            // Swap a[i] and a[j]
            val temp = a[i]
            a[i] = a[j]
            a[j] = temp
            i++
            j--
        }
    }

    // Recursively sort the partitions
    if (low < j) {
        quickSortShorts(a, low, j)
    }
    if (i < high) {
        quickSortShorts(a, i, high)
    }
}

fun quickSortInts(a: IntArray, low: Int, high: Int) {
    var i = low
    var j = high
    val pivot = a[(low + high) / 2].toUInt() // Use unsigned pivot

    // Partition the array
    while (i <= j) {
        while (a[i].toUInt() < pivot) {
            i++
        }
        while (a[j].toUInt() > pivot) {
            j--
        }
        if (i <= j) {
            // Swap a[i] and a[j]
            val temp = a[i]
            a[i] = a[j]
            a[j] = temp
            i++
            j--
        }
    }

    // Recursively sort the partitions
    if (low < j) {
        quickSortInts(a, low, j)
    }
    if (i < high) {
        quickSortInts(a, i, high)
    }
}

fun quickSortBytes(low: Int, high: Int, bytes: ByteArray) {
    var i = low
    var j = high
    // Sign extension keeps unsigned-byte order: -128 becomes 0xFFFFFF80 and sorts after 127.
    val pivot = bytes[(low + high) / 2].toUInt()

    while (i <= j) {
        // Find the first element from the left that is not less than the pivot
        while (bytes[i].toUInt() < pivot) {
            i++
        }
        // Find the first element from the right that is not greater than the pivot
        while (bytes[j].toUInt() > pivot) {
            j--
        }
        // If indices haven't crossed, swap the elements
        if (i <= j) {
            val temp = bytes[i]
            bytes[i] = bytes[j]
            bytes[j] = temp
            i++
            j--
        }
    }

    // Recursively sort the left and right subarrays
    if (low < j) quickSortBytes(low, j, bytes)
    if (i < high) quickSortBytes(i, high, bytes)
}

/**
 * toIndex is exclusive; an empty range does nothing.
 */
fun sortBytes(bytes: ByteArray, fromIndex: Int, toIndex: Int) {
    if (fromIndex < toIndex) quickSortBytes(fromIndex, toIndex - 1, bytes)
}

fun sortShorts(a: ShortArray, fromIndex: Int, toIndex: Int) {
    if (fromIndex < toIndex) quickSortShorts(a, fromIndex, toIndex - 1)
}

fun sortInts(a: IntArray, fromIndex: Int, toIndex: Int) {
    if (fromIndex < toIndex) quickSortInts(a, fromIndex, toIndex - 1)
}

fun sortLongs(a: LongArray, fromIndex: Int, toIndex: Int) {
    if (fromIndex < toIndex) quickSortLongs(a, fromIndex, toIndex - 1)
}
