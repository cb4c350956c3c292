package ir.lorritor.bourse.ui.fundamental

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SegmentedComponent
import ir.tapsell.plus.FundamentalApi
import ir.tapsell.plus.FundamentalTabLambda
import ir.tapsell.plus.SerializableHolders
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The cards of the fundamental tab, drawn into [container] from the instrument's summary.
 * [openPage] opens a detail page by its key (statements, ratios, eps_history ...).
 */
class FundamentalCards(
    @JvmField val viewFactory: FundViews,
    private val container: LinearLayout,
    private val data: FundamentalApi.Overview,
    @JvmField val openPage: (String) -> Unit,
) {
    /** Chart colours: the metric shown, the other series, and the period it is compared to. */
    @JvmField val primaryColor: Int = viewFactory.getColor(R.color.fundChartPrimary)
    @JvmField val secondaryColor: Int = viewFactory.getColor(R.color.fundChartSecondary)
    @JvmField val compareColor: Int = viewFactory.getColor(R.color.fundChartCompare)

    /** Colours of a fund's portfolio sections, taken in turn. */
    @JvmField val chartPalette: List<Int> =
        listOf(R.color.fundChartPrimary, R.color.fundChartSecondary, R.color.fundChartCompare, R.color.fundPositive, R.color.fundWarning)
            .map { viewFactory.getColor(it) }

    /** The instrument as the cards' sentences name it. */
    @JvmField val subtitle: String = data.symbol ?: ""

    /** A column's colour: secondary for a negative value, faded unless it is the highlighted one. */
    fun columnColor(highlighted: Boolean, negative: Boolean): Int {
        val color = if (negative) secondaryColor else primaryColor
        return if (highlighted) color else ColorUtils.setAlphaComponent(color, 0x66)
    }

    /**
     * A segmented control over [labels] with [selected] picked; [rtlMarks] puts a right-to-left
     * mark before each label. The caller adds it to [container] with its own layout params.
     */
    fun addSegmentedControl(container: LinearLayout, labels: List<String>, selected: Int, rtlMarks: Boolean, onSelected: (Int) -> Unit): View {
        val segmented = SegmentedComponent(container.context)
        segmented.setItems(if (rtlMarks) labels.map { "\u200f$it" } else labels)
        segmented.setSelectedIndex(selected)
        segmented.setOnSegmentSelectedListener { onSelected(it) }
        return segmented
    }

    fun renderCards() {
        // Cleared first, so rendering again on the same view does not stack cards.
        container.removeAllViews()
        // Each section is drawn only when the summary carries it.
        data.fund?.let { renderFund(it) }
        data.investments?.let { renderInvestments(it) }
        data.portfolio?.let { renderPortfolio(it) }
        data.reports?.let { renderReports(it) }
        data.ratios?.let { renderRatios(it) }
        data.balance?.let { renderBalance(it) }
        data.cashFlows?.let { renderCashFlows(it) }
        data.monthly?.let { renderMonthly(it) }
        data.correlations?.let { renderCorrelations(it) }
        val card = viewFactory.createCard()
        card.addView(viewFactory.createSectionTitle("گزارش\u200cهای مالی"))
        // FundamentalTabLambda opens statements for 0, ratios for 1 and the EPS history otherwise.
        listOf("صورت\u200cهای مالی", "نسبت\u200cهای مالی", "سابقه EPS و سود نقدی").forEachIndexed { index, label ->
            card.addView(viewFactory.createActionButton(label, FundamentalTabLambda(this, index)))
        }
        container.addView(card, viewFactory.createVerticalParams(bottom = viewFactory.dpToPx(8f)))
    }

    /** A titled card added below the others; its content goes into the returned host. */
    private fun addSection(title: String): LinearLayout {
        val card = viewFactory.createCard()
        card.addView(viewFactory.createSectionTitle(title))
        container.addView(card, viewFactory.createVerticalParams(bottom = viewFactory.dpToPx(8f)))
        return card
    }

    private fun addSegments(section: LinearLayout, labels: List<String>, onSelected: (Int) -> Unit) {
        section.addView(addSegmentedControl(section, labels, 0, true, onSelected), viewFactory.createVerticalParams(top = viewFactory.dpToPx(8f)))
    }

    private fun addHost(section: LinearLayout): LinearLayout {
        val host = viewFactory.createVerticalLayout()
        section.addView(host, viewFactory.createVerticalParams(top = viewFactory.dpToPx(8f)))
        return host
    }

    /** A fund's net assets or its units issued less redeemed, by month. */
    private fun renderFund(fund: FundamentalApi.BalanceSheet) {
        if (fund.labels.isNullOrEmpty()) return
        val section = addSection("ارزش صندوق")
        // false shows the net assets, true the net units issued.
        val units = Ref.BooleanRef()
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, listOf("ارزش خالص دارایی\u200cها", "صدور و ابطال")) { units.element = it == 1; reload.element?.invoke() }
        val render = SectionRenderer(addHost(section), fund, units, this)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** A fund's holdings, one row each. */
    private fun renderInvestments(investments: List<FundamentalApi.Investment>) {
        if (investments.isEmpty()) return
        val host = addHost(addSection("سبد صندوق"))
        val row = FundamentalRowRenderer(this)
        investments.forEach { row.invoke(host, it) }
    }

    /** A fund's portfolio: its value by section per month, the holdings' changes over a period, the month's trades. */
    private fun renderPortfolio(portfolio: FundamentalApi.Portfolio) {
        val history = portfolio.history ?: return
        val changes = portfolio.changes ?: emptyMap()
        val section = addSection("ترکیب و تغییرات سبد")
        val tab = Ref.IntRef()
        // The last month is shown until a column is tapped.
        val column = Ref.IntRef().apply { element = (portfolio.trend?.labels?.size ?: 0) - 1 }
        val periods = changes.keys.toList()
        val periodKey = Ref.ObjectRef<String>().apply { element = periods.firstOrNull() }
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, listOf("ترکیب سبد", "تغییرات", "خرید و فروش ماه")) { tab.element = it; reload.element?.invoke() }
        val render = FundamentalSectionRenderer(addHost(section), tab, portfolio.trend, column, this, periodKey, periods, history, reload, changes)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** Revenue and profits, annual or by quarter (twelve months to each quarter), one item at a time. */
    private fun renderReports(reports: FundamentalApi.SeriesReports) {
        val section = addSection("درآمد و سود")
        val keys = arrayListOf(Pair("revenue", "درآمد"), Pair("grossProfit", "سود ناخالص"), Pair("netProfit", "سود خالص"))
        val labelsByKey = mapOf("revenue" to "درآمد عملیاتی", "grossProfit" to "سود ناخالص", "netProfit" to "سود خالص")
        val comparisonLabels = linkedMapOf("revenue" to "رشد درآمد ٪", "grossProfit" to "حاشیه سود ناخالص ٪", "netProfit" to "حاشیه سود خالص ٪")
        val annual = Ref.BooleanRef().apply { element = true }
        val key = Ref.IntRef()
        // -1 shows the latest column until one is tapped.
        val column = Ref.IntRef().apply { element = -1 }
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, listOf("سالانه", "فصلی")) { annual.element = it == 0; column.element = -1; reload.element?.invoke() }
        addSegments(section, keys.map { it.second }) { key.element = it; column.element = -1; reload.element?.invoke() }
        val render = FundamentalSeriesRow(addHost(section), annual, reports, keys, key, this, column, labelsByKey, comparisonLabels, reload)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** One ratio at a time over the last quarters, against its average (and P/E against the group's). */
    private fun renderRatios(ratios: FundamentalApi.Ratios) {
        val values = ratios.values ?: return
        val keys = listOf("pe" to "P/E", "roe" to "ROE", "roa" to "ROA", "pnav" to "P/NAV").filter { values.containsKey(it.first) }
        if (keys.isEmpty()) return
        val section = addSection("نسبت\u200cهای ارزش\u200cگذاری و بازده")
        val selected = SerializableHolders.IntHolder()
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, keys.map { it.second }) { selected.value = it; reload.element?.invoke() }
        val render = RatioSectionRenderer(addHost(section), keys, selected, values, ratios, this)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** Equity and liabilities at each period's end, with the debt ratio of the tapped period. */
    private fun renderBalance(balance: FundamentalApi.BalanceSheet) {
        val labels = balance.labels ?: return
        if (labels.isEmpty()) return
        val section = addSection("ساختار سرمایه")
        val selection = Ref.IntRef().apply { element = labels.size - 1 }
        val reload = Ref.ObjectRef<() -> Unit>()
        val loans = balance.loans
        val render = OwnershipRenderer(addHost(section), balance, selection, this, labels.size - 1, labels, loans != null, loans, compareColor, reload)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** Each quarter's cash flow of one kind, with its ratio to revenue over the twelve months to it. */
    private fun renderCashFlows(cashFlows: FundamentalApi.CashFlows) {
        val metrics = cashFlows.metrics ?: return
        val labels = cashFlows.labels ?: return
        if (metrics.isEmpty() || labels.isEmpty()) return
        val section = addSection("جریان نقد")
        val selection = Ref.IntRef()
        val position = Ref.IntRef().apply { element = labels.size - 1 }
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, metrics.map { it.label ?: "" }) { selection.element = it; reload.element?.invoke() }
        val render = FundamentalDetailRenderer(addHost(section), metrics, selection, position, this, labels.size - 1, cashFlows, labels, reload)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** The monthly activity reports: one item's months against the same months a year before. */
    private fun renderMonthly(monthly: FundamentalApi.MonthlyReport) {
        val items = monthly.items ?: return
        val labels = monthly.labels ?: return
        if (items.isEmpty() || labels.isEmpty()) return
        val titles = mapOf("sales_amount" to "مبلغ فروش", "production_qty" to "تولید", "sales_qty" to "مقدار فروش")
        val section = addSection("گزارش ماهانه")
        val selected = Ref.IntRef()
        val period = Ref.IntRef().apply { element = labels.size - 1 }
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, items.map { titles[it.key] ?: it.key ?: "" }) { selected.element = it; reload.element?.invoke() }
        val render = FundamentalRowBuilder(addHost(section), items, selected, period, false, this, labels, monthly.year, reload)
        reload.element = { render.invoke() }
        render.invoke()
    }

    /** How the daily returns moved with the market's index (and the group's), over a chosen window. */
    private fun renderCorrelations(correlations: Map<String, List<FundamentalApi.Correlation>>) {
        val labels = mapOf("2w" to "دو هفته", "1m" to "یک ماه", "3m" to "سه ماه", "12m" to "یک سال")
        val entries = correlations.keys.map { Pair(it, labels[it] ?: it) }
        if (entries.isEmpty()) return
        val section = addSection("همبستگی با شاخص")
        val selection = Ref.IntRef()
        val reload = Ref.ObjectRef<() -> Unit>()
        addSegments(section, entries.map { it.second }) { selection.element = it; reload.element?.invoke() }
        val render = FundamentalReturnRenderer(addHost(section), entries, selection, correlations, this, labels)
        reload.element = { render.invoke() }
        render.invoke()
    }

    companion object {
        /** A fund's portfolio sections by key; a key not here is shown as it is. */
        @JvmField
        val sectionLabels: Map<String, String> = mapOf(
            "stock" to "سهام",
            "bond" to "اوراق با درآمد ثابت",
            "deposit" to "سپرده و نقد",
            "fund" to "صندوق",
            "commodity" to "کالا",
            "other" to "سایر",
        )

        /** The strength of a correlation coefficient, by its size. */
        @JvmStatic
        fun describeCorrelation(r: Double): String {
            val a = abs(r)
            return when {
                a >= 0.7 -> "قوی"
                a >= 0.4 -> "متوسط"
                a >= 0.2 -> "ضعیف"
                else -> "بسیار ضعیف"
            }
        }

        /** Adds a bar chart to [container], set up by [configure]. */
        @JvmStatic
        fun addCustomView(cards: FundamentalCards, container: LinearLayout, configure: (FundBarChartView) -> Unit) {
            val chart = FundBarChartView(container.context)
            configure(chart)
            container.addView(chart, cards.viewFactory.createVerticalParams(cards.viewFactory.dpToPx(8f)))
        }

        /** A list's heading with its count (0 when missing). */
        @JvmStatic
        fun addCountRow(cards: FundamentalCards, container: LinearLayout, title: String, count: Int?) {
            container.addView(cards.viewFactory.createSectionTitle("$title (${count ?: 0})"))
        }

        /** The name cut to 28 characters, or the symbol when there is no name. */
        @JvmStatic
        fun truncateOrDefault(name: String?, symbol: String?): String {
            val text = if (name.isNullOrBlank()) symbol ?: "—" else name
            return if (text.length > 28) text.take(27) + "…" else text
        }

        /** One row per (name, value); values are green for the buying side, red for the selling side. */
        @JvmStatic
        fun addKeyValueRows(cards: FundamentalCards, container: LinearLayout, rows: List<Pair<String, String>>, positive: Boolean) {
            val v = cards.viewFactory
            rows.forEach { (name, value) ->
                val row = v.createHorizontalLayout()
                row.setPadding(0, v.dpToPx(4f), 0, v.dpToPx(4f))
                val nameText = v.createStyledText(name, 12f)
                nameText.maxLines = 1
                nameText.ellipsize = TextUtils.TruncateAt.END
                row.addView(nameText, v.createWeightedParams())
                row.addView(v.createStyledText(value, 12f, if (positive) R.color.fundPositive else R.color.fundNegative, FundViews.FontWeight.MEDIUM, true))
                container.addView(row, v.createVerticalParams())
            }
        }

        /** Column colours with the column at [index] highlighted. */
        @JvmStatic
        fun createSelectionHandler(cards: FundamentalCards, index: Int): Function1<Int, Int> = object : Function1<Int, Int> {
            override fun invoke(i: Int): Int = cards.columnColor(i == index, false)
        }

        /**
         * Column colours from [values]: negative values take the secondary colour, and the columns
         * [highlighted] does not pick are faded.
         */
        @JvmStatic
        fun createListSelector(cards: FundamentalCards, values: List<Double?>, highlighted: (Int) -> Boolean): (Int) -> Int = { i ->
            cards.columnColor(highlighted(i), (values.getOrNull(i) ?: 0.0) < 0.0)
        }
    }
}
