package ir.tapsell.plus

/** The markets of the market-type filter (StockFilter.FANDA_MARKET_TYPE): one bit each, OR-ed into value1. */
enum class Market(val marketName: String, val marketValue: Int) {
    MARKET_BOURSE("بورس", 1),
    MARKET_FARABOURSE("فرابورس", 2),
    MARKET_PAYE("بازار پایه", 4),
}
