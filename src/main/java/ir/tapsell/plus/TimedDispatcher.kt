/*
 * Abstract main-thread dispatcher that also supports Delay, and whose immediate variant must
 * itself be a TimedDispatcher.
 */
package ir.tapsell.plus

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class TimedDispatcher : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: TimedDispatcher
}
