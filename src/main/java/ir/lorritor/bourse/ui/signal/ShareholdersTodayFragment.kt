/*
 * Shows today's major-shareholder changes in a list that the user can sort, filter by change type,
 * filter by industry and search. The share list comes from one Retrofit call. Industry groups come
 * from a JSON cache in shared preferences or, failing that, from the network. Both loads start in
 * onCreateView, and showShareholders rebuilds the adapter from whichever data has arrived. Sort
 * and filter choices are saved to preferences and restored only for logged-in members; changes
 * beyond the free defaults pass through checkMembership. Async callbacks check detached and
 * _binding before touching views, because they can finish after the view is gone.
 */
package ir.lorritor.bourse.ui.signal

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
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvara.searchablemultiselectspinner.SearchableMultiSelectSpinner
import com.google.gson.Gson
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.App
import ir.lorritor.bourse.adapters.ShareholderTodayAdapter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.FragmentShareholdersTodayBinding
import ir.lorritor.bourse.ui.instrument.ShareholdersFragment
import ir.tapsell.plus.SearchableItem
import ir.tapsell.plus.SelectionCompleteListener
import ir.tapsell.plus.ShareholderQuestion
import ir.tapsell.plus.MarketMapApi
import ir.tapsell.plus.StringSpinnerAdapter
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareholdersTodayFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; async code tests this field, not binding,
     * since binding throws once it is null.
     */
    private var _binding: FragmentShareholdersTodayBinding? = null
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Null means the list is not loaded yet; showShareholders starts the load in that case instead
     * of rendering.
     */
    var globalShareholdersToday: ArrayList<CallShareholder.ShareholderHistory>? = null
        internal set

    // null = not yet loaded
    private var industryBySc: Map<String, String>? = null

    // Filter: industries are multi-select by symbol code, empty = no filter
    private var filterIndustries: Set<String> = emptySet()
    /**
     * Spinner position 0..4; showShareholders turns it into a filter (0 all, 1 increase, 2
     * decrease, 3 new entry, 4 full exit).
     */
    private var filterChangeType = DEFAULT_CHANGE_TYPE

    // Sort: 0 = percent of deal, 1 = deal value, 2 = symbol name
    private var sortField = DEFAULT_SORT

    // SearchView query — symbol name (contains) or shareholder name (normalized, contains)
    internal var filterQuery = ""

    /**
     * Non-null view accessor; the !! throws if it is used after onDestroyView.
     */
    val binding: FragmentShareholdersTodayBinding get() = _binding!!

    /**
     * Set in onDetach and never reset, so any callback that arrives later is ignored.
     */
    internal var detached = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.shareholders_today_menu, menu)

        val searchItem = menu.findItem(R.id.app_bar_search)

        val searchView = searchItem.actionView as SearchView
        // Swaps the collapsed search icon for the filter drawable.
        val searchButton = searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView
        searchButton.setImageResource(R.drawable.newic_filter_general_signals)
        searchView.queryHint = "جستجوی نماد یا سهامدار عمده..."

        Helpers.setRtlLayoutRecursively(searchView)

        searchView.setOnQueryTextListener(
            SearchQueryListener(searchView, this)
        )

        // When the menu is rebuilt with a saved query, the view is expanded and the query is
        // re-applied with submit set to true.
        if (filterQuery.isNotEmpty()) {
            searchView.isIconified = false
            searchView.setQuery(filterQuery, true)
        }

        // Posted to the main looper, so the long-click consumer is installed after this menu setup
        // returns.
        Handler(Looper.getMainLooper()).post {
            installLongClickListener(searchButton)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Gates a sort/filter change behind an active membership. Sends the user to the membership screen
     * (or registration when not logged in) when they don't qualify. Returns true when the change is allowed.
     */
    private fun checkMembership(action: String): Boolean {
        val currentUser = AppState.currentUser
        // Users with no phone number are treated as not registered and sent to registration rather
        // than to membership.
        if (currentUser == null || currentUser.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)

            SnackbarHelper.messenger.showWarningShort(
                binding.root,
                "برای $action سهامداران عمده باید ثبت نام کنید"
            )

            return false
        }

        if (!currentUser.hasActiveMembership()) {
            // The bundle records where the membership screen was opened from.
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Shareholders Today Sort Limit")
            findNavController().navigate(R.id.navigation_membership, bundle)

            SnackbarHelper.messenger.showWarningShort(
                binding.root,
                "برای $action سهامداران عمده باید اشتراک خریداری نمایید"
            )

            Helpers.logEvent("Shareholders Today Sort Limit Purchase")

            return false
        }

        return true
    }

    private fun loadIndustryGroups() {
        // Once industryBySc is set, from the cache or the network, later calls do nothing.
        industryBySc?.let { return } // Already resolved this session

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        try {
            // Only a parseable, non-empty cached array is used; an empty array counts as missing
            // and leads to a network fetch.
            prefs.getString(PREF_INDUSTRY_GROUPS, null)?.let { json ->
                Gson().fromJson(json, Array<MarketMapApi.IndustryGroup>::class.java)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        setIndustryGroups(it.toList())
                        // Non-local return out of loadIndustryGroups, so the network request below
                        // is skipped.
                        return
                    }
            }
        } catch (e: Exception) {
            // Corrupt cache - fall through to a fresh fetch
        }

        val service = RetrofitClient.factory.createService(MarketMapApi::class.java)
        // Reached when the cache is absent, empty or fails to parse.
        service.getMarketMapGroups().enqueue(IndustryGroupsCallback(prefs, this))
    }

    internal fun setIndustryGroups(groups: List<MarketMapApi.IndustryGroup>) {
        // Keys are trimmed so they match the trimmed instrumentSc used in filtering; for a
        // duplicate code the later group wins.
        industryBySc = groups.associate {
            it.sc.trim() to it.name
        }

        // Re-renders only if shares are already loaded; otherwise the later share render picks up
        // the new map.
        if (globalShareholdersToday != null) {
            showShareholders()
        }
    }

    private fun loadShareholders() {
        // Data already held, so no new request is made; the list is just rendered again.
        if (globalShareholdersToday != null) {
            showShareholders()

            return
        }

        // Clears a previous error before retrying so that only the spinner shows.
        binding.error.root.visibility = View.GONE

        binding.loading.root.visibility = View.VISIBLE

        val api = RetrofitClient.factory.createService(CallShareholder::class.java)
        api.getTodayShareholders().enqueue(object : Callback<CallShareholder.ShareholderTodayResult> {
            override fun onResponse(
                call: Call<CallShareholder.ShareholderTodayResult>,
                response: Response<CallShareholder.ShareholderTodayResult>
            ) {
                // The response can arrive after the view is destroyed; binding would throw then.
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE

                try {
                    val result = response.body()

                    if (result != null) {
                        // The list is stored and rendered 100 ms later; showShareholders checks
                        // detached and _binding again at that point.
                        Handler(Looper.getMainLooper()).postDelayed({
                            globalShareholdersToday = result.shareholders
                            showShareholders()

                        }, 100)

                        return
                    }

                    // A null body, such as from an unsuccessful HTTP response, shows the error
                    // view with its retry button.
                    binding.error.root.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<CallShareholder.ShareholderTodayResult>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE

                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    // Industries present in the loaded data, deduplicated by symbol code
    private fun presentIndustries(): List<Pair<String, String>> {
        // Empty until both the industry map and the share list exist.
        val map = industryBySc ?: return emptyList()
        val shareholders = globalShareholdersToday ?: return emptyList()

        // Shares with no code, or a code not in the map, drop out; for codes A, A, B you get two
        // pairs, since equal pairs collapse under distinct().
        val result = shareholders.mapNotNull { shareholder ->
            shareholder.instrumentSc?.trim()?.let { sc ->
                map[sc]?.let { Pair(sc, it) }
            }
        }.distinct().sortedWith(IndustryComparator())

        return result
    }

    private fun restoreFilters() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // With no user, nothing is read or cleared and the defaults stay.
        val currentUser = AppState.currentUser ?: return

        if (currentUser.phoneNumber.isNullOrBlank() || !currentUser.hasActiveMembership()) {
            // Logged-in users without an active membership lose any stored choices, so gated
            // settings do not carry over.
            prefs.edit()
                .remove(PREF_SORT)
                .remove(PREF_CHANGE_TYPE)
                .remove(PREF_INDUSTRIES)
                .apply()

            return
        }

        // Stored values outside the spinner ranges fall back to the defaults.
        sortField = prefs.getInt(PREF_SORT, DEFAULT_SORT).let { if (it !in 0..2) DEFAULT_SORT else it }
        filterChangeType = prefs.getInt(PREF_CHANGE_TYPE, DEFAULT_CHANGE_TYPE).let {
            if (it !in 0..4) DEFAULT_CHANGE_TYPE else it
        }
        // Copies the set, since the set returned by getStringSet must not be modified.
        filterIndustries = prefs.getStringSet(PREF_INDUSTRIES, null)?.toSet() ?: emptySet()
    }

    private fun saveFilters() {
        // Called after each accepted change so the next view restores the same state.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit()
            .putInt(PREF_SORT, sortField)
            .putInt(PREF_CHANGE_TYPE, filterChangeType)
            .putStringSet(PREF_INDUSTRIES, filterIndustries)
            .apply()
    }

    private fun showIndustryDialog() {
        val industries = presentIndustries()
        if (industries.isEmpty()) {
            return
        }

        // Each item carries the symbol code, which the listener reads back, and starts checked if
        // that code is already filtered.
        val items = industries.map {
            SearchableItem(it.second, it.first).apply {
                isSelected = filterIndustries.contains(it.first)
            }
        }.toMutableList()

        SearchableMultiSelectSpinner.Companion.show(
            requireContext(),
            "انتخاب صنعت:",
            "تایید",
            items,
            object : SelectionCompleteListener {
                override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
                    if (detached || _binding == null) {
                        return
                    }

                    // Deselecting everything means "no industry filter" (all shown)
                    val newFilters = if (selectedItems.isEmpty()) {
                        emptySet()
                    } else {
                        // Keep selections of industries that are not listed in the dialog
                        selectedItems.map(SearchableItem::code)
                            .toSet() + (filterIndustries - industries.map(Pair<String, String>::first).toSet())
                    }
                    filterIndustries = newFilters

                    saveFilters()

                    showShareholders()
                }
            },
            App.fontPersian,
            "حذف همه"
        )
    }

    fun showShareholders() {
        if (detached || _binding == null) {
            return
        }

        // Data not loaded yet — load it now
        val currentData = globalShareholdersToday
        // Covers a render requested before the first load finishes, or after the data was never
        // fetched.
        if (currentData == null) {
            loadShareholders()

            return
        }

        // Refreshed on every render because the present industries depend on the current data and
        // map.
        updateIndustryButton()

        // Sort first, then filter
        val sortedData = currentData.sortedWith(
            when (sortField) {
                0 -> PercentSortComparator()
                1 -> ValueSortComparator()
                else -> NameSortComparator()
            }
        )

        val shareholders = when (filterChangeType) {
            0 -> sortedData
            1 -> sortedData.filter { it.percentNew > it.percentOld }
            2 -> sortedData.filter { it.percentNew < it.percentOld }
            // Exact float comparison: 3 keeps holders whose old percent is exactly zero, and 4
            // keeps those whose new percent is exactly zero.
            3 -> sortedData.filter { it.percentOld == 0f }
            4 -> sortedData.filter { it.percentNew == 0f }
            else -> sortedData
        }.let {
            if (filterIndustries.isEmpty()) {
                it
            } else {
                // Shares with a null code never match a non-empty industry filter.
                it.filter { shareholder -> shareholder.instrumentSc?.trim() in filterIndustries }
            }
        }.let {
            when {
                filterQuery.isEmpty() -> it
                else -> {
                    // Matches either the symbol name or the normalized holder name as a substring;
                    // the null check on holderName comes before normalizedHolderName is read.
                    it.filter { shareholder ->
                        shareholder.instrumentName?.contains(filterQuery) == true ||
                                shareholder.holderName != null && shareholder.normalizedHolderName.contains(filterQuery)
                    }
                }
            }
        }

        // A new adapter is built on every render instead of updating the old one.
        viewAdapter =
            ShareholderTodayAdapter(shareholders, findNavController()).also { recyclerView.adapter = it }
    }

    private fun updateIndustryButton() {
        val industries = presentIndustries()

        // Hidden until the industry map and the share list both exist and at least one share maps
        // to an industry.
        binding.txtFilterIndustry.visibility = if (industries.isEmpty()) View.GONE else View.VISIBLE

        if (filterIndustries.isEmpty()) {
            binding.txtFilterIndustry.text = "صنعت"

            binding.txtFilterIndustry.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGray1))
        } else {
            // The count includes kept selections for industries that have no shares today.
            binding.txtFilterIndustry.text = "صنعت (${filterIndustries.size})"

            binding.txtFilterIndustry.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelBlue))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShareholdersTodayBinding.inflate(inflater, container, false)

        val root = binding.root

        setHasOptionsMenu(true)

        // Kept in a field and set on the RecyclerView below, which is stored for showShareholders.
        viewManager = LinearLayoutManager(context)

        binding.recyclerShareholdersToday.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            recyclerView = this
        }

        // Spinner positions 0..2 match the sortField values used by showShareholders.
        binding.spinnerSort.apply {
            val spinnerAdapter = StringSpinnerAdapter(
                requireContext(),
                arrayOf("درصد معامله", "ارزش معامله", "نام سهم"),
                true
            )

            spinnerAdapter.d = arrayOf("درصد", "ارزش", "نام")

            adapter = spinnerAdapter
        }

        binding.spinnerFilterChange.apply {
            val spinnerAdapter = StringSpinnerAdapter(
                requireContext(),
                arrayOf("همه", "افزایش درصد", "کاهش درصد", "ورود جدید", "خروج کامل"),
                true
            )

            spinnerAdapter.d = arrayOf("همه", "افزایش", "کاهش", "ورود", "خروج")

            adapter = spinnerAdapter
        }

        // Must run before the setSelection calls so the spinners show the restored values; the
        // listeners are attached after this.
        restoreFilters()

        binding.spinnerSort.setSelection(sortField)
        binding.spinnerFilterChange.setSelection(filterChangeType)

        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val newSort = binding.spinnerSort.selectedItemPosition

                // Ignores selection events that repeat the current value, including those raised
                // by setSelection when a change is reverted.
                if (newSort == sortField) {
                    return
                }

                // Name sort (2) is free; any other order needs membership, and a denied change
                // puts the spinner back.
                if (newSort != 2 && !checkMembership("تغییر ترتیب")) {
                    binding.spinnerSort.setSelection(sortField)
                    return
                }

                sortField = newSort

                saveFilters()

                showShareholders()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerFilterChange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val newFilterChangeType = binding.spinnerFilterChange.selectedItemPosition

                if (newFilterChangeType == filterChangeType) {
                    return
                }

                // Only "all" (0) is free; every other change-type filter needs membership.
                if (newFilterChangeType != 0 && !checkMembership("فیلتر")) {
                    binding.spinnerFilterChange.setSelection(filterChangeType)
                    return
                }

                filterChangeType = newFilterChangeType

                saveFilters()

                showShareholders()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        binding.txtFilterIndustry.setOnClickListener {
            // The industry dialog opens only for members.
            if (checkMembership("فیلتر")) {
                showIndustryDialog()
            }
        }

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener {
            loadShareholders()
        }

        // Both loads run in parallel; whichever finishes second renders with both the share list
        // and the industry map.
        loadShareholders()
        loadIndustryGroups()

        Helpers.applyFontToViewGroup(root, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets callbacks that arrive after this see the view as gone.
        _binding = null
    }

    override fun onDetach() {
        // Set before super so later callbacks see it.
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds a fixed FAQ list and hands it to the shared questions dialog.
        if (item.itemId == R.id.action_shareholder_questions) {
            val questions = ArrayList<ShareholderQuestion>()
            questions.add(
                ShareholderQuestion(
                    "سهامدار عمده کیست؟",
                    "هر نهاد یا شخصی که دارای بیش از یک درصد سهام شرکتی باشد، سهامدار عمده نامیده می\u200cشود. سهامداران عمده می\u200cتوانند شامل اشخاص حقیقی و حقوقی باشند."
                )
            )
            questions.add(
                ShareholderQuestion(
                    "این بخش شامل چه اطلاعات و امکاناتی می\u200cباشد؟",
                    "در این صفحه آخرین تغییرات سهامداران عمده نمادها به همراه دارایی فعلی و قبلی آنها قابل مشاهده می\u200cباشد. در صورتی که سهامدار اقدام به خرید سهام شرکت مورد نظر نماید حجم معامله با رنگ سبز و در صورت فروش با رنگ قرمز نمایش داده می\u200cشود. \n\nنکته: به روز رسانی این اطلاعات پس از اتمام بازار و اعلام آن از طرف سازمان بورس، حدودا\u064b ساعت ۷ صبح صورت می\u200cگیرد.\n"
                )
            )
            questions.add(
                ShareholderQuestion(
                    "تغییر سهامدار عمده چه زمانی اتفاق می\u200cافتد؟",
                    "یکی از موارد مهمی که ممکن است با آن رو به رو شوید و برای شما سوال پیش آید این است که بین حجم معاملات صفحه نماد با حجم معاملات سهامدار عمده در یک روز معاملاتی مشخص تفاوت وجود داشته باشد. علت این است که تغییر دارایی سهامداران عمده فقط ناشی از معاملات نیست و سایر نقل و انتقالات را نیز در بر دارد. درواقع تغییر سهام لزوما\u064b از طریق معاملات آنلاین نیست و می\u200cتواند به صورت بلوکی نیز باشد، حتی زمانی که نماد بسته است می\u200cتواند تغییر سهام رخ دهد."
                )
            )

            ShareholdersFragment.Factory.showQuestions(
                requireContext(),
                layoutInflater,
                "سوالات سهامداران عمده",
                "هر نهاد یا شخصی که بیش از یک درصد سهام شرکتی را خریداری کند، سهامدار عمده نامیده می\u200cشود و نام او در لیست سهامداران عمده جای می\u200cگیرد. اشخاص حقیقی نیز می\u200cتوانند سهامدار عمده یک شرکت باشند.",
                questions
            )

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val PREF_SORT = "shareholders_today_sort"
        private const val PREF_CHANGE_TYPE = "shareholders_today_change_type"
        private const val PREF_INDUSTRIES = "shareholders_today_industries"

        /**
         * Name sort is the default because it is the one order that needs no membership.
         */
        private const val DEFAULT_SORT = 2
        private const val DEFAULT_CHANGE_TYPE = 0

        // Industry groups cache
        internal const val PREF_INDUSTRY_GROUPS = "industry_groups"

        // Consumes long clicks on the search button
        private fun installLongClickListener(imageView: ImageView) {
            // Returning true consumes the long click, so no default long-press handling runs on
            // the search button.
            imageView.setOnLongClickListener(
                object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        return true
                    }
                }
            )
        }

    }
}
