package ir.tapsell.plus

import kotlinx.coroutines.Dispatchers

/**
 * The main dispatcher when the system property enables it and it can delay, otherwise the fallback executor.
 */
val mainDispatcher: DelayProvider = if (readBooleanSystemProperty("kotlinx.coroutines.main.delay", false)) {
    // Dispatchers.Main is touched only when the property is true; otherwise the fallback executor
    // is used directly.
    val main = Dispatchers.Main
    if (main.immediate !is MainDispatcher && main is DelayProvider) main else FallbackDelayExecutor
} else {
    FallbackDelayExecutor
}
