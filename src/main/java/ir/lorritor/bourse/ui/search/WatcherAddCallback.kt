/*
 * Handles the addWatcher reply for the new-watcher sheet. On success it copies the returned id and
 * instrument id onto the sent Watcher, appends it to AppState.watchlist, closes the sheet and
 * calls loadWatcher. On refusal it shows an error chosen by the first flag that is set among
 * instrument, exist and limit. Any handled reply re-enables confirm.
 */
package ir.lorritor.bourse.ui.search

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatcherAddCallback(
    private val watcher: WatcherApi.Watcher,
    private val fragment: SearchFragment,
    private val dialog: BottomSheetDialog,
    private val view: View,
    private val confirm: TextView
) : Callback<WatcherApi.Result> {
    override fun onResponse(
        call: Call<WatcherApi.Result>,
        response: Response<WatcherApi.Result>
    ) {
        // The try also catches a fragment whose view is already gone, where binding throws.
        try {
            val removeResult = response.body()
            if (removeResult != null) {
                if (removeResult.result) {
                    watcher._id = removeResult.id
                    watcher.instrument_id = removeResult.irid

                    // The longer watchlist makes loadWatcher's size check fail, so the list is
                    // fetched again.
                    AppState.watchlist.add(watcher)

                    SnackbarHelper.showSuccess(fragment.binding.root, "نماد در دیده\u200cبان ذخیره شد")
                    Helpers.logEvent("Watcher Add")

                    dialog.dismiss()
                    fragment.loadWatcher()
                } else {
                    if (removeResult.instrument) {
                        SnackbarHelper.showError(view, "نماد وارد شده معتبر نیست!")
                    } else if (removeResult.exist) {
                        SnackbarHelper.showError(view, "نماد قبلاً در این دیده\u200cبان ذخیره شده است!")
                    } else if (removeResult.limit) {
                        SnackbarHelper.showError(view, "به سقف تعداد نمادهای یک دیده\u200cبان اشتراک خود رسیده\u200cاید")
                    } else {
                        SnackbarHelper.showError(view, "مشکلی در ثبت نماد به وجود آمد!")
                    }
                }
            } else {
                SnackbarHelper.showError(view, "مشکلی در ثبت نماد به وجود آمد!")
            }
            // Reached on every path that does not throw, including success, where the sheet is
            // already dismissed.
            confirm.isEnabled = true
        } catch (_: Exception) {
        }
    }

    override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {
        try {
            confirm.isEnabled = true
            SnackbarHelper.showError(view, "مشکلی در ثبت نماد به وجود آمد!")
        } catch (_: Exception) {
        }
    }
}
