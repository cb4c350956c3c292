package ir.tapsell.plus

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Uses the Delay's own diagnostic message when it provides one. Otherwise the message states the
 * time in milliseconds.
 */
internal fun timeoutException(time: Long, delay: Delay, coroutine: Job): TimeoutCancellationException {
  val msg = (delay as? DelayWithTimeoutDiagnostics)?.timeoutMessage(time.toDuration(DurationUnit.MILLISECONDS))
          ?: "Timed out waiting for $time ms"
  return TimeoutCancellationException(msg, coroutine)
}

/**
 * Runs [block] and throws a [TimeoutCancellationException] if it does not finish within [timeMillis] milliseconds.
 */
suspend fun <T> withTimeoutMillis(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
  // A zero or negative timeout fails before block starts, with no coroutine attached to the
  // exception.
  if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
  return suspendCoroutineUninterceptedOrReturn { uCont ->
    val coroutine = TimeoutCoroutine(timeMillis, uCont)
    // Register the timeout with the caller's Delay and dispose it when the coroutine completes
    coroutine.disposeOnCompletion(
            coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context))
    // Starts block in the caller's frame. The timeout registered above is disposed once the
    // coroutine completes.
    coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
  }
}

/**
 * Same as [withTimeoutMillis], with the timeout given as a [Duration].
 */
suspend fun <T> withTimeoutDuration(timeout: Duration, block: suspend CoroutineScope.() -> T): T =
        withTimeoutMillis(timeout.toDelayMillis(), block)

/**
 * Runs [block] and returns null if it does not finish within [timeMillis] milliseconds.
 */
suspend fun <T> withTimeoutOrNullMillis(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
  // A non-positive timeout yields null without running block.
  if (timeMillis <= 0L) return null

  var coroutine: TimeoutCoroutine<*, T>? = null
  try {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
      val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
      // Saved so the catch below can tell this call's timeout apart from one thrown by another
      // timeout.
      coroutine = timeoutCoroutine
      timeoutCoroutine.disposeOnCompletion(
              timeoutCoroutine.uCont.context.delay.invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.context))
      timeoutCoroutine.startUndispatchedOrReturnIgnoreTimeout(timeoutCoroutine, block)
    }
  } catch (e: TimeoutCancellationException) {
    // Return null if it's our timeout exception, otherwise propagate upstream
    if (e.coroutine === coroutine) {
      return null
    }
    throw e
  }
}

suspend fun <T> withTimeoutOrNullDuration(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNullMillis(duration.toDelayMillis(), block)
