package ir.tapsell.plus

/**
 * A row of a fundamental table: a section title row (no cells) or a row of cells, one per column.
 * onClick, when set, opens the row's detail (its chart).
 */
class FundTableRow(
    val label: String,
    val cells: List<FormattedValue>,
    val section: Boolean = false,
    val highlight: Boolean = false,
    val bold: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
