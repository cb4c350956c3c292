/*
 * Shows a paged list of live strategy notifications in a RecyclerView. Pages are fetched with
 * getLiveHistory, and the next one is requested when the list is scrolled to its end and comes to
 * rest. loadLiveStrategyHistory either redraws from globalLiveStrategyHistory or enqueues a
 * request. A non-null body is posted to the main looper after 100 ms through DispatchRunnable3,
 * while null bodies and failures show the error view. page, isLoading and end are shared by the
 * scroll listener, the callbacks and onRetryClick, and the detached flag and null binding keep
 * late callbacks away from views that no longer exist.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.DispatchRunnable3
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
import ir.lorritor.bourse.adapters.StrategyLiveHistoryAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.FragmentSignalsHistoryBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveStrategyHistoryFragment : Fragment() {

    /**
     * True once the current view's RecyclerView has an adapter. onCreateView clears it so a
     * recreated view gets a fresh one.
     */
    private var initAdapter = false
    /**
     * True only while a scroll-triggered page request is running. It selects the small progress
     * bar over the full loading view and makes loadLiveStrategyHistory skip the stored result.
     */
    private var isLoading = false
    private var detached = false
    /**
     * Set once a page arrives empty, after which the scroll listener stops requesting pages.
     */
    private var end = false
    /**
     * One-based page number sent to getLiveHistory. It is raised before a scroll request and
     * stepped back when that request fails.
     */
    private var page = 1

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private var _binding: FragmentSignalsHistoryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentSignalsHistoryBinding get() = _binding!!

    /**
     * When non-null, a load that is not scroll-triggered redraws from this result instead of
     * calling the server. onRetryClick clears it to force a request.
     */
    var globalLiveStrategyHistory: CallStrategy.LiveStrategyHistoryResult? = null

    fun showLiveStrategyHistory(liveStrategyHistoryResult: CallStrategy.LiveStrategyHistoryResult) {
        // Returns early when the view is gone, since reading binding with a null _binding throws.
        if (detached || _binding == null) return

        // an empty page means there is nothing more to load
        if (liveStrategyHistoryResult.notifications.size == 0) {
            end = true
        }

        // A new adapter is built for the first page or for a freshly created view. Later pages
        // only notify the existing adapter.
        if (page == 1 || !initAdapter) {
            // Specify an adapter
            viewAdapter = StrategyLiveHistoryAdapter(
                liveStrategyHistoryResult.notifications, findNavController()
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }

        // The empty message shows only when this page and globalLiveStrategyHistory both have no
        // notifications.
        if (liveStrategyHistoryResult.notifications.isEmpty() && globalLiveStrategyHistory!!.notifications.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignalsHistoryBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Reset so the RecyclerView of a recreated view is given its own adapter in
        // showLiveStrategyHistory.
        initAdapter = false
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerSignalsHistory.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager

        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // when scrolled to end, and not already in loading state
                if (!recyclerView.canScrollVertically(1) && !isLoading && !end && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    page++

                    isLoading = true
                    loadLiveStrategyHistory()
                }
            }
        })

        loadLiveStrategyHistory()

        Helpers.setButtonIcon(
            requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyBoldFontToView(view, false)
        return view
    }

    private fun loadLiveStrategyHistory() {
        // A stored result is redrawn only for non-scroll loads. A scroll load with isLoading true
        // always goes to the network for the new page.
        if (globalLiveStrategyHistory != null && !isLoading) {
            return showLiveStrategyHistory(globalLiveStrategyHistory!!)
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // The first load and retries cover the screen with the loading view, while paging shows
        // only the small progress bar.
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }
        val call: Call<CallStrategy.LiveStrategyHistoryResult> =
            RetrofitClient.createService(CallStrategy::class.java).getLiveHistory(page)
        call.enqueue(object : Callback<CallStrategy.LiveStrategyHistoryResult> {
            override fun onResponse(
                call: Call<CallStrategy.LiveStrategyHistoryResult>,
                response: Response<CallStrategy.LiveStrategyHistoryResult>
            ) {
                try {
                    val liveStrategyHistoryResult = response.body()

                    if (liveStrategyHistoryResult != null) {
                        // Hands the fragment and body to DispatchRunnable3 on the main thread
                        // after a 100 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(12, this@LiveStrategyHistoryFragment, liveStrategyHistoryResult), 100)
                    } else {
                        // Only a scroll load has isLoading set, so only it steps page back and the
                        // next scroll asks for the same page again.
                        if (isLoading) page--
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (_: Exception) {
                }

                // Cleared on every response path, including a swallowed exception, so scrolling
                // can trigger loads again.
                isLoading = false
            }

            override fun onFailure(call: Call<CallStrategy.LiveStrategyHistoryResult>, t: Throwable) {
                // Unlike onResponse, this path checks for a missing view before touching binding.
                if (detached || _binding == null) return

                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                // The page > 1 check keeps page from dropping below 1 when the first load fails.
                if (page > 1) page--
                isLoading = false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see the null here and skip their view updates.
        _binding = null
    }

    override fun onDetach() {
        // Checked by showLiveStrategyHistory and onFailure so they return after the fragment
        // leaves its host.
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: LiveStrategyHistoryFragment, view: View) {
            with(fragment) {
                // Clearing the stored result and restarting paging forces a network request for the
                // first page instead of redrawing it.
                globalLiveStrategyHistory = null
                page = 1
                loadLiveStrategyHistory()
            }
        }
    }
}
