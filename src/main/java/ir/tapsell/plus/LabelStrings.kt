/*
 * Holds two fixed Persian label strings in one shared array.
 */
package ir.tapsell.plus

object LabelStrings {
    val labels = arrayOf(
        "پرتفوی",
        "دیده\u200cبان"
    )
}
