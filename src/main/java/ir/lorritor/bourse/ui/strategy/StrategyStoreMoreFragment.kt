/*
 * Shows one paged list of strategy shares fetched with StrategyStoreApi.store for the
 * instrument_name and type arguments. The type (1 to 4) picks which list of the result to show.
 * onCreateView sets up the RecyclerView, a bottom-of-list scroll listener and the retry button,
 * then calls loadStrategies. loadStrategies enqueues a Retrofit call whose callbacks hide the
 * spinners, show the error panel or post showStrategies after 100 ms. showStrategies appends to
 * the strategies list, which outlives the view, and builds or refreshes the adapter. Every
 * callback first checks detached and _binding, because a response can arrive after the view or the
 * fragment is gone.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.ClickDispatcher5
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
import ir.lorritor.bourse.adapters.StrategyStoreAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.StrategyStoreApi
import ir.lorritor.bourse.databinding.FragmentStrategyStoreMoreBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyStoreMoreFragment : Fragment() {
    private var _binding: FragmentStrategyStoreMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window, so async
     * code tests _binding directly.
     */
    val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * One-based page number. Callers increment it before a next-page request, and a failed request
     * decrements it again.
     */
    private var page =1
    /**
     * True while a next-page request is in flight. It also stops loadStrategies from taking its
     * cached shortcut and makes it use the small progress bar.
     */
    private var isLoading = false
    private val strategies: ArrayList<CallStrategy.StrategyShare> = ArrayList()
    private var type = 1
    private var instrumentName: String = ""
    private var detached = false
    /**
     * Reset in onCreateView so that the first showStrategies on a rebuilt view attaches a new
     * adapter to the new RecyclerView.
     */
    private var initAdapter = false
    /**
     * Set once a successful response holds no items for this type; after that, scrolling requests
     * nothing more.
     */
    private var end = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentStrategyStoreMoreBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Any value outside 1 to 4 matches no branch in showStrategies, so the list stays empty.
        type = requireArguments().getInt("type", 1)
        instrumentName = requireArguments().getString("instrument_name", "")!!
        initAdapter = false
        viewManager = LinearLayoutManager(context)


        recyclerView = binding.recyclerStrategies.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // Load the next page once the list is scrolled to the bottom
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Gated by isLoading and end, so only one next-page request runs at a time and
                // none runs after the last page.
                if (!isLoading && !end) {
                    // canScrollVertically(1) is false only at the bottom, and requiring the idle
                    // state fires once per stop instead of on every scroll frame.
                    if (!recyclerView.canScrollVertically(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        page++
                        isLoading = true
                        loadStrategies()
                    }
                }
            }
        })
        loadStrategies()

        val btnRetry = binding.error.btnRetry
        Helpers.Factory.setButtonIcon(
            requireContext(),
            btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 8))



        Helpers.Factory.applyBoldFontToViewGroup(root as ViewGroup,false)
        return root
    }

    private fun loadStrategies() {
        // The list survives view recreation while the fragment instance lives, so a rebuilt view
        // redisplays the loaded items instead of fetching page 1 again.
        if(strategies.size>0 && !isLoading){
            showStrategies(null)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        // An initial load covers the screen with the loading view, while a next-page load shows
        // only progressLoading under the list.
        if (!isLoading)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressLoading.visibility = View.VISIBLE

        val api = RetrofitClient.factory.create(
            StrategyStoreApi::class.java
        )
        api.store(instrumentName,page,type).enqueue(object : Callback<StrategyStoreApi.StrategyStoreResult> {
            override fun onResponse(
                call: Call<StrategyStoreApi.StrategyStoreResult>,
                response: Response<StrategyStoreApi.StrategyStoreResult>
            ) {
                try{
                    if(detached || _binding==null){
                        return
                    }
                    binding.loading.root.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    // body() is null for a non-2xx response, which is handled like a failure.
                    val result = response.body()
                    if (result != null)
                        // The delayed showStrategies repeats the detached and _binding check,
                        // because the view can be destroyed during the 100 ms.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showStrategies(
                                result
                            )
                        }, 100)
                    else {
                        // Rolls back the increment so a retry asks for the same page; for example,
                        // a failed page 3 leaves page at 2 and retry raises it to 3 again.
                        if (page > 1) page--
                        binding.error.root.visibility = View.VISIBLE
                    }
                }catch (_: Exception) {

                }
                // Cleared even if the try block threw, so scrolling can request again.
                isLoading = false
            }

            override fun onFailure(call: Call<StrategyStoreApi.StrategyStoreResult>, t: Throwable) {
                if(detached || _binding==null){
                    return
                }
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                if (page > 1) page--
                isLoading = false
            }
        })
    }
    fun showStrategies(strategyStoreResult: StrategyStoreApi.StrategyStoreResult?) {
        if(detached || _binding==null){
            return
        }
        // A null result, used when redisplaying cached items, adds nothing and leaves end
        // unchanged.
        var strategyShares = ArrayList<CallStrategy.StrategyShare>()
        if (strategyStoreResult != null)
            when (type) {
                1 -> strategyShares = strategyStoreResult.newStrategies
                2 -> strategyShares = strategyStoreResult.popularStrategies
                3 -> strategyShares = strategyStoreResult.frequentStrategies
                4 -> strategyShares = strategyStoreResult.efficientStrategies
            }
        if(strategyStoreResult!= null && strategyShares.size ==0){
            end = true
        }
        strategies.addAll(strategyShares)
        // Later pages only notify the existing adapter. Page 1, or any page after view recreation,
        // wraps the same strategies list in a new adapter.
        if(page!=1 && initAdapter){
            viewAdapter.notifyDataSetChanged()
        }else {
            viewAdapter = StrategyStoreAdapter(
                strategies,
                binding.root,
                findNavController(),
                instrumentName,
                type == 1,
                type == 2,
                type == 3,
                type == 4,
                true
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        }
        // The empty text appears only when a real response came back empty and nothing has been
        // loaded before.
        if (strategyStoreResult!=null && strategyShares.isEmpty() && strategies.size==0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onDetach() {
        // Set before super so pending callbacks see it.
        detached = true
        super.onDetach()
    }

    companion object {
        // The retry button (also run by ClickDispatcher5 kind 8).
        fun onCreateClick(fragment: StrategyStoreMoreFragment, view: View) {
            // If items already exist, the failed request was a next page whose page was rolled
            // back, so this raises page again and sets isLoading to bypass the cached shortcut.
            // With no items, page 1 reloads using the full-screen loading view.
            if (fragment.strategies.size > 0 && !fragment.isLoading) {
                fragment.page++
                fragment.isLoading = true
            }
            fragment.loadStrategies()
        }
    }
}
