package ir.tapsell.plus

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.TimedValue

/**
 * Executes the given [block] and returns the duration of the execution.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun measureTimeMark(block: () -> Unit): Duration {
    // The mark is taken just before block, so only block's run is counted; the monotonic source
    // ignores wall-clock changes. If block throws, no duration is returned.
    val start = TimeSource.Monotonic.markNow()
    block()
    return start.elapsedNow()
}

/**
 * Executes the given [block] and returns the duration of the execution.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun TimeSource.Monotonic.measureMonotonicTime(block: () -> Unit): Duration {
    // Same as measureTimeMark, but called on the Monotonic source.
    val start = this.markNow()
    block()
    return start.elapsedNow()
}

/**
 * Executes the given [block] using this time source and returns the duration of the execution.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun TimeSource.measureTimeWith(block: () -> Unit): Duration {
    // Any TimeSource may be used, such as a manually advanced one in tests.
    val start = this.markNow()
    block()
    return start.elapsedNow()
}

/**
 * Executes the given [block] and returns a [TimedValue] object containing both
 * the duration of the execution and the result value.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun <T> measureTimedValue(block: () -> T): TimedValue<T> {
    val start = TimeSource.Monotonic.markNow()
    // The result is kept so the caller gets both the value and the time spent producing it.
    val value = block()
    return TimedValue(value, start.elapsedNow())
}

/**
 * Executes the given [block] and returns a [TimedValue] object containing both
 * the duration of the execution and the result value.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun <T> TimeSource.Monotonic.measureMonotonicTimedValue(block: () -> T): TimedValue<T> {
    val start = this.markNow()
    val value = block()
    return TimedValue(value, start.elapsedNow())
}

/**
 * Executes the given [block] and returns a [TimedValue] object containing both
 * the duration of the execution and the result value.
 *
 */
@SinceKotlin("1.9")
@OptIn(ExperimentalTime::class)
public inline fun <T> TimeSource.measureTimedValueWith(block: () -> T): TimedValue<T> {
    val start = this.markNow()
    val value = block()
    return TimedValue(value, start.elapsedNow())
}
