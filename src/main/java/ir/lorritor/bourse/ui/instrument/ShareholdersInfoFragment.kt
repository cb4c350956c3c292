/*
 * Fetches the list of instruments returned for the `id` argument through Retrofit, caches it in
 * globalShareholdersInfo, and renders a count, a total value, a list sorted by value and a pie
 * chart of value per sector. onCreateView wires the views and calls loadShareholders, which either
 * reuses the cache or enqueues the request. A successful response posts showShareholders to the
 * main looper 100 ms later, and showShareholders in turn feeds showPieChart. Every asynchronous
 * path checks detached and _binding before touching views, because onDestroyView clears the
 * binding and onDetach sets detached. The companion holds the retry handler and the history
 * handler, which checks membership before navigating.
 */
package ir.lorritor.bourse.ui.instrument

import ir.tapsell.plus.ClickDispatcher3
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter

import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.ShareholderInfoAdapter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.FragmentShareholdersInfoBinding
import ir.tapsell.plus.ShareholderQuestion
import ir.tapsell.plus.TextHelpers

import kotlin.math.floor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareholdersInfoFragment : Fragment() {

    /**
     * Read from the "id" argument and passed both to the holder request and to the history screen;
     * it stays null only when the fragment has no arguments.
     */
    private var id: Int? = null
    /**
     * Set in onDetach and never reset by the shown code, so once true every later callback on this
     * instance returns early.
     */
    private var detached = false
    private var _binding: FragmentShareholdersInfoBinding? = null
    /**
     * Cache of the fetched instruments. While it is non-null, loadShareholders skips the network
     * and redraws from it, for example when the view is recreated on the same fragment instance.
     */
    var globalShareholdersInfo: ArrayList<CallShareholder.ShareholderInstrument>? = null
    var allValue: Long = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Throws between onDestroyView and the next onCreateView, which is why the callbacks test
     * _binding rather than calling this getter.
     */
    val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShareholdersInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A missing "id" key gives 0, while missing arguments give null.
        this.id = arguments?.getInt("id", 0)
        val title = arguments?.getString("title", "")
        // Without this call the framework does not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
        // The layout manager and recyclerView must be assigned before loadShareholders runs below,
        // because a cached list makes showShareholders set the adapter synchronously.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerShareholdersInfo.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = viewManager
        }
        binding.txtName.text = title
        // A TextView has to be selected for marquee ellipsizing to scroll its text.
        binding.txtName.isSelected = true
        binding.txtShowHistory.setOnClickListener(ClickDispatcher3(15, this, title))

        val errorIcon = binding.error.btnRetry
        Helpers.Factory.setButtonIcon(requireContext(), errorIcon, R.drawable.ic_refresh_black_24dp)
        // Routes through the companion's onRetryClick, which simply restarts loadShareholders.
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        // Runs before the font passes, so any rows showPieChart adds synchronously from the cache
        // also receive the root font.
        loadShareholders()
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        Helpers.Factory.applyLightFontToView(binding.txtName, false)
        Helpers.Factory.applyLightFontToView(binding.txtSharesCount, false)
        Helpers.Factory.applyLightFontToView(binding.txtSharesValue, false)
        Helpers.Factory.applyBoldFontToView(binding.txtShowHistory, false)
        return root
    }

    /**
     * Builds one row for the list of minor sectors. The helper's returned size is floored to whole
     * pixels and then applied with COMPLEX_UNIT_PX, so Android does not rescale it again.
     */
    private fun createTextView(text: String, color: Int = R.color.newUILabelPrimary): TextView {
        val tv = TextView(requireContext())
        val tableRowParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
        )
        tv.layoutParams = tableRowParams
        tv.gravity = Gravity.CENTER

        val fontSize = 12f
        val fontSizePixels: Float = floor(TextHelpers.setTextColorAndGetSize(requireContext(), color, tv, TypedValue.COMPLEX_UNIT_SP, fontSize)).toFloat()

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePixels)
        tv.text = text

        return tv
    }

    /**
     * Loading and error views are toggled here and in the callbacks, and at most one of them is
     * visible after a response.
     */
    private fun loadShareholders() {
        if (globalShareholdersInfo != null) {
            showShareholders()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        // The request is asynchronous. Retrofit on Android delivers these callbacks on the main
        // thread, so the views can be touched directly once the guards pass.
        RetrofitClient.factory.createService(CallShareholder::class.java).getHolderInfo(id)
                .enqueue(object : Callback<CallShareholder.ShareholderInfoResult> {

                    override fun onResponse(call: Call<CallShareholder.ShareholderInfoResult>, response: Response<CallShareholder.ShareholderInfoResult>) {
                        // The view may have been destroyed while the request was in flight.
                        // Without this check the binding getter would throw.
                        if (detached || _binding == null) return
                        binding.loading.root.visibility = View.GONE
                        try {
                            val result = response.body()
                            if (result != null) {
                                // The delay means the view can still be destroyed in between, so
                                // the same guard is repeated inside the posted block.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (detached || _binding == null) return@postDelayed
                                    globalShareholdersInfo = result.shareholderInstruments
                                    showShareholders()
                                }, 100)
                            } else {
                                // A response without a body, such as an HTTP error status, shows
                                // the retry view instead of an empty list.
                                binding.error.root.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call<CallShareholder.ShareholderInfoResult>, t: Throwable) {
                        if (detached || _binding == null) return
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * allValue is the raw sum of price times volume from showShareholders. Sectors are compared on
     * a millions scale, so allValue is divided by 1,000,000 to match the per-sector sums.
     */
    private fun showPieChart(allValue: Long) {
        val pieChart = binding.chartShareholders
        pieChart.visibility = View.VISIBLE
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.dragDecelerationFrictionCoef = 0.95f
        val app = App.Factory
        pieChart.setCenterTextTypeface(app.fontPersian)
        pieChart.isDrawHoleEnabled = false
        pieChart.holeRadius = 50f
        pieChart.transparentCircleRadius = 50f
        pieChart.setDrawCenterText(true)
        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true

        val dictionary = HashMap<String, Long>()
        // Only called from showShareholders after the cache has been checked non-null, so the
        // assertion holds on that path.
        for (instrument in globalShareholdersInfo!!) {
            val sectorValue: Long? = dictionary[instrument.sectorName]
            // Each instrument is scaled to millions before it is added, so truncation happens per
            // instrument. For example, price 1,500 and volume 2,000,000 give 3,000,000,000, stored
            // as 3,000, while 999,999 would add 0.
            var value: Long = instrument.price.toLong()
            value *= instrument.volume
            value /= 1000000
            if (sectorValue != null) {
                value += sectorValue
            }
            // Instruments are summed per sectorName, so the slices are sectors, not single
            // instruments.
            dictionary[instrument.sectorName] = value
        }
        val entries: ArrayList<PieEntry> = ArrayList<PieEntry>()

        // region اطلاعات زیر ده درصد رو جمع می‌زنیم
        var otherPercentValue: Long = 0
        var otherName = ""
        var otherCount = 0
        val otherList: ArrayList<CallShareholder.ShareholderInstrument> = ArrayList()
        for (name in dictionary.keys) {
            val value: Long = dictionary[name]!!
            // Example: with allValue 20,000,000,000 the divisor is 20,000. A sector worth 3,000
            // gives 15 percent and gets its own slice, while one worth 1,000 gives 5 percent and
            // is merged. Exactly 10 percent also counts as minor.
            val percent = 100.0 * value / (allValue / 1000000)
            if (percent > 10) {
                val floatValue: Float = value.toFloat()
                entries.add(PieEntry(floatValue, name))
            } else {
                otherPercentValue += value
                otherCount++
                otherName = name
                // A placeholder instrument that carries only the sector name and percent, so
                // PercentDescComparator can order the minor sectors for the text list.
                otherList.add(CallShareholder.ShareholderInstrument("", name, 0, percent.toFloat(), 0, ""))
            }
        }
        // A single minor sector keeps its own name as a slice, and no text list is shown for it.
        if (otherCount == 1) {
            entries.add(PieEntry(otherPercentValue.toFloat(), otherName))
        } else if (otherCount > 1) {
            entries.add(PieEntry(otherPercentValue.toFloat(), "\u0633\u0627\u06cc\u0631"))
            for (item in otherList.sortedWith(PercentDescComparator())) {
                binding.linearOtherShareholders.addView(createTextView(
                        String.format("%.1f", item.percent) + "%" + "   " + item.name))
            }
            binding.linearOtherShareholders.visibility = View.VISIBLE
            Helpers.applyFontToViewGroup(binding.linearOtherShareholders)
        }
        // endregion
        if (entries.size == 0) {
            pieChart.visibility = View.GONE
        }

        // The empty label is never shown because the legend is disabled above.
        val dataSet = PieDataSet(entries, "")
        // دور مثلث‌ها
        dataSet.z = PieDataSet.a.OUTSIDE_SLICE
        dataSet.y = dataSet.z
        // کشش مثلث‌ها
        dataSet.D = 100f
        dataSet.E = 0.8f
        dataSet.F = 0f
        dataSet.setSliceSpace(1f)
        dataSet.A = ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary) // label color
        // A single colour is used, so every slice has the same fill and the slice spacing set
        // above separates them.
        dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.newUIBlue))

        val data = PieData(dataSet)
        // Together with setUsePercentValues, each slice shows its share of the sum of all entries.
        // The millions scaling does not change these ratios.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
        data.setValueTypeface(app.fontPersian)
        data.setValueTextSize(12f)
        pieChart.setExtraOffsets(0f, 10f, 0f, 10f)

        pieChart.data = data
        // Clears any highlight left from an earlier data set before the redraw and the 800 ms
        // vertical animation.
        pieChart.highlightValues(null)
        pieChart.invalidate()
        pieChart.animateY(800, Easing.d)

        pieChart.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
        pieChart.setEntryLabelTypeface(app.fontPersian)
        pieChart.setEntryLabelTextSize(12f)
    }

    /**
     * Public entry point. When the cache is empty it starts loading instead, and the response
     * callback then calls it again with data.
     */
    fun showShareholders() {
        if (detached || _binding == null) return
        // The local copy lets Kotlin smart-cast the mutable property to non-null for the loop.
        val globalShareholdersInfo = globalShareholdersInfo
        if (globalShareholdersInfo == null) {
            loadShareholders()
        } else {
            var allValue: Long = 0
            var count = 0
            for (item in globalShareholdersInfo) {
                // Example: two items at price 1,000 with volumes 5,000 and 15,000 sum to
                // 20,000,000, and count becomes 2.
                allValue += item.price.toLong() * item.volume
                count++
            }
            binding.txtSharesCount.text = count.toString()
            binding.txtSharesValue.text = Helpers.Factory.formatCount(allValue)

            // Sorted with ValueDescComparator, so the largest price times volume comes first. The
            // cached list itself keeps its order.
            val sortedData = this.globalShareholdersInfo!!.sortedWith(ValueDescComparator())

            // A new adapter is created on every call. It receives the NavController, so navigation
            // from the rows goes through this fragment's graph.
            viewAdapter = ShareholderInfoAdapter(sortedData, findNavController())
            recyclerView.adapter = viewAdapter
            showPieChart(allValue)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.shareholders_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_shareholder_questions -> {
                // Two fixed question and answer pairs are passed to the shared dialog helper along
                // with a title and an empty string.
                val questions: ArrayList<ShareholderQuestion> = ArrayList()
                questions.add(ShareholderQuestion(
                        "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u0634\u0627\u0645\u0644 \u0686\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f\u061f",
                        "\u062f\u0631 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0645\u06cc\u0632\u0627\u0646 \u062f\u0627\u0631\u0627\u06cc\u06cc \u0648 \u0633\u0627\u0628\u0642\u0647 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0639\u0645\u062f\u0647 \u062f\u0631 \u0633\u0627\u06cc\u0631 \u0634\u0631\u06a9\u062a\u200c\u0647\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a \u06a9\u0647 \u0634\u0627\u0645\u0644 \u062f\u0631\u0635\u062f \u0645\u0627\u0644\u06a9\u06cc\u062a \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0639\u0645\u062f\u0647 \u062f\u0631 \u0622\u0646 \u0634\u0631\u06a9\u062a \u0645\u06cc\u200c\u0628\u0627\u0634\u062f. \u0628\u0627 \u0645\u0642\u0627\u06cc\u0633\u0647 \u0627\u0631\u0632\u0634 \u062f\u0627\u0631\u0627\u06cc\u06cc \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u062f\u0631 \u0647\u0631 \u06cc\u06a9 \u0627\u0632 \u0634\u0631\u06a9\u062a\u200c\u200c\u0647\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u0645 \u0633\u0631\u0645\u0627\u06cc\u0647\u200c\u06af\u0630\u0627\u0631\u06cc \u0627\u0635\u0644\u06cc \u0648\u06cc \u0631\u0627 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc \u06a9\u0646\u06cc\u0645."
                ))
                questions.add(ShareholderQuestion(
                        "\u0627\u06cc\u0646 \u0628\u062e\u0634 \u0634\u0627\u0645\u0644 \u0686\u0647 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f\u061f",
                        "\u06af\u0632\u06cc\u0646\u0647 \u0633\u0627\u0628\u0642\u0647 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0646\u0634\u0627\u0646 \u062f\u0647\u0646\u062f\u0647 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0639\u0645\u062f\u0647 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e\u200c\u0647\u0627\u06cc \u06af\u0630\u0634\u062a\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f. \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u06cc\u0632\u0627\u0646 \u0645\u0639\u0627\u0645\u0644\u0627\u062a\u060c \u0648\u0631\u0648\u062f \u0648 \u062e\u0631\u0648\u062c \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0639\u0645\u062f\u0647 \u0628\u0647 \u0634\u0631\u06a9\u062a\u200c\u0647\u0627 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f."
                ))
                ShareholdersFragment.Factory.showQuestions(requireContext(), layoutInflater, "\u0633\u0648\u0627\u0644\u0627\u062a \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0639\u0645\u062f\u0647", "", questions)

                // Returning true marks the menu item as handled. Any other item falls through to
                // the default handling.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not retained. The fragment's cached data
        // survives for the next view.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Descending by price times volume: the operands are swapped so that a larger value sorts
     * first. For example, a worth 10 and b worth 20 give compare(20, 10) > 0, which places b
     * before a.
     */
    class ValueDescComparator : Comparator<CallShareholder.ShareholderInstrument> {
        override fun compare(a: CallShareholder.ShareholderInstrument, b: CallShareholder.ShareholderInstrument): Int {
            val aPrice: Long = b.price.toLong() * b.volume
            val bPrice: Long = a.price.toLong() * a.volume
            return aPrice.compareTo(bPrice)
        }
    }

    /**
     * Descending by percent, using the same operand swap as ValueDescComparator.
     */
    class PercentDescComparator : Comparator<CallShareholder.ShareholderInstrument> {
        override fun compare(a: CallShareholder.ShareholderInstrument, b: CallShareholder.ShareholderInstrument): Int {
            val aPrice: Float = b.percent
            val bPrice: Float = a.percent
            return aPrice.compareTo(bPrice)
        }
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: ShareholdersInfoFragment, view: View) {
            with(fragment) {
                loadShareholders()
            }
        }

        // The show-history link (also run by ClickDispatcher3 kind 15).
        fun onHistoryClick(fragment: ShareholdersInfoFragment, title: String?, view: View) {
            with(fragment) {
                // History needs a registered user with a silver or gold membership
                if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank() || !AppState.currentUser!!.hasActiveMembership() || AppState.currentUser!!.hasBronze()) {
                    if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                        findNavController().navigate(R.id.navigation_register)
                        SnackbarHelper.messenger.showWarningShort(binding.root, "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0627\u0628\u0642\u0647 \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f")
                    } else {
                        // The "source" entry tells the membership screen which limit sent the user
                        // there, and the same wording is logged as the event.
                        val data = bundleOf("source" to "Shareholders Info History Limit")
                        findNavController().navigate(R.id.navigation_membership, data)
                        SnackbarHelper.messenger.showWarningShort(binding.root, "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0627\u0628\u0642\u0647 \u0633\u0647\u0627\u0645\u062f\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u0646\u0642\u0631\u0647\u200c\u0627\u06cc \u06cc\u0627 \u0637\u0644\u0627\u06cc\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f")
                        Helpers.Factory.logEvent("Shareholders Info History Limit Purchase")
                    }
                } else {
                    val data = Bundle()
                    // The assertion throws if the fragment was created without arguments. A
                    // missing key gives 0 instead.
                    data.putInt("id", id!!)
                    data.putString("title", title)
                    findNavController().navigate(R.id.navigation_shareholders_info_history, data)
                    Helpers.Factory.logEvent("Instrument Shareholder Info History")
                }
            }
        }
    }
}
