/*
 * Lists the live filter-model history one server page at a time. loadLiveFilterModelHistory
 * requests page `page` through CallFilterModel.getLiveHistory, and showLiveFilterModelHistory
 * binds the notifications it returns. Scrolling to the bottom asks for later pages, with
 * isLoading, end and page guarding and tracking the sequence. When globalLiveFilterModelHistory is
 * set and no load is pending, a load shows it without a request. The retry button clears it and
 * starts again from page 1.
 */
package ir.lorritor.bourse.ui.filtermodel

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
import ir.lorritor.bourse.adapters.FilterModelLiveHistoryAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallFilterModel.LiveFilterModelHistoryResult
import ir.lorritor.bourse.databinding.FragmentSignalsHistoryBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveFilterModelHistoryFragment : Fragment() {

    private var _binding: FragmentSignalsHistoryBinding? = null

    val binding get() = _binding!!
    /**
     * One-based page sent to the server; a failed follow-up steps it back, but never below 1.
     */
    private var page = 1
    private var isLoading = false
    /**
     * Becomes true when a bound result has no notifications, and from then on scroll loads stop.
     */
    private var end = false
    /**
     * Reset in onCreateView, so a recreated view builds its adapter again.
     */
    private var initAdapter = false
    private var detached = false
    /**
     * When non-null, a plain load shows this result instead of asking the server; onRetryClick
     * sets it to null.
     */
    var globalLiveFilterModelHistory: LiveFilterModelHistoryResult? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignalsHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initAdapter = false

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerSignalsHistory.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page only when scrolling has stopped (state 0) at the bottom,
                    // nothing is pending and the end hasn't been reached; for example, page 1
                    // becomes page 2 before the request.
                    if (!isLoading && !end && !recyclerView.canScrollVertically(1) && newState == 0) {
                        page++
                        isLoading = true
                        loadLiveFilterModelHistory()
                    }
                }
            })
        }

        loadLiveFilterModelHistory()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // The retry button calls the same companion method that resets the state.
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyBoldFontToView(root, false)

        return root
    }


    private fun loadLiveFilterModelHistory() {
        // A stored result with no follow-up pending is shown again without a network call.
        if (globalLiveFilterModelHistory != null && !isLoading) {
            showLiveFilterModelHistory(globalLiveFilterModelHistory!!)
            return
        }

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        // The first load shows the full loading layout, while later pages show only the small
        // progress bar.
        if (!isLoading) binding.loading.root.visibility = View.VISIBLE else binding.progressLoading.visibility = View.VISIBLE

        val call: Call<LiveFilterModelHistoryResult> = RetrofitClient
                .create(CallFilterModel::class.java).getLiveHistory(page)

        call.enqueue(object : Callback<LiveFilterModelHistoryResult> {
            override fun onResponse(call: Call<LiveFilterModelHistoryResult>,
                                    response: Response<LiveFilterModelHistoryResult>) {
                try {
                    val signalsHistoryResult = response.body()
                    if (signalsHistoryResult != null) {
                        // The body is handed on 100 ms later on the main looper, together with
                        // this fragment.
                        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(11, this@LiveFilterModelHistoryFragment, signalsHistoryResult), 100)
                    } else {
                        // A null body counts as a failure: the page steps back, the loading views
                        // are hidden and the error view appears.
                        if (page > 1) page--
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {}
                // Cleared whether or not a body arrived, so scrolling can ask again.
                isLoading = false
            }

            override fun onFailure(call: Call<LiveFilterModelHistoryResult>, t: Throwable) {
                // A late failure after the view or fragment is gone changes nothing.
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                if (page > 1) page--
                isLoading = false
            }
        })
    }

    fun showLiveFilterModelHistory(liveFilterModelHistoryResult: LiveFilterModelHistoryResult) {
        if (detached || _binding == null) {
            return
        }

        // An empty page marks the end of the history, so the scroll listener stops asking.
        if (liveFilterModelHistoryResult.notifications.size == 0) end = true

        // Page 1 or a new view gets a new adapter over this result's notifications; otherwise the
        // current adapter is only told that its data changed.
        if (page == 1 || !initAdapter) {
            viewAdapter = FilterModelLiveHistoryAdapter(liveFilterModelHistoryResult.notifications,
                    findNavController())
            recyclerView.adapter = viewAdapter

            initAdapter = true
        } else viewAdapter.notifyDataSetChanged()

        // The empty text shows when both this result and the stored result have no notifications.
        if (liveFilterModelHistoryResult.notifications.isEmpty() && globalLiveFilterModelHistory!!.notifications.size == 0)
            binding.txtEmpty.visibility = View.VISIBLE
        else binding.txtEmpty.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Set before the superclass call so that any callback arriving later sees the fragment as
        // gone.
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: LiveFilterModelHistoryFragment, view: View) {
            with(fragment) {
                // Clearing the stored result and resetting page forces a new request for the first
                // page instead of showing the old data again.
                globalLiveFilterModelHistory = null
                page = 1
                loadLiveFilterModelHistory()
            }
        }
    }
}
