package ir.tapsell.plus

/**
 * The fixed time frames of filter models and strategies, by their length in minutes.
 */
enum class FilterTimeFrame(val minutes: Int, val timeframeName: String) {
    HOUR_1(60, "1 ساعت"),
    HOUR_2(120, "2 ساعت"),
    DAY_1(1440, "روزانه"),
    DAY_7(10080, "هفتگی"),
    DAY_30(43200, "ماهانه")
}
