/*
 * Loads a dollar-value time series, either for one instrument when a non-blank "id" argument is
 * given or for the whole market otherwise, and renders it as a summary block plus two line charts,
 * one in dollars and one in rials. onCreateView either redraws the cached `data` or calls load,
 * whose Retrofit callback chooses between a membership-limit panel, an empty message, an error
 * panel, or show. show fills the summary and then calls showCharts, which trims every series to
 * the selected period by setting `from`. Chart touches report indexes relative to that window, so
 * listeners add `from` back before showDay reads the full series. The two charts highlight, pan
 * and zoom in step through listeners that each chart installs on the other.
 */
package ir.lorritor.bourse.ui.fundamental

import android.graphics.Matrix
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.CustomTypefaceSpan
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentDollarValueBinding
import ir.lorritor.bourse.ui.fundamental.FundFormat.forceLtr
import ir.lorritor.bourse.ui.fundamental.FundFormat.formatDecimal
import ir.lorritor.bourse.ui.fundamental.FundFormat.formatToman
import ir.lorritor.bourse.ui.fundamental.FundFormat.joinParts
import ir.lorritor.bourse.ui.fundamental.FundFormat.stripLeadingMarks
import ir.tapsell.plus.FundamentalApi
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** ارزش دلاری: خلاصه و دو نمودار همگام دلاری و ریالی. */
class DollarValueFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so network callbacks check `_binding`
     * before touching any view.
     */
    private var _binding: FragmentDollarValueBinding? = null
    private val binding get() = _binding!!

    /**
     * The request in flight, kept so that a reload or onDestroyView can cancel it before a newer
     * one starts.
     */
    private var call: Call<FundamentalApi.DollarValueResult>? = null
    /**
     * Null selects market mode: isMarket returns true and load calls fetchMarketDollarValue
     * instead of fetchDollarValue.
     */
    private var instrumentId: String? = null

    /** داده‌ی سری زمانی، نگه‌داری شده تا با ساخت دوباره‌ی نما، بدون رفتن به سرور نمایش داده شود. */
    private var data: FundamentalApi.DollarValue? = null

    /** اندیس شروع پنجره‌ی نمایش پس از انتخاب بازه. */
    private var from: Int = 0

    /** پریود فعال (اندیس بازه‌های زمانی). */
    private var period: Int = DEFAULT_PERIOD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDollarValueBinding.inflate(inflater, container, false)
        val id = arguments?.getString("id")
        // A missing or blank id becomes null, so an empty argument is handled the same as no
        // argument, which means market mode.
        instrumentId = (id ?: "").takeIf { it.isNotBlank() }

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { load() }
        binding.limit.btnPurchase.setOnClickListener {
            // Users with a phone number go to the membership screen with a source tag; everyone
            // else goes to registration. The event is logged on both paths.
            if (AppState.currentUser != null && !AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                val args = Bundle().apply { putString("source", "Dollar Value Limit") }
                findNavController().navigate(R.id.navigation_membership, args)
            } else {
                findNavController().navigate(R.id.navigation_register)
            }
            Helpers.logEvent("Dollar Value Limit Purchase")
        }
        binding.imgHelp.setOnClickListener { showHelp() }

        // انتخاب‌گر بازه
        binding.segmentedPeriod.setSelectedIndex(period)
        // coerceIn keeps the index within 0..3 so that PERIOD_YEARS[period] cannot go out of
        // range. The charts are redrawn from cached data, and showDay is then given the last
        // index, so the readout shows the latest day rather than the hint text that showCharts
        // sets. Before any data arrives, showDay returns at once.
        binding.segmentedPeriod.setOnSegmentSelectedListener { i ->
            period = i.coerceIn(PERIOD_YEARS.indices)
            data?.let { displayed -> showCharts(displayed) }
            showDay(data?.chartDates?.size?.minus(1) ?: 0)
        }

        // دو نمودار: هرکدام روی ارتباط متقابل لمس/محو، دیگری را هم‌تراز می‌کند
        setupChart(binding.chartUsd, binding.chartRial)
        // Each chart is set up with the other as its partner, so syncing works in both directions.
        setupChart(binding.chartRial, binding.chartUsd)

        Helpers.applyFontToViewGroup(binding.root, false)
        Helpers.applyFontToView(binding.txtUsd, false)
        Helpers.applyFontToView(binding.txtRial, false)
        Helpers.applyFontToView(binding.txtUsdTitle, false)
        Helpers.applyFontToView(binding.txtRialTitle, false)

        val data = data
        // The local copy allows a smart cast. After the view is recreated, cached data is drawn
        // again without a new request.
        if (data != null) show(data) else load()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling before `_binding` is cleared makes onFailure return through its isCanceled
        // check, so no error panel appears.
        call?.cancel()
        super.onDestroyView()
        _binding = null
    }

    // ---------------- بارگذاری ----------------

    private fun load() {
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.limit.root.visibility = View.GONE
        showContent(false)
        binding.loading.root.visibility = View.VISIBLE
        // Cancels any earlier request, so an older response cannot arrive later and overwrite the
        // state of this one.
        call?.cancel()
        val api = RetrofitClient.createService(FundamentalApi::class.java)
        val id = instrumentId
        val c = if (id != null) api.fetchDollarValue(id) else api.fetchMarketDollarValue()
        call = c
        c.enqueue(object : Callback<FundamentalApi.DollarValueResult> {
            override fun onResponse(
                call: Call<FundamentalApi.DollarValueResult>,
                response: Response<FundamentalApi.DollarValueResult>
            ) {
                // A response that arrives after the view is destroyed is dropped.
                if (_binding == null) return
                binding.loading.root.visibility = View.GONE
                val ok = response.body()
                val d = ok?.data
                if (response.isSuccessful && ok != null) {
                    when {
                        // The membership case is checked first: result false with isMembership
                        // set. A blank server message falls back to a fixed text, and the button
                        // reads upgrade or purchase depending on isUpgrade.
                        !ok.result && ok.isMembership -> {
                            // محتوای حق‌عضویت: پیام محدودیت + فراخوان خرید اشتراک.
                            binding.limit.txtLimit.text = ok.message
                                ?.takeIf { it.isNotBlank() }
                                ?: "این گزینه فقط برای اعضای دارای اشتراک قابل دسترس است"
                            binding.limit.btnPurchase.text = if (ok.isUpgrade) "ارتقا اشتراک" else "خرید اشتراک"
                            binding.limit.root.visibility = View.VISIBLE
                            Helpers.logEvent("Dollar Value Limit Alert")
                        }
                        // Data is cached only when it has at least one chart date. Otherwise a
                        // later view recreation would redraw an empty series instead of loading
                        // again.
                        ok.result && d != null && !d.chartDates.isNullOrEmpty() -> {
                            data = d
                            show(d)
                        }
                        else -> {
                            // Covers result true with no dates and result false without
                            // membership. The layout's default empty text is kept unless the
                            // server sent a non-blank message.
                            if (!ok.message.isNullOrBlank()) binding.txtEmpty.text = ok.message
                            binding.txtEmpty.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // A non-2xx status or a null body shows the error panel, whose retry button
                    // calls load again.
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<FundamentalApi.DollarValueResult>, t: Throwable) {
                // A cancelled call ends silently. Cancellation comes from load or onDestroyView,
                // not from a real network failure.
                if (_binding == null || call.isCanceled) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Any exception while building the summary or charts hides the content and shows the error
     * panel. `data` stays cached, so a retry or a view recreation tries again.
     */
    private fun show(d: FundamentalApi.DollarValue) {
        try {
            showSummary(d)
            showCharts(d)
            showContent(true)
        } catch (e: Exception) {
            e.printStackTrace()
            showContent(false)
            binding.error.root.visibility = View.VISIBLE
        }
    }

    private fun showContent(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        binding.scrollContent.visibility = v
        // The period selector is hidden together with the content, because it only means something
        // when charts are showing.
        binding.segmentedPeriod.visibility = v
    }

    // ---------------- بوم خلاصه ----------------

    private fun showSummary(d: FundamentalApi.DollarValue) {
        // Title priority: market mode first, then whole_fund, codal_monthly and net_assets from
        // chartTitle, then a generic market-value title. The date suffix is added only when
        // persianDate is present.
        val lt = d.lastest
        binding.txtSummaryTitle.text = buildString {
            append(
                when {
                    isMarket() -> "ارزش بازار کل سهام بورس، فرابورس و پایه"
                    isWholeFund(d) -> "خالص دارایی‌های کل صندوق ${d.displaySymbol.orEmpty()}"
                    isCodalMonthly(d) -> "دارایی‌های ${d.displaySymbol.orEmpty()} (ماهانه)"
                    isFund(d) -> "خالص ارزش دارایی‌های ${d.displaySymbol.orEmpty()}"
                    else -> "ارزش بازار ${d.displaySymbol.orEmpty()}"
                }
            )
            append(lt?.persianDate?.let { " در ${it.forceLtr()}" }.orEmpty())
        }
        binding.txtUsd.text = usdText(lt?.usd)
        binding.txtRial.text = rialText(lt?.rial)

        val ui = FundViews(requireContext())
        // The rate is divided by 10 and labelled in toman. For example, 600,000 becomes "60,000
        // تومان" before formatting.
        val rateBadge = lt?.usdRate?.let {
            ui.createBadge(
                ("دلار آزاد " + ((it / 10).formatDecimal() to "تومان").joinParts()).boldNumbers(),
                FundViews.Tone.INFO
            )
        }
        // The peak badge needs both the peak value and its date. If either is missing, no badge is
        // built.
        val peakBadge = if (lt?.peakUsd != null && lt.peakDate != null)
            ui.createBadge(
                "سقف ${usdText(lt.peakUsd)} در ${lt.peakDate.forceLtr()}".boldNumbers(),
                FundViews.Tone.PLAIN
            )
        else null
        // At -0.5 or below, a negative badge shows the distance rounded to whole percent, so -12.4
        // reads as 12٪ below the peak. Any value above -0.5, such as -0.3, is shown as "at the
        // historical peak". A null value gives no badge.
        val peakPctBadge = lt?.pctFromPeak?.let {
            if (it <= -0.5)
                ui.createBadge(
                    ("${abs(it).formatDecimal(0)}٪".forceLtr() + " پایین‌تر از سقف").boldNumbers(),
                    FundViews.Tone.NEGATIVE
                )
            else ui.createBadge("در سقف تاریخی", FundViews.Tone.POSITIVE)
        }
        binding.frameBadges.removeAllViews()
        binding.frameBadges.addView(ui.createFlowLayout(rateBadge, peakBadge, peakPctBadge))

        // Per-market rows appear only in market mode. Each row after the first gets a 6dp leading
        // margin, and the value TextView at child index 1 is collected so that the values can be
        // shrunk together.
        binding.linearMarkets.removeAllViews()
        val byMarket = d.byMarket.orEmpty()
        binding.linearMarkets.visibility = if (isMarket() && byMarket.isNotEmpty()) View.VISIBLE else View.GONE
        if (isMarket()) {
            val labels = byMarket.mapIndexed { idx, m ->
                val row = ui.createLabeledValue(m.market.orEmpty(), usdText(m.usd)).apply {
                    setPadding(
                        ui.dpToPx(10f), paddingTop, ui.dpToPx(10f), paddingBottom
                    )
                }
                binding.linearMarkets.addView(
                    row,
                    ui.createWeightedParams(if (idx > 0) ui.dpToPx(6f) else 0)
                )
                (row.getChildAt(1) as TextView).apply { maxLines = 1 }
            }
            fitOneLine(labels)
        }
    }

    /** متن‌ها را در فضای تعیین‌شده روی یک خط نگه می‌دارد با کوچک‌کردن هم‌اندازه (بدون برش یا شکستن). */
    private fun fitOneLine(views: List<TextView>) {
        // Widths are only real after layout. If the container has not been laid out or a layout is
        // pending, scaling waits for a one-shot layout listener that removes itself after the
        // first call.
        if (views.isEmpty()) return
        // پس از اندازه‌گیری واقعی ظرف، متن‌ها هم‌اندازه و یک‌خط می‌شوند.
        val container = binding.linearMarkets
        if (!container.isLaidOut || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    ol: Int, ot: Int, orr: Int, ob: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    applyMinScaleWithSafety(views)
                }
            })
            return
        }
        applyMinScaleWithSafety(views)
    }

    /**
     * Finds the smallest ratio of available width to measured text width and applies it to all
     * views, so they keep one common size. For example, with 180px available against 200px needed
     * and 150px against 150px, scale is 0.9 and every size is multiplied by 0.9 × 0.97 = 0.873.
     * Views with zero width are skipped.
     */
    private fun applyMinScaleWithSafety(views: List<TextView>) {
        var scale = 1f
        for (tv in views) {
            val avail = (tv.width - tv.paddingLeft - tv.paddingRight).toFloat()
            val needed = tv.paint.measureText(tv.text.toString())
            if (avail > 0f && needed > avail) scale = minOf(scale, avail / needed)
        }
        if (scale < 1f) {
            views.forEach { tv -> tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize * scale * 0.97f) }
        }
    }

    // ---------------- نمودارها ----------------

    /**
     * نمودارهای دلاری و ریالی از یک سری زمانی مشترک می‌خوانند؛ محور X هر دو یک‌جا همسان
     * می‌شود.
     */
    fun showCharts(d: FundamentalApi.DollarValue) {
        // n is the shortest of the three lists, so every index below n is valid in dates, dollars
        // and rials alike.
        val dates = d.chartDates.orEmpty()
        val n = minOf(
            dates.size,
            d.chartUsd.orEmpty().size,
            d.chartRial.orEmpty().size
        )
        // With no points, the charts and `from` keep their previous state.
        if (n == 0) return
        // `from` is shared with the chart listeners, which add it to touched x values to turn them
        // back into full-series indexes.
        from = startOf(dates, n, PERIOD_YEARS[period])
        val slice = { list: List<Double> -> list.subList(from, n) }
        val labels = dates.subList(from, n).map { it.stripLeadingMarks() }

        // دلاری: اندازه، انتخاب خودکار (میلیون/میلیارد دلار)
        val usdSlice = slice(d.chartUsd.orEmpty())
        // If the largest plotted value is 1000 or more, values are divided by 1000 and labelled in
        // billions of dollars. For example, a maximum of 247,200 is plotted as 247.2.
        val usdPlan = if ((usdSlice.maxOrNull() ?: 0.0) >= 1000) "میلیارد دلار" to 1000.0
        else "میلیون دلار" to 1.0
        binding.txtUsdTitle.text = title("ارزش دلاری", usdPlan.first)
        fill(binding.chartUsd, usdSlice, usdPlan, labels, R.color.fundPositive)

        // ریالی: اندازه، انتخاب خودکار (همت/میلیارد تومان)
        val rialSlice = slice(d.chartRial.orEmpty())
        // If the largest value is 10,000 or more, the divisor is 10,000 with the label همت.
        // Otherwise it is 10 with the label میلیارد تومان. For example, 25,000 is plotted as 2.5.
        val rialPlan = if ((rialSlice.maxOrNull() ?: 0.0) >= 10_000) "همت" to 10_000.0
        else "میلیارد تومان" to 10.0
        binding.txtRialTitle.text = title("ارزش ریالی", rialPlan.first)
        fill(binding.chartRial, rialSlice, rialPlan, labels, R.color.fundChartPrimary)

        // A redraw makes any earlier highlighted index meaningless, so the day readout goes back
        // to its hint.
        clearDay()
    }

    /** [unit]: نام واحد (برچسب سری) و مقسوم‌علیه مقدارها. */
    private fun fill(
        chart: LineChart,
        values: List<Double>,
        unit: Pair<String, Double>,
        labels: List<String>,
        colorRes: Int
    ) {
        val ctx = chart.context
        val color = ContextCompat.getColor(ctx, colorRes)
        // Each point's x is its index within the slice, which matches the index of its label in
        // the x-axis formatter.
        val entries = values.mapIndexed { i, v -> Entry(i.toFloat(), (v / unit.second).toFloat()) }
        val set = LineDataSet(entries, unit.first).apply {
            setColor(color)
            lineWidth = 1.5f
            // Point circles are drawn only for 40 points or fewer, to keep long series readable.
            setDrawCircles(entries.size <= 40)
            circleRadius = 2.5f
            setCircleColor(color)
            setDrawCircleHole(false)
            setDrawValues(false)
            setDrawFilled(true)
            fillColor = color
            fillAlpha = 35
            setHighLightColor(ContextCompat.getColor(ctx, R.color.fundTextSecondary))
            setDrawHorizontalHighlightIndicator(false)
            mode = LineDataSet.Mode.LINEAR
        }

        // همان نگاشت زمان→نقطه برای محور زیرین
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        // Axis labels show no decimals at an absolute value of 100 or more and at zero, and one
        // decimal otherwise. For example, 247.2 shows as 247 and 12.34 as 12.3.
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                abs(value.toDouble()).let { v ->
                    (if (v >= 100.0 || value == 0f) 0 else 1).let { dp -> value.toDouble().formatDecimal(dp) }
                }
        }
        // Resetting the limits lets the y range be computed again from the new data and avoids
        // keeping the previous series' range.
        chart.axisRight.resetAxisMinimum()
        chart.axisRight.resetAxisMaximum()
        chart.setData(LineData(set))
        // Clears the old highlight, whose x may not exist in the new slice.
        chart.highlightValues(null)
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    private fun clearDay() {
        // Can be reached from chart listeners, so it checks that the view still exists.
        if (_binding == null) return
        binding.txtUsdDay.text = "برای مقدار هر روز، روی نمودار بزنید"
        binding.txtRialDay.text = ""
    }

    /** نمایش مقدار یک روز (با انگشت/اشاره‌گر). */
    private fun showDay(i: Int) {
        // `i` indexes the full series, not the slice. The method returns without changes when
        // there is no data or no date at that index, and a missing value shows as a dash.
        val d = data ?: return
        val date = d.chartDates.orEmpty().getOrNull(i) ?: return
        val rate = d.chartRateRial.orEmpty().getOrNull(i)
        binding.txtUsdDay.text = "${usdText(d.chartUsd.orEmpty().getOrNull(i))}   ${date.forceLtr()}".boldNumbers()
        binding.txtRialDay.text = ("${rialText(d.chartRial.orEmpty().getOrNull(i))}" +
                (if (rate != null) "   دلار " + ((rate / 10).formatDecimal() to "تومان").joinParts() else ""))
            .boldNumbers()
    }

    /**
     * Configures `chart` and connects its selection and gestures to `other`. It is called once for
     * each direction.
     */
    private fun setupChart(chart: LineChart, other: LineChart) {
        val ctx = chart.context
        val textColor = ContextCompat.getColor(ctx, R.color.fundTextSecondary)
        val gridColor = ContextCompat.getColor(ctx, R.color.fundBorder)
        chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setDrawMarkers(false)
            setTouchEnabled(true)
            isDragEnabled = true
            // Only horizontal zoom is allowed. The y axis stays fitted to the data through its
            // automatic range.
            setScaleXEnabled(true) // کشش افقی
            setScaleYEnabled(false)
            setDoubleTapToZoomEnabled(false)
            setHighlightPerDragEnabled(true)
            axisLeft.isEnabled = false
            axisRight.apply {
                typeface = App.fontPersian
                this.textColor = textColor
                this.gridColor = gridColor
                enableGridDashedLine(4f, 8f, 0f)
                setDrawAxisLine(false)
                setLabelCount(5, false)
                spaceTop = 48f
                spaceBottom = 48f
            }
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                typeface = App.fontPersian
                this.textColor = textColor
                this.gridColor = gridColor
                enableGridDashedLine(4f, 8f, 0f)
                setDrawAxisLine(false)
                isGranularityEnabled = true
                granularity = 1f
                setLabelCount(4, false)
                setAvoidFirstLastClipping(true)
            }
            Helpers.styleChartAxes(xAxis, axisLeft, axisRight)
            // انتخاب یک نقطه، همان نقطه را در نمودار دیگر هم نشان می‌دهد
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null) return
                    // هم‌ترازی دوطرفه: لمس این نمودار، اشاره‌ی دیگری را هم می‌نشاند، بدون صدا زدن
                    // لیسنر آن تا حلقه ساخته نشود.
                    other.highlightValue(e.x, 0, false)
                    // e.x is relative to the period window. For example, with from = 250, x = 10
                    // reads full-series index 260.
                    showDay(from + e.x.toInt())
                }

                override fun onNothingSelected() {
                    other.highlightValues(null)
                    clearDay()
                }
            })

            // جابه‌جایی و بزرگ‌نمایی این نمودار، نمودار دیگر را هم‌تراز می‌کند
            onChartGestureListener = object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    syncFrom()
                }

                override fun onChartLongPressed(me: MotionEvent?) {}
                override fun onChartDoubleTapped(me: MotionEvent?) {}
                override fun onChartSingleTapped(me: MotionEvent?) {}
                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    syncFrom()
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                    syncFrom()
                }

                // Copies this chart's scale and translation onto the partner's viewport. Both
                // charts have the same x indexes, so they show the same range of dates.
                private fun syncFrom() {
                    val source = chart.viewPortHandler
                    val touch = Matrix().apply {
                        setScale(source.scaleX, source.scaleY)
                        postTranslate(source.transX, source.transY)
                    }
                    other.viewPortHandler.applyMatrix(touch, other, true)
                }
            }

            // پایدارسازی اسکرول درون ظرف والد (ViewPager/Scroll):
            // تا زمانی که انگشت با نمودار تعامل دارد، والد اسکرول عمودی را رها کند.
            setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Once a touch starts on a chart, the parent is asked not to take over the
                    // gesture. Returning false lets the chart's own touch handling continue.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
        }
    }

    /** شاخص شروعِ بازه‌ی N سال اخیر در آرایهٔ تاریخ‌ها (به‌ترتیب صعودی YYYY/MM/DD). */
    private fun startOf(dates: List<String>, n: Int, years: Int): Int {
        // A year count of 0 or less means the whole series. An unparseable year also falls back to
        // index 0.
        if (years <= 0) return 0
        val last = dates[n - 1].stripLeadingMarks()
        val y = last.substringBefore('/').toIntOrNull() ?: return 0
        // Builds the same month and day a set number of years back. For example, last "1403/05/12"
        // with 3 years gives cutoff "1400/05/12".
        val cutoff = (y - years).toString() + last.substring(last.indexOf('/'))
        // Finds the first date not earlier than the cutoff by string comparison, which relies on
        // fixed-width, zero-padded dates. If none qualifies, the result is 0.
        return dates.subList(0, n).indexOfFirst { it.stripLeadingMarks() >= cutoff }.takeIf { it >= 0 } ?: 0
    }

    private fun showHelp() {
        // Help needs loaded data to pick its text.
        val d = data ?: return
        val ui = FundViews(requireContext())
        // Here codal_monthly and whole_fund are checked before market mode, while showSummary
        // checks market mode first.
        val guide = when {
            isCodalMonthly(d) -> "تاریخچه‌ی روزانه‌ی خالص دارایی‌های این صندوق در دسترس نیست، برای همین ارزش آن ماهانه و از گزارش صورت وضعیت پورتفوی کدال آمده است: جمع سهام، اوراق، سپرده‌ها، گواهی‌های کالایی و واحدهای صندوق در پایان هر ماه.\n\nوجه نقد و مطالبات در این گزارش نیست، برای همین این عدد معمولاً کمی (حدود ۱۰٪) کمتر از خالص دارایی‌های صندوق است. این گزارش‌ها از سال ۱۴۰۳ در دسترس است.\n\nارزش دلاری با قیمت دلار بازار آزاد همان روز حساب شده است.\n\nماهی یک بار، با آمدن گزارش جدید، به‌روز می‌شود."
            isWholeFund(d) -> "صندوق اهرمی دو نوع واحد دارد: واحدهای ممتاز و واحدهای عادی (اهرمی) که در بورس معامله می‌شوند. این نمودار خالص ارزش دارایی‌های کل صندوق (هر دو نوع واحد) است، نه فقط واحدهای معامله‌شدنی؛ صدور و ابطال واحدها هم لحاظ می‌شود.\n\nارزش دلاری با قیمت دلار بازار آزاد همان روز حساب شده است.\n\nروزی یک بار به‌روز می‌شود."
            isFund(d) -> "ارزش یک صندوق در هر روز = خالص ارزش دارایی‌های آن روز (NAV ابطال × تعداد واحدها)؛ صدور و ابطال واحدها هم لحاظ می‌شود.\n\nارزش دلاری با قیمت دلار بازار آزاد همان روز حساب شده است.\n\nروزی یک بار به‌روز می‌شود."
            // The market text adds the last entry of `count`, when present, as the number of
            // shares.
            isMarket() -> "مجموع ارزش بازار همه‌ی سهم‌های بورس، فرابورس و بازار پایه، بدون صندوق‌ها" +
                    (d.count?.lastOrNull()?.let { " (${it.toDouble().formatDecimal()} سهم)" } ?: "") + ".\n\n" +
                    "ارزش هر سهم در هر روز = قیمت پایانی آن روز × تعداد سهام همان روز (افزایش سرمایه هم لحاظ می‌شود). ارزش دلاری با قیمت دلار بازار آزاد همان روز حساب شده است.\n\n" +
                    "شرکت‌هایی که از بورس حذف شده‌اند در گذشته حساب نشده‌اند.\n\nروزی یک بار به‌روز می‌شود."
            else -> "ارزش بازار هر روز = قیمت پایانی آن روز × تعداد سهام همان روز (افزایش سرمایه هم لحاظ می‌شود).\n\n" +
                    "ارزش دلاری با قیمت دلار بازار آزاد همان روز حساب شده است.\n\n" +
                    "روزهایی که نماد بسته بوده، آخرین قیمت معامله آمده است.\n\nروزی یک بار به‌روز می‌شود."
        }
        ui.showQuestionsSheet("ارزش دلاری", ui.createStyledText(guide, 13f, R.color.fundTextSecondary).apply {
            textDirection = View.TEXT_DIRECTION_RTL
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setLineSpacing(0f, 1.3f)
        })
    }


    /**
     * Market mode depends only on the missing instrument id. The other three checks read
     * chartTitle.
     */
    private fun isMarket(): Boolean = instrumentId == null
    private fun isFund(d: FundamentalApi.DollarValue): Boolean = d.chartTitle == "net_assets"
    private fun isWholeFund(d: FundamentalApi.DollarValue): Boolean = d.chartTitle == "whole_fund"
    private fun isCodalMonthly(d: FundamentalApi.DollarValue): Boolean = d.chartTitle == "codal_monthly"

    // ---------------- قالب‌بندی مبلغ‌ها ----------------

    /** دوبخشی (عدد، واحد): ۲۴۷٫۲ میلیارد دلار. */
    private fun usdText(millions: Double?): String {
        // Input is treated as millions of dollars, and a null value gives a dash.
        if (millions == null) return "—"

        // No decimals at an absolute value of 100 or more, and one decimal below that.
        fun Double.dp() = if (abs(this) >= 100.0) 0 else 1

        // From 1000 upward the value is shown in billions. For example, 247,200 becomes 247.2 with
        // one decimal, while 150 stays "150 میلیون دلار".
        return if (abs(millions) >= 1000) {
            (millions / 1000).let { (it.formatDecimal(it.dp())) to "میلیارد دلار" }
        } else {
            millions.formatDecimal(millions.dp()) to "میلیون دلار"
        }.joinParts()
    }

    private fun rialText(billions: Double?): String {
        if (billions == null) return "—"
        // Input is treated as billions and multiplied by 10^9 before formatToman formats it.
        return (billions * 1_000_000_000L).formatToman()
    }

    /**
     * Only the parenthesised unit gets the Persian typeface and the secondary color. The name
     * keeps the view's default styling.
     */
    private fun title(name: String, unit: String): CharSequence = SpannableStringBuilder(name).apply {
        val from = length
        append(" ($unit)")
        val typeface = App.fontPersian
        setSpan(CustomTypefaceSpan("", typeface), from, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary)),
            from, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun String.boldNumbers(): CharSequence {
        val spanned = SpannableString(this)
        // Applies a bold Persian typeface to every number the NUMBER pattern finds.
        NUMBER.findAll(this).forEach {
            spanned.setSpan(
                CustomTypefaceSpan("", App.fontPersianBold),
                it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanned
    }

    // ---------------- سازندگان آرگومان ----------------

    companion object {
        /**
         * Index 0 selects the shortest range, one year.
         */
        private const val DEFAULT_PERIOD = 0
        /** بازه‌های زمانی به سال، از کوتاه به بلند. */
        private val PERIOD_YEARS = intArrayOf(1, 3, 5, 10)
        /**
         * Matches a run of digits, commas and dots that is not preceded by a digit, slash, dot or
         * comma, does not end in a comma or dot, and is not followed by a digit or slash, with an
         * optional percent sign. The slash rules keep parts of dates from being bolded.
         */
        private val NUMBER = "(?<![\\d/.,])\\d[\\d,.]*(?<![,.])(?![\\d/])٪?".toRegex()

        /**
         * The id argument selects instrument mode in onCreateView.
         */
        fun createArguments(instrumentId: String, symbol: String) = Bundle().apply {
            putString("id", instrumentId)
            putString("title", "ارزش دلاری $symbol")
        }

        /**
         * No id is set, so the fragment opens in market mode.
         */
        fun createTitleArguments() = bundleOf("title" to "ارزش دلاری کل بورس")
    }
}
