package ir.tapsell.plus

/**
 * One entry of the oa4 popup menu: a, the entry id the listener switches on; b, its icon; c, its
 * title; d, shown in red (destructive entries such as delete or report).
 */
class na4(val a: Int, val b: Int, val c: String, val d: Boolean = false)
