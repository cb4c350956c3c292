/*
 * Pairs each filter with a display label and an integer code; the codes run from 90 to 98 but not
 * in declaration order.
 */
package ir.tapsell.plus

enum class StockFilter(val filterName: String, val filterValue: Int) {
    FANDA_PE("P/E", 90),
    FANDA_GROUP_PE("Group P/E", 91),
    FANDA_EPS("EPS", 92),
    FANDA_PS("P/S", 96),
    FANDA_MARKET_VALUE("ارزش بازار", 93),
    FANDA_STOCK_NUMBER("تعداد سهام", 97),
    FANDA_MARKET_TYPE("نوع بازار", 94),
    FANDA_GROUP("گروه نماد", 95),
    FANDA_STATUS("وضعیت نماد", 98)
}
