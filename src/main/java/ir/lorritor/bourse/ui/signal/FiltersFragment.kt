/*
 * Shows a paged list of instruments for one selected filter type, fetched from FilterService. A
 * picker panel inside the layout sets filterType and resets the paging state. loadFilters then
 * enqueues a Retrofit request for the current page, and the response is posted back to
 * showFilters, which merges pages into globalFilters and binds or refreshes the FilterAdapter. A
 * scroll listener raises page and sets isLoading when the list reaches its bottom, and a failed
 * request lowers page again. These fields live on the fragment rather than on its view, so a
 * recreated view redraws the kept pages without a new request; filterType must be set before any
 * load.
 */
package ir.lorritor.bourse.ui.signal

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.FilterAdapter
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.calls.FilterService
import ir.lorritor.bourse.calls.FilterService.FilterType
import ir.lorritor.bourse.calls.FilterService.FiltersResult
import ir.lorritor.bourse.databinding.FragmentFiltersBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FiltersFragment : Fragment() {
    lateinit var type: GeneralSignalType

    private var _binding: FragmentFiltersBinding? = null
    /**
     * Non-null view binding that throws once onDestroyView has cleared _binding, which is why
     * callbacks arriving later test _binding first.
     */
    val binding get() = _binding!!

    /**
     * Every page fetched so far for the current filter, with later pages appended to the first
     * page's list; null tells loadFilters to fetch rather than redraw.
     */
    @JvmField
    var globalFilters: FiltersResult? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView

    /**
     * Set once an adapter is bound to the current RecyclerView; onCreateView clears it so a
     * recreated view gets a new adapter even when page is above 1.
     */
    private var initAdapter = false

    /**
     * True while a next-page request started by the scroll listener is in flight; it blocks
     * further scroll loads and makes loadFilters skip its cached redraw and show the small
     * progress view instead of the full loading view.
     */
    private var isLoading = false
    private var filterType: FilterType? = null
    private var filterName: String? = null
    /**
     * One-based page number sent with the request; it is raised before a scroll load and lowered
     * again when that load fails, so the failed page is asked for again on the next scroll.
     */
    private var page = 1
    /**
     * Becomes true when a page comes back with no items, which stops the scroll listener from
     * asking for more; choosing a filter clears it.
     */
    private var end = false

    /**
     * Returns without touching views once the fragment is detached or its view is gone, which
     * matters because it runs from a delayed main-thread post.
     */
    fun showFilters(filtersResult: FiltersResult) {
        if (detached || _binding == null) return
        binding.loading.root.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE

        // The first page becomes the kept result; later pages are appended to it, so the adapter's
        // list grows and a recreated view redraws every page.
        if (page == 1 || globalFilters == null) globalFilters = filtersResult
        else if (filtersResult !== globalFilters) globalFilters!!.filters.addAll(filtersResult.filters)

        // An empty page marks the end of the list; for example, pages 1 and 2 with 20 items each
        // and an empty page 3 leave 40 rows and no further requests.
        if (filtersResult.filters.size == 0)
            end = true

        // A new adapter is needed for the first page or a new view, since it captures filterType
        // and the nav controller; later pages only refresh the shared list. filterType!! requires
        // a selected filter.
        if (page == 1 || !initAdapter) {
            viewAdapter = FilterAdapter(globalFilters!!.filters, filterType!!, findNavController())
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else
            viewAdapter.notifyDataSetChanged()

        // Nothing on the first page, nor kept from before, shows the empty text.
        if (filtersResult.filters.isEmpty() && globalFilters!!.filters.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }

        binding.txtEmpty.visibility = View.GONE
    }

    /**
     * Either redraws the kept result or starts a network request for page under filterType; the
     * result reaches showFilters asynchronously.
     */
    private fun loadFilters() {
        // A kept result with no page load pending is drawn as is, without a request; the picker
        // and the retry button clear globalFilters to force a fetch.
        if (globalFilters != null && !isLoading) {
            showFilters(globalFilters!!)
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // The first page replaces the whole screen with the loading view, while a following page
        // only shows the small progress view under the existing list.
        if (!isLoading)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressLoading.visibility = View.VISIBLE

        val instrumentService = RetrofitClient.createService(FilterService::class.java)

        instrumentService.fetchFilters(filterType!!.type, page)
            .enqueue(object : Callback<FiltersResult?> {
                override fun onResponse(
                    call: Call<FiltersResult?>,
                    response: Response<FiltersResult?>
                ) {
                    try {
                        val result = response.body()

                        if (result != null)
                            // The result is shown on the main looper after 100 ms; showFilters
                            // checks the view itself since it may be gone by then.
                            Handler(Looper.getMainLooper()).postDelayed({ showFilters(result) }, 100)
                        else {
                            // A response without a body is handled like a failure: page goes back
                            // so the same page is asked for again, and the error view is shown.
                            if (page > 1) page--
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }

                    } catch (_: Exception) {
                    }

                    // Runs after the try block even when it threw, since the catch ignores the
                    // exception, so scroll loading is not left blocked after a response.
                    isLoading = false
                }

                override fun onFailure(call: Call<FiltersResult?>, t: Throwable) {
                    if (detached || _binding == null)
                        return

                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    // Example: a failure while fetching page 3 sets page to 2, so the next scroll
                    // to the bottom asks for page 3 again.
                    if (page > 1) page--
                    isLoading = false
                }
            })
    }

    /**
     * The enum's numeric type is stored as the view's tag so the one shared click listener can
     * tell which filter was tapped.
     */
    private fun setFilterListener(txtId: Int, filterType: FilterType, clickListener: View.OnClickListener) {
        val textView = binding.root.findViewById<View>(txtId) as TextView
        textView.tag = filterType.type
        textView.setOnClickListener(clickListener)
    }

    /**
     * Same as setFilterListener, but the text view is looked up in the given dialog rather than in
     * the fragment's layout.
     */
    private fun setFilterListener2(dialog: Dialog, txtId: Int, filterType: FilterType, clickListener: View.OnClickListener) {
        val textView = dialog.findViewById<View>(txtId) as TextView
        textView.tag = filterType.type
        textView.setOnClickListener(clickListener)
    }

    /**
     * Opens the picker panel inside the fragment's layout rather than a separate window, hiding
     * the loading, error and empty views; each call sets the click listeners again, replacing
     * earlier ones.
     */
    fun showFiltersDialog() {
        binding.scrollFilters.visibility = View.VISIBLE
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        val clickListener = View.OnClickListener { v ->
            val tag = v.tag.toString().toInt()
            // The tag is matched back to its FilterType by its type number; the label falls back
            // to a fixed text when no type matches.
            filterType = FilterType.values().find { f -> f.type == tag }
            binding.txtSelectedFilter.text = filterType?.title ?: "فیلتر"
            // Clearing the kept result, page and end restarts paging, so loadFilters fetches page
            // 1 for the new filter instead of redrawing the previous filter's rows.
            globalFilters = null
            page = 1
            end = false
            loadFilters()
            binding.scrollFilters.visibility = View.GONE
        }

        setFilterListener(R.id.txt_filter_price_increase, FilterType.PRICE_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_price_decrease, FilterType.PRICE_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_trade_volume, FilterType.TRADE_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_trade_value, FilterType.TRADE_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_ind_buy_volume, FilterType.IND_BUY_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_ind_sell_volume, FilterType.IND_SELL_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_ind_buy_value, FilterType.IND_BUY_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_ind_sell_value, FilterType.IND_SELL_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_ins_buy_volume, FilterType.INS_BUY_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_ins_sell_volume, FilterType.INS_SELL_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_ins_buy_value, FilterType.INS_BUY_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_ins_sell_value, FilterType.INS_SELL_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_ind_buy_power, FilterType.IND_BUY_POWER, clickListener)
        setFilterListener(R.id.txt_filter_ind_sell_power, FilterType.IND_SELL_POWER, clickListener)
        setFilterListener(R.id.txt_filter_ind_buy_percapita, FilterType.IND_BUY_PERCAPITA, clickListener)
        setFilterListener(R.id.txt_filter_ind_sell_percapita, FilterType.IND_SELL_PERCAPITA, clickListener)
        setFilterListener(R.id.txt_filter_ind_enter_money, FilterType.IND_ENTER_MONEY, clickListener)
        setFilterListener(R.id.txt_filter_ind_exit_money, FilterType.IND_EXIT_MONEY, clickListener)
        setFilterListener(R.id.txt_filter_buy_queue_volume, FilterType.BUY_QUEUE_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_sell_queue_volume, FilterType.SELL_QUEUE_VOLUME, clickListener)
        setFilterListener(R.id.txt_filter_buy_queue_value, FilterType.BUY_QUEUE_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_sell_queue_value, FilterType.SELL_QUEUE_VALUE, clickListener)
        setFilterListener(R.id.txt_filter_eps_increase, FilterType.EPS_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_eps_decrease, FilterType.EPS_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_pe_increase, FilterType.PE_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_pe_decrease, FilterType.PE_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_pe_gpe_increase, FilterType.PE_GPE_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_pe_gpe_decrease, FilterType.PE_GPE_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_ps_increase, FilterType.PS_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_ps_decrease, FilterType.PS_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_1w_increase, FilterType.EFFICIENCY_1W_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_1w_decrease, FilterType.EFFICIENCY_1W_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_1_increase, FilterType.EFFICIENCY_1_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_1_decrease, FilterType.EFFICIENCY_1_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_3_increase, FilterType.EFFICIENCY_3_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_3_decrease, FilterType.EFFICIENCY_3_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_6_increase, FilterType.EFFICIENCY_6_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_6_decrease, FilterType.EFFICIENCY_6_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_12_increase, FilterType.EFFICIENCY_12_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_12_decrease, FilterType.EFFICIENCY_12_DECREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_24_increase, FilterType.EFFICIENCY_24_INCREASE, clickListener)
        setFilterListener(R.id.txt_filter_efficiency_24_decrease, FilterType.EFFICIENCY_24_DECREASE, clickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFiltersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A new view needs a new adapter even if pages are kept, so this makes showFilters create
        // one.
        initAdapter = false

        // use a linear layout manager
        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerFilters
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager

        // Loads the next page once scrolling stops with the list unable to move further down,
        // unless a load is already running or the last page was empty.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !end) {
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // page and isLoading change before loadFilters so that it requests the
                        // next page and bypasses its cached redraw.
                        page++
                        isLoading = true
                        loadFilters()
                    }
                }
            }
        })

        // With no filter chosen yet the picker opens straight away, since loading needs a filter
        // type.
        if (filterType == null)
            showFiltersDialog()

        binding.txtSelectedFilter.setOnClickListener {
            showFiltersDialog()
        }

        // Cancelling before any filter is chosen leaves the fragment, because there would be
        // nothing to show.
        binding.btnCancel.setOnClickListener {
            binding.scrollFilters.visibility = View.GONE
            if (filterType == null)
                findNavController().popBackStack()
        }

        // پر کردن لیست فیلتر از globalFilters اگر وجود دارد
        if (globalFilters != null) {
            // Fragment fields outlive the view, so when the view is recreated the title and every
            // kept page are restored without a request.
            binding.txtSelectedFilter.text = filterType?.title ?: "فیلتر"
            showFilters(globalFilters!!)
        }

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            // The cache is cleared and paging restarts so that loadFilters fetches the first page
            // again instead of redrawing the old result.
            globalFilters = null
            page = 1
            loadFilters()
        }

        Helpers.applyFontToView(root, false)
        Helpers.applyLightFontToView(binding.txtFilterPriceHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterTradeHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterIndHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterInsHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterPowerHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterMoneyHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterQueueHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterFundamentalHeader, false)
        Helpers.applyLightFontToView(binding.txtFilterEfficiencyHeader, false)

        // Tied to the view's lifecycle so it is removed with the view; back first closes an open
        // picker, and only a second press leaves the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.scrollFilters.visibility == View.VISIBLE) {
                binding.scrollFilters.visibility = View.GONE
                return@addCallback
            }
            findNavController().popBackStack()
        }

        return root
    }

    /**
     * Set in onDetach and checked by showFilters and onFailure so late callbacks skip the views.
     */
    private var detached: Boolean = false
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; binding throws from here until the next
        // onCreateView.
        _binding = null
    }
}
