package ir.tapsell.plus

/**
 * One entry of the PopupMenuWindow popup menu: a, the entry id the listener switches on; b, its icon; c, its
 * title; d, shown in red (destructive entries such as delete or report).
 */
class PopupMenuItem(val a: Int, val b: Int, val c: String, val d: Boolean = false)
