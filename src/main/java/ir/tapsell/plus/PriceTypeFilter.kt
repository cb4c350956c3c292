package ir.tapsell.plus

/**
 * The price a price filter (FilterType.type 10) tests, by FilterType.priceType = filterValue:
 * the server's price codes (0 close, 1 open, 2 high, 3 low).
 */
enum class PriceTypeFilter(val filterName: String, val filterValue: Int) {
    CLOSE("آخرین قیمت", 0),
    OPEN("اولین قیمت", 1),
    HIGH("بیشترین قیمت", 2),
    LOW("کمترین قیمت", 3),
}
