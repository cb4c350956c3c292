/*
 * Immutable value holding a filter's key, display label and timeframe string.
 */
package ir.tapsell.plus

data class MultipleFilterModelAdvanceItem(
    val filterKey: String,
    val filterLabel: String,
    val timeframe: String
)
