/*
 * Walks a text and yields the ranges between the matches found by input.c, computing each range
 * lazily and keeping it until next() takes it.
 */
package ir.tapsell.plus

class RegexMatchIterator(val input: dq0) : Iterator<IntRange> {
    var nextRange: IntRange? = null
    var count = 0

    // -1: next range not computed yet, 0: no more ranges, 1: next range ready
    var state = -1

    var rangeStart = 0.coerceIn(0, input.a.length)
    var nextSearchIndex = rangeStart

    fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }

        val text = input.a
        val limit = input.b
        // count only grows when input.b is positive; with a value of 2, the first call searches,
        // and the second call returns everything from rangeStart to the end.
        if (limit > 0 && ++count >= limit || nextSearchIndex > text.length) {
            nextRange = IntRange(rangeStart, text.lastIndex)
            nextSearchIndex = -1
        } else {
            val foundRange = input.c(text, nextSearchIndex)
            if (foundRange == null) {
                nextRange = IntRange(rangeStart, text.lastIndex)
                nextSearchIndex = -1
            } else {
                // For "a,b" with a match at 1 of length 1, the range is 0..0 and the search
                // resumes at 2; the final range is 2..2.
                val (index, length) = foundRange
                nextRange = rangeStart until index

                rangeStart = index + length
                // An empty match moves the search one character ahead, so the same index is not
                // found again and again.
                nextSearchIndex = rangeStart + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state ==  0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }
}
