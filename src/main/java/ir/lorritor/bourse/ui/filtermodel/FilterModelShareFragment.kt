/*
 * Fetches the list of shared filter models from the server, caches it in the fragment, and shows
 * it in a RecyclerView while switching between the loading, error and empty views.
 * loadFilterModels either reuses the cached result or starts an asynchronous Retrofit call. Its
 * callbacks store the body and hand off to showFilterModels, which builds a
 * FilterModelShareAdapter from it. The adapter receives deletePortfolio, which only drops the
 * cache so that the next load goes back to the network. onCreateView must set up the RecyclerView
 * before the first load, and both callbacks check the detached flag and the binding because a
 * reply can arrive after the view is gone.
 */
package ir.lorritor.bourse.ui.filtermodel

import ir.tapsell.plus.ClickHandler
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.FilterModelShareAdapter
import ir.lorritor.bourse.adapters.MySignalAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FragmentFiltermodelshareBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class FilterModelShareFragment : Fragment() {

    private var _binding: FragmentFiltermodelshareBinding? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Cached server reply. Null means nothing is loaded yet or the cache was cleared, and
     * showFilterModels then falls back to loading.
     */
    private var globalFilterModelResult: CallFilterModel.FilterModelShareResult? = null
    /**
     * Set in onDetach. The network callbacks check it so they skip touching the views of a
     * fragment that is no longer attached.
     */
    private var detached: Boolean = false
    private lateinit var prefs: SharedPreferences

    private fun loadFilterModels() {
        // With a cached result the network is skipped and the list is rebuilt straight from it.
        if (globalFilterModelResult != null) {
            showFilterModels()
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        // The current Date is sent with each request. The call runs asynchronously, and the
        // callbacks below run later.
        val call = RetrofitClient.createService(CallFilterModel::class.java)
                .getSharedFilterModels(Date())
        call.enqueue(object : Callback<CallFilterModel.FilterModelShareResult> {
            override fun onResponse(call: Call<CallFilterModel.FilterModelShareResult>,
                                    response: Response<CallFilterModel.FilterModelShareResult>) {
                // The view may have been destroyed while the request was in flight, and binding
                // would throw on a null _binding, so the reply is dropped.
                if (detached || _binding == null) {
                    return
                }
                try {
                    val filterModelShareResult = response.body()
                    // A response without a body, such as an error status, is shown as the error
                    // view rather than as an empty list.
                    if (filterModelShareResult != null) {
                        globalFilterModelResult = filterModelShareResult
                        showFilterModels()
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ignored: Exception) {
                }
            }

            override fun onFailure(call: Call<CallFilterModel.FilterModelShareResult>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun showFilterModels() {

        if (detached || _binding == null)
            return

        // This cannot loop with loadFilterModels, because each method only calls the other when
        // the cache is in the opposite state.
        if (globalFilterModelResult == null) {
            loadFilterModels()
            return
        }

        viewAdapter = FilterModelShareAdapter(globalFilterModelResult!!.filterModelShares,
                binding.root, findNavController(), layoutInflater, this::deletePortfolio)
        recyclerView.adapter = viewAdapter

        // An empty list still gets an adapter, and txtEmpty is shown on top of it.
        if (globalFilterModelResult!!.filterModelShares.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Passed to the adapter as its delete callback. It ignores the id and only clears the cache,
     * so the list on screen stays until the next load.
     */
    fun deletePortfolio(_id: String) {
        globalFilterModelResult = null
    }

    private fun reloadPortfolio() {
        loadFilterModels()
    }

    private fun clearMySignals() {
        viewAdapter = MySignalAdapter(ArrayList(), findNavController())
        recyclerView.adapter = viewAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filtermodel_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFiltermodelshareBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerFiltermodelshare.apply {

            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = viewManager
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Runs after recyclerView is assigned, because a cached result goes straight to
        // showFilterModels, which uses it.
        loadFilterModels()

        // set button image
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 20))

        Helpers.applyBoldFontToViewGroup(root, false)
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held. Pending callbacks see the null and
        // return.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: FilterModelShareFragment, view: View) {
            // Reuses the cache when present, so a retry reaches the network only when no result
            // was stored.
            with(fragment) {
                loadFilterModels()
            }
        }
    }
}
