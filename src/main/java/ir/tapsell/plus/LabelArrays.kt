/*
 * Keeps two fixed Persian text labels in one shared array.
 */
package ir.tapsell.plus

internal object LabelArrays {
    val labels = arrayOf(
        "تراکنش ها",
        "سفارش ها"
    )
}
