/*
 * Builds the fundamental detail cards for sales, dividends, growth ratios and metrics, each
 * appended to the shared container through addSection. Each render method creates Ref holders for
 * its UI state and a reload holder, then wires segmented controls, chips or filter options whose
 * click objects receive those holders. The reload holder is filled with the renderer object before
 * that object is first invoked, so later clicks can redraw from the same shared state. buildTable,
 * showChartSheet and showYearDetail produce tables and sheet bodies, and showSheet opens the
 * sheets. The companion helpers format cells and changes, draw stream chips and drive the period
 * filter sheet.
 */
package ir.lorritor.bourse.ui.fundamental

import ir.tapsell.plus.ClickDispatcher8
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SegmentedComponent
import ir.tapsell.plus.FilterSegmentClick
import ir.tapsell.plus.FormattedValue
import ir.tapsell.plus.FundTableRow
import ir.tapsell.plus.FundamentalApi
import ir.tapsell.plus.GrowthClick
import ir.tapsell.plus.FundamentalTableBuilder
import ir.tapsell.plus.LabelFormatterImpl
import ir.tapsell.plus.MetricClick
import ir.tapsell.plus.MetricFormatter
import ir.tapsell.plus.FundamentalRowsBuilder
import ir.tapsell.plus.OflExtras
import ir.tapsell.plus.Pair2Click
import ir.tapsell.plus.PostedTask
import ir.tapsell.plus.StreamChipClick
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

/**
 * Renders the detail sections of the fundamental page: sales, dividends, growth ratios
 * and metrics, together with the tables, charts and sheets they open.
 */
class FundDetailPages(
    val v: FundViews,
    private val container: LinearLayout,
    private val showSheet: (String, View) -> () -> Unit
) {
    /**
     * Both colours are resolved once, when the object is built, from the FundViews context.
     */
    val primaryColor = ContextCompat.getColor(v.context, R.color.fundChartPrimary)
    val negativeColor = ContextCompat.getColor(v.context, R.color.fundNegative)

    /** Badge for a change given as (value, isPercentagePoints). */
    fun growthBadge(change: Pair<Double, Boolean>?): View? {
        // A missing change yields no badge at all, and callers get null instead of an empty view.
        if (change == null) return null
        val isPoints = change.second
        // A relative change arrives as a fraction and is scaled to percent, while percentage
        // points are used as they are. For example (0.153, false) becomes 15.3, shown with 0
        // decimals and "%", and (-2.4, true) stays -2.4, shown as 2.4 with one decimal and the
        // points suffix.
        val value = if (isPoints) change.first else change.first * 100
        // Zero counts as growth, so an unchanged value gets the up arrow and the positive tone.
        val grow = value >= 0.0
        // The magnitude is formatted from abs(value), because the arrow and the word after it
        // already carry the sign.
        val percent = if (isPoints) FundFormat.formatDecimal(abs(value), 1) + " واحد درصد"
        else FundFormat.formatDecimal(abs(value), 0) + "%"
        val pic = if (grow) "▲" else "▼"
        return v.createBadge(
            "$pic ${FundFormat.isolateLtr(percent)} ${if (grow) "رشد" else "افت"}",
            if (grow) FundViews.Tone.POSITIVE else FundViews.Tone.NEGATIVE,
        )
    }

    /** Column titles and values for the quarterly EPS points. */
    fun quarterLabels(
        points: List<FundamentalApi.EpsPoint>,
        yearOnly: Boolean,
        markAudited: Boolean
    ): List<Pair<String, String>> =
        points.map { point ->
            var period = point.period ?: ""
            // With yearOnly set, only the first 4 characters are kept. Otherwise a period longer
            // than 2 characters loses its first two, so a 7-character period becomes its last 5.
            if (yearOnly) {
                period = period.take(4)
            } else if (period.length > 2) {
                period = period.substring(2)
            }
            // The check mark is added only when marking is on and audited is exactly true, so a
            // null audited flag counts as unaudited.
            val label = period + if (markAudited && point.audited == true) " ✓" else ""
            val value = FundFormat.formatAdaptive(point.value)
            // The dash that formatAdaptive returns for a missing value becomes an empty string,
            // which leaves that column blank rather than showing a placeholder.
            Pair(label, if (value == "—") "" else value)
        }

    /**
     * Builds a sheet body for one dividend year, with a caption, four cumulative quarter cells and
     * a list of label/value rows split by dividers. It opens the body through showSheet, titled
     * with the fiscal year.
     */
    fun showYearDetail(sources: Map<String, String>, year: FundamentalApi.DividendYear) {
        val body = v.createVerticalLayout()
        val note = v.createCaption("EPS تجمعی هر گزارش با سرمایه\u200cی همان زمان (ریال) · ✓ حسابرسی\u200cشده")
        (note.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        body.addView(note)
        val quarters = v.createHorizontalLayout()
        quarters.gravity = Gravity.TOP
        // The month keys 3, 6, 9 and 12 fix the cell order. When a quarter is missing from the
        // map, its EPS is formatted from null and its capital and audit lines are left out.
        listOf("3", "6", "9", "12").forEachIndexed { index, months ->
            val info = year.quarters?.get(months)
            val cell = v.createVerticalLayout()
            cell.background = v.createRoundedDrawable(R.color.fundSurfaceMuted, 6f)
            cell.setPadding(v.dpToPx(4f), v.dpToPx(8f), v.dpToPx(4f), v.dpToPx(8f))
            val title = v.createStyledText("$months ماهه", 12f)
            title.gravity = Gravity.CENTER
            title.textDirection = View.TEXT_DIRECTION_RTL
            cell.addView(title, v.createVerticalParams())
            val eps = v.createStyledText(FundFormat.formatDecimal(year.quarterEps?.get(months)), 14f, weight = FundViews.FontWeight.BOLD)
            eps.gravity = Gravity.CENTER
            eps.textDirection = View.TEXT_DIRECTION_RTL
            cell.addView(eps, v.createVerticalParams())
            if (info?.capital != null) {
                val capital = v.createStyledText("سرمایه " + FundFormat.formatToman(info.capital), 10f, R.color.fundTextSecondary)
                capital.gravity = Gravity.CENTER
                capital.textDirection = View.TEXT_DIRECTION_RTL
                cell.addView(capital, v.createVerticalParams())
            }
            if (info?.audited == true) {
                val audited = v.createStyledText("✓", 10f, R.color.fundTextSecondary)
                audited.gravity = Gravity.CENTER
                audited.textDirection = View.TEXT_DIRECTION_RTL
                cell.addView(audited, v.createVerticalParams())
            }
            // A zero width with weight 1 splits the row equally among the four cells, and the
            // start margin goes only between cells, not before the first one.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) params.marginStart = v.dpToPx(6f)
            quarters.addView(cell, params)
        }
        body.addView(quarters, v.createVerticalParams(v.dpToPx(6f), v.dpToPx(10f)))
        // The source key is looked up in sources. A null key or one not in the map leaves nothing
        // after the separator dot.
        val epsText = if (year.eps != null) {
            "${FundFormat.isolateLtr(FundFormat.formatDecimal(year.eps))} ریال · ${year.epsSource?.let { sources[it] } ?: ""}"
        } else {
            "—"
        }
        val statementsEps = if (year.statementsEps != null) {
            "${FundFormat.isolateLtr(FundFormat.formatDecimal(year.statementsEps))} ریال"
        } else {
            "—"
        }
        val dpsText = if (year.dps != null) {
            "${FundFormat.isolateLtr(FundFormat.formatDecimal(year.dps))} ریال · ${year.dpsSource?.let { sources[it] } ?: ""}"
        } else {
            "—"
        }
        // A price of zero is treated like a missing price and shows the dash.
        val agmPrice = if (year.agmPrice != null && year.agmPrice != 0.0) {
            "${FundFormat.isolateLtr(FundFormat.formatDecimal(year.agmPrice))} ریال"
        } else {
            "—"
        }
        val currentSharesEps = if (year.epsCurrentShares != null) {
            "${FundFormat.isolateLtr(FundFormat.formatDecimal(year.epsCurrentShares))} ریال"
        } else {
            "—"
        }
        // Labels and values are paired in display order, and every row gets a value string, so a
        // missing field shows as a dash rather than dropping its row.
        val rows = listOf(
            "EPS" to epsText,
            "EPS صورت مالی سالانه" to statementsEps,
            "DPS" to dpsText,
            "درصد تقسیم سود" to FundFormat.isolateLtr(FundFormat.formatPercent(year.payoutRatio)),
            "تاریخ مجمع" to (year.agmDate?.let { FundFormat.isolateLtr(it) } ?: "—"),
            "قیمت روز مجمع" to agmPrice,
            "بازده نقدی" to FundFormat.isolateLtr(FundFormat.formatPercent(year.cashYield, 1)),
            "سود خالص سال" to (if (year.netProfit != null) FundFormat.formatToman(year.netProfit) else "—"),
            "سرمایه" to (if (year.capital != null) FundFormat.formatToman(year.capital) else "—"),
            "EPS با تعداد سهام فعلی" to currentSharesEps,
        )
        // A divider goes before every row, including the first, which separates the rows from the
        // quarter cells above.
        for ((label, value) in rows) {
            body.addView(v.createDivider())
            val row = v.createHorizontalLayout()
            row.setPadding(0, v.dpToPx(6f), 0, v.dpToPx(6f))
            val labelView = v.createStyledText(label, 13f)
            labelView.textDirection = View.TEXT_DIRECTION_RTL
            row.addView(labelView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val valueView = v.createStyledText(value, 13f)
            valueView.textDirection = View.TEXT_DIRECTION_RTL
            row.addView(valueView)
            body.addView(row, v.createVerticalParams())
        }
        showSheet("سال مالی ${year.fiscalYear ?: ""}", body)
    }

    /** Opens a sheet with a bar chart of [values] over [periods], oldest first. */
    fun showChartSheet(
        title: String,
        description: CharSequence?,
        periods: List<String>,
        values: List<Double?>,
        topLabel: (Double) -> String
    ) {
        val body = v.createVerticalLayout()
        if (description != null && description.length != 0) {
            body.addView(v.createDescription(description))
        }
        // zip stops at the shorter list, so surplus periods or values are dropped. The reversal
        // then flips the input order for the chart.
        val points = periods.zip(values).reversed()
        val chart = FundBarChartView(container.context)
        // Labels drop their first two characters when longer than 2, the same shortening
        // quarterLabels uses.
        chart.labels = points.map { if (it.first.length > 2) it.first.substring(2) else it.first }
        chart.top = topLabel
        chart.chartHeightDp = 120f
        // Null values stay in the list, so each bar stays aligned with its label.
        val bars = points.map { it.second }
        chart.groups = listOf(FundBarChartView.BarGroup(bars, color = OflExtras(points, this, 2)))
        body.addView(chart, v.createVerticalParams(top = v.dpToPx(4f)))
        showSheet(title, body)
    }

    /** Negative values are shown in parentheses and flagged for the negative colour. */
    fun signedCell(value: Double?, format: (Double) -> String): FormattedValue {
        // A missing value gives the dash and is never flagged negative.
        if (value == null) return FormattedValue("—", false)
        // The magnitude is formatted and wrapped in parentheses, so -12.5 becomes "(" +
        // format(12.5) + ")" with the negative flag set.
        if (value < 0.0) return FormattedValue("(${format(-value)})", true)
        return FormattedValue(format(value), false)
    }

    /** Table with a fixed label column and horizontally scrolling value columns. */
    fun buildTable(corner: String, columns: List<Pair<String, String>>, rows: List<FundTableRow>): View {
        val rowHeight = v.dpToPx(48f)
        val sectionHeight = v.dpToPx(36f)
        val labelWidth = v.dpToPx(150f)
        val padding = v.dpToPx(8f)
        // The paint of an unattached bold 12.5sp text view measures the strings, matching the size
        // and weight of value cells in bold rows.
        val paint: Paint = v.createStyledText("", 12.5f, weight = FundViews.FontWeight.BOLD).paint
        // Each column width is the widest of its cell texts, title and subtitle, plus padding on
        // both sides, with a floor of 64dp. A widest text of 100px with 8px padding gives 116px,
        // unless 64dp is larger. The list is never empty, because the title and subtitle are
        // always added.
        val widths = columns.indices.map { column ->
            val texts = rows.mapNotNull { it.cells.getOrNull(column)?.text } +
                    columns[column].first + columns[column].second
            val widest = texts.maxOf { paint.measureText(it) }
            max(v.dpToPx(64f), (widest + padding * 2).toInt())
        }
        // Labels and values are built as two separate vertical stacks whose rows share heights, so
        // they line up while only the value stack scrolls sideways.
        val labelColumn = v.createVerticalLayout()
        val valueColumns = v.createVerticalLayout()
        val cornerView = v.createStyledText(corner, 12f, weight = FundViews.FontWeight.BOLD)
        cornerView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        cornerView.setPadding(padding, 0, padding, 0)
        cornerView.background = v.createRoundedDrawable(R.color.fundSurfaceMuted, 0f)
        labelColumn.addView(cornerView, LinearLayout.LayoutParams(labelWidth, rowHeight))
        val header = v.createHorizontalLayout()
        header.background = v.createRoundedDrawable(R.color.fundSurfaceMuted, 0f)
        columns.forEachIndexed { index, (title, subtitle) ->
            val cell = v.createVerticalLayout()
            cell.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            cell.setPadding(padding, 0, padding, 0)
            cell.addView(v.createStyledText(title, 12f, weight = FundViews.FontWeight.BOLD).apply { isSingleLine = true })
            if (subtitle.length > 0) {
                cell.addView(v.createStyledText(subtitle, 10.5f, R.color.fundTextSecondary).apply { isSingleLine = true })
            }
            header.addView(cell, LinearLayout.LayoutParams(widths[index], rowHeight))
        }
        valueColumns.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight))
        for (row in rows) {
            // Section rows use the shorter 36dp height, and the background priority is section,
            // then highlight, then the plain surface.
            val height = if (row.section) sectionHeight else rowHeight
            val background = when {
                row.section -> R.color.fundPrimaryContainer
                row.highlight -> R.color.fundRowHighlight
                else -> R.color.newUIBG2
            }
            val labelRow = v.createHorizontalLayout()
            labelRow.setPadding(padding, 0, padding, 0)
            labelRow.background = v.createRoundedDrawable(background, 0f)
            val textColor = if (row.section) R.color.fundPrimary else R.color.newUILabelPrimary
            // Labels are bold for bold rows and section rows. Value cells further down follow
            // row.bold only.
            val weight = if (!row.bold && !row.section) FundViews.FontWeight.REGULAR else FundViews.FontWeight.BOLD
            val label = v.createStyledText(row.label, 12f, textColor, weight)
            // A long label wraps to two lines and is then cut with an ellipsis, so it never grows
            // past the fixed row height.
            label.maxLines = 2
            label.ellipsize = TextUtils.TruncateAt.END
            label.setLineSpacing(0f, 1.1f)
            labelRow.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // A clickable row gets a trailing icon, and the same handler is set on both its label
            // half and its value half, so a tap on either side triggers it.
            val onClick = row.onClick
            if (onClick != null) {
                val icon = v.createStyledText("▥", 13f, R.color.fundPrimary)
                icon.setPadding(v.dpToPx(4f), 0, 0, 0)
                labelRow.addView(icon)
            }
            labelColumn.addView(labelRow, LinearLayout.LayoutParams(labelWidth, height))
            val valueRow = v.createHorizontalLayout()
            valueRow.background = v.createRoundedDrawable(background, 0f)
            // A row with fewer cells than columns gets blank cells, so later columns stay in
            // place. Only cells flagged negative switch to the negative colour.
            for (column in columns.indices) {
                val cell = row.cells.getOrNull(column)
                val text = cell?.text ?: ""
                val color = if (cell != null && cell.negative) R.color.fundNegative else textColor
                val valueView = v.createStyledText(
                    text, 12.5f, color,
                    if (row.bold) FundViews.FontWeight.BOLD else FundViews.FontWeight.REGULAR, true
                )
                // Values are left-aligned on one line inside a width already sized to fit the
                // widest text of that column.
                valueView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                valueView.setPadding(padding, 0, padding, 0)
                valueView.maxLines = 1
                valueRow.addView(valueView, LinearLayout.LayoutParams(widths[column], height))
            }
            valueColumns.addView(valueRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))
            if (onClick != null) {
                labelRow.setOnClickListener { onClick() }
                valueRow.setOnClickListener { onClick() }
            }
        }
        val scroll = HorizontalScrollView(container.context)
        scroll.isHorizontalScrollBarEnabled = false
        scroll.addView(valueColumns)
        // PostedTask is queued on the scroll view and receives it together with the value stack,
        // so it runs only after the current layout pass.
        scroll.post(PostedTask(29, scroll, valueColumns))
        val table = LinearLayout(container.context)
        table.orientation = LinearLayout.HORIZONTAL
        table.background = v.createRoundedDrawable(R.color.newUIBG2, 6f, R.color.fundBorder, 1f)
        // Clipping to the outline keeps the square row backgrounds inside the rounded border.
        table.clipToOutline = true
        // The border is at least one pixel even if 1dp rounds to zero. The padding exposes the
        // bordered background, and the divider uses the same thickness.
        val border = max(1, v.dpToPx(1f))
        table.setPadding(border, border, border, border)
        table.addView(labelColumn, LinearLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        val divider = View(container.context)
        divider.setBackgroundColor(ContextCompat.getColor(v.context, R.color.fundBorder))
        table.addView(divider, LinearLayout.LayoutParams(border, ViewGroup.LayoutParams.MATCH_PARENT))
        // The scroll area takes the width left over after the fixed label column and the divider.
        table.addView(scroll, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return table
    }

    /**
     * A secondary-colour caption with an 8dp bottom margin, with its layout params already set so
     * callers can add it directly.
     */
    fun caption(text: String): TextView {
        val view = v.createStyledText(text, 12f, R.color.fundTextSecondary)
        view.layoutParams = v.createVerticalParams(0, v.dpToPx(8f))
        return view
    }

    fun renderSales(p: FundamentalApi.Statement) {
        // Null lists are treated as empty. Then an empty stream list or an empty period list ends
        // the card with a no-data message.
        val entries = p.streams ?: emptyList()
        val breakdowns = p.breakdowns ?: emptyList()
        val headers = p.periods ?: emptyList()
        val section = addSection()
        if (entries.isEmpty() || headers.isEmpty()) {
            section.addView(v.createEmptyMessage("داده\u200cای نیست"))
            return
        }
        // The field names depend on whether any stream has the key "amount". With one, the sales
        // field pair and the income-item label are used, and otherwise the product pair.
        val ratesByStream = entries.any { it.key == "amount" }
        val streamField = if (ratesByStream) "amount" else "sales_amount"
        val shareField = if (ratesByStream) "share" else "sales_share"
        val streamLabel = if (ratesByStream) "قلم درآمد" else "محصول"
        // Streams with a null key or title map to empty strings, and when keys repeat the last
        // stream wins.
        val streamTitles = entries.associate { (it.key ?: "") to (it.title ?: "") }
        val selectedHeader = Ref.ObjectRef<FundamentalApi.Period>()
        // The default period is picked by id and otherwise falls back to the first one. first()
        // cannot fail, because empty periods returned earlier.
        selectedHeader.element = headers.firstOrNull { it.id == p.defaultPeriod } ?: headers.first()
        val chartField = Ref.ObjectRef<String>()
        chartField.element = streamField
        val filterSwipe = v.createHorizontalLayout()
        val filterScroll = HorizontalScrollView(section.context)
        filterScroll.isHorizontalScrollBarEnabled = false
        filterScroll.addView(filterSwipe)
        section.addView(filterScroll, v.createVerticalParams(0, v.dpToPx(12f)))
        val summaryContainer = v.createHorizontalLayout()
        section.addView(summaryContainer, v.createVerticalParams(0, v.dpToPx(12f)))
        val summaryGrid = v.createVerticalLayout()
        section.addView(summaryGrid, v.createVerticalParams())
        val chartContainer = v.createVerticalLayout()
        // The chart container goes into the outer container rather than into the card, so the
        // chart sits below the sales card.
        container.addView(chartContainer, v.createVerticalParams())
        val reload = Ref.ObjectRef<() -> Unit>()
        val render = FundamentalSummaryBuilder(
            selectedHeader,
            chartField,
            summaryContainer,
            this,
            summaryGrid,
            shareField,
            streamTitles,
            streamLabel,
            ratesByStream,
            streamField,
            p,
            chartContainer,
            breakdowns,
            filterSwipe,
            entries,
            reload,
            headers,
        )
        // The holder is filled before the first invoke, so any handler created during rendering
        // finds the renderer when it later calls reload.element.
        reload.element = render
        render.invoke()
    }

    /**
     * Every card except the first gets an 8dp top margin, based on how many children the container
     * holds at that moment.
     */
    fun addSection(): LinearLayout {
        val section = v.createCard()
        container.addView(
            section,
            v.createVerticalParams(top = if (container.childCount > 0) v.dpToPx(8f) else 0)
        )
        return section
    }

    fun renderDividends(p: FundamentalApi.DividendPage) {
        // Maps dividend source keys to display labels. The map goes to the list renderer, and the
        // same kind of map is what showYearDetail receives as sources.
        val taxCac = mapOf(
            "agm" to "مصوب مجمع",
            "statements" to "صورت مالی سالانه",
            "tsetmc" to "تعدیل قیمت TSETMC",
        )
        val epsYears = p.years ?: emptyList()
        val agg = p.summary
        val section = addSection()
        // The summary always states the year count and the paid-year count. The average payout
        // clause is added only when averagePayout is non-null, and otherwise the sentence just
        // ends.
        val summary = "${FundFormat.formatDecimal(agg?.years)} سال مالی، " +
                "در ${FundFormat.formatDecimal(agg?.paidYears)} سال سود نقدی تقسیم شده" +
                (agg?.averagePayout?.let {
                    "؛ میانگین درصد تقسیم ۵ سال اخیر ${FundFormat.isolateLtr(FundFormat.formatPercent(it))}."
                } ?: ".")
        section.addView(v.createDescription(summary))
        // The flag starts false, matching selected segment 0. Pair2Click gets the flag and the
        // reload holder, and epsFor reads the flag to choose between per-year EPS and
        // current-shares EPS.
        val EpsMode = Ref.BooleanRef()
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(
            section, listOf("EPS هر سال", "با تعداد سهام فعلی"), 0,
            Pair2Click(EpsMode, reload)
        )
        section.addView(
            v.createCaption(
                "«با تعداد سهام فعلی»: سود خالص هر سال ÷ تعداد سهام امروز، برای مقایسه\u200cی سال\u200cها بعد از افزایش سرمایه. نوار پررنگ: سود نقدی."
            )
        )
        // The year list goes in a second card, placed below the card holding the controls and the
        // explanatory caption.
        val taxSection = addSection()
        val render = EarningsListRenderer(taxSection, epsYears, this, EpsMode, taxCac)
        reload.element = render
        render.invoke()
    }

    fun renderGrowth(p: FundamentalApi.RatiosPage) {
        val suffix = mapOf(
            "pct" to "درصد",
            "x" to "برابر",
            "days" to "روز",
            "rial" to "میلیارد تومان",
        )
        val section = addSection()
        // The flag starts true to match segment 0, the annual option, and GrowthClick gets it
        // together with the reload holder.
        val periodType = Ref.BooleanRef()
        periodType.element = true
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(
            section, listOf("سالانه", "فصلی"), 0,
            GrowthClick(periodType, reload)
        )
        val host = v.createVerticalLayout()
        section.addView(host, v.createVerticalParams())
        // The table renderer draws into host, which sits below the segments inside the same card.
        val render = FundamentalTableBuilder(host, periodType, p, this, suffix)
        reload.element = render
        render.invoke()
    }

    /** Adds a segmented control; each label gets a right-to-left mark so it reads correctly. */
    fun addSegments(
        section: LinearLayout, options: List<String>, selected: Int,
        onSelected: (Int) -> Unit
    ) {
        val segmented = SegmentedComponent(section.context)
        // A right-to-left mark goes in front of each label.
        val labels = options.map { "\u200f$it" }
        segmented.setItems(labels)
        segmented.setSelectedIndex(selected)
        segmented.setOnSegmentSelectedListener { onSelected(it) }
        section.addView(segmented, v.createVerticalParams(0, v.dpToPx(10f)))
    }

    fun renderMetrics(p: FundamentalApi.MetricsPage) {
        // The metric entries keep the map's iteration order, which sets the order of the metric
        // segments and the index those segments refer to.
        val asc = p.metrics ?: emptyMap()
        val asd = asc.entries.toList()
        val section = addSection()
        if (asd.isEmpty()) {
            section.addView(v.createEmptyMessage("داده\u200cای نیست"))
            return
        }
        // The metric index starts at 0 and the annual flag starts true, matching selected segment
        // 0 of both controls. Both controls share the one reload holder.
        val periodType = Ref.IntRef()
        val periodType2 = Ref.BooleanRef()
        periodType2.element = true
        val reload = Ref.ObjectRef<() -> Unit>()
        // A metric with no title uses its map key as the segment label.
        val metrics = asd.map { it.value.title ?: it.key }
        addSegments(section, metrics, 0, MetricClick(periodType, reload))
        addSegments(
            section, listOf("سالانه", "فصلی"), 0,
            GrowthClick(periodType2, reload)
        )
        val host = v.createVerticalLayout()
        section.addView(host, v.createVerticalParams())
        val render = FundamentalRowsBuilder(
            host,
            asd,
            periodType,
            periodType2,
            this,
        )
        reload.element = render
        render.invoke()
    }

    companion object {
        /**
         * Change between two values: for the share field the difference in percentage
         * points, otherwise the relative change (only when both values are positive).
         */
        @JvmStatic
        fun changeOf(
            field: Ref.ObjectRef<String>,
            shareField: String,
            current: Double?,
            previous: Double?
        ): Pair<Double, Boolean>? {
            // For the share field, 0.32 against 0.30 gives (2.0, true), meaning two points. If
            // either value is missing, the result is null.
            if (field.element == shareField) {
                if (current != null && previous != null) {
                    return Pair((current - previous) * 100, true)
                }
            } else if (current != null && previous != null && current > 0.0 && previous > 0.0) {
                return Pair(current / previous - 1, false)
            }
            return null
        }

        @JvmStatic
        fun renderStreamChips(
            row: LinearLayout,
            streams: List<FundamentalApi.Stream>,
            pages: FundDetailPages,
            field: Ref.ObjectRef<String>,
            reload: Ref.ObjectRef<() -> Unit>
        ) {
            // The row is cleared first, so calling this again after a selection replaces the chips
            // instead of adding more.
            row.removeAllViews()
            streams.forEachIndexed { index, stream ->
                val chip = pages.v.createToggleChip(stream.title ?: "", stream.key == field.element, StreamChipClick(field, stream, reload))
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (index > 0) params.marginStart = pages.v.dpToPx(6f)
                row.addView(chip, params)
            }
        }

        /** Formats a cell of the selected field with its unit. */
        @JvmStatic
        fun formatCell(
            field: Ref.ObjectRef<String>,
            shareField: String,
            ratioField: String,
            sales: FundamentalApi.Statement,
            value: Double?,
            breakdown: FundamentalApi.Breakdown?
        ): String {
            // The checks run in order: missing, then share, then sales_rate, then ratioField, then
            // the default of a plain number with its unit.
            if (value == null) return "—"
            if (field.element == shareField) return FundFormat.isolateLtr(FundFormat.formatDecimal(value * 100, 1) + "%")
            if (field.element == "sales_rate") {
                val parts = FundFormat.tomanParts(value)
                // Only the text after the last slash of rateUnit is kept, so "X/kg" gives "kg". A
                // missing unit gives an empty string.
                val perUnit = (breakdown?.rateUnit ?: "").split("/").last()
                return with(FundFormat) { Pair(parts.first, "${parts.second} بر $perUnit").joinParts() }
            }
            if (field.element == ratioField) {
                return FundFormat.isolateLtr(FundFormat.formatDecimal(value * 100, 1) + "%")
            }
            // The breakdown's unit takes priority over the statement's unit.
            val unit = breakdown?.unit ?: sales.unit ?: ""
            // Values of 100 or more in magnitude, and whole numbers, get no decimals. So 150.0,
            // -150.0 and 12.0 use 0, and 12.5 uses 1.
            val decimals = if (abs(value) >= 100.0 || value % 1 == 0.0) 0 else 1
            return "${FundFormat.isolateLtr(FundFormat.formatDecimal(value, decimals))} $unit"
        }

        @JvmStatic
        fun showPeriodFilter(
            pages: FundDetailPages,
            selected: Ref.ObjectRef<FundamentalApi.Period>,
            periods: List<FundamentalApi.Period>,
            reload: Ref.ObjectRef<() -> Unit>
        ) {
            val body = pages.v.createVerticalLayout()
            val kind = Ref.ObjectRef<String>()
            // A period with no kind makes the filter open on "ytd".
            kind.element = selected.element.kind ?: "ytd"
            val views = pages.v
            val options = views.createVerticalLayout()
            val sheet = Ref.ObjectRef<() -> Unit>()
            val kinds = listOf(
                Pair("ytd", "تجمعی از ابتدای سال مالی"),
                Pair("month", "ماهانه"),
            )
            val labels = kinds.map { it.second }
            // If the kind is in neither option, segment 0 is shown, but kind.element keeps its
            // value, so the options are filtered by that unchanged kind.
            val index = kinds.indexOfFirst { it.first == kind.element }
            pages.addSegments(
                body, labels, if (index < 0) 0 else index,
                FilterSegmentClick(kind, kinds, options, pages, periods, selected, sheet, reload)
            )
            body.addView(options, views.createVerticalParams(top = views.dpToPx(8f)))
            // The options are drawn before the sheet opens, into the host that FilterSegmentClick
            // also receives.
            renderPeriodOptions(options, pages, periods, kind, selected, sheet, reload)
            // The function returned by showSheet is stored after the options are built. Option
            // clicks read the holder only when they fire, so by then it is filled.
            sheet.element = pages.showSheet("تنظیمات فیلتر", body)
        }

        @JvmStatic
        fun epsFor(currentShares: Ref.BooleanRef, year: FundamentalApi.DividendYear): Double? =
            if (currentShares.element) year.epsCurrentShares else year.eps

        @JvmStatic
        fun ratioFormat(ratio: FundamentalApi.Ratio): (Double) -> String = LabelFormatterImpl(ratio)

        @JvmStatic
        fun metricFormat(row: FundamentalApi.MetricRow): (Double) -> String = MetricFormatter(row)

        /** Selects [period], closes the filter sheet and redraws (also ClickDispatcher8 kind 9). */
        @JvmStatic
        fun selectPeriod(
            selected: Ref.ObjectRef<FundamentalApi.Period>,
            period: FundamentalApi.Period,
            sheet: Ref.ObjectRef<() -> Unit>,
            reload: Ref.ObjectRef<() -> Unit>
        ) {
            // The period is stored before both run, so the redraw sees it.
            selected.element = period
            sheet.element()
            reload.element()
        }

        @JvmStatic
        fun renderPeriodOptions(
            host: LinearLayout,
            pages: FundDetailPages,
            periods: List<FundamentalApi.Period>,
            kind: Ref.ObjectRef<String>,
            selected: Ref.ObjectRef<FundamentalApi.Period>,
            sheet: Ref.ObjectRef<() -> Unit>,
            reload: Ref.ObjectRef<() -> Unit>
        ) {
            // Old options are removed, so this can be run again on the same host to redraw them.
            host.removeAllViews()
            val views = pages.v
            // Only periods of the current kind are listed, and the active one is matched by id
            // rather than by identity.
            val options = periods.filter { it.kind == kind.element }.map { period ->
                val active = period.id == selected.element.id
                val option = views.createVerticalLayout()
                option.gravity = Gravity.CENTER
                option.background = if (active) {
                    views.createRoundedDrawable(R.color.fundPrimaryContainer, 6f)
                } else {
                    views.createRoundedDrawable(R.color.newUIBG2, 6f, R.color.fundControlBorder, 1f)
                }
                option.setPadding(views.dpToPx(8f), views.dpToPx(7f), views.dpToPx(8f), views.dpToPx(7f))
                option.addView(
                    views.createStyledText(
                        period.title ?: "", 13f,
                        if (active) R.color.fundPrimary else R.color.newUILabelPrimary,
                        if (active) FundViews.FontWeight.BOLD else FundViews.FontWeight.MEDIUM
                    )
                )
                option.addView(views.createStyledText("در برابر " + (period.comparedTo ?: ""), 11f, R.color.fundTextSecondary))
                // Each option passes its own period, along with the shared selection, sheet and
                // reload holders.
                option.setOnClickListener(ClickDispatcher8(9, selected, period, sheet, reload))
                option
            }
            // The options are spread into one flow layout, so they wrap across lines.
            host.addView(views.createFlowLayout(*options.toTypedArray()), views.createVerticalParams())
        }
    }
}
