/*
 * Loads today's broker orders from BrokerState.apiConfig and lists them with TodayOrderAdapter,
 * offering retry, swipe-to-refresh and navigation to the full orders screen. loadTodayOrders is
 * the single fetch path: onCreateView calls it once, and onRetryClick, onSwipeRefresh and the
 * reload reference handed to the adapter all lead back to it. Each reply either fills the list
 * through showTodayOrders or shows a snackbar plus the error view. Any reply is dropped once the
 * fragment is detached or its view destroyed.
 */
package ir.lorritor.broker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerTodayOrdersBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.TodayOrderAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerTodayOrder
import ir.tapsell.plus.BrokerTodayOrdersResponse
import ir.tapsell.plus.TodayOrdersClickListener

class BrokerTodayOrdersFragment : Fragment() {

    private var _binding: FragmentBrokerTodayOrdersBinding? = null
    /**
     * Non-null only while the view exists; async callbacks check _binding before using this.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Set in onDetach and never reset; together with a null _binding it makes late replies do
     * nothing.
     */
    private var detached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrokerTodayOrdersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerOrders.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        loadTodayOrders()

        binding.fabHistory.setOnClickListener(TodayOrdersClickListener(this, 0))

        Helpers.Factory.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(TodayOrdersClickListener(this, 1))

        Helpers.Factory.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { onSwipeRefresh(this) }

        Helpers.Factory.applyFontToViewGroup(binding.root, false)
        return root
    }

    private fun loadTodayOrders() {
        if (detached || _binding == null) return
        // Without an API config the call returns before showing the loading view, and no error is
        // shown.
        BrokerState.apiConfig ?: return
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        BrokerState.apiConfig!!.todayOrders(object : BrokerApi.TodayOrdersListener {
            override fun onSuccess(data: BrokerTodayOrdersResponse?) {
                if (detached || _binding == null) return
                // data must be non-null; its e list is what the adapter shows, and the loading
                // view is hidden only after the list is set.
                showTodayOrders(data!!.e)
                binding.loading.root.visibility = View.GONE
            }

            override fun onError(code: String?, msg: String?) {
                if (detached || _binding == null) return
                // When handleUnauthorized returns false, the server's msg is shown, or a fixed
                // fallback text when msg is null.
                if (!OrderStatusMessages.handleUnauthorized(code, msg, findNavController())) {
                    SnackbarHelper.messenger.showErrorLong(binding.root, msg ?: "مشکلی در دریافت سفارشات به وجود آمد!")
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
            // A failure always uses the fallback text and skips the unauthorized check.
            override fun onFailure(throwable: Throwable?) {
                if (detached || _binding == null) return
                SnackbarHelper.messenger.showErrorLong(binding.root,"مشکلی در دریافت سفارشات به وجود آمد!")
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun showTodayOrders(orders: List<BrokerTodayOrder>) {
        if (detached || _binding == null) return
        // Requires the host context to be a FragmentActivity; reload is passed so the adapter can
        // call back into loadTodayOrders.
        viewAdapter = TodayOrderAdapter(orders, findNavController(), binding.root, (context as FragmentActivity).supportFragmentManager, ::reload, false)
        recyclerView.adapter = viewAdapter
        // The empty message is updated only here, so during a reload it keeps its previous state.
        if (orders.isNullOrEmpty())
            binding.txtEmpty.visibility = View.VISIBLE
        else
            binding.txtEmpty.visibility = View.GONE
    }

    /**
     * Passed to TodayOrderAdapter as ::reload; it just restarts loadTodayOrders.
     */
    internal fun reload() {
        loadTodayOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun onHistoryClick(fragment: BrokerTodayOrdersFragment, view: View) {
            with(fragment) {
                // Opens the full orders destination; the view argument is unused.
                findNavController().navigate(R.id.navigation_orders)
            }
        }

        @JvmStatic
        fun onRetryClick(fragment: BrokerTodayOrdersFragment, view: View) {
            fragment.loadTodayOrders()
        }

        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun onSwipeRefresh(screen: BrokerTodayOrdersFragment) {
            with(screen) {
                loadTodayOrders()
                // The swipe spinner is stopped as soon as the request starts, not when it
                // completes; the fragment's loading view shows progress instead.
                if (binding.swiperefresh.isRefreshing) binding.swiperefresh.isRefreshing = false
            }
        }
    }
}
