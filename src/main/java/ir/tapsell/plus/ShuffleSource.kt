package ir.tapsell.plus

import kotlin.random.Random

/**
 * Lazily yields the elements of [source] in random order, picking each swap position with [random].
 */
fun <T> shuffledSequence(source: Sequence<T>, random: Random): Sequence<T> = sequence {
    // The whole source is copied first, so an infinite sequence never yields anything.
    val buffer = source.toMutableList()
    while (buffer.isNotEmpty()) {
        val index = random.nextInt(buffer.size)
        val last = buffer.removeLast()
        // With [a,b,c] and index 0, c is removed and replaces a, and a is yielded.
        val value = if (index < buffer.size) buffer.set(index, last) else last
        yield(value)
    }
}
