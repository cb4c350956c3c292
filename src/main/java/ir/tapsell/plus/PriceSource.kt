package ir.tapsell.plus

/**
 * The price a calculated filter reads, by the code stored in a condition's priceType (the same
 * codes the condition text prints: 50 close ... 1054 ohlc4).
 */
enum class PriceSource(val sourceValue: Int, val sourceName: String) {
    CLOSE(50, "close"),
    OPEN(51, "open"),
    HIGH(52, "high"),
    LOW(53, "low"),
    FINAL(54, "final"),
    HL2(1052, "hl2"),
    HLC3(1053, "hlc3"),
    OHLC4(1054, "ohlc4"),
}
