/*
 * Shows the broker's transactions from the last two months as a paged list that fetches the next
 * page when the user scrolls to the bottom. loadTransactions builds a request from pageIndex and
 * pageSize and passes a callback to BrokerState.apiConfig. Each page that arrives is merged into
 * globalTransactions and handed to showTransactions, which either builds the TransactionAdapter or
 * refreshes it. isLoading and end gate the scroll listener, a failed page load rolls pageIndex
 * back for onRetryClick, and the detached flag and _binding keep late replies away from a
 * destroyed view.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerTransactionsBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.TransactionAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerTransactionsRequest
import ir.tapsell.plus.BrokerTransactionsResponse
import ir.tapsell.plus.BrokerTransaction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BrokerTransactionsFragment : Fragment() {

    private var _binding: FragmentBrokerTransactionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the callbacks check _binding for null
     * before using it.
     */
    private val binding get() = _binding!!
    /**
     * Set in onDetach and checked by each API callback, because replies can arrive after the
     * fragment has left its activity.
     */
    private var detached = false

    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView

    /**
     * Zero-based page to request; it is raised before a next-page load and lowered again if that
     * load fails.
     */
    private var pageIndex = 0
    private var pageSize = 20
    /**
     * Holds every page fetched so far, with later pages appended to its list. It outlives
     * onDestroyView, so a recreated view can redraw from it without a request.
     */
    private var globalTransactions: BrokerTransactionsResponse? = null
    /**
     * Reset here so a new view gets a new adapter even when cached pages exist.
     */
    private var initAdapter = false
    private var isLoading = false
    /**
     * Set once a page comes back empty; after that, scrolling no longer asks for more.
     */
    private var end = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrokerTransactionsBinding.inflate(inflater, container, false)
        val root = binding.root

        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerTransactions.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recycler: RecyclerView, state: Int) {
                super.onScrollStateChanged(recycler, state)
                if (isLoading || end) {
                    return
                }
                // canScrollVertically(1) is false only at the bottom of the list. The next page is
                // requested once scrolling stops there, and the guard above blocks a second
                // request while one is pending or after the last page.
                if (!recycler.canScrollVertically(1)) {
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        pageIndex++
                        isLoading = true
                        loadTransactions()
                    }
                }
            }
        })

        loadTransactions()
        Helpers.Factory.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 6))
        Helpers.Factory.applyFontToViewGroup(root, false)
        return root
    }

    /**
     * With pages cached, the failed load was a next page whose index was rolled back, so the index
     * is raised again. Example: page 1 fails, pageIndex drops to 0, and retry sets it back to 1.
     * With nothing cached, page 0 is requested again behind the full-screen loader.
     */
    fun onRetryClick(view: View) {
        if (globalTransactions != null) {
            pageIndex++
            isLoading = true
        }
        loadTransactions()
    }

    private fun loadTransactions() {
        // With a cache and no page load pending, the cached list is shown instead of fetching,
        // which happens when the view is recreated.
        if (globalTransactions != null && !isLoading) {
            showTransactions(globalTransactions!!.e)
            return
        }

        if (detached || _binding == null || BrokerState.apiConfig == null) {
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // The first load covers the screen; later pages only show the small progress indicator.
        if (!isLoading) binding.loading.root.visibility = View.VISIBLE
        else binding.progressLoading.visibility = View.VISIBLE

        val callback = object : BrokerApi.TransactionsListener {
            override fun onSuccess(p0: BrokerTransactionsResponse?) {
                if (detached || _binding == null) return

                // The first response becomes the cache, and its list backs the adapter. Later
                // pages are appended to that same list, so notifyDataSetChanged in
                // showTransactions is enough to show them.
                if (globalTransactions == null) {
                    globalTransactions = p0!!
                } else {
                    globalTransactions!!.e.b.addAll(p0!!.e.b)
                }
                showTransactions(p0!!.e)

                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                isLoading = false
            }

            override fun onError(code: String?, msg: String?) {
                if (detached || _binding == null) return
                if (OrderStatusMessages.handleUnauthorized(code, msg, findNavController())) return

                val message = if (msg == null) "مشکلی در دریافت تاریخچه سفارشات به وجود آمد!" else msg
                
                SnackbarHelper.messenger.showErrorLong(binding.root, message)
                
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE

                // Undo the increment made before this request so that a retry asks for the same
                // page again.
                if (isLoading && pageIndex > 0) pageIndex--
                isLoading = false
            }

            override fun onFailure(p0: Throwable?) {
                if (detached || _binding == null) return
                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در دریافت تاریخچه سفارشات به وجود آمد!")
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                if (isLoading && pageIndex > 0) pageIndex--
                isLoading = false
            }
        }

        // Locale.US keeps the digits ASCII whatever the device locale; the range runs from two
        // months before today up to today.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance().also { it.add(Calendar.MONTH, -2) }
        val fromDate = df.format(calendar.time)
        val toDate = df.format(Date())

        val request = BrokerTransactionsRequest(fromDate, toDate, "0", "1", pageIndex, pageSize)
        BrokerState.apiConfig!!.transactions(request, callback)
    }

    private fun showTransactions(response: BrokerTransactionsResponse.a) {
        if (detached || _binding == null) return

        // An empty page tells the scroll listener there is nothing more to load.
        if (response.b.size == 0) {
            end = true
        }

        // Later pages only need a refresh, because the adapter already holds the shared cached
        // list. Page 0, or the first draw on a new view, builds the adapter from the given list.
        if (pageIndex != 0 && initAdapter) {
            viewAdapter.notifyDataSetChanged()
        } else {
            viewAdapter = createTransactionAdapter(response.b)
            recyclerView.adapter = viewAdapter
            initAdapter = true
        }

        // The empty message appears only when the first page itself has no rows.
        if (response.b.isEmpty() && pageIndex == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    private fun createTransactionAdapter(transactions: MutableList<BrokerTransaction>): RecyclerView.Adapter<*> {
        val navController = findNavController()
        val root = binding.root
        return TransactionAdapter(transactions, navController, root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Set before the superclass call, so any reply arriving from here on is ignored.
        detached = true
        super.onDetach()
    }
}
