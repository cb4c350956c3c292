/*
 * Shows the signed-in user's order list in a RecyclerView, with loading, error and empty states.
 * onCreateView inflates the binding, sets up the list and calls loadOrders. loadOrders either
 * shows a prompt when TokenStore has no token, or enqueues an asynchronous listOrders request
 * whose callbacks pass a non-null body to showOrders or reveal the error view. The callbacks can
 * arrive after the view or the fragment is gone, so both of them and showOrders first check the
 * detached flag and that _binding is still set. reload and the companion's onPrimaryClick both run
 * loadOrders again.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldHistoryOrdersBinding
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.adapters.UserOrderAdapter
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.GoldHistoryClickListener

class GoldHistoryOrdersFragment : Fragment() {
    private var _binding: FragmentGoldHistoryOrdersBinding? = null
    /**
     * Set in onDetach and never reset, so once the fragment has left its host, late network
     * callbacks leave the views alone.
     */
    private var detached: Boolean = false
    /**
     * _binding is set in onCreateView and cleared in onDestroyView, and this getter throws outside
     * that window, so asynchronous code tests _binding itself before using binding.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Replaced by a new UserOrderAdapter on each successful load rather than updated in place.
     */
    private var viewAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host adds the returned root view itself.
        _binding = FragmentGoldHistoryOrdersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Setup RecyclerView
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerOrders.apply {
            // Declares that item changes never resize the RecyclerView itself, which lets it skip
            // a relayout of its parent.
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        loadOrders()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(GoldHistoryClickListener(this, 0))

        Helpers.applyBoldFontToView(root, false)
        return root
    }

    private fun loadOrders() {
        val token = TokenStore.accessor.getToken()
        // A null, empty or whitespace-only token counts as signed out, so no request is made and
        // txtEmpty becomes a blue clickable prompt instead.
        if (token.isNullOrBlank()) {
            binding.txtEmpty.text = "وارد شوید >"
            binding.txtEmpty.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelBlue))
            binding.txtEmpty.setOnClickListener(GoldHistoryClickListener(this, 1))
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }

        // The loading view is shown and any earlier error is hidden before each request, so a
        // retry starts from the same state as the first load.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE

        val apiService = RetrofitClient.factory.create2(OrderApi::class.java)
        apiService.listOrders().enqueue(object : Callback<OrderApi.OrderListResult> {
            override fun onResponse(
                call: Call<OrderApi.OrderListResult>,
                response: Response<OrderApi.OrderListResult>
            ) {
                if (!detached && _binding != null) {
                    val result = response.body()
                    // Retrofit leaves body() null for a non-2xx response, so such a reply shows
                    // the error view just as a network failure does.
                    if (result != null) {
                        showOrders(result)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    // The loading view is hidden in both branches, whether the list or the error
                    // view is shown.
                    binding.loading.root.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<OrderApi.OrderListResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showOrders(orderListResult: OrderApi.OrderListResult) {
        // Returns without touching any view if the fragment has left its host or its view has been
        // destroyed.
        if (detached || _binding == null) return

        // this::reload lets the adapter start a fresh load. The cast needs the host context to be
        // a FragmentActivity, or it throws.
        viewAdapter = UserOrderAdapter(
            orderListResult.orders,
            findNavController(),
            binding.root,
            (context as FragmentActivity).supportFragmentManager,
            this::reload,
            false
        )
        recyclerView.adapter = viewAdapter
        binding.recyclerOrders.visibility = View.VISIBLE

        // A null or empty list still gets an adapter, but txtEmpty is shown over it.
        if (!orderListResult.orders.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.GONE
        } else {
            binding.txtEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Public so the adapter can call it through the this::reload reference.
     */
    fun reload() {
        loadOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, because the fragment instance can
        // outlive its view.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Entry points that take the fragment explicitly. Inside with(fragment) they can call its
     * private members, because a companion object may access them.
     */
    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: GoldHistoryOrdersFragment, view: View) {
            with(fragment) {
                loadOrders()
            }
        }

        @JvmStatic
        fun onSecondaryClick(fragment: GoldHistoryOrdersFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.navigation_profile)
            }
        }
    }
}
