package ir.tapsell.plus

import android.content.Intent
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import androidx.core.net.toUri
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.ressup.AnalysisSheet
import ir.lorritor.gold.ui.ChartSheetHelper
import java.util.Date

/**
 * The chart's "add" sheet (ClickDispatcher mode 5): action 0 saves a picture of the chart to the
 * gallery, action 1 opens the new-analysis sheet with that picture attached. The sheet closes
 * either way.
 */
class ChartSheetActionListener(
    val activity: XChartActivity,
    val sheet: BottomSheetDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val mainContainer = activity.findViewById<RelativeLayout>(R.id.relative)
        when (action) {
            0 -> try {
                val imageUri = Helpers.captureViewsToUri(mainContainer, null)
                val bitmap = if (Build.VERSION.SDK_INT < 28) {
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
                } else {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity.contentResolver, imageUri!!))
                }
                val result = ChartSheetHelper.saveBitmapToGallery(
                    activity, bitmap, "TB_" + Helpers.formatDate(Date(), "Ymd_His")
                )
                if (result.first) {
                    SnackbarHelper.messenger.showSuccessAction(
                        mainContainer, "تصویر در پوشه TahlilgareBourse ذخیره شد", "مشاهده تصویر"
                    ) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(result.second.toUri(), "image/*"))
                    }
                }
            } catch (_: Exception) {
                SnackbarHelper.messenger.showErrorLong(mainContainer, "مشکلی در ذخیره تصویر پیش آمد!")
            }

            else -> AnalysisSheet.helper.showSheet(
                activity, mainContainer, activity.intent.getStringExtra("title") ?: "",
                Helpers.captureViewsToUri(mainContainer, null), activity.resources.configuration.orientation
            )
        }
        sheet.dismiss()
    }
}
