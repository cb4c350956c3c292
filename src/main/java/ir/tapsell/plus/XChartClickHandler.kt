/*
 * Routes a view click to one of four actions chosen by the integer type, casting the three untyped
 * arguments to whatever that action needs. Types 0 and 2 forward the click and the flag to toggle
 * functions on ChatAdapter and SocialAdapter. Type 1 forwards it to ChatFragment's settings-save
 * handler. Every other type builds a bottom sheet for choosing a chart time frame. In that sheet,
 * one shared holder carries the chosen frame from the button handlers to the dismiss listener,
 * which reports it to the settings listener.
 */
package ir.tapsell.plus

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.adapters.ChatAdapter
import ir.lorritor.bourse.adapters.SocialAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.chat.ChatFragment
import ir.prirarel.XChartView
import kotlin.jvm.internal.Ref

/**
 * The arguments mean different things for each type. Passing the wrong kinds does not fail at
 * construction; the casts in onClick throw ClassCastException on the first click.
 */
class XChartClickHandler(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val wrapInValue: Boolean,
    @JvmField val type: Int
) : View.OnClickListener {

    // Same as the primary constructor, with the flag given before the third argument.
    constructor(arg1: Any?, arg2: Any?, wrapInValue: Boolean, arg3: Any?, type: Int) :
        this(arg1, arg2, arg3, wrapInValue, type)

    override fun onClick(it: View) {
        // Only 0, 1 and 2 are matched explicitly. Any other value, negative ones included, opens
        // the time-frame sheet.
        when (type) {
            0 -> {
                // Argument order differs between the two adapters: here the adapter comes second
                // and the holder third, while type 2 takes the holder second and the adapter
                // third.
                ChatAdapter.toggleExpanded(
                    arg1 as BourseApi.Chat,
                    arg2 as ChatAdapter,
                    /* binding: */
                    arg3 as ChatAdapter.ChatViewHolder,
                    /* newExpanded: */
                    wrapInValue,
                    it
                )
            }
            1 -> {
                // The flag is passed through unchanged, after the fragment, a view and the text
                // field, with the clicked view last.
                ChatFragment.onSettingsSaveClick(arg1 as ChatFragment, arg2 as android.view.View, arg3 as EditText, wrapInValue, it)
            }
            2 -> {
                SocialAdapter.toggleExpand(
                    /* chat: */
                    arg1 as BourseApi.Chat,
                    /* binding: */
                    arg2 as SocialAdapter.ChatViewHolder,
                    /* newExpanded: */
                    wrapInValue,
                    /* this: */
                    arg3 as SocialAdapter,
                    it
                )
            }
            else -> {
                // This branch expects arg1 to be the activity, arg2 the chart and arg3 the
                // settings listener. Here wrapInValue selects the reduced sheet.
                val activity = arg1 as XChartActivity
                val chart = arg2 as XChartView
                val listener = arg3 as XChartFunctions.Factory.ChartSettingsListener
                // The layout is inflated with a null parent, so the root's layout params are not
                // resolved against a parent; setContentView attaches it below.
                val dialogView = activity.getLayoutInflater()
                    .inflate(R.layout.sheet_xchart_timeframe, null)
                // The inflated root must be a ViewGroup or this cast throws. The bold font is
                // applied to the whole tree before the sheet is shown.
                Helpers.applyBoldFontToViewGroup(dialogView as ViewGroup)
                val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                // Because the sheet is cancelable, a back press or a tap outside also closes it,
                // and that still reaches the dismiss listener set at the end.
                dialog.setCancelable(true)
                dialog.setContentView(dialogView)
                XChartFunctions.limitSheetWidth(activity, dialog)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                // Once the sheet is shown, its behaviour is forced to STATE_EXPANDED so it opens
                // at full height instead of its peek height.
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                // The three period buttons and nine intraday buttons are looked up once here, and
                // the same references are captured by every handler below.
                val btnDaily = dialogView
                    .findViewById<XChartButtonVerticalComponent>(R.id.btn_daily)
                val btnWeekly = dialogView
                    .findViewById<XChartButtonVerticalComponent>(R.id.btn_weekly)
                val btnMonthly = dialogView
                    .findViewById<XChartButtonVerticalComponent>(R.id.btn_monthly)
                val btn30s = dialogView.findViewById<TextView>(R.id.btn_30s)
                val btn1m = dialogView.findViewById<TextView>(R.id.btn_1m)
                val btn2m = dialogView.findViewById<TextView>(R.id.btn_2m)
                val btn5m = dialogView.findViewById<TextView>(R.id.btn_5m)
                val btn10m = dialogView.findViewById<TextView>(R.id.btn_10m)
                val btn15m = dialogView.findViewById<TextView>(R.id.btn_15m)
                val btn30m = dialogView.findViewById<TextView>(R.id.btn_30m)
                val btn1h = dialogView.findViewById<TextView>(R.id.btn_1h)
                val btn2h = dialogView.findViewById<TextView>(R.id.btn_2h)
                // With the flag set, the header, the image, the four intraday rows and all nine
                // intraday buttons are hidden, so only daily, weekly and monthly stay visible.
                if (wrapInValue) {
                    (dialogView.findViewById<View>(R.id.img_horizontal) as android.view.View).isVisible =
                        false
                    (dialogView.findViewById<View>(R.id.txt_header) as android.view.View).isVisible =
                        false
                    dialogView.findViewById<LinearLayout>(R.id.linear_seconds).visibility =
                        android.view.View.GONE
                    dialogView.findViewById<LinearLayout>(R.id.linear_minutes_1).visibility =
                        android.view.View.GONE
                    dialogView.findViewById<LinearLayout>(R.id.linear_minutes_2).visibility =
                        android.view.View.GONE
                    dialogView.findViewById<LinearLayout>(R.id.linear_hours).visibility =
                        android.view.View.GONE
                    btn30s.visibility = android.view.View.GONE
                    btn1m.visibility = android.view.View.GONE
                    btn2m.visibility = android.view.View.GONE
                    btn5m.visibility = android.view.View.GONE
                    btn10m.visibility = android.view.View.GONE
                    btn15m.visibility = android.view.View.GONE
                    btn30m.visibility = android.view.View.GONE
                    btn1h.visibility = android.view.View.GONE
                    btn2h.visibility = android.view.View.GONE
                    // If the chart is on any frame other than d1, w1 or M1, for example m5, the
                    // daily button is activated so a visible option looks selected. The when below
                    // still runs for m5 and marks the hidden btn5m.
                    if (!(chart.getTimeFrame() == TimeFrame.d1 || chart.getTimeFrame() == TimeFrame.w1 || chart.getTimeFrame() == TimeFrame.M1)) {
                        btnDaily.activate()
                    }
                }
                // Ref.ObjectRef gives the lambdas and listeners one shared mutable String. The
                // activation calls and handlers receive this holder, and the dismiss listener
                // reads whatever it holds at that moment.
                val selectedTimeFrame = Ref.ObjectRef<String>()
                selectedTimeFrame.element = ""
                // Marks the button for the chart's current frame. Intraday frames go through
                // activateTimeFrame with the holder, while d1, w1 and M1 only call activate() and
                // never touch the holder. Any other frame leaves nothing marked. Example: a chart
                // on h1 calls activateTimeFrame(chart, holder, btn1h, null).
                when (chart.getTimeFrame()) {
                    TimeFrame.s30 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn30s, null)
                    }
                    TimeFrame.m1 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn1m, null)
                    }
                    TimeFrame.m2 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn2m, null)
                    }
                    TimeFrame.m5 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn5m, null)
                    }
                    TimeFrame.m10 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn10m, null)
                    }
                    TimeFrame.m15 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn15m, null)
                    }
                    TimeFrame.m30 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn30m, null)
                    }
                    TimeFrame.h1 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn1h, null)
                    }
                    TimeFrame.h2 -> {
                        XChartFunctions.activateTimeFrame(chart, selectedTimeFrame, btn2h, null)
                    }
                    TimeFrame.d1 -> {
                        btnDaily.activate()
                    }
                    TimeFrame.w1 -> {
                        btnWeekly.activate()
                    }
                    TimeFrame.M1 -> {
                        btnMonthly.activate()
                    }
                    else -> {
                    }
                }
                // Each period handler updates the chart with its own frame and the holder. It then
                // restyles all twelve buttons, passing the clicked one first, and closes the
                // sheet.
                btnDaily.setXChartButtonClickListener {
                    XChartFunctions.updateTimeFrame(
                        chart,
                        TimeFrame.d1,
                        selectedTimeFrame
                    )
                    XChartFunctions.applySelectedStyle(
                        activity,
                        btnDaily,
                        btnWeekly,
                        btnMonthly,
                        btn30s,
                        btn1m,
                        btn2m,
                        btn5m,
                        btn10m,
                        btn15m,
                        btn30m,
                        btn1h,
                        btn2h
                    )
                    // Dismissing last means onTimeFrameChanged runs only after updateTimeFrame has
                    // been called with the holder.
                    dialog.dismiss()
                }
                btnWeekly.setXChartButtonClickListener {
                    XChartFunctions.updateTimeFrame(
                        chart,
                        TimeFrame.w1,
                        selectedTimeFrame
                    )
                    // The call order matches the daily handler, except that btnWeekly comes first
                    // and btnDaily moves into the remaining eleven.
                    XChartFunctions.applySelectedStyle(
                        activity,
                        btnWeekly,
                        btnDaily,
                        btnMonthly,
                        btn30s,
                        btn1m,
                        btn2m,
                        btn5m,
                        btn10m,
                        btn15m,
                        btn30m,
                        btn1h,
                        btn2h
                    )
                    dialog.dismiss()
                }
                btnMonthly.setXChartButtonClickListener {
                    XChartFunctions.updateTimeFrame(
                        chart,
                        TimeFrame.M1,
                        selectedTimeFrame
                    )
                    // Here btnMonthly comes first, followed by daily, weekly and the nine intraday
                    // buttons.
                    XChartFunctions.applySelectedStyle(
                        activity,
                        btnMonthly,
                        btnDaily,
                        btnWeekly,
                        btn30s,
                        btn1m,
                        btn2m,
                        btn5m,
                        btn10m,
                        btn15m,
                        btn30m,
                        btn1h,
                        btn2h
                    )
                    dialog.dismiss()
                }
                // Every intraday button gets a TimeFrameClickListener built from the same dialog,
                // all twelve buttons, the activity, the chart and the holder. Only the final
                // integer differs, running 0 to 8 in the order 1m, 2m, 5m, 10m, 15m, 30m, 30s, 1h,
                // 2h.
                btn1m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 0))
                btn2m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 1))
                btn5m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 2))
                btn10m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 3))
                btn15m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 4))
                btn30m.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 5))
                // btn30s receives 6, not 0, even though it is first among the buttons passed to
                // every listener.
                btn30s.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 6))
                btn1h.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 7))
                btn2h.setOnClickListener(TimeFrameClickListener(dialog, btnDaily, btnWeekly, btnMonthly, btn30s, btn1m, btn2m, btn5m, btn10m, btn15m, btn30m, btn1h, btn2h, activity, chart, selectedTimeFrame, 8))
                val txtCancel = dialogView.findViewById<TextView>(R.id.txt_cancel)
                // Cancel uses a DialogClickListener built from the dialog and the code 24.
                txtCancel.setOnClickListener(DialogClickListener(dialog, 24))
                // Every way of closing the sheet ends here: a button handler, cancel, a back press
                // or a tap outside. The settings listener therefore gets the holder's current
                // value on each dismissal, even when no frame was picked.
                dialog.setOnDismissListener {
                    listener.onTimeFrameChanged(selectedTimeFrame.element)
                }
            }
        }
    }
}
