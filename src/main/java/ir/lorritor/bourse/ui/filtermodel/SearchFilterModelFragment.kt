/*
 * Shows a filter model's matching instruments in a list, loaded once from the server and cached in
 * fields so a recreated view can redraw without a new request. loadFilterModelSearch either
 * redraws from the cache or sends the search and stores the result, the header strings and hasTime
 * before calling showFilterModelSearch, which picks one of two adapters. A per-filter return
 * report opens in its own dialog, only for members, and is built row by row from the report
 * response. Every network callback first checks detached and _binding, because it can arrive after
 * the view or the fragment is gone.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.SearchFilterModelAdapter
import ir.lorritor.bourse.adapters.SearchFilterModelTimeAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FragmentSearchFiltermodelBinding
import ir.tapsell.plus.WatcherManager
import ir.tapsell.plus.FilterTimeFrame
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class SearchFilterModelFragment : androidx.fragment.app.Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks test it for null before they
     * touch any view.
     */
    private var _binding: FragmentSearchFiltermodelBinding? = null

    /**
     * Throws when read outside the onCreateView to onDestroyView window, so the async callbacks
     * must check _binding before using it.
     */
    private val binding get() = _binding!!

    /**
     * Passed to SearchFilterModelTimeAdapter. In validation mode onCreateView overwrites it with
     * validationTime.
     */
    private var time: Long = 0

    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var filterModelId: String
    /**
     * Sent with the search request. Bundle.getLong gives 0 when the argument is absent, and only a
     * value above 0 switches the screen into validation mode.
     */
    private var validationTime: Long = 0
    private var validationTimeFrame: Int = 0
    /**
     * Search result cache: null means nothing is loaded yet. Any non-null value, even an empty
     * list, makes loadFilterModelSearch redraw from memory instead of calling the server.
     */
    private var globalFilterModelInstruments: MutableList<CallFilterModel.FilterModelInstrument>? = null
    /**
     * This string and the next two hold header texts from the last successful search, so the
     * cached path can restore them on a new binding.
     */
    private var remainedRunString = ""
    private var countHeaderString = ""
    private var timeFrameString = ""
    private var offlineMessage: String? = ""
    /**
     * True only when the search response carried a non-blank date. Together with the first
     * instrument's r, it decides which adapter and header are shown.
     */
    private var hasTime: Boolean = false
    /**
     * Set in onDetach and never reset; callbacks use it to drop responses that arrive after the
     * fragment has left its activity.
     */
    private var detached = false

    /**
     * Builds a right-aligned cell holding a text and a small status dot. The dot's icon comes from
     * Helpers.statusIconRes using isOpen and lastId.
     */
    private fun createTextViewStateBazar(text: String, isOpen: Boolean, lastId: Int): LinearLayout {
        val linearLayout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT)
        linearLayout.setPadding(0, 0, Helpers.dpToPx(8), 0)
        linearLayout.layoutParams = layoutParams
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.RIGHT

        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

        val circleView = ImageView(requireContext())
        val circleParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes raw pixels, so this gap is 8 px, unlike the 8 dp width and height
        // below.
        circleParams.setMargins(8, 0, 0, 0)
        circleParams.width = Helpers.dpToPx(8)
        circleParams.height = Helpers.dpToPx(8)
        circleView.layoutParams = circleParams

        circleView.setImageResource(Helpers.statusIconRes(isOpen, lastId))

        val txt = createTextView(text, R.color.colorTextBlack)


        // The text is added before the dot, so within the right-aligned row the dot ends up at the
        // far right edge.
        container.addView(txt)
        container.addView(circleView)

        linearLayout.addView(container)
        return linearLayout
    }

    /**
     * Builds the 24 dp watchlist star for one instrument. It is filled when some
     * AppState.watchlist entry has a matching instrument_irid, and outlined otherwise.
     */
    private fun createImageView(instrumentId: String): ImageView {
        val imageView = ImageView(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = Helpers.dpToPx(24)
        layoutParams.height = Helpers.dpToPx(24)
        imageView.layoutParams = layoutParams
        val watchlist = AppState.watchlist.firstOrNull { it.instrument_irid == instrumentId }
        val iconResource =
            if (watchlist != null) R.drawable.ic_star_yellow_24dp else R.drawable.ic_star_border_yellow_24dp
        imageView.setImageResource(iconResource)
        // The star view itself goes to openWatcherSheet together with the tapped view.
        imageView.setOnClickListener { openWatcherSheet(this, instrumentId, imageView, it) }
        return imageView
    }

    /**
     * The time parameter shadows the time field. The click sends the caller's value to the report
     * request, not the fragment's.
     */
    private fun createReportView(
        filterId: String,
        filterTitle: String,
        time: Long
    ): ImageView {
        val imageView = ImageView(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = Helpers.dpToPx(24)
        layoutParams.height = Helpers.dpToPx(24)
        imageView.layoutParams = layoutParams

        imageView.setImageResource(R.drawable.ic_report_3)
        imageView.setOnClickListener {
            showReportFilterModelDialog(filterId, filterTitle, time)
        }
        return imageView
    }

    /**
     * Builds a centred table cell. The colour resource and the 11 dip base size go to
     * TextHelpers.setTextColorAndGetSize, and its returned size is floored and applied in pixels.
     */
    private fun createTextView(text: String, color: Int = R.color.colorTextGray2): TextView {
        val textView = TextView(requireContext())
        val layoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        val defaultTextSize = 11f
        val adjustedTextSizePx = Math.floor(
            TextHelpers.setTextColorAndGetSize(
                requireContext(),
                color,
                textView,
                TypedValue.COMPLEX_UNIT_DIP,
                defaultTextSize
            ).toDouble()
        ).toFloat()
        // Pixel units are used here because the size is already floored. For example, a result of
        // 28.875 becomes 28 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSizePx)
        textView.text = text
        return textView
    }


    /**
     * Builds a value cell followed by its change against openValue in brackets, coloured green,
     * red or black by the sign.
     */
    private fun createTextViewPercent(currentValue: Float, openValue: Float): LinearLayout {
        val view = LinearLayout(requireContext())
        val layoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        view.layoutParams = layoutParams
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER

        val secondView = TextView(requireContext())
        val layoutParams2 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.setMargins(8, 0, 0, 0)
        secondView.layoutParams = layoutParams2
        secondView.gravity = Gravity.CENTER

        // The change is rounded to two decimals through an integer step. For current 105 and open
        // 100, 5/100*10000 is 500, which becomes 5.0. For 99.876 and 100, it is -12.4, rounded to
        // -12, giving -0.12. An open value of 0 or below gives 0 and black text.
        val profit = if (openValue > 0) {
            ((currentValue - openValue) / openValue * 10000f).roundToInt() / 100f
        } else 0f
        // The percent sign goes before the number, so a 5.0 change reads "(%5.0)".
        val profitString = "(%$profit)"
        secondView.text = profitString

        when {
            profit > 0f -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGreen
                )
            )

            profit < 0f -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorRed
                )
            )

            else -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTextBlack
                )
            )

        }
        // The size is set in dip, read back in pixels, floored and set again in pixels. At a
        // density of 2.625, 9 dip is 23.625 px, which becomes 23 px.
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        val secondViewTextSize = Math.floor(secondView.textSize.toDouble()).toFloat()
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondViewTextSize)

        // toInt truncates toward zero, so 1234.9 is shown as the formatted value of 1234.
        val valueText = Helpers.formatNumber(currentValue.toInt())
        view.addView(createTextView(valueText))
        view.addView(secondView)
        return view
    }

    /**
     * Same change calculation and colouring as createTextViewPercent, but it shows only the
     * change, without brackets, at 12 dip floored to whole pixels.
     */
    private fun createTextViewProfit(currentValue: Float, openValue: Float): LinearLayout {
        val view = LinearLayout(requireContext())
        val layoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        view.layoutParams = layoutParams
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER

        val secondView = TextView(requireContext())
        val layoutParams2 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.setMargins(8, 0, 0, 0)
        secondView.layoutParams = layoutParams2
        secondView.gravity = Gravity.CENTER

        val profit = if (openValue > 0) {
            ((currentValue - openValue) / openValue * 10000f).roundToInt() / 100f
        } else 0f
        // No brackets here, so a -0.12 change reads "%-0.12".
        val profitString = "%$profit"
        secondView.text = profitString
        when {
            profit > 0f -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGreen
                )
            )

            profit < 0f -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorRed
                )
            )

            else -> secondView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTextBlack
                )
            )

        }
        // At a density of 2.625, 12 dip is 31.5 px, which is floored to 31 px.
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        val secondViewTextSize = Math.floor(secondView.textSize.toDouble()).toFloat()
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondViewTextSize)

        view.addView(secondView)
        return view
    }

    /**
     * Opens the report dialog for one filter and fills it from reportFilterModel(filterId, time).
     * Each call creates a new Dialog, so rows from an earlier opening never pile up.
     */
    private fun showReportFilterModelDialog(filterId: String, filterTitle: String, time: Long) {
        val user = AppState.currentUser
        // Users who are not logged in or have no active membership are sent to the membership
        // screen with a source tag, shown a warning, and logged. They return before any dialog or
        // request is created.
        if (user == null || !user.hasActiveMembership()) {
            findNavController().navigate(
                R.id.navigation_membership,
                bundleOf("source" to "FilterModel Report")
            )
            SnackbarHelper.messenger.showWarningShort(binding.root,
                "برای مشاهده گزارش دقیق باید اشتراک خریداری نمایید"
            )
            Helpers.logEvent("FilterModel Report Membership Alert")

            return
        }

        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_report_filtermodel)
        dialog.setCancelable(true)

        Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)


        dialog.findViewById<TextView>(R.id.txt_title).text =
            "بازده مقطعی $filterTitle"

        // Starting state: loading shown, and error and retry hidden until the callback decides.
        dialog.findViewById<View>(R.id.loading).visibility = View.VISIBLE
        dialog.findViewById<View>(R.id.error).visibility = View.GONE
        dialog.findViewById<View>(R.id.btn_retry).visibility = View.GONE

        val reportTable = dialog.findViewById<TableLayout>(R.id.table_report_filtermodel)
        // INVISIBLE rather than GONE, so the table keeps its place in the layout while rows are
        // added. It becomes visible only after a successful result.
        reportTable.visibility = View.INVISIBLE

        val api = RetrofitClient.factory.createService(CallFilterModel::class.java)
        val call = api.reportFilterModel(filterId, time)
        call.enqueue(object : Callback<CallFilterModel.FilterModelReportResult> {
            override fun onFailure(call: Call<CallFilterModel.FilterModelReportResult>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }

                dialog.findViewById<View>(R.id.loading).visibility = View.GONE
                dialog.findViewById<View>(R.id.error).visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<CallFilterModel.FilterModelReportResult>,
                response: Response<CallFilterModel.FilterModelReportResult>
            ) {
                // The dialog is not tied to the binding, but responses are still dropped once the
                // view or fragment is gone.
                try {
                    if (detached || _binding == null) {
                        return
                    }

                    val result = response.body()
                    // A missing body, for example from a non-success HTTP status, is shown as the
                    // generic error.
                    if (result == null) {
                        dialog.findViewById<View>(R.id.error).visibility = View.VISIBLE
                    } else {
                        // Rows are appended in a fixed order: one week, one month, three months,
                        // six months, one year, then up to today. Each row reads the matching
                        // field of the result.
                        if (result.result) {
                            populateReportFilterModelTable(reportTable, "یک هفته", result.week)
                            populateReportFilterModelTable(reportTable, "یک ماه", result.month)
                            populateReportFilterModelTable(
                                reportTable,
                                "سه ماه",
                                result.treeMonth
                            )
                            populateReportFilterModelTable(
                                reportTable,
                                "شش ماه",
                                result.sixMonth
                            )
                            populateReportFilterModelTable(reportTable, "یک سال", result.year)
                            populateReportFilterModelTable(
                                reportTable,
                                "تا امروز",
                                result.current
                            )

                        } else {
                            // A refusal that has a message shows it in the limit panel with the
                            // purchase button hidden. A refusal without a message falls back to
                            // the generic error.
                            if (!result.message.isNullOrBlank()) {
                                dialog.findViewById<TextView>(R.id.txt_limit).text =
                                    result.message
                                dialog.findViewById<View>(R.id.limit).visibility = View.VISIBLE
                                dialog.findViewById<View>(R.id.btn_purchase).visibility = View.GONE
                            } else {
                                dialog.findViewById<View>(R.id.error).visibility = View.VISIBLE
                            }
                        }
                    }

                    // Loading is hidden on every path that reaches here. Error is cleared and the
                    // table shown only when result is true; a null body leaves result?.result
                    // null, so that branch is skipped.
                    dialog.findViewById<View>(R.id.loading).visibility = View.GONE
                    if (result?.result == true) {
                        dialog.findViewById<View>(R.id.error).visibility = View.GONE
                        reportTable.visibility = View.VISIBLE
                    }
                } catch (_: Exception) {
                }
            }
        })

        // The confirm button only closes the dialog, and only if it is still showing. The pending
        // request is not cancelled.
        dialog.findViewById<Button>(R.id.btn_confirm)
            .setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        dialog.show()
    }



    /**
     * Two paths. With a cached list it restores every header from the saved strings and redraws
     * with no request. Otherwise it shows loading and sends the search. Because onDestroyView only
     * clears _binding, the cache outlives a view recreation.
     */
    private fun loadFilterModelSearch() {
        // The cached branch also hides error and loading, which a new binding would otherwise show
        // as the layout defines them.
        if (globalFilterModelInstruments != null) {
            showFilterModelSearch()
            binding.txtLimitRemained.text = remainedRunString
            binding.linearLimitRemained.visibility = View.VISIBLE
            binding.cardCount.visibility = View.VISIBLE
            binding.txtDate.text = countHeaderString
            binding.txtTimeframe.text = timeFrameString
            showOfflineMessage()
            binding.error.root.visibility = View.GONE
            binding.loading.root.visibility = View.GONE
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val api = RetrofitClient.factory.createService(CallFilterModel::class.java)
        // validationTime and validationTimeFrame are 0 outside validation mode, because Bundle
        // returns 0 for missing keys.
        val call = api.searchFilterModel(filterModelId, validationTime, validationTimeFrame)
        call.enqueue(object : Callback<CallFilterModel.FilterModelSearchResult> {
            // On failure only the error panel is shown, and its retry button calls this method
            // again. The cache is still null at that point, so the request is sent again.
            override fun onFailure(call: Call<CallFilterModel.FilterModelSearchResult>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }

                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<CallFilterModel.FilterModelSearchResult>,
                response: Response<CallFilterModel.FilterModelSearchResult>
            ) {
                try {
                    if (detached || _binding == null) {
                        return
                    }

                    // A null body, for example from a non-success HTTP status, shows the error
                    // panel. Loading is still hidden at the end of this block.
                    val result = response.body()
                    if (result == null) {
                        binding.error.root.visibility = View.VISIBLE
                    } else {
                        if (result.result) {
                            // Storing the list here is what makes later calls take the cached
                            // branch and skip the network.
                            globalFilterModelInstruments = result.filterModelInstruments
                            binding.txtLimitRemained.text = result.limitRemained.toString()
                            binding.linearLimitRemained.visibility = View.VISIBLE
                            binding.cardCount.visibility = View.VISIBLE
                            // The limit text is copied back out of the view so the cached path can
                            // restore exactly what was shown.
                            remainedRunString = binding.txtLimitRemained.text as String
                            // Unknown timeframes are shown as a raw minute count
                            timeFrameString = result.timeFrame?.let { timeFrame ->
                                val validityPeriod = FilterTimeFrame.values().firstOrNull { it.minutes == timeFrame }
                                validityPeriod?.timeframeName ?: "${result.timeFrame} دقیقه"
                            } ?: FilterTimeFrame.DAY_1.timeframeName
                            // When the response has no timeFrame at all, the name of
                            // FilterTimeFrame.DAY_1 is used.
                            binding.txtTimeframe.text = timeFrameString
                            // lastDate updates the app-wide AppState.expiryDate, so other screens
                            // that read it see the new value too.
                            if (result.lastDate != null) {
                                AppState.expiryDate = result.lastDate
                            }
                            // A non-blank server date is shown and sets hasTime. Otherwise the
                            // shared expiry date is shown in "Y/m/d" format, and the text is empty
                            // when that date is also null.
                            if (!result.date.isNullOrBlank()) {
                                binding.txtDate.text = result.date
                                hasTime = true
                            } else {
                                binding.txtDate.text = AppState.expiryDate.let {
                                    it?.let { it1 ->
                                        Helpers.formatDate(
                                            it1,
                                            "Y/m/d"
                                        )
                                    }
                                }
                                hasTime = false
                            }
                            // Saved for the cached path, like remainedRunString.
                            countHeaderString = binding.txtDate.text as String
                            // offlineMessage must be assigned before showOfflineMessage runs, and
                            // hasTime and the list before showFilterModelSearch, because both read
                            // these fields.
                            offlineMessage = result.offlineMessage
                            showOfflineMessage()
                            showFilterModelSearch()
                        } else {
                            // A refusal with a message opens the limit panel. A refusal without
                            // one shows the generic error.
                            if (!result.message.isNullOrBlank()) {
                                binding.limit.txtLimit.text = result.message
                                binding.limit.root.visibility = View.VISIBLE
                                // When buyLimit is true, the purchase button is relabelled and
                                // sends the user to the membership screen with a source tag.
                                // adLimit is only checked inside this branch, so the ad option can
                                // appear only alongside the purchase option.
                                if (result.buyLimit) {
                                    binding.limit.btnPurchase.text = "خرید با اعتبار"
                                    binding.limit.btnPurchase.setOnClickListener { view ->
                                        val b = Bundle()
                                        b.putString(
                                            "source",
                                            "FilterModel Offline Message",
                                        )
                                        Navigation.findNavController(view)
                                            .navigate(R.id.navigation_membership, b)
                                    }
                                    if (result.adLimit) {
                                        binding.limit.txtAdLimit.visibility = View.VISIBLE
                                        binding.limit.txtShowAd.visibility = View.VISIBLE
                                        binding.limit.txtShowAd.setOnClickListener {
                                            val b = Bundle()
                                            b.putString("source", "FilterModel Ad")
                                            findNavController().navigate(R.id.navigation_ad, b)
                                        }
                                    }
                                } else {
                                    // Without buyLimit the purchase button is removed and the ad
                                    // texts keep their layout defaults.
                                    binding.limit.btnPurchase.visibility = View.GONE
                                }
                            } else {
                                binding.error.root.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Reached on every response path except the early return, so loading never
                    // stays over a shown result or error.
                    binding.loading.root.visibility = View.GONE
                } catch (_: Exception) {
                }
            }
        })
    }

    /**
     * Adds one row to the report table: the change from first to min, to max and to last, then the
     * period title. Each change comes from createTextViewProfit.
     */
    private fun populateReportFilterModelTable(
        reportTable: TableLayout,
        title: String,
        rangeReport: CallFilterModel.FilterModelInstrumentR
    ) {
        // Still called from within the report callback, so it repeats that callback's guard before
        // it uses requireContext.
        if (detached || _binding == null) {
            return
        }

        val tableRow = TableRow(requireContext())
        tableRow.setPadding(
            0,
            Helpers.dpToPx(8),
            0,
            Helpers.dpToPx(8)
        )
        // Rows are shaded when the table's current child count is even. If the table starts empty,
        // the week row (0) is shaded, the month row (1) is plain, the three month row (2) is
        // shaded, and so on.
        if (reportTable.childCount % 2 == 0) {
            tableRow.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTableTradingHistoryRow
                )
            )
        }

        // Columns are min, max and last, each relative to first, with the period title added
        // last.
        tableRow.addView(
            createTextViewProfit(
                rangeReport.min.toFloat(),
                rangeReport.first.toFloat()
            )
        )
        tableRow.addView(
            createTextViewProfit(
                rangeReport.max.toFloat(),
                rangeReport.first.toFloat()
            )
        )
        tableRow.addView(
            createTextViewProfit(
                rangeReport.last.toFloat(),
                rangeReport.first.toFloat()
            )
        )
        tableRow.addView(
            createTextView(title)
        )

        // The font is applied to the whole table after each row is added, so earlier rows get it
        // again each time.
        reportTable.addView(tableRow)
        Helpers.applyFontToViewGroup(reportTable, false)
    }

    /**
     * Draws the cached list. The count is always updated, but an adapter is set only when the list
     * has items.
     */
    private fun showFilterModelSearch() {
        if (detached || _binding == null) {
            return
        }

        // With no cache this hands over to loadFilterModelSearch. That method only calls back here
        // after the list is non-null.
        if (globalFilterModelInstruments == null) {
            loadFilterModelSearch()
            return
        }

        // Sorted by displaySf and written back, so cached reuse sees the sorted list.
        // sortedBy is stable, so server order holds among equal flags.
        globalFilterModelInstruments =
            globalFilterModelInstruments!!.sortedBy { it.displaySf }.toMutableList()
        // An empty list still sets the count, here to "0", but leaves the RecyclerView's current
        // adapter in place.
        binding.txtCount.text = globalFilterModelInstruments!!.size.toString()
        if (globalFilterModelInstruments?.isNotEmpty() == true) {
            // Only the first instrument is checked. If its r is null and the response had no date,
            // the plain adapter and header1 are used. Otherwise the time adapter gets the time
            // field and header2 is used.
            if (globalFilterModelInstruments!![0].r == null && !hasTime) {
                binding.linearHeader1.visibility = View.VISIBLE
                binding.linearHeader2.visibility = View.GONE
                viewAdapter = SearchFilterModelAdapter(
                    globalFilterModelInstruments!!,
                    findNavController(),
                    binding.root,
                    layoutInflater
                )
                recyclerView.adapter = viewAdapter
            } else {
                // header1 is made INVISIBLE rather than GONE here, so it keeps its space in the
                // layout.
                binding.linearHeader1.visibility = View.INVISIBLE
                binding.linearHeader2.visibility = View.VISIBLE
                viewAdapter = SearchFilterModelTimeAdapter(
                    globalFilterModelInstruments!!,
                    findNavController(),
                    binding.root,
                    time,
                    layoutInflater
                )
                recyclerView.adapter = viewAdapter
            }
        }
    }

    /**
     * Shows the offline message when there is one, and tapping it opens the membership screen. A
     * null or blank message hides the view, which clears a message left over from an earlier
     * state.
     */
    private fun showOfflineMessage() {
        if (!offlineMessage.isNullOrBlank()) {
            binding.txtOfflineMessage.text = offlineMessage
            binding.txtOfflineMessage.visibility = View.VISIBLE
            binding.txtOfflineMessage.setOnClickListener {
                val b = Bundle()
                b.putString("source", "FilterModel Offline Message")
                findNavController().navigate(R.id.navigation_membership, b)
            }
        } else {
            binding.txtOfflineMessage.visibility = View.GONE
        }
    }


    /**
     * The RecyclerView must be set up before loadFilterModelSearch runs, because its cached path
     * sets the adapter straight away.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchFiltermodelBinding.inflate(inflater, container, false)
        val root: View = binding.root
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerSearchFiltermodel.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        // If the id argument is missing, filterModelId stays uninitialised.
        requireArguments().getString("id")?.let { filterModelId = it }
        // Missing time arguments read as 0, because Bundle.getLong and getInt default to 0.
        time = requireArguments().getLong("time")
        validationTime = requireArguments().getLong("validation_time")
        validationTimeFrame = requireArguments().getInt("validation_timeframe")
        // Validation mode: the action bar title includes the title argument, time is replaced by
        // validationTime, and the remaining-count header gets validation wording.
        if (validationTime > 0) {
            var newTime = validationTime
            val category = requireArguments().getString("title")
            val supportActionBar =
                (activity as? MainActivity)?.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = "اعتبارسنجی $category"
            }
            time = newTime
            binding.txtLimitRemainedHeader.text = "تعداد اعتبارسنجی باقیمانده:"
        }
        // Each new view calls this. After the first successful load it redraws from the cache
        // instead of making another request.
        loadFilterModelSearch()
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        // Retry goes through the same method, so it only reaches the network while the cache is
        // still null.
        binding.error.btnRetry.setOnClickListener {
            loadFilterModelSearch()
        }

        Helpers.hideKeyboard(activity, root)

        // The loading, error and limit panels are raised to elevation 20 so they draw above the
        // list.
        binding.loading.root.elevation = 20f
        binding.error.root.elevation = 20f

        binding.limit.root.elevation = 20f

        return root
    }

    /**
     * Buys more filter runs. It reuses the loading panel at half opacity as a busy overlay.
     */
    fun buyFilterModelLimit() {
        // The 0.5 alpha must be set back to 1 on every path that keeps the view, or the next
        // normal load would show a faded panel.
        binding.loading.root.visibility = View.VISIBLE
        binding.loading.root.alpha = 0.5f

        val api = RetrofitClient.factory.createService(CallFilterModel::class.java)
        val call = api.buyFilterModelLimit()
        call.enqueue(object : Callback<CallFilterModel.Result> {
            override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }

                val root = binding.root
                SnackbarHelper.messenger.showErrorLong(root, "مشکلی در خرید به وجود آمد!")
                binding.loading.root.visibility = View.GONE
                binding.loading.root.alpha = 1f
            }

            override fun onResponse(
                call: Call<CallFilterModel.Result>,
                response: Response<CallFilterModel.Result>
            ) {
                try {
                    if (detached || _binding == null) {
                        return
                    }

                    val result = response.body()
                    if (result == null) {
                        val root = binding.root
                        SnackbarHelper.messenger.showErrorLong(root, "مشکلی در خرید به وجود آمد!")
                    } else {
                        // On success the screen is popped and the method returns before the
                        // overlay is reset, because this view is leaving anyway.
                        if (result.result) {
                            val root = binding.root
                            SnackbarHelper.messenger.showSuccess(root, result.message)
                            // Returns to the previous screen after a successful purchase.
                            findNavController().popBackStack()
                            return
                        } else if (!result.message.isNullOrBlank()) {
                            val root = binding.root
                            SnackbarHelper.messenger.showErrorLong(root, result.message)
                            // A refusal with a message is shown and then leads to the credit
                            // screen. A refusal without a message only shows the generic error.
                            findNavController().navigate(R.id.navigation_credit)
                        } else {
                            val root = binding.root
                            SnackbarHelper.messenger.showErrorLong(root, "مشکلی در خرید به وجود آمد!")
                        }
                    }
                    // Restores the shared loading panel for the refusal and missing-body cases.
                    binding.loading.root.visibility = View.GONE
                    binding.loading.root.alpha = 1f
                } catch (_: Exception) {
                }
            }
        })
    }

    /**
     * Only the binding is released; the cache and header strings stay on the instance for the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * detached is set before super.onDetach, so it is already true for any callback that runs
     * afterwards.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Holds only the star-tap handler.
     */
    companion object {
        // The row star's tap (also run by SharedClickListener kind 7).
        @JvmStatic
        fun openWatcherSheet(fragment: SearchFilterModelFragment, instrumentId: String, imageView: ImageView, view: View) {
            // Runs inside the fragment's scope and reads binding, so it may only run while the
            // fragment's view exists.
            with(fragment) {
                val watcherSheet =
                    WatcherManager(requireContext(), binding.root, findNavController(), instrumentId)
                // The sheet layout is inflated with no parent and handed, with the star view, to
                // WatcherManager.showWatcherSheet.
                val sheetView = layoutInflater.inflate(R.layout.sheet_watcher, null)
                watcherSheet.showWatcherSheet(sheetView, imageView)
            }
        }
    }
}
