/*
 * Shows the signed-in user's transaction list in a RecyclerView, with loading, error and empty
 * states. onCreateView inflates the binding, sets up the list and calls loadTransactions.
 * loadTransactions either shows a prompt when TokenStore has no token, or enqueues an asynchronous
 * getUserTransaction request whose callbacks pass a non-null body to showTransactions or reveal
 * the error view. Both callbacks and showTransactions first check the detached flag and _binding,
 * because responses can arrive after the view or the fragment is gone. The companion's
 * onRetryClick loads again and openProfile navigates to the profile screen.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldHistoryTransactionsBinding
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.adapters.UserTransactionAdapter
import ir.tapsell.plus.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.FragmentClickListener2

class GoldHistoryTransactionsFragment : Fragment() {
    private var _binding: FragmentGoldHistoryTransactionsBinding? = null
    /**
     * Set in onDetach and never reset, so callbacks that arrive after the fragment has left its
     * host do nothing.
     */
    private var detached: Boolean = false
    /**
     * Only valid between onCreateView and onDestroyView; the asynchronous paths test _binding
     * directly before using it.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Replaced by a new UserTransactionAdapter on each successful load.
     */
    private var viewAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host attaches the returned root view
        // itself.
        _binding = FragmentGoldHistoryTransactionsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Setup RecyclerView
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerTransactions.apply {
            // Tells RecyclerView that item changes never change its own size, which lets it avoid
            // a relayout of its parent.
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        loadTransactions()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(FragmentClickListener2(this, 1))

        Helpers.applyBoldFontToView(root, false)
        return root
    }

    private fun loadTransactions() {
        val token = TokenStore.accessor.getToken()
        // A null, empty or blank token means signed out, so no request is sent and txtEmpty turns
        // into a blue clickable prompt.
        if (token.isNullOrBlank()) {
            binding.txtEmpty.text = "وارد شوید >"
            binding.txtEmpty.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelBlue))
            binding.txtEmpty.setOnClickListener(FragmentClickListener2(this, 0))
            binding.txtEmpty.visibility = View.VISIBLE
            return
        }

        // Shows the loading view and hides any earlier error before each request, so a retry
        // starts from the same state as the first load.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE

        val apiService = RetrofitClient.factory.create2(ApiService::class.java)
        apiService.getUserTransaction().enqueue(object : Callback<ApiService.TransactionListResult> {
            override fun onResponse(
                call: Call<ApiService.TransactionListResult>,
                response: Response<ApiService.TransactionListResult>
            ) {
                if (!detached && _binding != null) {
                    val result = response.body()
                    // body() is null for a non-2xx response, so such a reply is shown as an error,
                    // the same as a network failure.
                    if (result != null) {
                        showTransactions(result)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    // Hidden in both branches, once the list or the error view has taken over.
                    binding.loading.root.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ApiService.TransactionListResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showTransactions(transactionListResult: ApiService.TransactionListResult) {
        // Returns without touching any view if the fragment has left its host or its view has been
        // destroyed.
        if (detached || _binding == null) return

        viewAdapter = UserTransactionAdapter(
            transactionListResult.transactions,
            findNavController()
        )
        recyclerView.adapter = viewAdapter
        binding.recyclerTransactions.visibility = View.VISIBLE

        // A null or empty list still gets an adapter, but txtEmpty is shown over it.
        if (!transactionListResult.transactions.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.GONE
        } else {
            binding.txtEmpty.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Static entry points that take the fragment explicitly. with(fragment) lets them reach its
     * private loadTransactions from the companion.
     */
    companion object {
        @JvmStatic
        fun openProfile(fragment: GoldHistoryTransactionsFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.navigation_profile)
            }
        }

        @JvmStatic
        fun onRetryClick(fragment: GoldHistoryTransactionsFragment, view: View) {
            with(fragment) {
                loadTransactions()
            }
        }
    }
}
