/*
 * Two inline helpers that run a suspending transform on one or two values and emit its result into
 * the receiving collector.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T, R> FlowCollector<R>.emitTransformed(
    value: T,
    transform: suspend (T) -> R
) = emit(transform(value))

suspend inline fun <T1, T2, R> FlowCollector<R>.emitTransformed(
    value1: T1, value2: T2,
    transform: suspend (T1, T2) -> R
) = emit(transform(value1, value2))
