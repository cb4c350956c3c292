package ir.lorritor.bourse.ui.fundamental

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Formatting for fundamental figures: grouped decimals, percentages and magnitude-labeled amounts
 * (toman labels for rial amounts, scale labels for plain amounts).
 *
 * Labeled amounts are wrapped in direction isolates so they render correctly inside RTL text.
 */
object FundFormat {
    private const val DASH = "—"

    /**
     * Locale.US symbols keep ',' grouping, '.' decimals and ASCII digits whatever the device
     * locale is.
     */
    private val symbols = DecimalFormatSymbols(Locale.US)
    /**
     * One DecimalFormat per fraction-digit count, built on first use and reused for every later
     * call with that count.
     */
    private val formatCache = HashMap<Int, DecimalFormat>()

    /**
     * Rial magnitudes with their toman labels, ordered from largest to smallest. A value is labeled
     * by the largest unit it reaches; smaller values fall back to the last one.
     */
    val tomanUnits: List<Pair<String, Double>> =
        listOf(
            Pair("همت", 1e13),
            Pair("میلیارد تومان", 1e10),
            Pair("میلیون تومان", 1e7),
            Pair("تومان", 10.0),
        )

    /** Plain-amount scale labels ordered from largest to smallest. */
    private val scaleUnits: List<Pair<String, Double>> =
        listOf(
            Pair("میلیارد", 1e9),
            Pair("میلیون", 1e6),
            Pair("هزار", 1e3),
        )

    fun isValidNumber(d: Double?): Boolean = d != null && !d.isNaN() && !d.isInfinite()

    /** Formats a rial amount with a magnitude-based toman label, or `—` if missing. */
    fun formatToman(v: Double?): String = joinParts(tomanParts(v))

    /** Like [formatToman] but returns (number, unit) separately. */
    fun tomanParts(v: Double?): Pair<String, String> {
        if (!isValidNumber(v)) return Pair(DASH, "")
        // The largest unit the magnitude reaches wins. 2.5e12 rial reaches 1e10, so it reads "250
        // میلیارد تومان". Anything under 10 falls back to تومان, so 5 rial gives "0.5".
        val unit = tomanUnits.firstOrNull { abs(v!!) >= it.second } ?: tomanUnits.last()
        val scaled = v!! / unit.second
        // From 100 up no decimals are shown, below that one. For example, 3.47e10 / 1e10 = 3.47
        // shows as "3.5".
        val digits = formatDecimal(scaled, if (abs(scaled) >= 100) 0 else 1)
        return Pair(digits, unit.first)
    }

    /**
     * Picks one toman unit for all given series by their largest absolute valid value and returns
     * a formatter for that unit together with a note naming it.
     */
    fun summarizeSeries(vararg series: List<Double>): ChartInfo {
        val all = series.flatMap { it }.filter { isValidNumber(it) }
        // With no valid values the magnitude is 0, which reaches no unit and falls back to تومان.
        val maxMag = if (all.isEmpty()) 0.0 else all.maxOf { abs(it) }
        val unit = tomanUnits.firstOrNull { maxMag >= it.second } ?: tomanUnits.last()
        val note =
            if (unit.first == "همت") {
                "ارقام به همت (هزار میلیارد تومان)"
            } else {
                "ارقام به ${unit.first}"
            }
        return ChartInfo(PerShareFormatter(unit) as Function1<Double?, String>, note)
    }

    class ChartInfo(
        @JvmField val topFormatter: Function1<Double?, String>,
        @JvmField val note: String,
    )

    /** Plain amount with a scale label (میلیارد / میلیون / هزار) followed by [noun]. */
    fun formatWithUnit(
        v: Double?,
        noun: String = "",
    ): String = joinParts(toUnitParts(v, noun))

    /** Like [formatWithUnit] but returns (number, unit) separately. */
    fun toUnitParts(
        v: Double?,
        noun: String = "",
    ): Pair<String, String> {
        if (!isValidNumber(v)) return Pair(DASH, noun)
        /**
         * Null below 1e3, so small amounts stay unscaled and carry no scale label.
         */
        val unit = scaleUnits.firstOrNull { abs(v!!) >= it.second }
        val digits =
            if (unit != null) {
                val scaled = v!! / unit.second
                formatDecimal(scaled, if (abs(scaled) >= 100) 0 else 1)
            } else {
                // An unscaled value keeps a decimal only if it is a fraction under 100. So 12.5
                // gives "12.5", while 12.0 gives "12".
                formatDecimal(v, if (abs(v!!) >= 100 || v % 1 == 0.0) 0 else 1)
            }
        /**
         * Trim drops the stray space when the label or the noun is empty. If both are empty,
         * joinParts returns the bare digits.
         */
        val unitText = "${unit?.first ?: ""} $noun".trim()
        return Pair(digits, unitText)
    }

    /** Grouped decimal with exactly [decimals] fraction digits, or `—` if missing. */
    @JvmOverloads
    fun formatDecimal(
        v: Double?,
        decimals: Int = 0,
    ): String {
        if (!isValidNumber(v)) return DASH
        val format =
            formatCache.getOrPut(decimals) {
                // For 2 decimals the pattern is "#,##0.00", so 1234.5 gives "1,234.50". Zero or
                // negative counts give "#,##0".
                DecimalFormat(if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0", symbols)
            }
        return format.format(v)
    }

    /** A 0..1 ratio as a percentage (`0.35` -> `35%`). */
    @JvmOverloads
    fun formatPercent(
        r: Double?,
        decimals: Int = 0,
    ): String = if (isValidNumber(r)) formatDecimal(r!! * 100, decimals) + "%" else DASH

    /** Drops the first two characters of a text longer than two; `—` if missing or blank. */
    fun dropFirstTwoChars(s: String?): String {
        if (s == null || s.isBlank()) return DASH
        return if (s.length > 2) s.substring(2) else s
    }

    /** Decimals chosen by magnitude: none from 100, one from 10, two below; `—` if missing. */
    fun formatAdaptive(v: Double?): String {
        if (!isValidNumber(v)) return DASH
        val a = abs(v!!)
        return formatDecimal(v, if (a >= 100) 0 else if (a >= 10) 1 else 2)
    }

    /** The arithmetic mean of the valid values, or `null` if there are none. */
    fun average(values: List<Double>): Double? {
        val valid = values.filter { isValidNumber(it) }
        if (valid.isEmpty()) return null
        return valid.sum() / valid.size
    }

    /** Wraps in an LTR isolate (U+2066 … U+2069) so a number mixed into RTL text keeps its place. */
    fun isolateLtr(s: String): String = LTR_ISOLATE + s + POP_ISOLATE

    /** Number and unit inside an RTL isolate, the number itself in an LTR isolate. */
    private fun joinParts(parts: Pair<String, String>): String {
        // An empty unit means no isolates, so a bare dash or bare digits come back unchanged.
        if (parts.second.isEmpty()) return parts.first
        return RTL_ISOLATE + isolateLtr(parts.first) + ' ' + parts.second + POP_ISOLATE
    }

    /** [formatDecimal] with the value as receiver. */
    @JvmName("formatDecimalOf")
    fun Double?.formatDecimal(decimals: Int = 0): String = formatDecimal(this, decimals)

    /** [formatToman] with the value as receiver. */
    @JvmName("formatTomanOf")
    fun Double?.formatToman(): String = formatToman(this)

    /** [isolateLtr] with the text as receiver. */
    fun String.forceLtr(): String = isolateLtr(this)

    /** Number and unit as one isolated text, as [joinParts] does for a parts pair. */
    @JvmName("joinPartsOf")
    fun Pair<String, String>.joinParts(): String = joinParts(this)

    /** The text without the direction marks and isolates the server puts before dates. */
    fun String.stripLeadingMarks(): String = trimStart('\u200e', '\u200f', '\u2066', '\u2067', '\u2068', '\u2069', '\u202a', '\u202b', '\u202c')

    private const val LTR_ISOLATE = "\u2066" // left-to-right isolate
    private const val RTL_ISOLATE = "\u2067" // right-to-left isolate
    private const val POP_ISOLATE = '\u2069' // pop directional isolate
}
