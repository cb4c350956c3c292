package ir.tapsell.plus

/** The symbol states of the status filter (StockFilter.FANDA_STATUS): one bit each, OR-ed into value1. */
enum class Status(val statusName: String, val statusValue: Int) {
    STATUS_ALLOWED("مجاز", 1),
    STATUS_SUSPENDED("متوقف", 2),
    STATUS_FORBIDDEN("ممنوع", 4),
}
