/*
 * Shows the holder-change history of one instrument as a list that can be filtered by name, by
 * size of change and by entry or exit, and lets the user open it as a chart. onCreateView reads
 * the instrument id and wires the views, then loadShareholders either reuses
 * globalShareholdersHistory or fetches it with Retrofit and hands the result on through a
 * main-thread Handler. showShareholders rebuilds the list from the full history on every call,
 * applying the three filters in turn. The bottom sheet spinners store their choices in fields and
 * call showShareholders again, and onChartClick packs the same fields into the bundle for the
 * chart screen.
 */
package ir.lorritor.bourse.ui.instrument

import ir.tapsell.plus.DispatchRunnable3
import ir.tapsell.plus.ClickDispatcher3
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.ShareholderHistoryAdapter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.calls.CallShareholder.ShareholderHistory
import ir.lorritor.bourse.calls.CallShareholder.ShareholderHistoryResult
import ir.lorritor.bourse.databinding.FragmentShareholdersHistoryBinding
import ir.tapsell.plus.ShareholderQuestion
import ir.tapsell.plus.StringSpinnerAdapter

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the whole history once and derives every shown list from it, so filters never lose rows;
 * the detached flag and _binding are checked before any view is touched from a callback.
 */
class ShareholdersHistoryFragment : Fragment() {
    private var _binding: FragmentShareholdersHistoryBinding? = null
    private var instrumentId: String? = null
    /**
     * Full, unfiltered history; while it is null the spinners only store choices, and once it is
     * set loadShareholders skips the network call.
     */
    var globalShareholdersHistory: ArrayList<ShareholderHistory>? = null
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Set in onDetach and never cleared, so late network callbacks stop touching views.
     */
    private var detached = false
    private var initSpinnerName = false
    /**
     * Copy of the last filtered list, rebuilt on each showShareholders call.
     */
    private var filteredShareholdersHistory: ArrayList<ShareholderHistory>? = null
    /**
     * Spinner positions start at 0, the "all" entry, so every filter starts off.
     */
    private var selectedShareholderNameId = 0
    private var selectedShareholderName:String = ""
    private var selectedShareholderPercentId = 0
    private var selectedShareholderPercent = 0f
    private var selectedShareholderEnterExitId = 0
    /**
     * -1 marks thresholds not yet computed; showShareholders fills the five values once, from the
     * first list it builds.
     */
    private var maxPercent = -1f
    private var middleUp = -1f
    private var middle = -1f
    private var middleDown = -1f
    private var minPercent = -1f

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * Reuses a held history without a request; otherwise it hides the error view, shows loading
     * and enqueues one async call for instrumentId.
     */
    private fun loadShareholders() {
        if (globalShareholdersHistory != null) {
            showShareholders()
        }else {
            binding.error.root.visibility = View.GONE
            binding.loading.root.visibility = View.VISIBLE
            val service = RetrofitClient.createService(
                CallShareholder::class.java
            )
            service.getHistory(instrumentId).enqueue(object : Callback<ShareholderHistoryResult?> {
                override fun onResponse(
                    call: Call<ShareholderHistoryResult?>,
                    response: Response<ShareholderHistoryResult?>
                ) {
                    try {
                        // The response can arrive after the view or fragment is gone, so it
                        // returns before reading the binding.
                        if (detached || _binding == null) return
                        val result = response.body() // دریافت نتایج از سرور
                        if (result != null) {
                            val handler = Handler(Looper.getMainLooper())
                            // The parsed result is not applied here; a DispatchRunnable3 built
                            // with kind 29, this fragment and the result is posted to the main
                            // looper after 100 ms.
                            handler.postDelayed(DispatchRunnable3(29, this@ShareholdersHistoryFragment, result), 100.toLong())
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                }

                // A failed request only swaps loading for the error view, whose retry button calls
                // loadShareholders again.
                override fun onFailure(call: Call<ShareholderHistoryResult?>, t: Throwable) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Builds a new sheet on each open and restores every spinner from the stored positions, so
     * choices persist between openings while the fragment lives.
     */
    private fun showFilterSettingsDialog() {
        val sheetView =
            layoutInflater.inflate(R.layout.sheet_shareholders_filter_settings, null)

        val context = requireContext()

        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val container = sheetView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)

        val txtTitle= sheetView.findViewById<TextView>(R.id.txt_title)
        Helpers.applyBoldFontToView(txtTitle,false)
        val txtConfirm= sheetView.findViewById<TextView>(R.id.txt_confirm)
        Helpers.applyBoldFontToView(txtConfirm,false)

        val spinnerName = sheetView.findViewById<View>(R.id.spinner_name) as Spinner
        val spinnerPercent = sheetView.findViewById<View>(R.id.spinner_percent) as Spinner
        val spinnerEnterExit = sheetView.findViewById<View>(R.id.spinner_enter_exit) as Spinner

        // Set on each opening; onCreateView resets it to false.
        initSpinnerName = true

        // Index 0 is "all", so a position greater than 0 means a name filter is active. Names
        // appear in the order first seen, with duplicates dropped. Before the history is loaded,
        // only "all" is listed.
        val nameList = ArrayList(listOf("همه"))
        for (item in globalShareholdersHistory.orEmpty()) if (!nameList.contains(item.holderName)) nameList.add(item.holderName)
        spinnerName.adapter =
            StringSpinnerAdapter(context, nameList.toTypedArray<String>(), true)
        // Restores the stored choice without animation before the listener is attached.
        spinnerName.setSelection(selectedShareholderNameId, false)
        spinnerName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A spinner can report its current position without a user change; comparing with
                // the stored id makes that a no-op, so the list is rebuilt only on a real change.
                if (selectedShareholderNameId != position) {
                    selectedShareholderNameId = position
                    selectedShareholderName = nameList[position]
                    if (globalShareholdersHistory!=null) showShareholders()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Thresholds are shown with two decimals in the order max, middleUp, middle, middleDown,
        // min, matching positions 1 to 5 in the listener below; before showShareholders has run,
        // all five print as -1.00.
        val percentList = ArrayList(listOf("همه"))
        percentList.add("بزرگتر از %" + String.format("%.2f",maxPercent) + "%")
        percentList.add("بزرگتر از %" + String.format("%.2f",middleUp) + "%")
        percentList.add("بزرگتر از %" + String.format("%.2f",middle) + "%")
        percentList.add("بزرگتر از %" + String.format("%.2f",middleDown) + "%")
        percentList.add("بزرگتر از %" + String.format("%.2f",minPercent) + "%")
        spinnerPercent.adapter =
            StringSpinnerAdapter(context, percentList.toTypedArray<String>(), true)

        spinnerPercent.setSelection(selectedShareholderPercentId, false)
        spinnerPercent.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (selectedShareholderPercentId != position) {
                    selectedShareholderPercentId = position
                    // Maps the position to its threshold: with max 6 and min 0, position 2 picks
                    // middleUp 4 and position 4 picks middleDown 2; position 0 gives 0, and
                    // showShareholders skips this filter for it anyway.
                    selectedShareholderPercent = when (spinnerPercent.selectedItemPosition) {
                        1 -> maxPercent
                        2 -> middleUp
                        3 -> middle
                        4 -> middleDown
                        5 -> minPercent
                        else ->  0f
                    }
                    if (globalShareholdersHistory!=null) showShareholders()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Positions 1 to 3 match the cases in showShareholders: old percent zero, new percent
        // zero, and neither zero.
        val enterExitList = arrayOf<String>("همه" , "ورود جدید" , "خروج کامل" , "افزایش یا کاهش درصد")
        spinnerEnterExit.adapter =
            StringSpinnerAdapter(context, enterExitList, true)

        spinnerEnterExit.setSelection(selectedShareholderEnterExitId, false)
        spinnerEnterExit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only the position is stored; the rule for each position lives in
                // showShareholders.
                if (selectedShareholderEnterExitId != position) {
                    selectedShareholderEnterExitId = position
                    if (globalShareholdersHistory!=null) showShareholders()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Filters apply as soon as a spinner changes, so confirming only closes the sheet.
        txtConfirm.setOnClickListener { clickConfirm(dialog, it) }
    }

    /**
     * Orders by date, newest first, by swapping the arguments to compareValues.
     */
    class DateDescendingComparator : Comparator<ShareholderHistory> {
        override fun compare(a: ShareholderHistory, b: ShareholderHistory): Int {
            return compareValues(b.date, a.date)
        }
    }

    /**
     * Recomputes the display text, sort, filters, filter label and adapter from the full history
     * on every call, so the order in which filters were picked does not matter.
     */
    fun showShareholders() {
        if (detached || _binding == null) return

        // An empty or absent history hides the search area and the horizontal image and shows the
        // empty text; the thresholds stay at -1.
        if (globalShareholdersHistory == null || globalShareholdersHistory!!.size == 0) {
            binding.relativeSearch.visibility = View.GONE
            binding.imgHorizontal.visibility = View.GONE
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }

        binding.txtShowChart.visibility = View.VISIBLE

        for (item in globalShareholdersHistory!!) {
            // item.date is read as yyyyMMdd digits through its string form; a value that does not
            // parse throws here, and the formatted text is stored back on the item.
            val date: Date = SimpleDateFormat("yyyyMMdd").parse(item.date.toString())!!
            item.text = Helpers.formatDate(date , "y/m/d")
        }

        // sortedWith returns a new list, so the held history keeps its order.
        var sortedHistory = globalShareholdersHistory!!.sortedWith(DateDescendingComparator())

        // Compares by the stored name rather than the spinner index, since the name list is
        // rebuilt from the history on each sheet opening.
        if (selectedShareholderNameId > 0) {
            val items = mutableListOf<ShareholderHistory>()
            for (item in sortedHistory) {
                if (item.holderName == selectedShareholderName) items.add(item)
            }
            sortedHistory = items
        }

        // Keeps rows whose change size is at least the threshold, in either direction: old 5.0 and
        // new 3.5 gives 1.5, which passes a threshold of 1.5 but not 2.
        if (selectedShareholderPercentId > 0) {
            val items = mutableListOf<ShareholderHistory>()
            for (item in sortedHistory) {
                val percent = abs(item.percentNew - item.percentOld)
                if (percent >= selectedShareholderPercent) items.add(item)
            }
            sortedHistory = items
        }

        // Exact float comparison with 0f: a holder counts as entering only with percentOld exactly
        // zero, and as leaving only with percentNew exactly zero.
        if (selectedShareholderEnterExitId > 0) {
            val items = mutableListOf<ShareholderHistory>()
            when (selectedShareholderEnterExitId) {
                1 -> {
                    for (item in sortedHistory) {
                        if (item.percentOld == 0f) items.add(item)
                    }
                }
                2 -> {
                    for (item in sortedHistory) {
                        if (item.percentNew == 0f) items.add(item)
                    }
                }
                else -> {
                    // Any position other than 1 or 2 keeps only rows where both percentages are
                    // non-zero, that is, changes of an existing holding.
                    for (item in sortedHistory) {
                        if (item.percentOld == 0f || item.percentNew == 0f) continue
                        items.add(item)
                    }
                }
            }
            sortedHistory = items
        }

        // Always a fresh list, so earlier results are not mutated.
        filteredShareholdersHistory = ArrayList()
        filteredShareholdersHistory!!.addAll(sortedHistory)

        // The label shows the count only when some filter removed rows; a filter that matches
        // every row leaves the default label.
        if (globalShareholdersHistory!!.size == sortedHistory.size) {
            binding.txtFilterSettings.text = "تنظیمات فیلتر"
        } else {
            binding.txtFilterSettings.text = "فیلتر شده (" + sortedHistory.size + " مورد)"
        }

        // A new adapter is set on each call instead of updating the old one; it gets the nav
        // controller to open screens from rows.
        viewAdapter = ShareholderHistoryAdapter(sortedHistory, findNavController())
        recyclerView.adapter = viewAdapter

        // Runs once, on the first non-empty list: min starts at 100 and max at 0, then scans the
        // change sizes of the list built on that call.
        if (maxPercent == -1f) {
            maxPercent = 0f
            minPercent = 100f
            for (item in sortedHistory) {
                val percent = abs(item.percentNew - item.percentOld)
                if (percent > maxPercent) maxPercent = percent
                if (percent < minPercent) minPercent = percent
            }
            // With max 6 and min 0: middle is 3, middleUp is 4 and middleDown is 2; with max 9 and
            // min 3, middleUp is 8 and middleDown is 4.
            middle = (maxPercent + minPercent) / 2f
            middleUp = (maxPercent + minPercent) * 2f / 3f
            middleDown = (maxPercent + minPercent) / 3f
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.shareholders_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_shareholder_questions) {

            val questionItems: ArrayList<ShareholderQuestion> = ArrayList()
            questionItems.add(ShareholderQuestion("چرا سهام‌داران عمده اقدام به خرید و فروش سهام می‌کنند؟" , "انگیزه سهام‌داران عمده از خرید و فروش سهام شامل مواردی همچون داشتن حق رأی در تصمیم‌گیری‌های شرکت و افزایش قدرت مالکیت، ایجاد تعادل بین عرضه و تقاضا، حمایت از سهم، کسب سود و ... می‌باشد."))
            questionItems.add(ShareholderQuestion("انگیزه اصلی معاملات سهامداران عمده را چگونه تشخیص دهیم؟" , "با بررسی روند معاملات هر سهامدار عمده بر روی نمودار می‌توانید به اهداف وی پی ببرید. اگر سهامدار عمده در قله اقدام به فروش و در کف اقدام به خرید نماید هدف وی کسب سود است، لذا بهتر است رفتار آن سهامدار عمده را زیر نظر گرفته و مطابق با آن اقدام به معامله کنیم."))
            questionItems.add(ShareholderQuestion("این بخش شامل چه امکاناتی می‌باشد؟" , "برای حذف معاملات کم ارزش با حجم پایین می‌توانید از تنظیمات فیلتر استفاده کنید. " +
                "همچنین در صورتی که قصد بررسی تحرکات سهامدار خاصی را داشته باشید می‌توانید از این گزینه استفاده کنید. \n" +
                "نمایش نمودار این امکان را در اختیار ما قرار می‌دهد تا واکنش قیمت سهام به رفتار سهامدار عمده را شناسایی کنیم. " +
                "در صورتی که روند ثابتی مشاهده شد میتوان از آن برای نوسان‌گیری بهره برد. \n" +
                "این نکته را در نظر داشته باشید که اگر لیست سابقه سهامداران نماد را فیلتربندی کنید نمودار نیز بر اساس پارامترهای فیلتر شما تنظیم می‌شود.\n"
                ))
            ShareholdersFragment.showQuestions(requireContext() , layoutInflater , "سوالات سابقه سهامداران عمده" , "" , questionItems)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareholdersHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Missing arguments leave instrumentId null; an absent "id" key gives an empty string.
        instrumentId = arguments?.getString("id", "")

        val title = arguments?.getString("title", "")

        setHasOptionsMenu(true)

        viewManager = LinearLayoutManager(context)
        binding.recyclerShareholdersHistory
            .apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)
                // use a linear layout manager
                layoutManager = viewManager
            }.also { recyclerView = it }

        // The chart link gets a ClickDispatcher3 built with kind 14, this fragment and the title
        // read above.
        binding.txtShowChart.setOnClickListener(ClickDispatcher3(14, this, title))

        binding.txtFilterSettings.setOnClickListener { showFilterSettingsDialog() }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry repeats the same path, so it also reuses a history already held.
        binding.error.btnRetry.setOnClickListener { loadShareholders() }

        // Cleared on each new view, before loading starts.
        initSpinnerName = false
        loadShareholders()

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        Helpers.applyBoldFontToView(binding.txtFilterSettings,false)
        Helpers.applyBoldFontToView(binding.txtShowChart,false)
        return root
    }

    /**
     * Clearing the binding after the view is destroyed makes pending callbacks see _binding as
     * null and return.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Set before super so checks in callbacks see it at once.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The sheet's confirm (also run by DialogClickListener).
        @JvmStatic
        fun clickConfirm(dialog: BottomSheetDialog, view: View) {
            // Dismissal does not reset the filters; they stay in the fragment's fields.
            dialog.dismiss()
        }

        // The show-chart link (also run by ClickDispatcher3 kind 14).
        fun onChartClick(fragment: ShareholdersHistoryFragment, title: String?, view: View) {
            with(fragment) {
                val user = AppState.currentUser
                // A missing user or blank phone number sends the user to registration and shows a
                // warning on this fragment's root before returning.
                if (user == null || user.phoneNumber.isNullOrBlank()) {
                    findNavController().navigate(R.id.navigation_register)
                    SnackbarHelper.showWarningShort(
                        binding.root,
                        "برای مشاهده سابقه سهامداران روی نمودار باید ثبت نام کنید"
                    )
                    return
                }
                // A registered user without gold goes to the membership screen, with a source
                // argument naming this limit, and the event is logged.
                if (!user.hasGold()) {
                    val navArgs =
                        io.netty.util.internal.SharedHelpers.bundleOf("source", "Shareholders History Chart Limit")
                    findNavController().navigate(R.id.navigation_membership, navArgs)
                    SnackbarHelper.showWarningShort(
                        binding.root,
                        "برای مشاهده سابقه سهامداران روی نمودار باید اشتراک طلایی خریداری نمایید"
                    )
                    Helpers.logEvent("Shareholders History Chart Limit Purchase")
                    return
                }
                // Hands the chart screen the full history plus every filter field and threshold,
                // so it can rebuild the same view; the thresholds may still be -1 if no list was
                // ever shown.
                val bundle = Bundle()
                bundle.putString("id", instrumentId)
                bundle.putString("title", title)
                bundle.putParcelableArrayList("shareholders", globalShareholdersHistory)
                bundle.putInt("selectedShareholderNameId", selectedShareholderNameId)
                bundle.putString("selectedShareholderName", selectedShareholderName)
                bundle.putInt("selectedShareholderPercentId", selectedShareholderPercentId)
                bundle.putFloat("selectedShareholderPercent", selectedShareholderPercent)
                bundle.putInt("selectedShareholderEnterExitId", selectedShareholderEnterExitId)
                bundle.putFloat("maxPercent", maxPercent)
                bundle.putFloat("middleUp", middleUp)
                bundle.putFloat("middle", middle)
                bundle.putFloat("middleDown", middleDown)
                bundle.putFloat("minPercent", minPercent)
                findNavController().navigate(R.id.navigation_shareholders_history_chart, bundle)
                Helpers.logEvent("Instrument Shareholders History Chart")
            }
        }
    }
}
