/*
 * Suspending delay helpers: a non-positive wait returns at once, and a positive one hands the
 * continuation to the delay provider found in the coroutine context.
 */
package ir.tapsell.plus

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

public suspend fun delayMillis(timeMillis: Long) {
  if (timeMillis <= 0) return // don't delay
  return suspendCancellableCoroutine sc@ { cont: CancellablePlaceholder<Unit> ->
    if (timeMillis < Long.MAX_VALUE) {
      cont.context.getDelayFrom().scheduleResumeAfterDelay(timeMillis, cont)
    }
  }
}

public suspend fun delayDuration(duration: Duration) {
  return delayMillis(duration.toDelayMillis())
}

public fun CoroutineContext.getDelayFrom(): DelayProvider =
  get(ContinuationInterceptor) as? DelayProvider ?: defaultDelay

public fun Duration.toDelayMillis(): Long = when {
  // Positive durations round up to at least 1 ms, so 0.4 ms becomes 1, while zero or negative
  // gives 0 and no suspension.
  this > Duration.ZERO -> inWholeMilliseconds.coerceAtLeast(1)
  else -> 0
}

/**
 * Suspends until the coroutine is cancelled; never returns normally.
 */
public suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine<Nothing> {}
