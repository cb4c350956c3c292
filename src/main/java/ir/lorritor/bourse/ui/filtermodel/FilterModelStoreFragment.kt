/*
 * Shows a store screen with four horizontal carousels of filter models (new, popular, frequent and
 * best seller), all filled from a single store response. onCreateView sets up the four
 * RecyclerViews and then calls loadFilterModelStore. That method either reuses the cached result
 * or enqueues a Retrofit request whose success path caches the body and hands off to
 * showFilterModelStore, which builds one FilterModelStoreAdapter per list. Loading, error and
 * empty views are toggled along the way. The retry button re-enters the same path, and the header
 * rows navigate to a "more" destination with a numeric type. The detached flag and the nullable
 * binding stop late callbacks from touching views that no longer exist.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.FilterModelStoreAdapter
import ir.lorritor.bourse.calls.FilterModelStoreApi
import ir.lorritor.bourse.databinding.FragmentFiltermodelStoreBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterModelStoreFragment : androidx.fragment.app.Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws while this is
     * null, so every path reachable from an async callback checks _binding first.
     */
    private var _binding: FragmentFiltermodelStoreBinding? = null
    private val binding get() = _binding!!
    private var end = false
    private var isLoading = false
    /**
     * Set to true in onDetach and never reset. From then on the network callbacks and
     * showFilterModelStore return without touching any view.
     */
    private var detached: Boolean = false
    /**
     * Sent as the page argument of the store request.
     */
    private var page = 1
    /**
     * Holds the last successful response. It is not cleared in onDestroyView, so a view rebuilt
     * for the same fragment instance shows the cached lists without a new request.
     */
    private var globalFilterModelStoreResult: FilterModelStoreApi.FilterModelStoreResult? = null
    /**
     * These lateinit views and managers are assigned in onCreateView before loadFilterModelStore
     * runs. showFilterModelStore reads them, so calling it earlier would throw.
     */
    private lateinit var recyclerViewNew: androidx.recyclerview.widget.RecyclerView
    private var viewAdapterNew: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    private lateinit var viewManagerNew: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var recyclerViewPopular: androidx.recyclerview.widget.RecyclerView
    private var viewAdapterPopular: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    private lateinit var viewManagerPopular: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var recyclerViewFrequent: androidx.recyclerview.widget.RecyclerView
    private var viewAdapterFrequent: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    private lateinit var viewManagerFrequent: androidx.recyclerview.widget.RecyclerView.LayoutManager
    private lateinit var recyclerViewBestSeller: androidx.recyclerview.widget.RecyclerView
    private var viewAdapterBestSeller: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null
    private lateinit var viewManagerBestSeller: androidx.recyclerview.widget.RecyclerView.LayoutManager

    private lateinit var prefs: SharedPreferences

    /**
     * Only takes effect because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.strategy_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * On a cache hit this redisplays synchronously and returns. Otherwise it resets the error and
     * empty views, shows the spinner and waits for the callback.
     */
    private fun loadFilterModelStore() {
        if (globalFilterModelStoreResult != null) {
            showFilterModelStore()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val service = RetrofitClient.createService(FilterModelStoreApi::class.java)
        val apiCall = service.store(page)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be changed directly there.
        apiCall.enqueue(object : Callback<FilterModelStoreApi.FilterModelStoreResult> {
            override fun onResponse(call: Call<FilterModelStoreApi.FilterModelStoreResult>, response: Response<FilterModelStoreApi.FilterModelStoreResult>) {
                // The response can arrive after the view or fragment is gone. Reading binding then
                // would throw, so the callback drops it.
                if (detached || _binding == null) return
                try {
                    val result = response.body()
                    // body() is null for a non-2xx HTTP status or an empty body. Either case shows
                    // the error panel, whose retry button calls loadFilterModelStore again.
                    if (result == null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }
                    // The result must be cached first because showFilterModelStore reads only the
                    // field, not this local value.
                    globalFilterModelStoreResult = result
                    showFilterModelStore()
                    binding.loading.root.visibility = View.GONE
                } catch (exception: Exception) {
                }
            }

            // Called for network or conversion failures. It shows the same error panel as a null
            // body.
            override fun onFailure(call: Call<FilterModelStoreApi.FilterModelStoreResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Calls loadFilterModelStore only when nothing is cached. Load calls back here only when the
     * cache is filled, so the two methods cannot loop.
     */
    private fun showFilterModelStore() {
        if (detached || _binding == null) return
        val result = globalFilterModelStoreResult
        if (result == null) {
            loadFilterModelStore()
            return
        }
        val modelsNew = result.newFilterModels
        // Each list gets its own adapter with the shared root view and NavController. The trailing
        // Boolean arguments differ per category, with true in a different position for each;
        // FilterModelStoreAdapter defines what they mean.
        viewAdapterNew = FilterModelStoreAdapter(modelsNew, binding.root, findNavController(), true)
        recyclerViewNew.adapter = viewAdapterNew

        val modelsPopular = result.popularFilterModels
        viewAdapterPopular = FilterModelStoreAdapter(modelsPopular, binding.root, findNavController(), false, true)
        recyclerViewPopular.adapter = viewAdapterPopular

        val modelsFrequent = result.frequentFilterModels
        viewAdapterFrequent = FilterModelStoreAdapter(modelsFrequent, binding.root, findNavController(), false, false, true)
        recyclerViewFrequent.adapter = viewAdapterFrequent

        val modelsBestSeller = result.bestSellerFilterModels
        viewAdapterBestSeller = FilterModelStoreAdapter(modelsBestSeller, binding.root, findNavController(), false, false, false, true)
        recyclerViewBestSeller.adapter = viewAdapterBestSeller

        // Only the new list decides emptiness. For example, with 0 new and 5 popular models, the
        // whole scroll view is hidden and the empty text is shown.
        if (globalFilterModelStoreResult!!.newFilterModels.size == 0) {
            binding.scrollView.visibility = View.GONE
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFiltermodelStoreBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setHasOptionsMenu(true)

        // Each carousel uses a horizontal, non-reversed LinearLayoutManager. The LinearSnapHelper
        // attached below settles scrolling so an item lands centred.
        viewManagerNew = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        recyclerViewNew = binding.recyclerFiltermodelshareNew.apply {
            // Declares that the RecyclerView's own size does not change with adapter contents, so
            // replacing the adapter does not force a full relayout of the parent.
            setHasFixedSize(true)
            layoutManager = viewManagerNew
        }
        val snapHelperNew = androidx.recyclerview.widget.LinearSnapHelper()
        snapHelperNew.attachToRecyclerView(recyclerViewNew)

        viewManagerPopular = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        recyclerViewPopular = binding.recyclerFiltermodelsharePopular.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerPopular
        }
        val snapHelperPopular = androidx.recyclerview.widget.LinearSnapHelper()
        snapHelperPopular.attachToRecyclerView(recyclerViewPopular)

        viewManagerFrequent = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        recyclerViewFrequent = binding.recyclerFiltermodelshareFrequent.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerFrequent
        }
        val snapHelperFrequent = androidx.recyclerview.widget.LinearSnapHelper()
        snapHelperFrequent.attachToRecyclerView(recyclerViewFrequent)

        viewManagerBestSeller = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        recyclerViewBestSeller = binding.recyclerFiltermodelshareBestseller.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerBestSeller
        }
        val snapHelperBestSeller = androidx.recyclerview.widget.LinearSnapHelper()
        snapHelperBestSeller.attachToRecyclerView(recyclerViewBestSeller)

        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Runs after all four RecyclerViews are assigned, because a cache hit reaches
        // showFilterModelStore immediately.
        loadFilterModelStore()

        ir.lorritor.bourse.Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            (ir.lorritor.bourse.R.drawable.ic_refresh_black_24dp)
        )
        // Retrying with a cached result only redisplays it. Without one, it issues a new request.
        binding.error.btnRetry.setOnClickListener {
            loadFilterModelStore()
        }

        // Each header opens the same "more" destination. The type is 1 for new, 2 for popular, 3
        // for frequent and 4 for best seller, and the title is the header's current text.
        binding.relativeNewHeader.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("title", binding.txtNewHeader.text.toString())
            findNavController().navigate(R.id.navigation_filtermodel_store_more, bundle)
        }
        binding.relativePopularHeader.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("title", binding.txtPopularHeader.text.toString())
            findNavController().navigate(R.id.navigation_filtermodel_store_more, bundle)
        }
        binding.relativeFrequentHeader.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 3)
            bundle.putString("title", binding.txtFrequentHeader.text.toString())
            findNavController().navigate(R.id.navigation_filtermodel_store_more, bundle)
        }
        binding.relativeBestsellerHeader.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 4)
            bundle.putString("title", binding.txtBestsellerHeader.text.toString())
            findNavController().navigate(R.id.navigation_filtermodel_store_more, bundle)
        }

        // The bold header calls come after the tree-wide font call, so they are applied to those
        // views last.
        ir.lorritor.bourse.Helpers.applyFontToViewGroup(root as ViewGroup, false)
        ir.lorritor.bourse.Helpers.applyBoldFontToView(binding.txtNewHeader, false)
        ir.lorritor.bourse.Helpers.applyBoldFontToView(binding.txtPopularHeader, false)
        ir.lorritor.bourse.Helpers.applyBoldFontToView(binding.txtFrequentHeader, false)
        ir.lorritor.bourse.Helpers.applyBoldFontToView(binding.txtBestsellerHeader, false)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Dropping the binding releases the view tree. Pending callbacks then see _binding == null and
     * skip.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The flag is set before super.onDetach so that any callback checked afterwards already sees
     * it.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Only action_strategyshare is handled here; it navigates with an empty bundle. Every other
     * item goes to the default handling in super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_strategyshare -> {
                val bundle = Bundle()
                findNavController().navigate(R.id.navigation_strategyshare, bundle)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
