/*
 * Shows the user's saved filter models in a searchable list and offers sheets and dialogs to add a
 * filter, verify a share code, or run several filters together. loadFilterModels fetches the list
 * with Retrofit and caches it in globalFilterModelResult. showFilterModels builds a
 * FilterModelAdapter from that cache, narrowed by filterQuery, and passes it the edit and delete
 * callbacks. Setting the cache to null makes the next load fetch again. The detached flag and the
 * nullable binding let late network callbacks return without touching views. The companion holds
 * the static click handlers and shared state, including the isHidden flags that onResume checks.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.FilterModelAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FragmentFiltermodelBinding
import ir.tapsell.plus.FilterClickListener
import ir.tapsell.plus.ScreenHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Keeps data that must outlive the view, such as the cache, the search text and the last accepted
 * code, in fields of the fragment instance. These survive onDestroyView and onCreateView, so a
 * recreated view can redraw without a network call.
 */
class FilterModelFragment : Fragment() {

    private var _binding: FragmentFiltermodelBinding? = null
    /**
     * An empty value shows every filter model. Any other value keeps only names that contain it,
     * using String.contains, which is case-sensitive. onCreateOptionsMenu puts it back into the
     * SearchView when the menu is rebuilt.
     */
    var filterQuery: String = ""

    /**
     * Null means "not loaded or stale". editFilterModel, reloadFilterModel, the new-filter sheet
     * and the agreementAccepted check in onCreateView set it to null so that the next
     * loadFilterModels call goes to the network.
     */
    var globalFilterModelResult: CallFilterModel.FilterModelResult? = null

    private lateinit var prefs: SharedPreferences
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Throws if used before onCreateView or after onDestroyView, which is why the async callbacks
     * test _binding and not this getter.
     */
    private val binding get() = _binding!!
    /**
     * Set to true only in onDetach and never reset in this class. Network callbacks test it so
     * they do nothing once the fragment has left its activity.
     */
    var detached = false
    /**
     * The last share code the server accepted. The share dialog fills its field with it, and
     * reloadFilterModel clears it.
     */
    var filterModelEnteredCode: String =""

    /**
     * Removes, in place, the first cached entry whose _id matches, and does not redraw. It returns
     * without change if nothing is cached or no entry matches. For example, with ids [a, b, c] and
     * _id "b", index 1 is removed, leaving [a, c]. An unfiltered adapter holds this same list, so
     * it sees the removal. A filtered adapter holds its own copy, so it does not.
     */
    fun deleteFilterModel(_id: String) {
        val list = globalFilterModelResult?.filterModels ?: return
        val filteredList = list.firstOrNull { it._id == _id } ?: return

        val index = globalFilterModelResult?.filterModels?.indexOf(filteredList)!!
        if (index >= 0) {
            globalFilterModelResult?.filterModels?.removeAt(index)
        }
    }

    /**
     * Only drops the cache, whatever the id, so the next loadFilterModels or showFilterModels call
     * fetches a fresh list.
     */
    fun editFilterModel(_id: String) {
        this.globalFilterModelResult = null
    }

    /**
     * The cache must be cleared first, or loadFilterModels would just redraw the old list. The
     * entered code is cleared after the fetch has been queued.
     */
    private fun reloadFilterModel() {
        globalFilterModelResult = null
        loadFilterModels()
        filterModelEnteredCode = ""
    }

    /**
     * A cached result is drawn at once, with no request. Otherwise it hides the error and empty
     * views, shows the loading view and queues an async request that is sent with the current
     * Date.
     */
    private fun loadFilterModels() {
        if (globalFilterModelResult != null) {
            showFilterModels()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val call = RetrofitClient.createService(CallFilterModel::class.java)
                .getFilterModels(Date())
        call.enqueue(object : Callback<CallFilterModel.FilterModelResult> {
            override fun onResponse(call: Call<CallFilterModel.FilterModelResult>, response: Response<CallFilterModel.FilterModelResult>) {
                // The response may arrive after the view was destroyed or the fragment detached.
                // In that case the binding getter would throw, so the callback stops here.
                if (detached || _binding == null)
                    return
                try {
                    val responseCode = response.body()
                    // Retrofit gives a null body for unsuccessful HTTP responses, so that case
                    // shows the error view and the retry button instead of the list.
                    if (responseCode != null) {
                        globalFilterModelResult = responseCode
                        // The cache is set before showFilterModels runs, so it draws the list and
                        // does not start another load.
                        showFilterModels()
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                }

            }

            // A transport failure, such as no connection, shows the error view with its retry
            // button and leaves the cache null.
            override fun onFailure(call: Call<CallFilterModel.FilterModelResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * With no cache, it delegates to loadFilterModels, which calls back here once data has
     * arrived. The two calls cannot loop, because each one moves on only when the cache is in the
     * state the other needs.
     */
    fun showFilterModels() {
        if (detached || _binding == null) {
            return
        }
        if (globalFilterModelResult == null) {
            loadFilterModels()
            return
        }
        // A non-empty query builds a new ArrayList of the matches. For example, query "ab" on
        // names [abc, xab, d] gives [abc, xab]. An empty query passes the cached list itself.
        viewAdapter = if (filterQuery.isNotEmpty())
            FilterModelAdapter(ArrayList(globalFilterModelResult!!.filterModels.filter { filterModel ->
                filterModel.name.contains(filterQuery)
            }), findNavController(), layoutInflater, ::editFilterModel, ::deleteFilterModel)
        else
            FilterModelAdapter(globalFilterModelResult!!.filterModels, findNavController(), layoutInflater, :: editFilterModel, :: deleteFilterModel)
        recyclerView.adapter = viewAdapter
        // The empty text is based on the full cached list, not the filtered one. A query that
        // matches nothing therefore shows an empty list without the empty text.
        if (globalFilterModelResult!!.filterModels.size == 0) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Users without a phone number are sent to register. Users without an active membership are
     * sent to the membership screen. Only then, and only with a cached list, does it build the
     * advanced multiple-filter manager over the live list.
     */
    private fun showMultipleFiltermodelAdvanceDialog() {
        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarningShort(binding.root, "برای مشاهده خروجی مشترک فیلترها باید ثبت نام کنید")
            Helpers.logEvent("Multiple FilterModel Advance Register Alert")
            return
        }

        // Comparing with != true treats a null user the same as a user without membership.
        if (AppState.currentUser?.hasActiveMembership() != true) {
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Multiple FilterModel")
            findNavController().navigate(R.id.navigation_membership, bundle)
            SnackbarHelper.showWarningShort(binding.root, "برای مشاهده خروجی مشترک فیلترها باید اشتراک خریداری نمایید")
            Helpers.logEvent("Multiple FilterModel Advance Membership Alert")
            return
        }
        // With no cached list it returns silently, and neither the sheet nor any message is shown.
        if (globalFilterModelResult == null) {
            return
        }
        val sheetView = layoutInflater.inflate(R.layout.sheet_multiple_filtermodel_advance, null)
        val multipleFilterModelManager = MultipleFilterModelAdvanceManager(
                requireContext(), binding.root, findNavController(), ::reloadWatcher, parentFragmentManager, globalFilterModelResult!!.filterModels, layoutInflater)
        multipleFilterModelManager.bindViews(sheetView)

    }

    /**
     * Uses the same gates as the advanced variant, but hands the live cached list to
     * FilterModelSheet instead.
     */
    private fun showMultipleFiltermodelDialog() {
        if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.showWarningShort(binding.root, "برای مشاهده خروجی مشترک فیلترها باید ثبت نام کنید")
            Helpers.logEvent("Multiple FilterModel Register Alert")
            return
        }

        if (AppState.currentUser?.hasActiveMembership() != true) {
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Multiple FilterModel")
            findNavController().navigate(R.id.navigation_membership, bundle)
            SnackbarHelper.showWarningShort(binding.root, "برای مشاهده خروجی مشترک فیلترها باید اشتراک خریداری نمایید")
            Helpers.logEvent("Multiple FilterModel Membership Alert")
            return
        }
        if (globalFilterModelResult == null) {
            return
        }
        val sheetView = layoutInflater.inflate(R.layout.sheet_multiple_filtermodel, null)
        val filterModelSheet = FilterModelSheet(
                requireContext(), binding.root, findNavController(), ::reloadWatcher, parentFragmentManager, globalFilterModelResult!!.filterModels)
        filterModelSheet.setupView(sheetView)
    }


    /**
     * Opens a sheet with three choices. Share opens the code dialog, New goes to the new-filter
     * screen, and Cancel closes the sheet.
     */
    private fun showNewFilterModelDialog() {
        val sheetView = layoutInflater.inflate(R.layout.sheet_new_filtermodel, null)
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers, mBottomSheetDialog, true, 3)
        val txtShareFilterModel = sheetView.findViewById<TextView>(R.id.txt_new_filtermodelshare)
        val txtNewFilterModel = sheetView.findViewById<TextView>(R.id.txt_new_filtermodel)
        val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
        val container = sheetView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)


        txtShareFilterModel.setOnClickListener {
            showNewFilterModelShareDialog()
            mBottomSheetDialog.dismiss()
        }
        txtNewFilterModel.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "فیلتر جدید")
            findNavController().navigate(R.id.navigation_new_filtermodel, bundle)
            // Drops the cache so that coming back to this fragment, with a new view on the same
            // instance, loads the list again and includes the new filter.
            this.globalFilterModelResult = null
            mBottomSheetDialog.dismiss()
        }
        txtCancel.setOnClickListener { onSingleCancelClick(mBottomSheetDialog, it) }
    }

    /**
     * Opens a sheet that offers the plain and the advanced multiple-filter runs, then closes
     * itself after the choice.
     */
    private fun showNewFilterModelMultipleDialog() {
        val sheetView = layoutInflater.inflate(R.layout.sheet_new_filtermodel_multiple, null)
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers, mBottomSheetDialog, true, 3)
        val txtRunMultipleFilterModel = sheetView.findViewById<TextView>(R.id.txt_run_multiple_filtermodel)
        val txtRunMultipleFilterModelAdvance = sheetView.findViewById<TextView>(R.id.txt_run_multiple_filtermodel_advance)
        val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
        val container = sheetView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)


        txtRunMultipleFilterModel.setOnClickListener {
            showMultipleFiltermodelDialog()
            mBottomSheetDialog.dismiss()
        }
        txtRunMultipleFilterModelAdvance.setOnClickListener {
            showMultipleFiltermodelAdvanceDialog()
            mBottomSheetDialog.dismiss()
        }

        txtCancel.setOnClickListener { onMultipleCancelClick(mBottomSheetDialog, it) }
    }

    /**
     * Builds the share-code dialog. The confirm button passes the dialog's views to
     * onConfirmClick, which does the check and the network call.
     */
    private fun showNewFilterModelShareDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_filtermodelshare)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        val constraintLayout = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(constraintLayout, false)

        val title = dialog.findViewById<View>(R.id.txt_title)
        Helpers.applyLightFontToView(title, false)

        val view = dialog.findViewById<View>(R.id.constraint_layout)
        val editFilterModelCode = dialog.findViewById<EditText>(R.id.edit_filtermodel_code)
        val btnVerifyShareFilterModel = dialog.findViewById<Button>(R.id.btn_confirm)
        val progressConfirm = dialog.findViewById<ProgressBar>(R.id.progress_confirm)
        // A blank remembered code leaves the field as the layout defines it.
        if (filterModelEnteredCode.isNotBlank())
            editFilterModelCode.setText(this.filterModelEnteredCode)
        btnVerifyShareFilterModel.setOnClickListener { onConfirmClick(this, view, editFilterModelCode, btnVerifyShareFilterModel, progressConfirm, dialog, it) }

        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    fun reloadWatcher() {}
    /**
     * Sets up the search action. Each text change stores filterQuery and redraws from the cache
     * only, so typing never starts a network request.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filtermodel_menu, menu)
        val menuItemSearch = menu.findItem(R.id.app_bar_search)
        val searchView = menuItemSearch.actionView as SearchView
        val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        searchIcon.setImageResource(R.drawable.newic_filter_search)
        searchView.queryHint = "جستجوی فیلترهای من..."
        val searchEditText = searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setHintTextColor(Color.LTGRAY)
        Helpers.setRtlLayoutRecursively(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                filterQuery = newText!!
                if(globalFilterModelResult!=null){
                    showFilterModels()
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                return false
            }
        })
        // The listener is already attached at this point, so setQuery fires onQueryTextChange and
        // the list is redrawn with the restored filter.
        if(filterQuery.isNotEmpty()){
            searchView.isIconified=false
            searchView.setQuery(filterQuery,true)
        }
        // The posted block runs on a later pass of the main loop, after menu creation has
        // finished. Returning true consumes the long press on the search icon.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            searchIcon.setOnLongClickListener { true }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Creates the binding, then the list, the scroll behaviour, the button listeners and the
     * initial load. The recreated view reuses any cached list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFiltermodelBinding.inflate(inflater, container, false)
        val root = binding.root

        setHasOptionsMenu(true)
        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerFiltermodel
        recyclerView.run {
            // Tells RecyclerView that item changes do not change its own size.
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // A positive dy (scrolling toward later items) hides both buttons, and a negative
                // dy shows them again. A dy of zero leaves them as they are.
                if (dy > 0) {
                    binding.fabNewFiltermodel.hide()
                    binding.fabRunMultipleFiltermodel.hide()
                } else if (dy < 0) {
                    binding.fabNewFiltermodel.show()
                    binding.fabRunMultipleFiltermodel.show()
                }
            }
        })
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.fabNewFiltermodel.setOnClickListener(FilterClickListener(this, 0))
        // agreementAccepted is a one-shot flag: it is reset here, and the cache is cleared before
        // loadFilterModels runs just below, so the list is fetched again.
        if (FilterModelDialogs.agreementAccepted) {
            FilterModelDialogs.agreementAccepted = false
            this.globalFilterModelResult = null

        }
        loadFilterModels()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener(FilterClickListener(this, 1))
        binding.fabRunMultipleFiltermodel.setOnClickListener(FilterClickListener(this, 2))

        Helpers.applyFontToViewGroup(root, false)

        return root
    }

    /**
     * Clearing _binding makes pending callbacks and showFilterModels return early instead of using
     * views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * Set before super.onDetach so that callbacks running afterwards see it.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Both menu actions navigate with an empty bundle. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filtermodelshare -> {
                val bundle = Bundle()
                findNavController().navigate(R.id.navigation_filtermodelshare, bundle)
                return true
            }
            R.id.action_live_filtermodel_history -> {
                val bundle = Bundle()
                findNavController().navigate(R.id.navigation_live_filtermodel_history, bundle)
                return true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The isHidden flags live in the companion, so they outlast this instance. When one is true,
     * the matching sheet opens again each time the fragment resumes.
     */
    override fun onResume() {
        if (FilterModelFragment.isHidden) {
            showMultipleFiltermodelDialog()
        }
        if (FilterModelFragment.isHiddenAdvance) {
            showMultipleFiltermodelAdvanceDialog()
        }
        super.onResume()
    }

    /**
     * Its handlers are static and receive the fragment explicitly. Its fields are shared by all
     * instances for as long as the process lives.
     */
    companion object Factory {
        /**
         * Sends users without a phone number to register and shows a warning there. Everyone else
         * gets the new-filter sheet.
         */
        @JvmStatic
        fun onPrimaryClick(fragment: FilterModelFragment, view: View) {

            if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                fragment.findNavController().navigate(R.id.navigation_register)
                SnackbarHelper.showWarningShort(fragment.binding.root, "برای ثبت فیلتر باید ثبت نام کنید")
                Helpers.logEvent("Add FilterModel Register Alert")
                return
            }

            fragment.showNewFilterModelDialog()
        }

        /**
         * Used for retry. It redraws from the cache if there is one, or fetches otherwise.
         */
        @JvmStatic
        fun onSecondaryClick(fragment: FilterModelFragment, view: View) = fragment.loadFilterModels()

        @JvmStatic
        fun onOtherClick(fragment: FilterModelFragment, view: View) = fragment.showNewFilterModelMultipleDialog()

        // The new-filter sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onSingleCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }
        // The multiple-run sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onMultipleCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The share-code dialog's confirm (also run by DialogActionClickListener mode 2).
        fun onConfirmClick(fragment: FilterModelFragment, view: View, editFilterModelCode: EditText, btnVerifyShareFilterModel: Button, progressConfirm: ProgressBar, dialog: Dialog, clicked: View) {
            // The code must be non-blank and start with an uppercase "F". It goes through
            // Helpers.convertPersianDigits only after that prefix check. The button is disabled
            // while the request runs, so the same code cannot be sent twice.
            with(fragment) {
                Helpers.hideKeyboard(activity, view)
                var filterModelCode = editFilterModelCode.text.toString()
                if (filterModelCode.isNotBlank() && filterModelCode.startsWith("F")) {
                    btnVerifyShareFilterModel.isEnabled = false
                    progressConfirm.visibility = View.VISIBLE
                    filterModelCode = Helpers.convertPersianDigits(filterModelCode)

                    RetrofitClient.createService(CallFilterModel::class.java)
                        .verifyFilterModelCode(filterModelCode.toString(), true)
                        .enqueue(object : Callback<CallFilterModel.VerifyCodeResult> {
                            override fun onResponse(call: Call<CallFilterModel.VerifyCodeResult>, response: Response<CallFilterModel.VerifyCodeResult>) {
                                // Inside with(fragment), detached and _binding belong to the given
                                // fragment, so a closed screen ignores the reply.
                                if (detached || _binding == null)
                                    return
                                // The dialog closes and the code is remembered only when result
                                // and valid are both true, which also navigates to the details
                                // screen with the code. Every other outcome keeps the dialog open
                                // and shows an error or warning.
                                var dismissDialog=true
                                try {
                                    val responseCode = response.body()
                                    if (responseCode == null) {
                                        dismissDialog = false
                                        SnackbarHelper.showErrorLong(view, "مشکلی در ثبت کد فیلتر به وجود آمد!")
                                    } else if (!responseCode.result) {
                                        dismissDialog = false
                                        val message = responseCode.message
                                        if (message != null && message.isNotBlank()) {
                                            SnackbarHelper.showErrorLong(view, message)
                                        } else {
                                            SnackbarHelper.showErrorLong(view, "مشکلی در ثبت کد فیلتر به وجود آمد!")
                                        }
                                    } else {
                                        // When the result is true but the code is not valid, the
                                        // warning text depends on the duplicate flag.
                                        if (!(responseCode.valid)) {
                                            dismissDialog = false
                                            if (responseCode.duplicate) {
                                                SnackbarHelper.showWarningLong(view, "این کد قبلاً ثبت شده است!")
                                            } else {
                                                SnackbarHelper.showWarningLong(view, "کد نامعتبر است!")
                                            }
                                        } else {
                                            val bundle = Bundle()
                                            bundle.putString("code", filterModelCode)
                                            findNavController().navigate(R.id.navigation_filtermodel_details, bundle)
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // Any exception while reading the response keeps the dialog
                                    // open, without a message.
                                    dismissDialog = false
                                }

                                try {
                                    if (dismissDialog) {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        // Remembered so the next share dialog opens with this code
                                        // already filled in.
                                        filterModelEnteredCode= filterModelCode
                                    }
                                } catch (ex: Exception) {
                                }

                                // Runs after every handled response, so the user can try again
                                // whatever the outcome.
                                btnVerifyShareFilterModel.isEnabled = true
                                progressConfirm.visibility = View.GONE
                            }

                            // A transport failure only resets the button and the progress bar. The
                            // dialog stays open and no message is shown.
                            override fun onFailure(call: Call<CallFilterModel.VerifyCodeResult>, t: Throwable) {
                                if (detached || _binding == null)
                                    return
                                btnVerifyShareFilterModel.isEnabled = true
                                progressConfirm.visibility = View.GONE
                            }
                        })
                } else {
                    // A badly formed code is rejected locally, and no request is sent.
                    SnackbarHelper.showErrorLong(view, "کد فیلتر وارد شده صحیح نیست!")
                }
            }
        }

        /**
         * This field and the others below belong to the companion, so they are shared by all
         * instances and survive view and fragment recreation until the process ends.
         */
        var selectedFilterModels: ArrayList<String> = ArrayList()
        /**
         * When true, onResume reopens the plain multiple-filter sheet.
         */
        var isHidden = false
        var selectedFilterModelsAdvance: ArrayList<CallFilterModel.FilterModelMultipleAdvance> = ArrayList()
        /**
         * When true, onResume reopens the advanced multiple-filter sheet.
         */
        var isHiddenAdvance = false
        var resultFilterModels: HashMap<String, List<CallFilterModel.FilterModelInstrument>> = HashMap()

        var resultFilterModelsAdvance: ArrayList<CallFilterModel.FilterModelInstrument> = ArrayList()
    }
}
