/*
 * Shows a bottom sheet where the user lists portfolio groups, creates or renames one, drags them
 * into a new order, and picks a price type and a commission switch for the portfolio screen.
 * showSheet must run first: it binds every lateinit view, opens the sheet and calls loadPortfolio.
 * The load's LoadPortfolioCallback stores the server result in portfolio and draws it through
 * showGroups. Saving a name goes through createPortfolio, which posts the group and lets
 * PortfolioCallback call reloadCallback once the server answers. Spinner and checkbox changes are
 * saved to the default shared preferences and passed to reshowCallback as (price type index,
 * commission flag).
 */
package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.PortfolioGroupAdapter
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.itemtouchhelper.SimpleItemTouchHelperCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Date

/**
 * reshowCallback gets the chosen price type index and commission flag whenever either changes.
 * reloadCallback runs after any server answer to a create or rename, and is also handed to the
 * group adapter.
 */
class PortfolioGroupSheet(
    val context: Context,
    val rootView: View,
    navController: NavController,
    val reshowCallback: (Int, Boolean) -> Unit,
    val reloadCallback: () -> Unit
) : OnStartDragListener {
    /**
     * Assigned in showSheet, so preference reads and writes only work after the sheet has been
     * shown.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Replaced on every showGroups call and null until the first list is drawn, so drag requests
     * before that do nothing.
     */
    private var touchHelper: ItemTouchHelper? = null
    private var pendingRefresh = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: PortfolioGroupAdapter
    private lateinit var viewManager: LinearLayoutManager
    private lateinit var sheet: BottomSheetDialog

    /**
     * Null until the first successful load. showGroups dereferences it with !!, so callers check
     * it first, as the move button does.
     */
    var portfolio: CallPortfolio.PortfolioGroupResult? = null
    /**
     * Id of the group being renamed. Null means a save creates a new group; the new button and
     * every save reset it to null.
     */
    var editedName: String? = null
    /**
     * Mirrors the "portfolio_commission" preference, which defaults to false.
     */
    var commissionEnabled = false
    lateinit var contentView: View
    lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var emptyText: TextView
    private lateinit var groupsLayout: RelativeLayout
    private lateinit var newGroupLayout: LinearLayout
    private lateinit var titleText: TextView
    lateinit var nameEdit: EditText
    private lateinit var cancelButton: Button
    lateinit var saveButton: Button
    private lateinit var newButton: MaterialButton
    private lateinit var closeText: TextView
    private lateinit var moveText: TextView
    private lateinit var priceTypeSpinner: Spinner
    private lateinit var commissionCheck: CheckBox
    /**
     * Index into the price_type string array, persisted under "portfolio_price_type" with a
     * default of 0.
     */
    var priceType: Int = 0

    /**
     * Reaches this only when the adapter was built with this sheet as its drag listener, that is,
     * in move mode. The holder must be non-null.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        touchHelper?.startDrag(viewHolder!!)
    }

    /**
     * Resets the error and empty views and shows the spinner before each request, so the retry
     * button gives a clean state; the views must already be bound by showSheet.
     */
    fun loadPortfolio() {
        errorView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        RetrofitClient.createService(CallPortfolio::class.java).getPortfolioGroups(Date())
            .enqueue(LoadPortfolioCallback(this))
    }

    /**
     * Every lateinit view is bound before loadPortfolio runs, because the request and its callback
     * touch errorView, emptyText and loadingView.
     */
    fun showSheet(view: View) {
        contentView = view
        Helpers.applyFontToViewGroup(view as ViewGroup)
        errorView = view.findViewById(R.id.error)
        emptyText = view.findViewById(R.id.txt_empty)
        loadingView = view.findViewById(R.id.loading)
        groupsLayout = view.findViewById(R.id.linear_portfolio_groups)
        newGroupLayout = view.findViewById(R.id.linear_new_portfolio_group)
        titleText = view.findViewById(R.id.txt_title)
        nameEdit = view.findViewById(R.id.edit_name)
        cancelButton = view.findViewById(R.id.btn_cancel)
        saveButton = view.findViewById(R.id.btn_save)
        newButton = view.findViewById(R.id.txt_new)
        closeText = view.findViewById(R.id.txt_close)
        priceTypeSpinner = view.findViewById(R.id.spinner_price_type)
        commissionCheck = view.findViewById(R.id.check_commission)
        moveText = view.findViewById(R.id.txt_move)
        viewManager = LinearLayoutManager(context)
        recyclerView = view.findViewById(R.id.recycler_portfolio_groups)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager
        sheet = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        sheet.setContentView(view)
        Helpers.applyDialogWindowFlags(sheet)
        sheet.show()
        sheet.setDismissWithAnimation(true)
        // The state is set after show so the sheet opens fully expanded rather than peeking.
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        loadPortfolio()
        Helpers.setButtonIcon(context, errorView.findViewById(R.id.btn_retry), R.drawable.ic_refresh_black_24dp)
        errorView.findViewById<Button>(R.id.btn_retry).setOnClickListener { v: View -> loadPortfolio() }
        Helpers.setButtonIcon(context, saveButton, R.drawable.ic_done_black_24dp)
        Helpers.setButtonIcon(context, cancelButton, R.drawable.ic_close_red_24dp)
        closeText.setOnClickListener { sheet.dismiss() }
        // Clearing editedName here makes the next save create a group instead of renaming the last
        // edited one.
        newButton.setOnClickListener { editedName = null; newGroupLayout.visibility = View.VISIBLE; groupsLayout.visibility = View.GONE }
        cancelButton.setOnClickListener { newGroupLayout.visibility = View.GONE; groupsLayout.visibility = View.VISIBLE  }
        saveButton.setOnClickListener { createPortfolio(view) }
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The stored index is read before the spinner is filled, so setSelection below restores
        // it.
        priceType = prefs.getInt("portfolio_price_type", 0)
        val priceTypes = context.resources.getStringArray(R.array.price_type)
        priceTypeSpinner.adapter = SpinnerAdapter(context, priceTypes.toList())
        priceTypeSpinner.setSelection(priceType)
        priceTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val nPriceType = priceTypeSpinner.selectedItemPosition
                // When setSelection or the user picks the type already in use, this returns early,
                // so no reshow or write happens.
                if (nPriceType == priceType)
                    return
                priceType = nPriceType
                reshowCallback(nPriceType, commissionEnabled)
                prefs.edit().putInt("portfolio_price_type", priceType).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The box is checked before its listener is attached, so restoring the saved value does
        // not fire reshowCallback.
        commissionEnabled = prefs.getBoolean("portfolio_commission", false)
        commissionCheck.isChecked = commissionEnabled
        commissionCheck.setOnCheckedChangeListener { nCompoundButton, nChecked -> reshowCallback(priceType, nChecked); commissionEnabled = nChecked; prefs.edit().putBoolean("portfolio_commission", commissionEnabled).apply() }
        // Rebuild the list with drag handles enabled
        moveText.setOnClickListener { if (portfolio != null) showGroups(true) }
        Helpers.applyLightFontToView(titleText, false)
        Helpers.applyBoldFontToView(newButton, false)
    }

    /**
     * An empty name sends nothing. Otherwise the group is posted with editedName as its id, so
     * null creates and a group id renames.
     */
    private fun createPortfolio(view: View) {
        val name = nameEdit.text.toString()
        if (TextUtils.isEmpty(name)) {
            return
        }
        val service = RetrofitClient.createService(CallPortfolio::class.java)
        val call: Call<CallPortfolio.Result>
        // A non-null editedName, set from a row's edit action, is sent as the group's id, so the
        // name replaces that group's name.
        call = service.createGroup(CallPortfolio.PortfolioGroup(editedName, name))
        // The list is refreshed through reloadCallback when the reply arrives, not here.
        call.enqueue(PortfolioCallback(this))
        editedName = null
        // Redraws the current groups without drag handles, which leaves move mode; it uses the
        // data already loaded.
        if (portfolio != null) showGroups(false)
    }

    /**
     * Opens a separate dialog prefilled with old_name. On confirm it copies the text into nameEdit
     * and saves through createPortfolio, keeping whatever editedName the row's edit action set.
     */
    fun showNameDialog(old_name: String?) {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        val dialogLayout = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
        Helpers.applyLightFontToViewGroup(dialogLayout, false)
        val title = dialog.findViewById<View>(R.id.txt_title)
        Helpers.applyLightFontToView(title, false)
        // This local EditText shadows the editedName field, so inside this method editedName means
        // the dialog input, not the group id.
        val editedName = dialog.findViewById<View>(R.id.edit_name) as EditText
        if (old_name != null) editedName.setText(old_name)
        val confirmButton = dialog.findViewById<View>(R.id.btn_confirm) as Button
        confirmButton.setOnClickListener {
            val name = editedName.text.toString()
            if (!TextUtils.isEmpty(name)) {
                nameEdit.setText(name)
                createPortfolio(contentView)
            }
            dialog.dismiss()
        }
        val cancelButton = dialog.findViewById<View>(R.id.btn_cancel) as Button
        cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * btn true builds the list with drag handles by passing this sheet to the adapter as its drag
     * listener; false passes null.
     */
    fun showGroups(btn: Boolean) {
        val nPortfolio = portfolio!!
        // The default group has no id and is always listed first
        if (nPortfolio.portfolioGroups.size == 0 || nPortfolio.portfolioGroups[0].idValue != null)
            // Mutates the loaded list in place. For example, [A(id 5), B(id 7)] becomes [default,
            // A, B], and a later call sees a null id at index 0 and adds nothing.
            nPortfolio.portfolioGroups.add(0,
                CallPortfolio.PortfolioGroup(null, "پرتفوی پیش\u200cفرض"))
        // The edit action stores the row's id in editedName before opening the name dialog, so
        // that dialog's save becomes a rename of that row.
        viewAdapter = PortfolioGroupAdapter(
            nPortfolio.portfolioGroups,
            { id, name ->
                this.editedName = id
                nameEdit.setText(name)
                showNameDialog(name)
            },
            reloadCallback,
            if (btn) this else null
        )
        // The previous helper is detached first so that only one ItemTouchHelper handles gestures
        // on the list.
        touchHelper?.attachToRecyclerView(null)
        touchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(viewAdapter))
        touchHelper?.attachToRecyclerView(recyclerView);
        recyclerView.adapter = viewAdapter
        if (nPortfolio.portfolioGroups.size == 0)
            emptyText.visibility = View.VISIBLE
        else
            emptyText.visibility = View.GONE
    }

    /** The groups' reply: lists them, or shows the error view (with its retry button) when none came. */
    class LoadPortfolioCallback(private val sheet: PortfolioGroupSheet) :
        Callback<CallPortfolio.PortfolioGroupResult> {
        /**
         * The spinner is hidden on both the success and the error path.
         */
        override fun onResponse(
            call: Call<CallPortfolio.PortfolioGroupResult>, response: Response<CallPortfolio.PortfolioGroupResult>
        ) {
            sheet.loadingView.visibility = View.GONE
            // Retrofit gives a null body for non-2xx replies and for empty bodies, and both show
            // the error view.
            val result = response.body()
            if (result == null) {
                sheet.errorView.visibility = View.VISIBLE
                return
            }
            sheet.portfolio = result
            sheet.showGroups(false)
        }

        override fun onFailure(call: Call<CallPortfolio.PortfolioGroupResult>, t: Throwable) {
            sheet.loadingView.visibility = View.GONE
            sheet.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the reply to a create or rename request.
     */
    class PortfolioCallback(private val sheet: PortfolioGroupSheet) :
        Callback<CallPortfolio.Result> {
        /**
         * A failed request changes nothing on screen and does not reload.
         */
        override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
        }

        override fun onResponse(
            call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>
        ) {
            // Retrofit calls onResponse for any HTTP reply, error codes included, so a reload
            // happens even when the server rejects the name.
            sheet.reloadCallback()
        }
    }
}
