package ir.tapsell.plus

/** Trade-state filters (FilterType.type = filterValue): shown by name only. */
enum class TradeFilter(val filterName: String, val filterValue: Int) {
    BUY_QUEUE("صف خرید", 20),
    SELL_QUEUE("صف فروش", 21),
}
