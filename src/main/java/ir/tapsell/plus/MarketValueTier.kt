/*
 * Market-value tiers with adjacent bounds: small ends at 10,000 × 10^9, where medium starts, and
 * medium ends at 100,000 × 10^9, where large starts.
 */
package ir.tapsell.plus

enum class MarketValueTier(
    val marketValueName: String,
    val marketValueMin: Long,
    val marketValueMax: Long,
) {
    MARKETVALUE_SMALL("کوچک(کمتر از 10هزار میلیارد)", -1, 10_000L * 1_000_000_000L),
    MARKETVALUE_MEDIUM("متوسط(بین 10هزار میلیارد تا 100هزار میلیارد)", 10_000L * 1_000_000_000L, 100_000L * 1_000_000_000L),
    MARKETVALUE_LARGE("بزرگ(بیشتر از 100هزار میلیارد)", 100_000L * 1_000_000_000L, -1),
}
