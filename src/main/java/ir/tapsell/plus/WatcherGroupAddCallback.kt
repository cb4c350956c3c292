/*
 * Handles the server reply to saving a watcher group: on success it updates the manager's
 * in-memory list and UI, otherwise it shows an error chosen from the reply's flags; the loading
 * view is hidden on every path that does not throw.
 */
package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatcherGroupAddCallback(
    val group: WatcherApi.WatcherGroup,
    val manager: WatcherGroupManager,
    val groupName: String
) : Callback<WatcherApi.Result> {
    override fun onResponse(call: Call<WatcherApi.Result>, response: Response<WatcherApi.Result>) {
        try {
            val result = response.body()

            try {
                if (result?.result == true) {
                    // Copies the server-assigned id onto the group object.
                    group._id = result.id
                    manager.editName.text.clear()
                    SnackbarHelper.messenger.showSuccess(manager.inflatedView, "دیده‌بان ذخیره شد")
                    Helpers.logEvent("Watcher Group Add")
                    // A null selectedGroupName means the group is appended as new; otherwise the
                    // listed group whose _id equals selectedGroupName is renamed in place.
                    if (manager.selectedGroupName == null) {
                        manager.groupList?.watcherGroups?.add(group)
                    } else {
                        val existing = manager.groupList?.watcherGroups?.find { i -> i._id == manager.selectedGroupName }
                        existing?.name = groupName
                    }
                    if (manager.groupList != null) manager.bindAdapter(false)
                    // Cleared before reloading so the next save is treated as an add.
                    manager.selectedGroupName = null
                    manager.reloadCallback.invoke()
                } else {
                    // Error precedence is duplicate name, then subscription limit, then a generic
                    // message; a null body falls through to the generic message.
                    if (result?.exist == true)
                        SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "نام وارد شده تکراری است!")
                    else
                        if (result?.limit == true)
                            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "به سقف تعداد دیده‌بان اشتراک خود رسیده‌اید")
                        else
                            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "مشکلی در ثبت دیده‌بان به وجود آمد!")
                }
                manager.loadingView.visibility = View.GONE
            } catch (e: Exception) { }
        } catch (e: Exception) { }    }

    override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {
        try {
            // A network failure hides the loading view and shows the generic error.
            manager.loadingView.visibility = View.GONE
            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "مشکلی در ثبت دیده‌بان به وجود آمد!")
        } catch (e: Exception) { }    }
}
