/*
 * Shows the user's signal history as a paged list that loads more when scrolled to the bottom.
 * loadSignalsHistory either redraws the cached result or requests the current page, and its
 * callback merges the response into globalSignalsHistory before handing it to showSignalsHistory,
 * which builds or refreshes the adapter. page, isLoading and end are shared by the scroll
 * listener, the retry handler and the callbacks. A caller that wants the next page raises page and
 * sets isLoading first, and a failure lowers page again. The cache outlives the view, so a
 * recreated view redraws it without a request.
 */
package ir.lorritor.bourse.ui.signal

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
import ir.lorritor.bourse.adapters.SignalHistoryAdapter
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.databinding.FragmentSignalsHistoryBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignalsHistoryFragment : Fragment() {
    private var _binding: FragmentSignalsHistoryBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * True while a next-page or retry request is in flight. It makes loadSignalsHistory skip the
     * cache and show the small progress bar instead of the full loading view.
     */
    private var isLoading = false
    private var initAdapter = false
    /**
     * Set in onDetach, so callbacks that arrive later stop before touching views.
     */
    private var detached = false
    /**
     * One-based page of the last request. For example, if page 2 fails, page drops back to 1, and
     * the next scroll or retry raises it to 2 again.
     */
    private var page = 1
    /**
     * Set once a page comes back with no signals, which stops the scroll listener from asking for
     * more.
     */
    private var end = false
    /**
     * Holds the first response across view recreation, and later pages are appended to its signals
     * list.
     */
    var globalSignalsHistory: CallMySignals.SignalsHistoryResult? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private fun loadSignalsHistory() {
        // With a cache and no pending page request, the cached list is redrawn with no network
        // call; this path runs when the view is recreated.
        if (globalSignalsHistory != null && !isLoading) {
            showSignalsHistory(globalSignalsHistory!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        if (!isLoading) {
            binding.loading.root.visibility = View.VISIBLE
        } else {
            binding.progressLoading.visibility = View.VISIBLE
        }
        RetrofitClient.createService(CallMySignals::class.java)
            .fetchHistory(page).enqueue(object :
            Callback<CallMySignals.SignalsHistoryResult> {
            override fun onFailure(
                call: Call<CallMySignals.SignalsHistoryResult>,
                t: Throwable
            ) {
                // The failed page is requested again on the next scroll or retry.
                if (page > 1) page--
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.progressLoading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                isLoading = false
            }

            override fun onResponse(
                call: Call<CallMySignals.SignalsHistoryResult>,
                response: Response<CallMySignals.SignalsHistoryResult>
            ) {
                // The catch swallows exceptions, such as the one _binding!! throws when the
                // null-body branch runs after the view is destroyed.
                try {
                    val res = response.body()
                    if (res != null) {
                        // The merge and redraw run on the main thread 100 ms later, and isLoading
                        // is already cleared by then. The cache is updated even if the view is
                        // gone, while showSignalsHistory makes its own check for that.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val history = globalSignalsHistory
                            if (history == null) globalSignalsHistory = res
                            else history.signals.addAll(res.signals)
                            // Only this page's signals are passed, and showSignalsHistory uses
                            // their count to detect the last page.
                            showSignalsHistory(res)
                        }, 100)
                    } else {
                        // A null body counts as a failure, so page is lowered just as in
                        // onFailure.
                        if (page > 1) page--
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    // ignored
                }
                isLoading = false
            }
        })
    }

    fun showSignalsHistory(signalsHistoryResult: CallMySignals.SignalsHistoryResult) {
        if (detached || _binding == null)
            return
        binding.loading.root.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE
        if (signalsHistoryResult.signals.size == 0)
            end = true
        // A new adapter is built on page 1, or after onCreateView has reset initAdapter for a
        // fresh RecyclerView. Later pages only trigger a full refresh, because the callback has
        // already appended their signals to the cached list.
        if (page == 1 || !initAdapter) {
            // specify an viewAdapter
            viewAdapter = SignalHistoryAdapter(
                signalsHistoryResult.signals,
                findNavController()
            )

            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }
        // The empty message appears only when both this result and the whole cache have no
        // signals, so an empty last page after earlier ones leaves the list visible. It relies on
        // globalSignalsHistory being set before this call, which both callers do.
        if (signalsHistoryResult.signals.isEmpty() && globalSignalsHistory!!.signals.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignalsHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The new RecyclerView has no adapter, so the first showSignalsHistory must build one even
        // when page is above 1.
        initAdapter = false

        // use a linear layout manager
        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerSignalsHistory
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !end) {
                    // canScrollVertically(1) is false once the last row is in view. Checking only
                    // in the idle state fires one request per fling instead of one per scroll
                    // event.
                    if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        // User has scrolled to the end
                        page++
                        isLoading = true
                        loadSignalsHistory()
                    }
                }
            }
        })

        // Either redraws the cache or, on first creation, requests page 1.
        loadSignalsHistory()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyFontToView(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Read by the network callbacks, which can outlive the fragment.
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: SignalsHistoryFragment, view: View) {
            with(fragment) {
                // A cached result means a later page failed, so that page is requested again and
                // appended. Otherwise nothing is cached and loadSignalsHistory sends a request.
                if (globalSignalsHistory != null) {
                    page++
                    isLoading = true
                }
                loadSignalsHistory()
            }
        }
    }
}
