package ir.tapsell.plus

import ir.tapsell.plus.IndicatorType.FilterParams

/**
 * The calculated series a filter can test (FilterType.type = filterValue). params is null for
 * those that take none. CALC_VOLUME (3) is the daily volume the server computes; the others are
 * further codes.
 */
enum class CalcType(val filterValue: Int, val filterName: String, val params: FilterParams?) {
    CALC_VOLUME(3, "حجم معاملات", null),
    CALC_PAST_GAIN(30, "بازدهی گذشته", FilterParams(arrayOf("Days"), arrayOf(20f))),
    CALC_FIB_RET(31, "اصلاح فیبوناچی", FilterParams(arrayOf("Length", "Level"), arrayOf(100f, 61.8f))),
    CALC_TRADABLE(32, "روزهای معاملاتی", null),
    CALC_GAINN(33, "بازدهی منفی روزانه", null),
    CALC_GAINP(34, "بازدهی مثبت روزانه", null),
}
