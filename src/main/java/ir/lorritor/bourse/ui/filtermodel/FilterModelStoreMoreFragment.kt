/*
 * Shows one category of the filter-model store as a list that loads more pages as it scrolls. The
 * "type" argument picks which list in each server response is shown and which flag goes to the
 * adapter. loadFilterModels requests page `page` through Retrofit, and showStrategies appends the
 * result to filterModels and then binds a new adapter or refreshes the current one. The scroll
 * listener and the retry button advance `page` and set isLoading before they load; both callbacks
 * clear isLoading and step `page` back when a request fails. The detached flag and a null binding
 * stop late callbacks from touching views that no longer exist.
 */
package ir.lorritor.bourse.ui.filtermodel

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.FilterModelStoreAdapter
import ir.lorritor.bourse.calls.CallFilterModel.FilterModelsShare
import ir.lorritor.bourse.calls.FilterModelStoreApi
import ir.lorritor.bourse.databinding.FragmentFiltermodelStoreMoreBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterModelStoreMoreFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentFiltermodelStoreMoreBinding? = null

    val binding get() = _binding!!
    /**
     * One-based page sent to the server. It goes up before a follow-up request and back down when
     * that request fails, but it never drops below 1.
     */
    private var page = 1
    /**
     * Set by the scroll listener and by retry before a follow-up request, and cleared in both
     * callbacks; while true, no further scroll load starts.
     */
    private var isLoading = false
    /**
     * Becomes true once a real response holds no items for this type, and from then on the scroll
     * listener stops asking for pages.
     */
    private var end = false
    /**
     * Reset in onCreateView, so a recreated view gets a new adapter on its new RecyclerView.
     */
    private var initAdapter = false
    private var detached = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Holds the items of every page fetched during the fragment's life. It outlives the view, so a
     * recreated view can show them without a request.
     */
    private var filterModels = ArrayList<FilterModelsShare>()
    private var type = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFiltermodelStoreMoreBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Type 1 to 4 selects a list in the response; any other value shows nothing.
        type = requireArguments().getInt("type", 1)

        initAdapter = false

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerStrategies.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page only when scrolling has stopped (state 0), the list
                    // can't scroll further down, no request is pending and the end hasn't been
                    // reached. For example, page 2 at the bottom becomes page 3 before the
                    // request.
                    if (!isLoading && !end && !recyclerView.canScrollVertically(1) && newState == 0) {
                        page++
                        isLoading = true
                        loadFilterModels()
                    }
                }
            })
        }

        loadFilterModels()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 21))

        Helpers.applyBoldFontToView(root, false)

        return root
    }

    private fun loadFilterModels() {
        // Items already held and no follow-up pending means the view was only rebuilt, so it is
        // redrawn from memory; showStrategies(null) appends nothing and never sets end.
        if (filterModels.isNotEmpty() && !isLoading) {
            showStrategies(null)
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // The first load covers the screen with the loading layout, while follow-up pages show
        // only the small progress bar under the list.
        if (!isLoading) binding.loading.root.visibility = View.VISIBLE else binding.progressLoading.visibility = View.VISIBLE

        val call: Call<FilterModelStoreApi.FilterModelStoreResult> = RetrofitClient
            .create(FilterModelStoreApi::class.java).store(page, type)

        call.enqueue(object : Callback<FilterModelStoreApi.FilterModelStoreResult> {
            override fun onResponse(
                call: Call<FilterModelStoreApi.FilterModelStoreResult>,
            response: Response<FilterModelStoreApi.FilterModelStoreResult>
        ) {
            if (detached || _binding == null) return
            binding.loading.root.visibility = View.GONE
            binding.progressLoading.visibility = View.GONE
            try {
                val filterModelStoreResult = response.body()
                if (filterModelStoreResult != null) {
                    // The list is drawn 100 ms later on the main looper, and showStrategies checks
                    // detached and the binding again because the view can go away in that gap.
                    Handler(Looper.getMainLooper()).postDelayed({ showStrategies(filterModelStoreResult) }, 100)
                } else {
                    // A null body counts as a failure, so page steps back and the next scroll or
                    // retry asks for the same page again.
                    if (page > 1) page--
                    binding.error.root.visibility = View.VISIBLE
                }
            } catch (e: Exception) {}
                isLoading = false
            }

            override fun onFailure(call: Call<FilterModelStoreApi.FilterModelStoreResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                if (page > 1) page--
                isLoading = false
            }
        })
    }

    /**
     * With null it only redraws what filterModels already holds.
     */
    fun showStrategies(filterModelStoreResult: FilterModelStoreApi.FilterModelStoreResult?) {
        if (detached || _binding == null) {
            return
        }

        var strategies = ArrayList<FilterModelsShare>()
        if (filterModelStoreResult != null) {
            strategies = when (type) {
                1 -> filterModelStoreResult.newFilterModels
                2 -> filterModelStoreResult.popularFilterModels
                3 -> filterModelStoreResult.frequentFilterModels
                4 -> filterModelStoreResult.bestSellerFilterModels
                else -> ArrayList()
            }
        }

        // Only an empty list from a real response ends paging; a redraw from memory never does.
        if (filterModelStoreResult != null && strategies.size == 0) end = true

        filterModels.addAll(strategies)

        // A new adapter is made for page 1 or for a new view. Otherwise the appended items are
        // shown through notifyDataSetChanged. Exactly one of the four type flags is true.
        if (page == 1 || !initAdapter) {
            viewAdapter = FilterModelStoreAdapter(
            filterModels, binding.root, findNavController(),
            type == 1, type == 2, type == 3, type == 4, true)
            recyclerView.adapter = viewAdapter

            initAdapter = true
        } else viewAdapter.notifyDataSetChanged()

        // The empty text shows only when a real response brought nothing and nothing was loaded
        // before.
        if (filterModelStoreResult != null && strategies.isEmpty() && filterModels.size == 0)
            binding.txtEmpty.visibility = View.VISIBLE
        else binding.txtEmpty.visibility = View.GONE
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
        fun onRetryClick(fragment: FilterModelStoreMoreFragment, view: View) {
            with(fragment) {
                // When items are already shown, the failed request was a follow-up, so page moves
                // forward again to undo the failure's step back. isLoading then makes the request
                // show the small progress bar.
                if (filterModels.isNotEmpty() && !isLoading) {
                    page++
                    isLoading = true
                }
                loadFilterModels()
            }
        }
    }
}
