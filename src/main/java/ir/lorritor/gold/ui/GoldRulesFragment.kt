/*
 * Fetches a list of rules from the server through ApiService and shows them in a vertical
 * RecyclerView, switching the loading, error and empty-state views around the request.
 * onCreateView builds the binding and the list, then starts loadRules. The asynchronous callback
 * passes a non-null body to showRules, or else reveals the error view. Each callback first checks
 * the detached flag and the nullable binding, because the reply can arrive after onDestroyView
 * cleared _binding. The retry button runs loadRules again through onRetryClick.
 */
package ir.lorritor.gold.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldRulesBinding
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.adapters.RuleAdapter
import ir.tapsell.plus.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldRulesFragment : Fragment() {
    private var _binding: FragmentGoldRulesBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, which is why the callbacks
     * test _binding directly instead.
     */
    private val binding get() = _binding!!
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var recyclerView: RecyclerView

    /**
     * Set once in onDetach and never reset, so any reply that arrives after detaching is ignored.
     */
    private var detached = false

    /**
     * Shows the spinner and hides any earlier error before each request, so a retry starts from
     * the same state as the first load.
     */
    private fun loadRules() {
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        val service = RetrofitClient.factory.create2(ApiService::class.java)
        service.getRules().enqueue(object : Callback<ApiService.RuleListResult?> {
            override fun onResponse(call: Call<ApiService.RuleListResult?>, response: Response<ApiService.RuleListResult?>) {
                if (detached || _binding == null) {
                    return
                }
                // A null body, such as from an error status, falls through to the error view; the
                // spinner is hidden in both branches.
                response.body()?.let { showRules(it) } ?: run { binding.error.root.visibility = View.VISIBLE }
                binding.loading.root.visibility = View.GONE
            }

            override fun onFailure(call: Call<ApiService.RuleListResult?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun showRules(rulesListResult: ApiService.RuleListResult) {
        if (detached || _binding == null) {
            return
        }
        // Specify an adapter
        viewAdapter = RuleAdapter(rulesListResult.rules)
        recyclerView.adapter = viewAdapter
        binding.recyclerRules.visibility = View.VISIBLE
        // A null or empty list still gets an adapter and the list stays visible; only the
        // empty-text view is switched on.
        if (rulesListResult.rules.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoldRulesBinding.inflate(inflater, container, false)
        val root = binding.root
        // Binding recycler view
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerRules.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }
        // Must come after recyclerView is assigned, because showRules sets the adapter on that
        // lateinit field.
        loadRules()
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 29))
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

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: GoldRulesFragment, view: View) {
            with(fragment) {
                loadRules()
            }
        }
    }
}
