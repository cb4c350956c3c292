package ir.tapsell.plus

/**
 * One entry of the PopupMenuWindow popup menu: id, the entry id the listener switches on; its icon; its
 * title; isDestructive, shown in red (destructive entries such as delete or report).
 */
class PopupMenuItem(val id: Int, val icon: Int, val title: String, val isDestructive: Boolean = false)
