package ir.tapsell.plus

/**
 * The share-count ranges of the stock-number filter (StockFilter.FANDA_STOCK_NUMBER), like
 * MarketValueTier: -1 marks an open bound.
 */
enum class StockNumberOption(
    val stockNumberName: String,
    val stockNumberMin: Long,
    val stockNumberMax: Long,
) {
    STOCKNUMBER_SMALL("کم(کمتر از 1 میلیارد سهم)", -1, 1_000_000_000L),
    STOCKNUMBER_MEDIUM("متوسط(بین 1 تا 10 میلیارد سهم)", 1_000_000_000L, 10_000_000_000L),
    STOCKNUMBER_LARGE("زیاد(بیشتر از 10 میلیارد سهم)", 10_000_000_000L, -1),
}
