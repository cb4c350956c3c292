/*
 * Shows one category of general market signals in a list, chosen by the serialized "type"
 * argument, with segmented controls, search and a purchase prompt that depend on that category.
 * onCreateView maps the type to a numeric query code, wires the controls and then calls
 * loadGeneralSignals, which fetches over Retrofit unless globalGeneralSignals already holds a
 * response. showGeneralSignals2 is the one rendering path: every segment listener and search
 * change calls it again with the cached response and the current filter, and it filters, sorts,
 * splits, sets segment counts and builds a new adapter. Retry and swipe-to-refresh clear the cache
 * first, so a new request goes out. The detached flag and the nullable _binding keep late
 * callbacks away from a destroyed view.
 */
package ir.lorritor.bourse.ui.signal

import ir.tapsell.plus.DispatchRunnable3
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.GeneralSignalMaxDiffAdapter
import ir.lorritor.bourse.adapters.GeneralSignalMaxVolumeAdapter
import ir.lorritor.bourse.adapters.GeneralSignalQueueGoneAdapter
import ir.lorritor.bourse.adapters.GeneralSignalResSupAdapter
import ir.lorritor.bourse.adapters.GeneralSignalTomorrowQueuesAdapter
import ir.lorritor.bourse.adapters.TechnicalAdapter
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalsResult
import ir.lorritor.bourse.databinding.FragmentGeneralSignalsBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import kotlin.math.abs

class GeneralSignalsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks check _binding before using it.
     */
    private var _binding: FragmentGeneralSignalsBinding? = null
    val binding get() = _binding!!
    /**
     * Replaced by a new adapter on every showGeneralSignals2 pass rather than updated in place.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView

    /**
     * Numeric code sent to the API, set in onCreateView from type; -1 for any type without a
     * mapping.
     */
    private var queryType: Int? = null
    private var queryId: String? = null
    /**
     * Set to the current time in onCreateView just before the first load.
     */
    private var queryDate: Date? = null
    lateinit var type: GeneralSignalType

    /**
     * Last response, kept across view recreation while the fragment instance lives; a non-null
     * value makes loadGeneralSignals skip the network.
     */
    var globalGeneralSignals: GeneralSignalsResult? = null

    /**
     * Set once in onDetach and never reset.
     */
    private var detached = false

    /**
     * Cached split of the RESISTANCE_SUPPORT list; null means it must be rebuilt from the current
     * filtered list on the next render.
     */
    var supSignals: List<GeneralSignal>? = null
    var resSignals: List<GeneralSignal>? = null
    /**
     * Cached buy and sell halves of the TOMORROW_QUEUES list, cleared when a new response arrives.
     */
    private var tomorrowQueueBuySignals: List<GeneralSignal>? = null
    private var tomorrowQueueSellSignals: List<GeneralSignal>? = null
    /**
     * The list the adapter finally shows; rebuilt from the response on each render.
     */
    private var typeGeneralSignals: List<GeneralSignal> = emptyList()

    var ressupType = 0 //0 support 1 resistance
    /**
     * Must be one of 30, 60, 90, 180, 270 or 360 for the days segment mapping; any other value
     * selects the 30-day segment.
     */
    var ressupDays = 30

    /**
     * 1 shows positive technical values, 0 negative; it is also the selected segment index.
     */
    var technicalPosNeg = 1
    /**
     * Index into each signal's technical list and into the six indicator labels; 5 selects the
     * last label.
     */
    var technicalIndicator = 5

    /**
     * 1 shows buy queues, 0 sell queues; it is also the selected segment index.
     */
    var tomorrowQueuesType = 1

    /**
     * Segment index: 0 chooses pattern 10, 1 pattern 9, 2 pattern 6.
     */
    var hammerType = 2

    /**
     * Guard so the technical segment labels are set only once per fragment instance.
     */
    private var initTechnical = false

    private var initTomorrowQueues = false
    private var initHammer = false

    /**
     * Current search text; kept so the search view can be refilled when the options menu is
     * rebuilt.
     */
    var filterQuery = ""


    /**
     * Renders from the cache when one exists; otherwise shows only the loading panel and sends
     * fetchGeneralSignals with queryType, queryId and queryDate.
     */
    private fun loadGeneralSignals() {
        globalGeneralSignals?.also {
            // The cached path renders without a filter argument, so the default empty query
            // applies.
            showGeneralSignals2(it)
            return
        }

        binding.txtEmpty.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.limit.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        RetrofitClient.getRetrofitHolder(ApiCallbacks::class.java).fetchGeneralSignals(queryType, queryId, queryDate)
            .enqueue(object : Callback<GeneralSignalsResult> {
                override fun onFailure(call: Call<GeneralSignalsResult>, t: Throwable) {
                    // The request can finish after the view is gone, so the error panel is touched
                    // only while attached with a live binding.
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }

                override fun onResponse(
                    call: Call<GeneralSignalsResult>,
                    response: Response<GeneralSignalsResult>
                ) {
                    // Any exception while handling the response is caught and ignored, leaving the
                    // panels as they were.
                    try {

                        val result: GeneralSignalsResult? = response.body()

                        try {
                            if (result != null) {
                                // Clearing the cached splits forces showGeneralSignals2 to split
                                // the new data instead of reusing the old response's lists.
                                supSignals = null
                                resSignals = null
                                tomorrowQueueBuySignals = null
                                tomorrowQueueSellSignals = null
                                // The result is passed on through DispatchRunnable3 on the main
                                // looper after a 100 ms delay rather than rendered inline.
                                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(1, this@GeneralSignalsFragment, result), 100)
                            }
                            else {
                                binding.loading.root.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                            }

                            // Stored even when null, so a null body leaves no cache and the next
                            // load goes to the network again.
                            globalGeneralSignals = result
                        }
                        catch (ex: Exception) {

                        }
                    }
                    catch(ex: Exception) {

                    }
                }
            })
    }

    /**
     * Bails out once detached or after the view is destroyed, since segment listeners and the
     * delayed post can fire late; the parameter filterQuery shadows the field of the same name.
     */
    fun showGeneralSignals2(generalSignalsResult: GeneralSignalsResult, filterQuery: String = "") {
        if (detached || _binding == null)
            return

        // Requires a signed-in user; the non-null assertion throws if AppState has none.
        val currentUser = AppState.currentUser!!

        // Users without an active membership see the server message as a trial banner, and the
        // list is pushed down by 12 dp with 12 dp of bottom padding.
        if (!currentUser.hasActiveMembership() && generalSignalsResult.message?.isNotBlank() == true) {
            binding.txtTrial.text = generalSignalsResult.message
            binding.txtTrial.visibility = View.VISIBLE

            val set = ConstraintSet()
            set.clone(binding.container)
            set.setMargin(R.id.recycler_general_signals_category, ConstraintSet.TOP, Helpers.dpToPx(12))
            set.applyTo(binding.container)
            binding.recyclerGeneralSignalsCategory.setPadding(0, 0, 0, Helpers.dpToPx(12))
        }
        else {
            binding.txtTrial.visibility = View.GONE
        }

        // A positive limit shows the limit card in place of the list and returns early, so the
        // recycler keeps whatever adapter it had before.
        generalSignalsResult.limit?.also {
            if (it > 0) {
                if (generalSignalsResult.message?.isNotBlank() == true) {
                    binding.limit.txtLimit.text = generalSignalsResult.message
                }
                binding.limit.root.visibility = View.VISIBLE

                Helpers.logEvent("General Signals Limit Alert")

                // On PULLBACK the limit card is attached below the ressup type row so the history
                // button stays visible above it.
                if (type == GeneralSignalType.PULLBACK) {
                    val set = ConstraintSet()
                    set.clone(binding.container)
                    set.connect(R.id.limit, ConstraintSet.TOP, R.id.linear_ressup_type, ConstraintSet.BOTTOM, 0)
                    set.applyTo(binding.container)
                }
                return
            }
        }

        // Keeps only signals of this screen's type; the search text, when present, narrows by a
        // case-sensitive substring of the name.
        typeGeneralSignals = generalSignalsResult.signals.filter { it.type == type }

        if (filterQuery.isNotEmpty()) {
            typeGeneralSignals = typeGeneralSignals.filter { it.name.contains(filterQuery) }
        }


        if (type == GeneralSignalType.MAX_VOLUME_POSITIVE) {
            // Largest volume value first.
            typeGeneralSignals = typeGeneralSignals.sortedByDescending { it.volumeInfo.value }
        }

        if (type == GeneralSignalType.MAX_DIFF_POSITIVE || type == GeneralSignalType.MAX_DIFF_NEGATIVE) {
            // The key is the distance between the high and low relative to base, e.g. base 100,
            // high 110, low 95 gives abs(0.10 - (-0.05)) = 0.15, so wider ranges come first.
            typeGeneralSignals = typeGeneralSignals.sortedByDescending {
                abs((it.range.high - it.base).toFloat() / it.base - (it.range.low - it.base).toFloat() / it.base)
            }
        }

        // Each branch below picks which slice of the list to show and writes per-segment counts
        // into the segment titles.
        if (type == GeneralSignalType.RESISTANCE_SUPPORT) {
            var supportCount = 0
            var resistanceCount = 0

            // The split is rebuilt only when cleared, by a new response or a search change, so
            // toggling segments reuses it.
            if (supSignals == null) {
                // A signal whose price is nearer its resistance goes here, e.g. price 100,
                // resistance 105, support 90 gives 5 < 10; a resistance of 0 excludes it.
                supSignals = typeGeneralSignals.filter { it.resSup.resistance > 0 && abs(it.resSup.resistance - it.price) < abs(it.resSup.support - it.price) }
                // The opposite side, with ties going here; a support of 0 excludes it, so a signal
                // can land in neither list.
                resSignals = typeGeneralSignals.filter { it.resSup.support > 0 && abs(it.resSup.resistance - it.price) >= abs(it.resSup.support - it.price) }
            }

            // Only signals of the chosen days value are shown, and both counts use that same days
            // value.
            if (ressupType == 0) {
                typeGeneralSignals = supSignals!!.filter { it.resSup.days == ressupDays }
                supportCount = typeGeneralSignals.count()
                resistanceCount = resSignals!!.count { it.resSup.days == ressupDays }
            }
            else if (ressupType == 1) {
                typeGeneralSignals = resSignals!!.filter { it.resSup.days == ressupDays }
                resistanceCount = typeGeneralSignals.count()
                supportCount = supSignals!!.count { it.resSup.days == ressupDays }
            }

            val supportTitle = "حمایت ($supportCount)"
            val resistanceTitle = "مقاومت ($resistanceCount)"

            // Segment 0 carries the resistance count and segment 1 the support count, matching the
            // index mapping in the segment listener set in onCreateView.
            binding.segmentedRessupType.setSegmentText(0, resistanceTitle)
            binding.segmentedRessupType.setSegmentText(1, supportTitle)
        }
        else if (type == GeneralSignalType.TECHNICAL) {

            // A value of exactly 0 at the chosen indicator counts as neither positive nor
            // negative.
            val isPositive: (GeneralSignal) -> Boolean = { it.technical[technicalIndicator] > 0 }
            val isNegative: (GeneralSignal) -> Boolean = { it.technical[technicalIndicator] < 0 }

            var positiveCount = 0
            var positiveTitle = "واگرایی مثبت"
            var negativeCount = 0
            var negativeTitle = "واگرایی منفی"

            // The count for the side not shown is taken before the list is narrowed, so both
            // titles reflect the same filtered list.
            if (technicalPosNeg == 1) {
                positiveTitle = "واگرایی مثبت"
                negativeCount = typeGeneralSignals.count { isNegative(it) }
                negativeTitle = "واگرایی منفی"

                typeGeneralSignals = typeGeneralSignals.filter { isPositive(it) }
                positiveCount = typeGeneralSignals.count()
            }
            else if (technicalPosNeg == 0) {
                positiveCount = typeGeneralSignals.count { isPositive(it) }
                positiveTitle = "واگرایی مثبت"
                negativeTitle = "واگرایی منفی"

                typeGeneralSignals = typeGeneralSignals.filter { isNegative(it) }
                negativeCount = typeGeneralSignals.count()
            }

            negativeTitle = "$negativeTitle ($negativeCount)"
            positiveTitle = "$positiveTitle ($positiveCount)"

            binding.segmentedRessupType.setSegmentText(0, negativeTitle)
            binding.segmentedRessupType.setSegmentText(1, positiveTitle)
        }
        else if (type == GeneralSignalType.TOMORROW_QUEUES) {
            // The buy/sell split is cached until the next response arrives. This type gets no options
            // menu, so no search ever invalidates it.
            if (tomorrowQueueBuySignals == null) {
                tomorrowQueueBuySignals = typeGeneralSignals.filter { it.queue.buy }
                tomorrowQueueSellSignals = typeGeneralSignals.filter { !it.queue.buy }
            }

            // Both halves are counted below regardless of which one is shown.
            if (tomorrowQueuesType == 1) {
                typeGeneralSignals = tomorrowQueueBuySignals!!
            }
            else if (tomorrowQueuesType == 0) {
                typeGeneralSignals = tomorrowQueueSellSignals!!
            }

            val buySize = tomorrowQueueBuySignals!!.count()
            val sellSize = tomorrowQueueSellSignals!!.count()

            var positiveTitle = "صف خرید"
            positiveTitle = "$positiveTitle ($buySize)"

            var negativeTitle = "صف فروش"
            negativeTitle = "$negativeTitle ($sellSize)"

            // Segment 0 is sell and segment 1 is buy, so tomorrowQueuesType doubles as the segment
            // index.
            binding.segmentedRessupType.setSegmentText(0, negativeTitle)
            binding.segmentedRessupType.setSegmentText(1, positiveTitle)
        }
        else if (type == GeneralSignalType.HAMMER) {
            // These lists come from the full response by pattern value alone, so neither the type
            // filter nor the search text applies to them.
            val bullishAll = generalSignalsResult.signals.filter { it.pattern == 10 }
            val bearishAll = generalSignalsResult.signals.filter { it.pattern == 9 }
            val shootStarAll = generalSignalsResult.signals.filter { it.pattern == 6 }

            if (hammerType == 0) {
                typeGeneralSignals = bullishAll
            } else if (hammerType == 1) {
                typeGeneralSignals = bearishAll
            } else if (hammerType == 2) {
                typeGeneralSignals = shootStarAll
            }

            val hammerSize = bullishAll.count()
            val maraboSize = bearishAll.count()
            val shootStarSize = shootStarAll.count()

            var hammerTitle = "چکش"
            hammerTitle = "$hammerTitle ($hammerSize)"

            var maraboTitle = "مارابوزو"
            maraboTitle = "$maraboTitle ($maraboSize)"

            var chashTitle = "واگرایی"
            chashTitle = "$chashTitle ($shootStarSize)"

            binding.segmentedRessupType.setSegmentText(0, hammerTitle)
            binding.segmentedRessupType.setSegmentText(1, maraboTitle)
            binding.segmentedRessupType.setSegmentText(2, chashTitle)
        }

        // One adapter per type group; a type matched by none of these keeps the previous adapter.
        if (type == GeneralSignalType.MAX_DIFF_POSITIVE || type == GeneralSignalType.MAX_DIFF_NEGATIVE)
            viewAdapter = GeneralSignalMaxDiffAdapter(typeGeneralSignals, findNavController())
        else if (type == GeneralSignalType.QUEUE_GONE_POSITIVE || type == GeneralSignalType.QUEUE_GONE_NEGATIVE)
            viewAdapter = GeneralSignalQueueGoneAdapter(typeGeneralSignals, findNavController())
        else if (type == GeneralSignalType.MAX_VOLUME_POSITIVE)
            viewAdapter = GeneralSignalMaxVolumeAdapter(typeGeneralSignals, findNavController())
        else if (type == GeneralSignalType.RESISTANCE_SUPPORT || type == GeneralSignalType.PULLBACK || type == GeneralSignalType.PULLBACK_HISTORY || type == GeneralSignalType.HAMMER)
            viewAdapter = GeneralSignalResSupAdapter(typeGeneralSignals, findNavController())
        else if (type == GeneralSignalType.TECHNICAL)
            viewAdapter = TechnicalAdapter(typeGeneralSignals, findNavController())
        else if (type == GeneralSignalType.TOMORROW_QUEUES)
            viewAdapter = GeneralSignalTomorrowQueuesAdapter(typeGeneralSignals, findNavController())
        recyclerView.adapter = viewAdapter

        // The empty label reflects the final list after all filtering.
        if (typeGeneralSignals.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        }
        else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Called only for the types that enable the options menu in onCreateView; PULLBACK gets just
     * its history action, the others a search field.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (type == GeneralSignalType.PULLBACK)
            inflater.inflate(R.menu.pullback_menu, menu)
        else {
            inflater.inflate(R.menu.general_signals_menu, menu)

            val searchItem = menu.findItem(R.id.app_bar_search)
            val searchView = searchItem.actionView as SearchView

            val searchButton = searchView.findViewById<View>(androidx.appcompat.R.id.search_button)
            val searchIcon = searchButton as ImageView
            searchIcon.setImageResource(R.drawable.newic_filter_general_signals)

            searchView.queryHint = "جستجوی نماد..."
            val searchQuery = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as TextView
            searchQuery.setHintTextColor(Color.LTGRAY)
            Helpers.setRtlLayoutRecursively(searchView)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting only drops focus; returning false keeps the default submit
                    // handling.
                    searchView.clearFocus()
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    // Every keystroke re-renders from the cached response; the support/resistance
                    // split is cleared so it is rebuilt from the newly filtered list.
                    filterQuery = query!!

                    if (type == GeneralSignalType.RESISTANCE_SUPPORT) {
                        supSignals = null
                        resSignals = null
                    }

                    if (globalGeneralSignals != null) {
                        showGeneralSignals2(globalGeneralSignals!!, query)
                    }
                    return false
                }
            })

            // Refills the search field with the kept query, which also triggers onQueryTextChange
            // and re-renders with it.
            if (filterQuery.isNotEmpty()) {
                searchView.isIconified = false
                searchView.setQuery(filterQuery, true)
            }

            // Swallow long clicks on the search icon
            Handler(Looper.getMainLooper()).post {
                searchIcon.setOnLongClickListener { true }
            }
        }


        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGeneralSignalsBinding.inflate(inflater, container, false)
        val root: SwipeRefreshLayout = binding.root

        // Lays out the list before the type is read, since each later branch assumes the recycler
        // is ready.
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerGeneralSignalsCategory.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // Throws if the "type" argument is missing or of another class.
        type = requireArguments().getSerializable("type") as GeneralSignalType

        queryType = when (type) {
            GeneralSignalType.MAX_DIFF_POSITIVE -> 1
            GeneralSignalType.MAX_DIFF_NEGATIVE -> 1
            GeneralSignalType.QUEUE_GONE_POSITIVE -> 2
            GeneralSignalType.QUEUE_GONE_NEGATIVE -> 2
            GeneralSignalType.MAX_VOLUME_POSITIVE -> 3
            GeneralSignalType.RESISTANCE_SUPPORT -> 4
            GeneralSignalType.PULLBACK -> 5
            GeneralSignalType.PULLBACK_HISTORY -> 55
            GeneralSignalType.HAMMER -> 6
            GeneralSignalType.CAPITAL -> 7
            GeneralSignalType.TOMORROW_QUEUES -> 8
            GeneralSignalType.TECHNICAL -> 100
            GeneralSignalType.PUT_OPTION -> 101
            GeneralSignalType.WARRANT -> 102
            GeneralSignalType.ASSEMBLY -> 105
            GeneralSignalType.SHAREHOLDERS -> 107
            else -> -1
        }


        // Only these five types get an options menu; the others have no search.
        if (type == GeneralSignalType.MAX_DIFF_POSITIVE || type == GeneralSignalType.MAX_DIFF_NEGATIVE || type == GeneralSignalType.MAX_VOLUME_POSITIVE || type == GeneralSignalType.RESISTANCE_SUPPORT || type == GeneralSignalType.PULLBACK)
            setHasOptionsMenu(true)

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        // Goes through the companion function, which clears the cache before reloading.
        binding.swiperefresh.setOnRefreshListener { onRefreshSignals(this) }

        val context = requireContext()
        val retryButton = binding.error.btnRetry
        Helpers.setButtonIcon(context, retryButton, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            // Clearing the cache makes loadGeneralSignals send a new request instead of
            // re-rendering the failed state.
            globalGeneralSignals = null
            loadGeneralSignals()
        }


        // No user or a blank phone number opens registration; a registered user without membership
        // opens the membership screen tagged with queryType; an active member is not navigated;
        // the event is logged in every case.
        binding.limit.btnPurchase.setOnClickListener {
            val currentUser = AppState.currentUser
            if (currentUser != null) {
                if (currentUser.phoneNumber.isNullOrBlank()) {
                    findNavController().navigate(R.id.navigation_register)
                } else {
                    if (!currentUser.hasActiveMembership()) {
                        val bundle = Bundle()
                        bundle.putString("source", "General Signals Limit $queryType")
                        findNavController().navigate(R.id.navigation_membership, bundle)
                    }
                }
            } else {
                findNavController().navigate(R.id.navigation_register)
            }
            Helpers.logEvent("General Signals Limit Purchase")
        }

        binding.txtTrial.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("source", "General Signals Limit $queryType")
            findNavController().navigate(R.id.navigation_membership, bundle)
        }

        if (type == GeneralSignalType.RESISTANCE_SUPPORT) {
            binding.linearRessupType.visibility = View.VISIBLE

            binding.linearRessupDays.visibility = View.VISIBLE

            // Segment indices are reversed against ressupType: index 0 means ressupType 1 and
            // index 1 means ressupType 0.
            binding.segmentedRessupType.setSelectedIndex(if (ressupType == 0) 1 else if (ressupType == 1) 0 else 1)
            binding.segmentedRessupType.setOnSegmentSelectedListener { index ->
                ressupType = if (index == 0) 1 else 0
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }


            // Segments run from 360 days at index 0 down to 30 at index 5; this maps the kept days
            // value back to its segment.
            val i = when (ressupDays) {
                30 -> 5
                60 -> 4
                90 -> 3
                180 -> 2
                270 -> 1
                360 -> 0
                else -> 5
            }


            binding.segmentedRessupDays.setSelectedIndex(i)
            binding.segmentedRessupDays.setOnSegmentSelectedListener { index ->
                ressupDays = when (index) {
                    0 -> 360
                    1 -> 270
                    2 -> 180
                    3 -> 90
                    4 -> 60
                    else -> 30
                }
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }
        }

        // TECHNICAL reuses the support/resistance rows: the type row becomes negative/positive and
        // the days row becomes the indicator picker.
        if (type == GeneralSignalType.TECHNICAL) {
            binding.linearRessupType.visibility = View.VISIBLE

            binding.linearRessupDays.visibility = View.VISIBLE

            if (!initTechnical) {
                binding.segmentedRessupType.setItems(listOf("واگرایی منفی", "واگرایی مثبت"))
                initTechnical = true
            }

            binding.segmentedRessupDays.setItems(listOf("MFI", "CCI", "Stoch", "Vol", "MACD", "RSI"))


            binding.segmentedRessupType.setSelectedIndex(technicalPosNeg)
            binding.segmentedRessupType.setOnSegmentSelectedListener { index ->
                technicalPosNeg = index
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }


            // The selected indicator index is the same index read from each signal's technical
            // list.
            binding.segmentedRessupDays.setSelectedIndex(technicalIndicator)
            binding.segmentedRessupDays.setOnSegmentSelectedListener { index ->
                technicalIndicator = index
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }
        }

        if (type == GeneralSignalType.TOMORROW_QUEUES) {
            binding.linearRessupType.visibility = View.VISIBLE

            if (!initTomorrowQueues) {
                binding.segmentedRessupType.setItems(listOf("صف فروش", "صف خرید"))
                initTomorrowQueues = true
            }


            binding.segmentedRessupType.setSelectedIndex(tomorrowQueuesType)
            binding.segmentedRessupType.setOnSegmentSelectedListener { index ->
                tomorrowQueuesType = index
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }
        }

        // PULLBACK hides the segment control and shows only the history button in that row.
        if (type == GeneralSignalType.PULLBACK) {
            binding.linearRessupType.visibility = View.VISIBLE
            binding.segmentedRessupType.visibility = View.GONE
            binding.btnPullbackHistory.visibility = View.VISIBLE
            // Opens this same destination again with PULLBACK_HISTORY, which maps to its own query
            // code.
            binding.btnPullbackHistory.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("type", GeneralSignalType.PULLBACK_HISTORY)
                bundle.putString("title", GeneralSignalType.PULLBACK_HISTORY.title)
                findNavController().navigate(R.id.navigation_general_signals, bundle)
                Helpers.logEvent("General Signals", "Type", GeneralSignalType.PULLBACK_HISTORY.title)
            }
        }

        // Unlike TECHNICAL and TOMORROW_QUEUES, the hammer labels are set on every view creation.
        if (type == GeneralSignalType.HAMMER) {
            binding.linearRessupType.visibility = View.VISIBLE

            binding.segmentedRessupType.setItems(listOf("چکش", "مارابوزو", "واگرایی"))
            initHammer = true

            binding.segmentedRessupType.setSelectedIndex(hammerType)
            binding.segmentedRessupType.setOnSegmentSelectedListener { index ->
                hammerType = index
                globalGeneralSignals?.let { showGeneralSignals2(it, filterQuery) }
            }
        }

        // The date is taken now, so each new view asks for the current moment unless a cached
        // response is rendered.
        queryDate = Date()
        loadGeneralSignals()

        // Fonts are applied after all labels are set; the days row gets the other font mode.
        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyFontToViewGroup(binding.segmentedRessupDays, true)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets late callbacks see the view is gone and avoids holding the
        // destroyed view.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_pullback_history) {
            // The menu item reuses the button's click handler so both paths navigate the same way.
            binding.btnPullbackHistory.performClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        val activity = activity
        // Runs before super.onStop while the binding is still live.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    companion object {
        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun onRefreshSignals(screen: GeneralSignalsFragment) {
            with(screen) {
                // Clearing the cache forces a network request rather than a re-render of the old
                // response.
                globalGeneralSignals = null
                loadGeneralSignals()
                // The spinner is stopped at once; the loading panel shown by loadGeneralSignals
                // marks progress instead.
                if (binding.swiperefresh.isRefreshing) {
                    binding.swiperefresh.isRefreshing = false
                }
            }
        }
    }
}
