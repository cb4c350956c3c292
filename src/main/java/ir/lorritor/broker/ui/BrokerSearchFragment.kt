/*
 * Searches broker symbols as the user types into a SearchView and lists the results. When the text
 * is shorter than two characters it shows the saved search history instead. Each text change
 * stores the text in query and calls searchSymbol, which asks BrokerState.apiConfig and hands
 * replies to showSearchResults. Replies for a text that is no longer current are dropped by
 * comparing them against query. The last successful list is kept in globalSearchResults so
 * unchanged text and refocusing can reuse it. Every view access is guarded by detached and a
 * non-null _binding, because callbacks and delayed posts can arrive after the view is destroyed or
 * the fragment is detached.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.ClickHandler
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.FragmentBrokerSearchBinding
import ir.lorritor.bourse.ui.social.SocialItemDecoration
import ir.lorritor.broker.BrokerPrefs
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.SearchAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerSymbolSearchResult

class BrokerSearchFragment : Fragment() {

    private var _binding: FragmentBrokerSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why the async paths check _binding first.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Latest text from the search field; each async reply compares its own request text with this
     * to discard stale results.
     */
    private var query = ""
    /**
     * Last successful API result, null until a search succeeds; history lists shown for short text
     * are never stored here.
     */
    private var globalSearchResults: List<BrokerSymbolSearchResult>? = null
    /**
     * Set once in onDetach and never cleared, so late callbacks and posts stop touching views.
     */
    private var detached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrokerSearchBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerSearchResult.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.apply {
            val itemDecoration = SocialItemDecoration(context)
            addItemDecoration(itemDecoration)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll of more than 20 pixels with an empty query hides the
                // keyboard; with text in the field the keyboard stays open.
                if (dy > 20 && query.isEmpty()) {
                    Helpers.Factory.hideKeyboard(activity, binding.root)
                }
            }
        })

        binding.searchIndex.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The same non-empty text delivered again, with cached results, redraws the cache
                // without a new request; for example, "ab" sent twice after a successful "ab"
                // search reuses globalSearchResults.
                if (newText.isNotEmpty() && newText == query && globalSearchResults != null) {
                    showSearchResults(globalSearchResults!!)
                    return false
                }
                // Must be updated before searchSymbol so the callbacks' q != query check treats
                // this request as the current one.
                query = newText
                searchSymbol(query)
                return false
            }
        })

        // Show history if empty
        if (query.isEmpty()) {
            // query is empty on a fresh view, so history is listed first, and a DispatchRunnable2
            // is posted to run 100 ms later.
            showSearchResults(BrokerPrefs.Factory.getSearchHistory())
            binding.searchIndex.postDelayed(DispatchRunnable2(this, 3), 100)
        }

        Helpers.Factory.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 5))
        Helpers.Factory.applyFontToViewGroup(binding.root, false)
        Helpers.Factory.setRtlLayoutRecursively(binding.searchIndex)

        binding.searchIndex.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Runs 100 ms after focus arrives, when the view may already be gone, hence the
                // recheck of detached and _binding.
                v.postDelayed({
                    if (detached || _binding == null) return@postDelayed
                    binding.txtEmpty.visibility = View.GONE
                    if (globalSearchResults != null) {
                        // An empty cached result brings the empty message back only for text of
                        // two or more characters, matching the rule in showSearchResults.
                        if (globalSearchResults!!.size == 0) {
                            // no search result
                            if(query.length > 1)
                                binding.txtEmpty.visibility = View.VISIBLE
                        }
                    }
                    // A null activity makes the cast throw; any failure here is ignored and the
                    // keyboard simply stays hidden.
                    try {
                        val imm =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(v.findFocus(), 0)
                    } catch (e: Exception) {
                    }
                }, 100)
            } else {
                // Losing focus hides the keyboard and clears the error and empty messages, leaving
                // the list and loading view as they are.
                Helpers.Factory.hideKeyboard(activity, binding.root)
                binding.error.root.visibility = View.GONE
                binding.txtEmpty.visibility = View.GONE
            }
        }

        return root
    }

    private fun searchSymbol(q: String) {
        if (detached || _binding == null) return
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.GONE
        // Text under two characters never reaches the API: "a" shows history, "ab" starts a
        // search. The error, empty and loading views are cleared first so the history appears
        // without leftovers.
        if (q.length < 2) {
            val history = BrokerPrefs.Factory.getSearchHistory()
            showSearchResults(history)
            return
        }
        binding.loading.root.visibility = View.VISIBLE

        val callback = object : BrokerApi.SearchListener {
            override fun onError(code: String?, msg: String?) {
                if (detached || _binding == null) return
                // handleUnauthorized runs before the stale check, so it also sees errors from old
                // queries; this screen shows its own error view only when it returns false.
                if (!OrderStatusMessages.handleUnauthorized(code, msg, findNavController())) {
                    if (q != query) return // on query changed
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(data: List<BrokerSymbolSearchResult>?) {
                if (detached || _binding == null) return
                if(q != query) return // on query changed
                showSearchResults(data)
                binding.loading.root.visibility = View.GONE
                globalSearchResults = data
            }

            override fun onFailure(throwable: Throwable?) {
                if (detached || _binding == null) return
                if (q != query) return // on query changed
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        }

        // apiConfig must be set before any search of two or more characters, or the !! throws.
        BrokerState.apiConfig!!.search(q, callback)
    }

    private fun showSearchResults(sr: List<BrokerSymbolSearchResult>?) {
        if (detached || _binding == null) return
        // sr must be non-null, since the !! throws on null; a new adapter is built on every call
        // instead of updating the old one.
        val dataset = sr!!.toMutableList()
        viewAdapter = SearchAdapter(dataset, findNavController())
        recyclerView.adapter = viewAdapter
        // The empty message needs text of two or more characters, so empty history under short
        // text shows a blank list without it.
        if (sr.isEmpty() && query.length > 1)
            binding.txtEmpty.visibility = View.VISIBLE
        else
            binding.txtEmpty.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStop() {
        // Uses binding directly, relying on onStop coming before onDestroyView in the fragment
        // lifecycle.
        Helpers.Factory.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    companion object {
        /** The delayed focus request of the search field, skipped once the view is gone (DispatchRunnable2 mode 3). */
        @JvmStatic
        fun requestSearchFocus(fragment: BrokerSearchFragment) {
            if (!fragment.detached && fragment._binding != null) {
                fragment.binding.searchIndex.requestFocus()
            }
        }

        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetrySearchClick(fragment: BrokerSearchFragment, view: View) {
            with(fragment) {
                // Retries with the current text, so text under two characters shows history
                // instead of calling the API.
                searchSymbol(query)
            }
        }
    }
}
