package ir.tapsell.plus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.WatcherGroupSelectAdapter
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.databinding.SheetWatcherBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * The watcher sheet of one instrument: lists the watcher groups, and a tap on a group adds the
 * instrument to it or removes it. The star icon shows whether the instrument is in any group.
 */
class WatcherManager(
    val context: Context,
    val rootView: View,
    private val navController: NavController?,
    private val instrumentId: String
) {
    lateinit var inflatedView: View
    lateinit var loadingView: View
    private lateinit var binding: SheetWatcherBinding
    private lateinit var icon: ImageView
    private val groups = ArrayList<WatcherApi.WatcherGroup>()

    fun showWatcherSheet(view: View, icon: ImageView) {
        inflatedView = view
        this.icon = icon
        binding = SheetWatcherBinding.bind(view)
        loadingView = binding.loading.root
        binding.recyclerWatcherGroupSelect.layoutManager = LinearLayoutManager(context)
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.txtClose.setOnClickListener { dialog.dismiss() }
        binding.txtNew.setOnClickListener { showNameDialog() }
        Helpers.applyLightFontToView(binding.txtTitle, false)
        Helpers.applyBoldFontToView(binding.txtNew, false)
        loadWatcherGroups()
    }

    fun loadWatcherGroups() {
        loadingView.alpha = 1f
        loadingView.visibility = View.VISIBLE
        RetrofitClient.create(WatcherApi::class.java).getWatcherGroups(Date())
            .enqueue(object : Callback<WatcherApi.WatcherGroupResult> {
                override fun onResponse(
                    call: Call<WatcherApi.WatcherGroupResult>,
                    response: Response<WatcherApi.WatcherGroupResult>
                ) {
                    loadingView.visibility = View.GONE
                    val result = response.body()
                    if (result == null) {
                        SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در دریافت دیده\u200cبان\u200cها به وجود آمد!")
                        return
                    }
                    groups.clear()
                    // The default group has a null id and always comes first.
                    groups.add(WatcherApi.WatcherGroup(null, "دیده\u200Cبان پیش\u200Cفرض"))
                    groups.addAll(result.watcherGroups)
                    binding.recyclerWatcherGroupSelect.adapter =
                        WatcherGroupSelectAdapter(groups, instrumentId, this@WatcherManager::addWatcher, this@WatcherManager::removeWatcher)
                }

                override fun onFailure(call: Call<WatcherApi.WatcherGroupResult>, t: Throwable) {
                    loadingView.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در دریافت دیده\u200cبان\u200cها به وجود آمد!")
                }
            })
    }

    private fun addWatcher(position: Int, groupName: String) {
        val watcher = WatcherApi.Watcher(null, instrumentId, groups[position]._id)
        RetrofitClient.create(WatcherApi::class.java).addWatcher(watcher)
            .enqueue(object : Callback<WatcherApi.Result> {
                override fun onResponse(
                    call: Call<WatcherApi.Result>,
                    response: Response<WatcherApi.Result>
                ) {
                    val result = response.body()
                    if (result != null && result.result) {
                        watcher._id = result.id
                        watcher.instrument_irid = result.irid
                        AppState.watchlist.add(watcher)
                        SnackbarHelper.messenger.showSuccess(inflatedView, "نماد در دیده\u200cبان $groupName ذخیره شد")
                        Helpers.logEvent("Watcher Add")
                    } else if (result != null && result.limit) {
                        SnackbarHelper.messenger.showErrorLong(inflatedView, "به سقف تعداد نمادهای یک دیده\u200cبان اشتراک خود رسیده\u200cاید")
                    } else {
                        SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در ثبت نماد به وجود آمد!")
                    }
                    refresh(position)
                }

                override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {
                    SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در ثبت نماد به وجود آمد!")
                    refresh(position)
                }
            })
    }

    private fun removeWatcher(position: Int, watcherId: String?) {
        if (watcherId.isNullOrBlank()) {
            refresh(position)
            return
        }
        RetrofitClient.create(WatcherApi::class.java).deleteWatcher(watcherId)
            .enqueue(object : Callback<WatcherApi.Result> {
                override fun onResponse(
                    call: Call<WatcherApi.Result>,
                    response: Response<WatcherApi.Result>
                ) {
                    val result = response.body()
                    if (result != null && result.result) {
                        AppState.watchlist.removeAll { it._id == watcherId }
                        Helpers.logEvent("Watcher Delete")
                    } else {
                        SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در حذف نماد به وجود آمد!")
                    }
                    refresh(position)
                }

                override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {
                    SnackbarHelper.messenger.showErrorLong(inflatedView, "مشکلی در حذف نماد به وجود آمد!")
                    refresh(position)
                }
            })
    }

    /**
     * Rebinds the group row (its star and count) and the instrument's star icon.
     */
    private fun refresh(position: Int) {
        binding.recyclerWatcherGroupSelect.adapter?.notifyItemChanged(position)
        val found = AppState.watchlist.any { it.instrument_irid == instrumentId }
        icon.setImageResource(if (found) R.drawable.newic_star else R.drawable.newic_star_outline)
    }

    /**
     * The name dialog's confirm (also run by SharedClickListener kind 19): the name is trimmed and
     * checked, then sent as a new group.
     */
    fun saveName(nameInput: EditText, dialog: Dialog) {
        Helpers.hideKeyboard(context as Activity, rootView)
        val newGroupName = nameInput.text.trim().toString()
        // Both errors return with the dialog still open.
        if (newGroupName.length == 0) {
            SnackbarHelper.messenger.showErrorLong(inflatedView, "نام را وارد نکرده اید!")
        } else if (newGroupName.length > 50) {
            SnackbarHelper.messenger.showErrorLong(inflatedView, "نام حداکثر باید 50 کاراکتر باشد!")
        } else {
            // The dialog closes before the request, and the loading view shows at half alpha.
            dialog.dismiss()
            loadingView.alpha = 0.5f
            loadingView.visibility = View.VISIBLE
            val watcherGroup = WatcherApi.WatcherGroup(null, newGroupName)
            RetrofitClient.create(WatcherApi::class.java).addWatcherGroup(watcherGroup)
                .enqueue(NewWatcherGroupCallback(watcherGroup, this))
        }
    }

    /**
     * Asks for the new group's name; saveName checks it and sends it, and NewWatcherGroupCallback
     * reloads the groups.
     */
    private fun showNameDialog() {
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.txt_title).text = "نام دیده\u200Cبان"
        Helpers.applyFontToViewGroup(dialog.findViewById<View>(R.id.constraint_layout) as ViewGroup, false)
        val editName = dialog.findViewById<EditText>(R.id.edit_name)
        editName.hint = "نام دیده\u200Cبان را وارد کنید..."
        dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener { saveName(editName, dialog) }
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
