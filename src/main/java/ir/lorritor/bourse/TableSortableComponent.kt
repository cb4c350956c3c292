package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.lorritor.bourse.databinding.TableSortableComponentBinding
import ir.tapsell.plus.TableScrollTask
import ir.tapsell.plus.TableSortTask

/**
 * A table with a header row whose sortable cells choose the sort field and direction, an optional
 * fixed first column (the second table, rows given to addWarrantRow2/addFixedRow) and a body that
 * scrolls both ways (rows given to addWarrantRow/addRow). The screens sort their own lists: they
 * read sortField and sortDirection (0 is the header's first direction) and redraw when the
 * SortChangeListener reports a click.
 */
class TableSortableComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface SortChangeListener {
        fun onSortChanged(field: Int, sortDown: Boolean, sortUp: Boolean)
    }

    private class Header(
        val title: String,
        val field: Int,
        val paddingDp: Int,
        val sortable: Boolean
    )

    @JvmField
    var binding: TableSortableComponentBinding? = null

    /** Saved horizontal position of the body and vertical position of the rows (saveState). */
    @JvmField
    var scrollX: Int = 0

    @JvmField
    var scrollY: Int = 0

    var sortField: Int = DEFAULT_FIELD
        private set
    var sortDirection: Int = 0
        private set
    var sortChangeListener: SortChangeListener? = null

    private var defaultField = DEFAULT_FIELD
    private var stateSaved = false
    private var syncing = false
    private val headers = ArrayList<Header>()
    private val fixedHeaders = ArrayList<Header>()

    init {
        binding = TableSortableComponentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getBinding(): TableSortableComponentBinding = binding!!

    // Its own JVM name: the property's setter already has setSortChangeListener's signature.
    @JvmName("attachSortChangeListener")
    fun setSortChangeListener(listener: SortChangeListener) {
        sortChangeListener = listener
    }

    /** A sortable column; the first one added with isDefaultSort gives the initial sort field. */
    fun addHeader(title: String, field: Int, paddingDp: Int, isDefaultSort: Boolean = false) {
        headers.add(Header(title, field, paddingDp, true))
        if (isDefaultSort && defaultField == DEFAULT_FIELD) {
            defaultField = field
            sortField = field
        }
    }

    fun addTextHeader(title: String, paddingDp: Int) {
        headers.add(Header(title, -1, paddingDp, false))
    }

    /** The header of the fixed first column (the second table); sortable. */
    fun addSortableHeader(title: String, field: Int, paddingDp: Int) {
        fixedHeaders.add(Header(title, field, paddingDp, true))
    }

    fun clearHeaders() {
        headers.clear()
        fixedHeaders.clear()
        getBinding().rowWarrantHeader.removeAllViews()
        getBinding().rowWarrantHeader2.removeAllViews()
    }

    /** Drops the header cells (each carries its field as tag) so the headers can be added anew. */
    fun removeAllViewTags() {
        clearHeaders()
    }

    fun buildHeaderRow3() {
        val b = getBinding()
        fillHeaderRow(b.rowWarrantHeader, headers)
        fillHeaderRow(b.rowWarrantHeader2, fixedHeaders)
        if (fixedHeaders.isEmpty()) hideSecondTable() else buildSecondTable()
    }

    fun addSortableHeaders() {
        buildHeaderRow3()
    }

    fun buildSecondTable() {
        getBinding().tableWarrant2.visibility = View.VISIBLE
        getBinding().tableWarrant4.visibility = View.VISIBLE
    }

    fun hideSecondTable() {
        getBinding().tableWarrant2.visibility = View.GONE
        getBinding().tableWarrant4.visibility = View.GONE
    }

    fun addWarrantRow(row: TableRow) {
        getBinding().tableWarrant.addView(row)
    }

    fun addRow(row: TableRow) {
        addWarrantRow(row)
    }

    fun addWarrantRow2(row: TableRow) {
        getBinding().tableWarrant2.addView(row)
    }

    fun addFixedRow(row: TableRow) {
        addWarrantRow2(row)
    }

    fun clearTableRows() {
        getBinding().tableWarrant.removeAllViews()
        getBinding().tableWarrant2.removeAllViews()
    }

    fun clearRows() {
        clearTableRows()
    }

    fun clear() {
        clearTableRows()
        clearHeaders()
    }

    fun resetSorting() {
        sortField = defaultField
        sortDirection = 0
    }

    fun reset() {
        defaultField = DEFAULT_FIELD
        resetSorting()
        scrollX = 0
        scrollY = 0
        stateSaved = false
    }

    /** Keeps the scroll positions for the next refreshTables (e.g. on return from an instrument). */
    fun saveState() {
        val b = binding ?: return
        scrollX = b.scrollHorizontal.scrollX
        scrollY = b.scrollVertical.scrollY
        stateSaved = true
    }

    fun refreshTables() {
        setSortState()
        addHeaderRow()
        if (stateSaved) {
            stateSaved = false
            post(TableSortTask(this, 0))
        }
    }

    fun refreshSort() {
        setSortState()
    }

    fun applyDefaultSort() {
        setSortState()
    }

    /** Marks the header of the current sort field with its direction. */
    fun setSortState() {
        val b = binding ?: return
        markHeaders(b.rowWarrantHeader)
        markHeaders(b.rowWarrantHeader2)
    }

    /** Fits the header cells to the body's columns once the rows are laid out. */
    fun addHeaderRow() {
        post(TableScrollTask(this, 0, 1))
    }

    /** Keeps the header scrolled with the body; direction is View.FOCUS_LEFT or FOCUS_RIGHT. */
    fun setScrollListeners(direction: Int) {
        val b = getBinding()
        b.scrollHorizontal.setOnScrollChangeListener { _, x, _, _, _ ->
            if (!syncing) {
                syncing = true
                scrollX = x
                b.scrollHorizontal3.scrollTo(x, 0)
                syncing = false
            }
        }
        b.scrollHorizontal3.setOnScrollChangeListener { _, x, _, _, _ ->
            if (!syncing) {
                syncing = true
                b.scrollHorizontal.scrollTo(x, b.scrollHorizontal.scrollY)
                syncing = false
            }
        }
        post(TableScrollTask(this, direction, 0))
    }

    fun scrollToColumn() {
        post(TableScrollTask(this, 0, 1))
    }

    fun canScrollUp(): Boolean {
        return binding?.scrollVertical?.canScrollVertically(-1) ?: false
    }

    /**
     * Gives each header cell and its column in the first body row the wider of the two widths. The
     * body's first cells (one per fixed header) are hidden copies of the fixed column: the header
     * stands past them, so each heading stands over its own column.
     */
    fun fitColumns(firstRow: Int) {
        val b = binding ?: return
        fitRow(b.rowWarrantHeader, b.tableWarrant.getChildAt(firstRow) as? TableRow, fixedHeaders.size)
        fitRow(b.rowWarrantHeader2, b.tableWarrant2.getChildAt(firstRow) as? TableRow, 0)
    }

    private fun fitRow(header: TableRow, row: TableRow?, hidden: Int) {
        row ?: return
        header.setPaddingRelative((0 until minOf(hidden, row.childCount)).sumOf { outerWidth(row.getChildAt(it)) },
            header.paddingTop, header.paddingEnd, header.paddingBottom)
        val count = minOf(header.childCount, row.childCount - hidden)
        for (i in 0 until count) {
            val cells = arrayOf(header.getChildAt(i), row.getChildAt(i + hidden))
            val width = cells.maxOf { outerWidth(it) }
            for (cell in cells) {
                val inner = width - (outerWidth(cell) - cell.width)
                if (inner > 0) {
                    // A cell of a fixed width (an icon's) ignores a minimum width: its width is set.
                    if (cell.layoutParams.width >= 0) cell.layoutParams.width = inner
                    cell.minimumWidth = inner
                    (cell as? TextView)?.minWidth = inner
                }
            }
        }
        header.requestLayout()
        row.requestLayout()
    }

    /** The width a cell takes in its row, its side margins included. */
    private fun outerWidth(cell: View): Int {
        val lp = cell.layoutParams as? ViewGroup.MarginLayoutParams ?: return cell.width
        return cell.width + lp.marginStart + lp.marginEnd
    }

    private fun fillHeaderRow(row: TableRow, list: List<Header>) {
        row.removeAllViews()
        for (header in list) {
            val cell = TextView(context)
            cell.text = header.title
            cell.tag = header.field
            cell.gravity = Gravity.CENTER
            cell.setTextColor(ContextCompat.getColor(context, R.color.newUIGray1))
            val pad = Helpers.dpToPx(header.paddingDp)
            cell.setPadding(pad / 2, Helpers.dpToPx(8), pad / 2, Helpers.dpToPx(8))
            if (header.sortable) {
                cell.setOnClickListener { onHeaderClick(header.field) }
            }
            row.addView(cell)
        }
        markHeaders(row)
    }

    private fun onHeaderClick(field: Int) {
        if (field == sortField) {
            sortDirection = if (sortDirection == 0) 1 else 0
        } else {
            sortField = field
            sortDirection = 0
        }
        setSortState()
        sortChangeListener?.onSortChanged(sortField, sortDirection == 0, sortDirection == 1)
    }

    private fun markHeaders(row: TableRow) {
        val all = headers + fixedHeaders
        for (i in 0 until row.childCount) {
            val cell = row.getChildAt(i) as? TextView ?: continue
            val field = cell.tag as? Int ?: continue
            val header = all.firstOrNull { it.field == field && it.sortable } ?: continue
            cell.text = if (field == sortField) {
                header.title + if (sortDirection == 0) " ▼" else " ▲"
            } else {
                header.title
            }
        }
    }

    companion object {
        const val DEFAULT_FIELD = 0

        @JvmStatic
        fun restoreHorizontalScroll(component: TableSortableComponent) {
            val b = component.binding ?: return
            b.scrollHorizontal.scrollTo(component.scrollX, 0)
            b.scrollHorizontal3.scrollTo(component.scrollX, 0)
            b.scrollVertical.scrollTo(0, component.scrollY)
        }

        @JvmStatic
        fun clearGlobalFlag(component: TableSortableComponent) {
            component.syncing = false
        }
    }
}
