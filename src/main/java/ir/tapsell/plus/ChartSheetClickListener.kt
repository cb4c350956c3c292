/*
 * Opens one of two bottom-sheet dialogs over a chart when a view is clicked: a chart settings
 * sheet or a time-frame picker. Which constructor built the listener decides the sheet. Each path
 * inflates a layout and shows it as a cancelable, fully expanded sheet. It then reads the chart's
 * current state to mark the matching buttons active and attaches listeners that act on the same
 * XChartView. The time-frame path creates one mutable string holder shared by all its button
 * listeners and its dismiss listener. Both paths pass the settings callback only to a dismiss
 * listener.
 */
package ir.tapsell.plus

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.gold.ui.CandleChartListener
import ir.lorritor.gold.ui.DayTimeFrameListener
import ir.lorritor.gold.ui.GoldChartActivity
import ir.lorritor.gold.ui.ChartSheetHelper
import ir.lorritor.gold.ui.ChartSheetHelper.Companion.ChartSettingsListener
import ir.lorritor.gold.ui.HeikinChartListener
import ir.lorritor.gold.ui.LargeViewListener
import ir.lorritor.gold.ui.LineChartListener
import ir.lorritor.gold.ui.LogToggleListener
import ir.lorritor.gold.ui.MonthTimeFrameListener
import ir.lorritor.gold.ui.OrientationListener
import ir.lorritor.gold.ui.SmallViewListener
import ir.lorritor.gold.ui.WeekTimeFrameListener
import ir.prirarel.XChartView
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * A single listener type serves both sheets; the mode fixed at construction picks the branch taken
 * in onClick.
 */
class ChartSheetClickListener : View.OnClickListener {
    /**
     * Set to 0 by the list constructor and 1 by the boolean constructor; onClick treats any value
     * other than 0 as the time-frame sheet.
     */
    @JvmField val mode: Int
    @JvmField val activity: GoldChartActivity
    @JvmField val chartView: XChartView
    /**
     * Not invoked here; it is only handed to the dismiss listener of whichever sheet is shown.
     */
    @JvmField val callback: ChartSettingsListener

    /**
     * Selects the chart settings sheet (mode 0).
     */
    constructor(activity: GoldChartActivity, chartView: XChartView, list: ArrayList<*>?, listener: ChartSettingsListener) {
        mode = 0
        this.activity = activity
        this.chartView = chartView
        callback = listener
    }

    /**
     * Selects the time-frame sheet (mode 1).
     */
    constructor(activity: GoldChartActivity, chartView: XChartView, flag: Boolean, listener: ChartSettingsListener) {
        mode = 1
        this.activity = activity
        this.chartView = chartView
        callback = listener
    }

    /**
     * Every click inflates a fresh layout and builds a new dialog and listeners, so the only state
     * carried between sheets is what lives on the chart view itself.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val helper = ChartSheetHelper
                // Inflated with a null parent, so the root has no layout parameters from a parent
                // until setContentView attaches it to the dialog.
                val sheetView: View = activity.getLayoutInflater().inflate(R.layout.sheet_xchart_settings, null)
                // The cast requires the layout root to be a ViewGroup; the nested getChildAt
                // lookups further down depend on the same layout structure.
                Helpers.applyBoldFontToViewGroup(sheetView as ViewGroup)
                val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                dialog.setCancelable(true)
                dialog.setContentView(sheetView)
                helper.limitSheetWidth(activity, dialog)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                // 3 is the bottom sheet behavior's expanded state, so the sheet opens at full
                // height instead of a peek; it is set after show().
                dialog.getBehavior().setState(3)
                val btnLog: XChartButtonVerticalComponent = sheetView.findViewById(R.id.btn_log)
                // The log button starts active only when the chart already has log scale enabled;
                // its listener is given the chart itself.
                if (chartView.enableLog) {
                    btnLog.activate()
                }
                btnLog.setXChartButtonClickListener(LogToggleListener(chartView))
                val btnLandscape: XChartButtonVerticalComponent = sheetView.findViewById(R.id.btn_landscape)
                // The landscape button reflects the activity's orientation at the moment the sheet
                // opens.
                if (ThemeUtil.isLandscape(activity)) {
                    btnLandscape.activate()
                }
                btnLandscape.setXChartButtonClickListener(OrientationListener(activity))
                sheetView.findViewById<ImageView>(R.id.img_slider_hint).setOnClickListener(ClickHandler(activity, 26))
                val slider: Slider = sheetView.findViewById(R.id.slider_height)
                // Price height is mapped onto slider steps 1 to 5. Below 2 gives step 1, for
                // example 1.5 gives 1. Above 10 gives step 5, for example 12 gives 5. Heights from
                // 2 to 10 inclusive use the exact table below.
                if (chartView.getPriceHeight() < 2) {
                    slider.setValue(1.0f)
                } else if (chartView.getPriceHeight() > 10) {
                    slider.setValue(5.0f)
                } else {
                    // Exact float comparisons: 2, 3, 4, 6 and 10 map to steps 1, 2, 3, 4 and 5.
                    val priceHeight = chartView.getPriceHeight()
                    if (priceHeight == 2.0f) {
                        slider.setValue(1.0f)
                    } else if (priceHeight == 3.0f) {
                        slider.setValue(2.0f)
                    } else if (priceHeight == 4.0f) {
                        slider.setValue(3.0f)
                    } else if (priceHeight == 6.0f) {
                        slider.setValue(4.0f)
                    } else if (priceHeight == 10.0f) {
                        slider.setValue(5.0f)
                    } else {
                        // Any other height in range, such as 5.0 or 8.0, falls back to step 2, the
                        // same step as a height of 3.
                        slider.setValue(2.0f)
                    }
                }
                // The slider listener writes changes back to the same chart view; the 0 is passed
                // to its constructor.
                slider.addOnChangeListener(ChartViewSliderListener(chartView, 0))
                // Hide children 5 to 8 of the nested settings container
                (((((sheetView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(5).setVisibility(8)
                (((((sheetView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(6).setVisibility(8)
                (((((sheetView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(7).setVisibility(8)
                (((((sheetView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(8).setVisibility(8)
                // The three chart style buttons act as one group: each listener receives the chart
                // and the other two buttons.
                val lineNone: XChartButtonHorizontalComponent = sheetView.findViewById(R.id.btn_line_none)
                val lineCandle: XChartButtonHorizontalComponent = sheetView.findViewById(R.id.btn_line_candle)
                val lineHeiken: XChartButtonHorizontalComponent = sheetView.findViewById(R.id.btn_line_heiken)
                // Only line, candle and Heikin-Ashi styles mark a button; any other chart type
                // leaves all three inactive.
                when (chartView.getChartType()) {
                    ChartStyle.LINE -> {
                        lineNone.activate()
                    }
                    ChartStyle.CANDLE -> {
                        lineCandle.activate()
                    }
                    ChartStyle.HEIKIN -> {
                        lineHeiken.activate()
                    }
                    else -> {
                    }
                }
                lineNone.setXChartButtonClickListener(LineChartListener(chartView, lineCandle, lineHeiken))
                lineCandle.setXChartButtonClickListener(CandleChartListener(chartView, lineNone, lineHeiken))
                lineHeiken.setXChartButtonClickListener(HeikinChartListener(chartView, lineNone, lineCandle))
                val btnFont3: XChartButtonHorizontalComponent = sheetView.findViewById(R.id.btn_font_medium)
                val btnFont5: XChartButtonHorizontalComponent = sheetView.findViewById(R.id.btn_font_large)
                // Exactly one of the two size buttons starts active, chosen by largeView. Each
                // listener is given the opposite button.
                if (chartView.largeView) {
                    btnFont5.activate()
                } else {
                    btnFont3.activate()
                }
                btnFont3.setXChartButtonClickListener(SmallViewListener(chartView, btnFont5))
                btnFont5.setXChartButtonClickListener(LargeViewListener(chartView, btnFont3))
                sheetView.findViewById<TextView>(R.id.txt_cancel).setOnClickListener(DialogClickListener2(dialog, 18))
                // Registered after every button is wired; the settings callback reaches the caller
                // only through this dismiss listener.
                dialog.setOnDismissListener(ChartSettingsDismissListener(callback, 0))
            }
            else -> {
                val helper2 = ChartSheetHelper
                // The same dialog setup as the settings sheet, using the time-frame layout
                // instead.
                val sheetView2: View = activity.getLayoutInflater().inflate(R.layout.gold_chart_timeframe, null)
                Helpers.applyBoldFontToViewGroup(sheetView2 as ViewGroup)
                val dialog2 = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                dialog2.setCancelable(true)
                dialog2.setContentView(sheetView2)
                helper2.limitSheetWidth(activity, dialog2)
                Helpers.applyDialogWindowFlags(dialog2)
                dialog2.show()
                dialog2.setDismissWithAnimation(true)
                dialog2.getBehavior().setState(3)
                // Day, week and month are vertical button components with their own activate().
                // The six intraday frames are plain TextViews, and
                // XChartFunctions.activateTimeFrame marks them instead.
                val btnTimeDay: XChartButtonVerticalComponent = sheetView2.findViewById(R.id.btn_daily)
                val btnTimeWeek: XChartButtonVerticalComponent = sheetView2.findViewById(R.id.btn_weekly)
                val btnTimeMonth: XChartButtonVerticalComponent = sheetView2.findViewById(R.id.btn_monthly)
                val btnTime5m: TextView = sheetView2.findViewById(R.id.btn_5m)
                val btnTime10m: TextView = sheetView2.findViewById(R.id.btn_10m)
                val btnTime15m: TextView = sheetView2.findViewById(R.id.btn_15m)
                val btnTime30m: TextView = sheetView2.findViewById(R.id.btn_30m)
                val btnTime1h: TextView = sheetView2.findViewById(R.id.btn_1h)
                val btnTime2h: TextView = sheetView2.findViewById(R.id.btn_2h)
                // One holder is passed by reference to activateTimeFrame, all nine time-frame
                // listeners and the dismiss listener, so they all read and write the same element.
                val currentSelectedTime = Ref.ObjectRef<String>()
                // Starts empty. Only the intraday branches below pass it to activateTimeFrame, so
                // day, week, month or an unmatched frame leave it empty until a button changes it.
                currentSelectedTime.element = ""
                // Intraday frames go through activateTimeFrame with the holder. Day, week and month
                // only activate their own button.
                when (chartView.getTimeFrame()) {
                    TimeFrame.m5 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime5m, null)
                    }
                    TimeFrame.m10 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime10m, null)
                    }
                    TimeFrame.m15 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime15m, null)
                    }
                    TimeFrame.m30 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime30m, null)
                    }
                    TimeFrame.h1 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime1h, null)
                    }
                    TimeFrame.h2 -> {
                        XChartFunctions.activateTimeFrame(chartView, currentSelectedTime, btnTime2h, null)
                    }
                    TimeFrame.d1 -> {
                        btnTimeDay.activate()
                    }
                    TimeFrame.w1 -> {
                        btnTimeWeek.activate()
                    }
                    TimeFrame.M1 -> {
                        btnTimeMonth.activate()
                    }
                    else -> {
                    }
                }
                // Each long-frame listener gets its own button first and then the dialog. It also
                // gets the other two long-frame buttons, all six intraday views and the activity,
                // along with the chart and the shared holder.
                btnTimeDay.setXChartButtonClickListener(DayTimeFrameListener(chartView, currentSelectedTime, btnTimeDay, dialog2, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity))
                btnTimeWeek.setXChartButtonClickListener(WeekTimeFrameListener(chartView, currentSelectedTime, btnTimeWeek, dialog2, btnTimeDay, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity))
                btnTimeMonth.setXChartButtonClickListener(MonthTimeFrameListener(chartView, currentSelectedTime, btnTimeMonth, dialog2, btnTimeDay, btnTimeWeek, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity))
                // The last argument runs 0 to 5 in the same order as the buttons, 5m through 2h.
                // It is the only argument that differs between these six listeners.
                btnTime5m.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 0))
                btnTime10m.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 1))
                btnTime15m.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 2))
                btnTime30m.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 3))
                btnTime1h.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 4))
                btnTime2h.setOnClickListener(ChartOptionsClickListener(dialog2, btnTimeDay, btnTimeWeek, btnTimeMonth, btnTime5m, btnTime10m, btnTime15m, btnTime30m, btnTime1h, btnTime2h, activity, chartView, currentSelectedTime, 5))
                sheetView2.findViewById<TextView>(R.id.txt_cancel).setOnClickListener(DialogClickListener2(dialog2, 19))
                // Gets the shared holder as well as the callback, so it sees whatever value the
                // sheet's listeners left in it when the dialog closes.
                dialog2.setOnDismissListener(TimeFrameDismissListener(callback, currentSelectedTime, 0))
            }
        }
    }
}
