package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reply to a group made from the watcher sheet: on success the sheet's groups are loaded again.
 */
class NewWatcherGroupCallback(
    private val group: WatcherApi.WatcherGroup,
    private val manager: WatcherManager
) : Callback<WatcherApi.Result> {
    override fun onResponse(call: Call<WatcherApi.Result>, response: Response<WatcherApi.Result>) {
        val result = response.body()
        if (result?.result == true) {
            group._id = result.id
            SnackbarHelper.messenger.showSuccess(manager.inflatedView, "دیده\u200cبان ذخیره شد")
            Helpers.logEvent("Watcher Group Add")
            manager.loadWatcherGroups()
            return
        }
        if (result?.exist == true)
            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "نام وارد شده تکراری است!")
        else if (result?.limit == true)
            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "به سقف تعداد دیده\u200cبان اشتراک خود رسیده\u200cاید")
        else
            SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "مشکلی در ثبت دیده\u200cبان به وجود آمد!")
        manager.loadingView.visibility = View.GONE
    }

    override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {
        SnackbarHelper.messenger.showErrorLong(manager.inflatedView, "مشکلی در ثبت دیده\u200cبان به وجود آمد!")
        manager.loadingView.visibility = View.GONE
    }
}
