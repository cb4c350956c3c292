/*
 * Holds a fixed, ordered array of two display label strings.
 */
package ir.tapsell.plus

object CategoryLabels {
    val labels = arrayOf("نظرات عمومی", "تحلیل‌های شخصی")
}
