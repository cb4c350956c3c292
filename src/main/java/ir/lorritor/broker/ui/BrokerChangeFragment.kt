/*
 * Shows a paged list of broker change records from the last twelve months and lets the user file a
 * new one from a bottom sheet. loadBrokerChanges fetches pages through BrokerState.apiConfig and
 * merges them into the cached globalChanges. It then hands them to showBrokerChanges, which builds
 * or refreshes the RecyclerView adapter. The scroll listener and the retry button drive paging
 * through pageIndex and isLoading. The sheet searches symbols as the user types and keeps the
 * picked result in selectedSymbol; the companion's confirm handler submits it, then clears the
 * cache and reloads from page zero.
 */
package ir.lorritor.broker.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerChangeBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.Events
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.ChangeBrokerAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.BrokerChangesRequest
import ir.tapsell.plus.BrokerChangesResponse
import ir.tapsell.plus.BrokerSymbolSearchResult
import ir.tapsell.plus.BrokerNewChangeRequest
import ir.tapsell.plus.BrokerNewChangeResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BrokerChangeFragment : Fragment() {
    private var _binding: FragmentBrokerChangeBinding? = null
    /**
     * The getter throws once the view is destroyed, so async callbacks test _binding directly
     * before using it.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Zero-based page to request next. It is raised before a later page is loaded and lowered back
     * on error or failure, so a retry asks for the same page.
     */
    private var pageIndex: Int = 0
    private var pageSize: Int = 20
    /**
     * True only while a later page is being fetched. It makes loadBrokerChanges skip the cache and
     * show the small progress bar instead of the full loading view.
     */
    private var isLoading: Boolean = false
    /**
     * Says whether the current view's RecyclerView already has an adapter. onDestroyView resets it
     * so a recreated view gets a new one.
     */
    private var initAdapter = false
    /**
     * Set once any page comes back empty. It stops scroll paging until a successful new change
     * resets it.
     */
    private var end: Boolean = false
    private var detached = false
    /**
     * Result picked from the dropdown. Every edit of the symbol field clears it, so confirm needs
     * a fresh pick.
     */
    private var selectedSymbol: BrokerSymbolSearchResult? = null
    /**
     * Results of the latest search whose query still matched the field text, in the same order as
     * the dropdown names.
     */
    private var globalSearchResults: List<BrokerSymbolSearchResult>? = null
    /**
     * Accumulated pages. On the first load it is the first response itself, and later pages append
     * their new rows to its e.b list.
     */
    private var globalChanges: BrokerChangesResponse? = null
    /**
     * Set by an item pick and consumed by the next showSearchResults.
     */
    private var searchClicked = false

    /**
     * With a cache and no paging in flight it only redraws. Otherwise it requests pageIndex, sorts
     * the reply by b descending and either adopts it as the cache or appends the rows whose b is
     * not cached yet. For example, cached b values 9, 8 and a page of 8, 7 add only 7.
     */
    private fun loadBrokerChanges() {
        if (globalChanges != null && !isLoading) {
            showBrokerChanges(globalChanges!!.e)
        } else {
            if (detached || _binding == null)
                return
            // Without an API configuration nothing is requested and no loading view is shown.
            if (BrokerState.apiConfig == null)
                return
            binding.error.root.visibility = View.GONE
            binding.txtEmpty.visibility = View.GONE
            // A full-screen loading view is used for a first or fresh load, and the small bar
            // below the list is used when paging.
            if (!isLoading) {
                binding.loading.root.visibility = View.VISIBLE
            } else {
                binding.progressLoading.visibility = View.VISIBLE
            }

            val callback = object : BrokerApi.ChangesListener {
                override fun onSuccess(response: BrokerChangesResponse?) {
                    if (!detached && _binding != null) {
                        if (response!!.e.b.size > 1) {
                            response.e.b.sortByDescending { it.b }
                        }
                        if (globalChanges == null) {
                            globalChanges = response
                        } else {
                            for (brokers in response.e.b) {
                                var exist = false
                                for (item in globalChanges!!.e.b) {
                                    if (item.b == brokers.b) {
                                        exist = true
                                        break
                                    }
                                }
                                if (!exist) {
                                    globalChanges!!.e.b.add(brokers)
                                }
                            }
                        }
                        // Only this page's rows are passed. On later pages showBrokerChanges just
                        // notifies the existing adapter, which was built from the cached list the
                        // loop above appends to.
                        showBrokerChanges(response.e)
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        isLoading = false
                    }
                }

                override fun onError(code: String?, msg: String?) {
                    if (!detached && _binding != null) {
                        // When the helper reports the code as handled, no error view or snackbar
                        // is shown here.
                        val handled = OrderStatusMessages.handleUnauthorized(code, msg, findNavController())
                        if (!handled) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, msg ?: "مشکلی در دریافت گزارش تغییر کارگزار ناظر به وجود آمد!")
                            binding.loading.root.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                            // Undoes the increment made by the scroll listener or retry, so the
                            // next attempt asks for the same page.
                            if (isLoading && pageIndex > 0) pageIndex--
                            isLoading = false
                        }
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    if (!detached && _binding != null) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در دریافت گزارش تغییر کارگزار ناظر به وجود آمد!")
                        binding.loading.root.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        if (isLoading && pageIndex > 0) pageIndex--
                        isLoading = false
                    }
                }
            }

            // The range runs from twelve months back to today, both formatted as yyyy-MM-dd in the
            // US locale so the digits stay ASCII whatever the device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -12)
            val fromDate = sdf.format(c.time)
            val toDate = sdf.format(Date())
            val request = BrokerChangesRequest(
                fromDate,
                toDate,
                null,
                pageIndex,
                pageSize
            )
            BrokerState.apiConfig!!.changes(request, callback)
        }
    }

    /**
     * Passed to the adapter as a callback. While a cache exists and no page is loading, it redraws
     * from the cache rather than fetching.
     */
    fun reload() {
        loadBrokerChanges()
    }

    /**
     * A reply is applied only if the field still holds the query it was sent for. A slow reply for
     * "ab" is dropped once the user has typed "abc", which keeps globalSearchResults aligned with
     * the shown list.
     */
    private fun searchSymbol(
        query: String,
        editSymbol: AutoCompleteTextView,
        progress: ProgressBar
    ) {
        if (detached || _binding == null)
            return
        progress.visibility = View.VISIBLE
        val callback = object : BrokerApi.SearchListener {

            override fun onSuccess(data: List<BrokerSymbolSearchResult>?) {
                if (!detached && _binding != null) {
                    if (query == editSymbol.text.toString()) {
                        showSearchResults(data, editSymbol)
                        globalSearchResults = data
                    }
                    progress.visibility = View.GONE
                }
            }

            override fun onError(code: String?, msg: String?) {
                // Errors only hide the spinner; the previous dropdown adapter and
                // globalSearchResults stay as they were.
                progress.visibility = View.GONE
            }

            override fun onFailure(throwable: Throwable?) {
                progress.visibility = View.GONE
            }
        }
        BrokerState.apiConfig!!.search(query, callback)
    }

    /**
     * A new ChangeBrokerAdapter is created on page zero or when none is attached to this view;
     * otherwise the current one is refreshed in place.
     */
    private fun showBrokerChanges(data: BrokerChangesResponse.a) {
        if (detached || _binding == null)
            return
        // An empty page, including an empty first page, marks the end so scrolling stops
        // requesting more.
        if (data.b.size == 0)
            end = true
        if (pageIndex == 0 || !initAdapter) {
            viewAdapter = ChangeBrokerAdapter(
                data.b, findNavController(),
                binding.root, (context as FragmentActivity).supportFragmentManager, this::reload, false
            )
            recyclerView.adapter = viewAdapter
            initAdapter = true
        } else {
            viewAdapter.notifyDataSetChanged()
        }
        // The empty text appears only when the first page has no rows; an empty later page leaves
        // the earlier rows visible.
        if (data.b.isNullOrEmpty() && pageIndex == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Builds the new change sheet and wires its symbol search, item pick, confirm and cancel.
     */
    private fun showCreateWithdrawDialog() {
        val bottomSheetView: View = layoutInflater.inflate(R.layout.broker_change_bottom_sheet, null)
        val theme = R.style.AppBottomSheetDialogThemeAdjustResize
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setContentView(bottomSheetView)
        Helpers.showSheet(bottomSheetDialog, true, 3)
        Helpers.applyFontToViewGroup(bottomSheetView.findViewById(R.id.container), false)
        Helpers.applyBoldFontToView(bottomSheetView.findViewById(R.id.txt_title), false)
        Helpers.applyFontToView(bottomSheetView.findViewById(R.id.txt_confirm), false)
        Helpers.applyFontToView(bottomSheetView.findViewById(R.id.txt_cancel), false)
        val editSymbol = bottomSheetView.findViewById<View>(R.id.edit_symbol) as AutoCompleteTextView
        val progressInstrument = bottomSheetView.findViewById<View>(R.id.progress_instrument) as ProgressBar
        val editDescription = bottomSheetView.findViewById<View>(R.id.edit_description) as EditText
        val txtConfirm = bottomSheetView.findViewById<View>(R.id.txt_confirm) as TextView
        val txtCancel = bottomSheetView.findViewById<View>(R.id.txt_cancel) as TextView
        val progressConfirm = bottomSheetView.findViewById<View>(R.id.progress_confirm) as View
        // A threshold of 100 characters keeps the field's own filtering from opening the list, so
        // only showSearchResults opens it.
        editSymbol.threshold = 100
        editSymbol.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit drops the earlier pick. A search starts only from two characters, so a
                // single letter never queries the API.
                selectedSymbol = null
                if (s!!.length > 1) {
                    // searching for symbols that match query
                    searchSymbol(s.toString(), editSymbol, progressInstrument)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // position indexes globalSearchResults, because the dropdown names were built from that
        // list in the same order.
        editSymbol.setOnItemClickListener { _, _, position, _ ->
            searchClicked = true
            editSymbol.dismissDropDown()
            Helpers.hideKeyboard(activity, binding.root)
            editSymbol.clearFocus()
            selectedSymbol = globalSearchResults?.get(position)
        }
        // The companion handler receives this fragment and every view it needs as parameters.
        txtConfirm.setOnClickListener { v -> onOrderConfirmClick(this, bottomSheetView, editSymbol, editDescription, txtConfirm, progressConfirm, bottomSheetDialog, v) }
        txtCancel.setOnClickListener { v -> dismissChangeSheet(bottomSheetDialog, v) }
    }

    private fun showSearchResults(
        searchResults: List<BrokerSymbolSearchResult>?,
        txtInstrument: AutoCompleteTextView
    ) {
        // Dropdown entries are the results' a values, in result order.
        val insNames = searchResults!!.map { it.a }
        val adapter = StringSpinnerAdapter(
            requireContext(), insNames.toTypedArray()
        )
        txtInstrument.setAdapter(adapter)
        // After an item pick, the search fired by the completed text must not reopen the list. The
        // flag suppresses that once and is then cleared.
        if (!searchClicked) {
            // Dismissing before showing makes the list redraw with the new adapter.
            txtInstrument.dismissDropDown()
            txtInstrument.showDropDown()
        }
        searchClicked = false
    }

    /**
     * Sets up the list, pages on scroll, starts the first load (which only redraws if a cache
     * survived from an earlier view), and wires retry and the add button.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrokerChangeBinding.inflate(inflater, container, false)
        val root = binding.root
        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerChanges
            .apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)
                // use a linear layout manager
                layoutManager = viewManager
            }
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A page is requested only when scrolling settles (state 0) at the bottom, where
                // the list cannot scroll further down, and only if no page is loading and the end
                // was not reached.
                if (!isLoading && !end) { //check for scroll down
                    if (!recyclerView.canScrollVertically(1)) {
                        if (newState == 0)
                        {
                            // Setting isLoading before the call makes loadBrokerChanges fetch
                            // instead of redrawing the cache.
                            pageIndex++
                            isLoading = true
                            loadBrokerChanges()
                        }
                    }
                }
            }
        })
        loadBrokerChanges()
        // set error retry icon
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // After a failed first load the cache is empty, so this sends the request again; after a
        // failed later page it asks that page again.
        binding.error.btnRetry.setOnClickListener {
            if (globalChanges != null) {
                pageIndex++
                isLoading = true
            }
            loadBrokerChanges()
        }
        binding.fabNewChange.setOnClickListener { showCreateWithdrawDialog() }
        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    /**
     * Clearing initAdapter forces a new adapter for the next view's RecyclerView, while
     * globalChanges, pageIndex and end survive for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        initAdapter = false
    }

    override fun onDetach() {
        // Once set, this flag is never cleared. Together with _binding it tells late callbacks to
        // touch nothing.
        detached = true
        super.onDetach()
    }

    companion object {
        // The withdraw sheet's cancel hands on to DialogClickListener2 (0).
        @JvmStatic
        fun dismissChangeSheet(dialog: BottomSheetDialog, v: View) {
            // Cancel closes the sheet without sending any request.
            dialog.dismiss()
        }

        // The withdraw sheet's confirm hands on to ClickDispatcher (mode 0).
        fun onOrderConfirmClick(fragment: BrokerChangeFragment, bottomSheetView: View, editSymbol: AutoCompleteTextView, editDescription: EditText, txtConfirm: TextView, progressConfirm: View, bottomSheetDialog: BottomSheetDialog, v: View) {
            // closing keyboard
            Helpers.hideKeyboard(fragment.context as Activity, bottomSheetView)
            // Both non-blank text and a symbol picked from the dropdown since the last edit are
            // required.
            if (editSymbol.text.trim().toString().isBlank() || fragment.selectedSymbol == null) {
                SnackbarHelper.messenger.showErrorLong(bottomSheetView, "نماد را وارد نکرده\u200cاید!")
            } else {
                val description = editDescription.text.trim().toString()
                // Confirm stays disabled with its spinner until an error or failure enables it
                // again, so a second tap cannot send a duplicate request.
                txtConfirm.isEnabled = false
                progressConfirm.visibility = View.VISIBLE
                val callback = object : BrokerApi.NewChangeListener {
                    override fun onError(code: String?, msg: String?) {
                        if (!fragment.detached && fragment._binding != null) {
                            txtConfirm.isEnabled = true
                            progressConfirm.visibility = View.GONE
                            val handled = OrderStatusMessages.handleUnauthorized(code, msg, fragment.findNavController())
                            if (handled) {
                                // After a handled error the sheet is closed; otherwise it stays
                                // open for another try.
                                if (bottomSheetDialog.isShowing)
                                    bottomSheetDialog.dismiss()
                            } else {
                                // Error messages go to the fragment root, while failures below
                                // show on the sheet.
                                SnackbarHelper.messenger.showErrorLong(fragment.binding.root, msg ?: "مشکلی در ثبت درخواست به وجود آمد!")
                            }
                        }
                    }

                    override fun onSuccess(result: BrokerNewChangeResponse?) {
                        if (!fragment.detached && fragment._binding != null) {
                            if (bottomSheetDialog.isShowing)
                                bottomSheetDialog.dismiss()
                            SnackbarHelper.messenger.showSuccess(fragment.binding.root, "درخواست تغییر کارگزار ناظر ثبت شد")
                            // Dropping the cache and resetting the page and end flag makes the
                            // next load fetch page zero. Because pageIndex is 0, showBrokerChanges
                            // then builds a fresh adapter that shows the new request.
                            fragment.globalChanges = null
                            fragment.pageIndex = 0
                            fragment.end = false
                            fragment.loadBrokerChanges()
                            // The event carries the symbol's c, the same value sent in the
                            // request.
                            Events.Tracker.track(Events.EventType.CHANGE_BROKER, fragment.selectedSymbol?.c)
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {
                        if (!fragment.detached && fragment._binding != null) {
                            txtConfirm.isEnabled = true
                            progressConfirm.visibility = View.GONE
                            SnackbarHelper.messenger.showErrorLong(bottomSheetView, "مشکلی در ثبت درخواست به وجود آمد!")
                        }
                    }
                }
                // The request carries the fixed 2, the picked symbol's c and the trimmed
                // description.
                val request = BrokerNewChangeRequest(
                    2,
                    fragment.selectedSymbol?.c,
                    description)
                BrokerState.apiConfig!!.newChange(request, callback)
            }
        }
    }
}
