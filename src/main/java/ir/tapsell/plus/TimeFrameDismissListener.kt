package ir.tapsell.plus

import android.content.DialogInterface
import ir.lorritor.gold.ui.ChartSheetHelper
import kotlin.jvm.internal.Ref

/**
 * Closing the gold chart's time frame sheet (index 0) hands the time frame chosen in it (empty
 * when none was picked) to the screen's settings listener.
 */
class TimeFrameDismissListener(
    val listener: ChartSheetHelper.Companion.ChartSettingsListener,
    val selectedTime: Ref.ObjectRef<String>,
    val index: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        listener.onTimeFrameChanged(selectedTime.element)
    }
}
