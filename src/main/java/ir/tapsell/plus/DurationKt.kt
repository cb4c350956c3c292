/*
 * Gives Duration versions of the coroutine timing calls. Each converts the Duration to whole
 * milliseconds through one clamping helper, then calls the Long-millisecond overload.
 */
package ir.tapsell.plus

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

private fun java.time.Duration.toMillisClamped(): Long = when {
    // Zero and negative durations map to 0.
    this <= java.time.Duration.ZERO -> 0
    // Any positive duration up to one millisecond maps to 1, so 500 ns becomes 1 rather than 0.
    this <= java.time.temporal.ChronoUnit.MILLIS.duration -> 1
    // Long.MAX_VALUE milliseconds is 9223372036854775 s plus 807 ms; below that toMillis cannot
    // overflow, and it truncates, so 1.5 ms gives 1.
    seconds < 9223372036854_775 || seconds == 9223372036854_775 && nano < 807_000_000 -> toMillis()
    else -> Long.MAX_VALUE
}

@FlowPreview
fun <T> Flow<T>.debounce(timeout: Duration): Flow<T> = debounce(timeout.toMillisClamped())

suspend fun delay(duration: Duration) {
    delay(duration.toMillisClamped())
}

fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) {
    onTimeout(duration.toMillisClamped(), block)
}

@FlowPreview
fun <T> Flow<T>.sample(period: Duration): Flow<T> = sample(period.toMillisClamped())

suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T =
    withTimeout(duration.toMillisClamped(), block)

suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(duration.toMillisClamped(), block)
