/*
 * Shows a paged list of broker orders from the last two months. The orders are fetched through
 * BrokerState.apiConfig, and the next page is appended when the user scrolls to the bottom.
 * loadOrders builds the request for the current pageIndex, and its listener merges each page into
 * globalOrders and passes it to showOrders, which builds the OrderAdapter once and then only
 * refreshes it. The scroll listener, the callbacks and the retry handler share isLoading,
 * pageIndex and end: a page load sets isLoading first, success clears it, and failure also steps
 * pageIndex back.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerOrdersBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.OrderAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerOrderHistoryRequest
import ir.tapsell.plus.BrokerOrderHistoryResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BrokerOrdersFragment : Fragment() {
    private var _binding: FragmentBrokerOrdersBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; the `!!` throws outside that window,
     * which is why every callback checks `_binding == null` first.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * True while a next-page request is in flight; it blocks further scroll triggers, makes
     * loadOrders skip the cached branch and picks the small progress bar over the full loading
     * view.
     */
    private var isLoading = false
    private var pageSize = 20
    private var pageIndex = 0
    /**
     * Set once a page returns no orders, after which scrolling stops requesting pages until reload
     * clears it.
     */
    private var end = false
    /**
     * The first successful response, with the orders of every later page appended to its list; it
     * outlives the view and only reload clears it.
     */
    private var globalOrders: BrokerOrderHistoryResponse? = null
    /**
     * Reset on each new view so the first showOrders call after recreation builds an adapter for
     * the new RecyclerView even when pageIndex is above zero.
     */
    private var initAdapter = false
    /**
     * Checked by the async callbacks so a late response does not touch the fragment's views after
     * onDetach.
     */
    private var detached = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrokerOrdersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initAdapter = false
        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerOrders.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when scrolling has settled, the list cannot move further down (last
                // row in view), no request is pending and the end has not been reached.
                if (!isLoading &&
                                !end &&
                                !recyclerView.canScrollVertically(
                                        1
                                ) &&
                                newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // Example: with pages 0 and 1 shown, reaching the bottom asks for page 2;
                    // isLoading is set first so loadOrders skips the cached branch.
                    pageIndex++
                    isLoading = true
                    loadOrders()
                }
            }
        })

        // On a recreated view with globalOrders already set, this redisplays the cached orders
        // instead of making a request.
        loadOrders()

        Helpers.setButtonIcon(
                requireContext(),
                binding.error.btnRetry,
                R.drawable.ic_refresh_black_24dp
        )
        // A failure steps pageIndex back, so retry asks for the page that failed again.
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 4))
        Helpers.applyBoldFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Drops the cache and paging state and fetches page 0 again; OrderAdapter receives it as its
     * refresh callback.
     */
    fun reload() {
        globalOrders = null
        pageIndex = 0
        end = false
        loadOrders()
    }

    private fun showOrders(response: BrokerOrderHistoryResponse.a) {
        if (detached || _binding == null) return

        if (response.b.size == 0) end = true

        // The adapter wraps response.b; on page 0 that is the same list object kept in
        // globalOrders, so pages appended to globalOrders later appear through
        // notifyDataSetChanged alone.
        if (pageIndex == 0 || !initAdapter) {
            viewAdapter =
                    OrderAdapter(
                            response.b,
                            findNavController(),
                            binding.root,
                            (context as FragmentActivity).supportFragmentManager,
                            { reload() },
                            false
                    )

            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }

        // The empty text shows only when the first page has no orders; an empty later page just
        // marks the end.
        if ((response.b == null || response.b.isEmpty()) && pageIndex == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    private fun loadOrders() {
        if (globalOrders != null && !isLoading) {
            showOrders(globalOrders!!.e)
            return
        }

        if (detached || _binding == null) return

        if (BrokerState.apiConfig != null) {

            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE
            // A first load shows the full loading view; a next-page load shows only the small
            // progress bar.
            if (!isLoading) binding.loading.root.visibility = View.VISIBLE
            else binding.progressLoading.visibility = View.VISIBLE
            val requestCallback: BrokerApi.OrderHistoryListener =
                    object : BrokerApi.OrderHistoryListener {
                        override fun onSuccess(response: BrokerOrderHistoryResponse?) {
                            if (detached || _binding == null) return
                            // The first response becomes the cache; later responses only
                            // contribute their orders, appended in page order.
                            if (globalOrders == null) {
                                globalOrders = response!!
                            } else {
                                globalOrders!!.e.b.addAll(
                                        response!!.e.b
                                )
                            }

                            showOrders(response!!.e)
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            isLoading = false
                        }

                        override fun onError(code: String?, msg: String?) {
                            if (detached || _binding == null) return
                            
                            // When handleUnauthorized reports the code as handled, none of the
                            // views or paging state below are updated.
                            if (!OrderStatusMessages.handleUnauthorized(code, msg, findNavController())) {
                                SnackbarHelper.showErrorLong(
                                        binding.root,
                                        if (msg != null) msg
                                        else "مشکلی در دریافت تاریخچه سفارشات به وجود آمد!"
                                )
                                binding.loading.root.visibility = View.GONE
                                binding.progressLoading.visibility = View.GONE
                                binding.error.root.visibility = View.VISIBLE
                                // Example: page 3 fails, so pageIndex drops to 2, and retry raises
                                // it back to 3; a failed first load at page 0 stays at 0.
                                if (isLoading && pageIndex > 0) pageIndex--
                                isLoading = false
                            }
                        }

                        override fun onFailure(t: Throwable?) {
                            if (detached || _binding == null) return
                            
                            SnackbarHelper.showErrorLong(
                                    binding.root,
                                    "مشکلی در دریافت تاریخچه سفارشات به وجود آمد!"
                            )
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                            if (isLoading && pageIndex > 0) pageIndex--
                            isLoading = false
                        }
                    }
            // Locale.US keeps the digits and format of the dates independent of the device locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            // Orders of the last two months
            val cal = Calendar.getInstance()
            // Calendar clamps the day when the target month is shorter, so the 31st moves to that
            // month's last day.
            cal.add(Calendar.MONTH, -2)

            val from = dateFormat.format(cal.time)
            val to = dateFormat.format(Date())
            val data =
                    BrokerOrderHistoryRequest(
                            from,
                            to,
                            pageIndex,
                            pageSize
                    )

            BrokerState.apiConfig!!.orderHistory(data, requestCallback)
        }
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: BrokerOrdersFragment, view: View) {
            with(fragment) {
                // Orders already cached mean the failure was a next-page load, so the page is
                // raised again and fetched as a paging request; otherwise page 0 is fetched as a
                // first load.
                if (globalOrders != null) {
                    pageIndex++
                    isLoading = true
                }
                loadOrders()
            }
        }
    }
}
