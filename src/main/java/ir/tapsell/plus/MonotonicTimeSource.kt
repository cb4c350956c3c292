/*
 * Single time source based on System.nanoTime, measured from the moment the object initializes.
 * Each mark stores one nanosecond reading. Elapsed time, mark differences and shifted marks come
 * from passing those readings to elapsedBetween, readingsDifference and readingPlus in
 * nanoseconds.
 */
package ir.tapsell.plus

@SinceKotlin("1.3")
internal object MonotonicTimeSource : TimeSource {
    /**
     * This is captured once, on first access to the object, so readings start near zero.
     */
    private val startTime: Long = System.nanoTime()

    // Nanoseconds elapsed since this source was initialized
    private fun readNanos(): Long = System.nanoTime() - startTime

    override fun markNow(): MonotonicTimeMark = MonotonicTimeMark(readNanos())

    fun elapsedFrom(timeMark: MonotonicTimeMark): Duration =
        elapsedBetween(readNanos(), timeMark.reading, DurationUnit.NANOSECONDS)

    fun differenceBetween(one: MonotonicTimeMark, another: MonotonicTimeMark): Duration =
        readingsDifference(one.reading, another.reading, DurationUnit.NANOSECONDS)

    fun biasAdd(timeMark: MonotonicTimeMark, duration: Duration): MonotonicTimeMark =
        MonotonicTimeMark(readingPlus(timeMark.reading, DurationUnit.NANOSECONDS, duration))

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
