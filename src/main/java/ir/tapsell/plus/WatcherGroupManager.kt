/*
 * Runs a bottom sheet for listing, adding, renaming and reordering watcher groups through
 * WatcherApi calls made with Retrofit. showBottomSheet must run first: it assigns every lateinit
 * view, opens the sheet and starts loadWatcherGroups, and the other methods throw if they touch
 * those views earlier. GroupsLoadCallback stores the reply in groupList and calls bindAdapter,
 * which builds a new adapter and ItemTouchHelper on each call. The name dialog, saveName and
 * cancelName share selectedGroupName and the editName field: a null selection saves a new group,
 * and a set one saves under that id.
 */
package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.WatcherGroupAdapter
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.itemtouchhelper.SimpleItemTouchHelperCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * context must be an Activity, because saveName casts it to hide the keyboard against rootView;
 * reloadCallback goes both to the adapter and to ReloadCallback.
 */
class WatcherGroupManager(
        val context: Context,
        val rootView: View,
        navController: NavController,
        val reloadCallback: () -> Unit
) : OnStartDragListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: WatcherGroupAdapter
    private lateinit var viewManager: LinearLayoutManager
    /**
     * The sheet opened by showBottomSheet and dismissed by closeText; the name dialog is a
     * separate local Dialog.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Last non-null groups reply; bindAdapter may insert a default entry into its list in place,
     * and the move toggle rebinds only once this is set.
     */
    var groupList: WatcherApi.WatcherGroupResult? = null
    /**
     * Id sent with the next save: editWatcherGroup sets it, while newButton and cancelName clear
     * it back to null.
     */
    var selectedGroupName: String? = null
    /**
     * Anchor for the error snackbars in saveName.
     */
    lateinit var inflatedView: View
    /**
     * Shown while a request runs; saveName also sets it to half alpha, and nothing in this class
     * restores full alpha.
     */
    lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var emptyText: TextView
    private lateinit var watcherGroupsLayout: RelativeLayout
    private lateinit var newWatcherGroupLayout: LinearLayout
    private lateinit var titleText: TextView
    /**
     * The sheet's own name field, separate from the dialog field that shares its name; saveName
     * copies the dialog text here and reads the name from it.
     */
    lateinit var editName: EditText
    private lateinit var cancelButton: Button
    private lateinit var saveButton: Button
    private lateinit var newButton: MaterialButton
    private lateinit var closeText: TextView
    private lateinit var moveText: TextView
    /**
     * Null until the first bind; kept so the old helper can be detached before a new one is
     * attached.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Flipped by moveText; decides whether the adapter gets this manager as its drag listener.
     */
    var isDragEnabled = false

    /**
     * Clears the error and empty views and shows loading before the request, so a retry starts
     * from a clean state; the reply goes to GroupsLoadCallback.
     */
    fun loadWatcherGroups() {
        errorView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE

        val call = RetrofitClient.create(WatcherApi::class.java).getWatcherGroups(Date())
        call.enqueue(GroupsLoadCallback(this))
    }

    /**
     * Must run before any other method because it assigns the lateinit views; view must be a
     * ViewGroup or the cast throws.
     */
    fun showBottomSheet(view: View) {
        inflatedView = view

        val helperObject = Helpers
        helperObject.applyLightFontToViewGroup(view as ViewGroup)

        errorView = view.findViewById<View>(R.id.error)
        emptyText = view.findViewById<TextView>(R.id.txt_empty)
        loadingView = view.findViewById<View>(R.id.loading)

        watcherGroupsLayout = view.findViewById<RelativeLayout>(R.id.linear_watcher_groups)
        newWatcherGroupLayout = view.findViewById<LinearLayout>(R.id.linear_new_watcher_group)

        titleText = view.findViewById<TextView>(R.id.txt_title)
        editName = view.findViewById<EditText>(R.id.edit_name)
        cancelButton = view.findViewById<Button>(R.id.btn_cancel)
        saveButton = view.findViewById<Button>(R.id.btn_save)
        newButton = view.findViewById<MaterialButton>(R.id.txt_new)
        closeText = view.findViewById<TextView>(R.id.txt_close)
        moveText = view.findViewById<TextView>(R.id.txt_move)

        viewManager = LinearLayoutManager(context)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_watcher_groups).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // The sheet is shown and forced to the expanded state before loading starts, so the
        // loading view is visible while the request runs.
        dialog = BottomSheetDialog(this.context, R.style.AppBottomSheetDialogTheme).also {
            it.setContentView(view)
            helperObject.applyDialogWindowFlags(it)
            it.show()
            it.setDismissWithAnimation(true)
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Only safe here, after errorView, emptyText and loadingView have been assigned.
        loadWatcherGroups()

        val retryButton = view.findViewById<View>(R.id.error).findViewById<Button>(R.id.btn_retry)
        helperObject.setButtonIcon(context, retryButton, R.drawable.ic_refresh_black_24dp)
        // Retry reruns the whole load, and that load hides the error view again first.
        view.findViewById<View>(R.id.error).findViewById<Button>(R.id.btn_retry).setOnClickListener {
            loadWatcherGroups()
        }

        helperObject.setButtonIcon(context, saveButton, R.drawable.ic_done_black_24dp)
        helperObject.setButtonIcon(context, cancelButton, R.drawable.ic_close_red_24dp)

        closeText.setOnClickListener {
            dialog.dismiss()
        }

        // Clearing the selection makes the next save create a group instead of saving under an old
        // id.
        newButton.setOnClickListener {
            selectedGroupName = null
            showNameDialog(null)
        }

        cancelButton.setOnClickListener {
            newWatcherGroupLayout.visibility = View.GONE
            watcherGroupsLayout.visibility = View.VISIBLE
        }

        saveButton.setOnClickListener { }

        // Each tap flips drag mode and swaps the label; when groups are loaded it also rebinds, so
        // the adapter is rebuilt with or without this manager as drag listener.
        moveText.setOnClickListener {
            isDragEnabled = !isDragEnabled
            if (isDragEnabled) {
                moveText.setText("اتمام ترتیب")
            } else {
                moveText.setText("ترتیب" + "\u200C" + "بندی")
            }
            if (groupList != null) bindAdapter(isDragEnabled)
        }

        helperObject.applyLightFontToView(titleText, false)
        helperObject.applyBoldFontToView(newButton, false)
    }

    /**
     * A null name leaves the field empty with only the hint showing. Otherwise the field is
     * prefilled. Confirm runs saveName, cancel runs cancelName.
     */
    fun showNameDialog(name: String?) {
        // A new Dialog is built on every call, so no state carries over from an earlier one except
        // through the shared fields.
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)

        val helperObject = Helpers
        helperObject.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)

        val title = dialog.findViewById<TextView>(R.id.txt_title)
        title.text = "نام دیده\u200Cبان"

        helperObject.applyFontToViewGroup(dialog.findViewById<View>(R.id.constraint_layout) as ViewGroup, false)
        helperObject.applyLightFontToView(dialog.findViewById<TextView>(R.id.txt_title), false)

        // A local that hides the field of the same name; only saveName moves its text into the
        // field.
        val editName = dialog.findViewById<EditText>(R.id.edit_name)
        editName.hint = "نام دیده\u200Cبان را وارد کنید..."
        if (name != null) editName.setText(name)

        dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            saveName(editName, dialog)
        }

        // Cancel goes through ClickDispatcher9 and not a lambda, but it ends in cancelName like
        // the confirm path ends in saveName.
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener(ClickDispatcher9(7, this, dialog))

        dialog.show()
    }

    /**
     * The name dialog's confirm (also run by SharedClickListener kind 18): the name is checked, then
     * sent as a group whose id is selectedGroupName, so a null id adds a group and an id renames it.
     */
    fun saveName(nameInput: EditText, dialog: Dialog) {
        // Copied first, because the checks and the request below read the field and not the dialog
        // input.
        editName.setText(nameInput.text)
        Helpers.hideKeyboard(context as Activity, rootView)
        // Trimmed before the checks, so a name of only spaces counts as empty; for example "  ab
        // " becomes "ab", length 2, and passes.
        val groupName = editName.text.toString().trim()
        if (groupName.length == 0) {
            SnackbarHelper.messenger.showErrorLong(inflatedView, "نام را وارد نکرده اید!")
        } else if (groupName.length > 50) {
            SnackbarHelper.messenger.showErrorLong(inflatedView, "نام حداکثر باید 50 کاراکتر باشد!")
        } else {
            loadingView.alpha = 0.5f
            loadingView.visibility = View.VISIBLE
            val watcherGroup = WatcherApi.WatcherGroup(selectedGroupName, groupName)
            RetrofitClient.create(WatcherApi::class.java).addWatcherGroup(watcherGroup)
                .enqueue(WatcherGroupAddCallback(watcherGroup, this, groupName))
            // Dismissed only once a request has gone out; after a validation error the dialog
            // stays open for correction.
            dialog.dismiss()
        }
    }

    /**
     * The name dialog's cancel (also run by ClickDispatcher9 type 7). Reset before dismissing so the
     * next time the dialog opens it starts with no selection and an empty name.
     */
    fun cancelName(dialog: Dialog) {
        selectedGroupName = null
        editName.text.clear()
        dialog.dismiss()
    }

    /**
     * Given to the adapter as its edit callback: oldName becomes the selection that saveName sends
     * as the id, and newName fills both the field and the dialog.
     */
    private fun editWatcherGroup(oldName: String, newName: String) {
        selectedGroupName = oldName
        editName.setText(newName)
        showNameDialog(newName)
    }

    /**
     * Needs groupList to be non-null, since it uses !!, and needs the views from showBottomSheet.
     */
    fun bindAdapter(isDraggingEnabled: Boolean) {
        // Make sure the default group is at the top of the list
        val isListEmpty = groupList!!.watcherGroups.size == 0
        // The default entry is recognized by a null _id at index 0, so repeated binds of the same
        // list add it once: [A(id)] becomes [default, A] on the first bind and stays that way on
        // the second.
        if (isListEmpty || groupList!!.watcherGroups.get(0)._id != null) {
            groupList!!.watcherGroups.add(0, WatcherApi.WatcherGroup(null, "دیده\u200Cبان پیش\u200Cفرض"))
        }

        // The adapter gets this manager as drag listener only in drag mode, and null otherwise.
        viewAdapter = WatcherGroupAdapter(groupList!!.watcherGroups, this@WatcherGroupManager::editWatcherGroup, reloadCallback, if (isDraggingEnabled) this@WatcherGroupManager else null)

        // The old helper is detached first so that two helpers never handle touches on the same
        // RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(viewAdapter)).also {
            it.attachToRecyclerView(recyclerView)
        }

        recyclerView.adapter = viewAdapter

        if (groupList!!.watcherGroups.size == 0) {
            emptyText.visibility = View.VISIBLE
        } else {
            emptyText.visibility = View.GONE
        }
    }

    /**
     * Reached through OnStartDragListener; does nothing before the first bind, and viewHolder must
     * not be null.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        itemTouchHelper?.startDrag(viewHolder!!)
    }

    /** The groups' reply: lists them, or shows the error view (with its retry button) when none came. */
    class GroupsLoadCallback(private val manager: WatcherGroupManager) : Callback<WatcherApi.WatcherGroupResult> {
        override fun onResponse(call: Call<WatcherApi.WatcherGroupResult>, response: Response<WatcherApi.WatcherGroupResult>) {
            // Loading is hidden whatever the outcome.
            manager.loadingView.visibility = View.GONE
            val result = response.body()
            // Retrofit gives a null body for non-success statuses, so those also show the error
            // view.
            if (result == null) {
                manager.errorView.visibility = View.VISIBLE
                return
            }
            // Set before bindAdapter, which reads it with !!.
            manager.groupList = result
            manager.bindAdapter(manager.isDragEnabled)
        }

        override fun onFailure(call: Call<WatcherApi.WatcherGroupResult>, t: Throwable) {
            manager.loadingView.visibility = View.GONE
            manager.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Failures are ignored; any response, whether success or error status, runs the owner's
     * reloadCallback.
     */
    class ReloadCallback(private val manager: WatcherGroupManager) : Callback<WatcherApi.Result> {
        override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) { }

        override fun onResponse(call: Call<WatcherApi.Result>, response: Response<WatcherApi.Result>) {
            manager.reloadCallback.invoke()
        }
    }
}
