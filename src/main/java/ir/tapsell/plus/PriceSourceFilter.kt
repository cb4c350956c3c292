package ir.tapsell.plus

/**
 * A traded price as a filter (FilterType.type 11) or as what a condition compares against, by
 * FilterType.priceType = filterValue, in the PriceSource codes (50 close ... 54 final).
 */
enum class PriceSourceFilter(val filterName: String, val filterValue: Int) {
    CLOSE("آخرین قیمت", 50),
    OPEN("اولین قیمت", 51),
    HIGH("بیشترین قیمت", 52),
    LOW("کمترین قیمت", 53),
    FINAL("قیمت پایانی", 54),
}
