package ir.tapsell.plus

/** What a filter condition is compared against: a number, another indicator, or a price source. */
enum class ValueKind {
    Value,
    Indicators,
    Trades,
}
