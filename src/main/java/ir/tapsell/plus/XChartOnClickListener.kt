/*
 * Handles two chart-screen clicks, and the constructor used fixes which one. The first constructor
 * builds action 0, which cycles the stored adjustment index and redraws the chart; the second
 * builds action 1, which opens the chart settings bottom sheet. Both paths share the activity,
 * chart view, full chart response and settings listener held in public fields. The sheet reads the
 * current state from ThemeUtil and the chart view to pre-activate buttons, then wires each control
 * to a listener class that receives the views it must coordinate with. The index behind
 * ThemeUtil.getFontIndex is the shared state that links the two actions.
 */
package ir.tapsell.plus

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.CandleTypeListener
import ir.lorritor.bourse.ui.HeikinTypeListener
import ir.lorritor.bourse.ui.OrientationListener
import ir.lorritor.bourse.ui.LargeViewListener
import ir.lorritor.bourse.ui.LineChartTypeListener
import ir.lorritor.bourse.ui.LogToggleListener
import ir.lorritor.bourse.ui.SmallViewListener
import ir.lorritor.bourse.ui.TimeFrameListener0
import ir.lorritor.bourse.ui.TimeFrameListener1
import ir.lorritor.bourse.ui.TimeFrameListener2
import ir.lorritor.bourse.ui.TimeFrameListener3
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.XChartFunctions.Factory.ChartSettingsListener
import ir.prirarel.XChartView

class XChartOnClickListener : View.OnClickListener {

    /**
     * Selects the onClick branch: the first constructor sets 0 and the second sets 1. Any value
     * other than 0 opens the sheet.
     */
    @JvmField
    val action: Int
    @JvmField
    val activity: XChartActivity
    @JvmField
    val chartView: XChartView
    /**
     * The complete chart response that prepareForChart reprocesses on every adjustment change; it
     * is also handed to each adjustment button listener.
     */
    @JvmField
    val totalChartData: InstrumentService.ChartResponse
    @JvmField
    val listener: ChartSettingsListener

    /**
     * Both constructors take the same four values and only the parameter order tells them apart.
     * Passing the listener second gives action 0, and passing chartView second gives action 1.
     */
    constructor(
        activity: XChartActivity,
        listener: ChartSettingsListener,
        data: InstrumentService.ChartResponse,
        chartView: XChartView
    ) {
        action = 0
        this.activity = activity
        this.listener = listener
        this.totalChartData = data
        this.chartView = chartView
    }

    constructor(
        activity: XChartActivity,
        chartView: XChartView,
        data: InstrumentService.ChartResponse,
        listener: ChartSettingsListener
    ) {
        action = 1
        this.activity = activity
        this.chartView = chartView
        this.totalChartData = data
        this.listener = listener
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Cycles the stored index 0→1→2→3→0. A stored 3 becomes 0 and a stored 1 becomes
                // 2; any value other than 3 is simply incremented.
                var adjustmentType: Int = ThemeUtil.getFontIndex(activity)
                adjustmentType = if (adjustmentType == 3) {
                    0
                } else {
                    adjustmentType + 1
                }
                // The new index is saved before the listener and chart are updated, so a settings
                // sheet opened later marks the matching adjustment button.
                ThemeUtil.setFontIndex(activity, adjustmentType)
                listener.onAdjustmentChanged(adjustmentType)
                // Rebuilds the bars from the full response with the new index, e.g. 2, the
                // btn_adjust_volume slot in the sheet. setPriceData then replaces the chart's
                // data.
                val chartData: PriceBars =
                    activity.prepareForChart(totalChartData, adjustmentType)
                chartView.setPriceData(chartData)
            }

            else -> {
                // Inflated with no parent because setContentView attaches it to the dialog. The
                // cast to ViewGroup requires the layout root to be one.
                val sheet =
                    activity.layoutInflater.inflate(R.layout.sheet_xchart_settings, null)
                Helpers.applyBoldFontToViewGroup(sheet as ViewGroup)
                // The dialog is styled with AppBottomSheetDialogTheme, and the width limit and
                // window flags are applied before show().
                val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                dialog.setCancelable(true)
                dialog.setContentView(sheet)
                XChartFunctions.limitSheetWidth(activity, dialog)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                // The dismiss animation and the expanded state are set after show().
                // STATE_EXPANDED opens the sheet at full height instead of a collapsed peek.
                dialog.setDismissWithAnimation(true)
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                // Each toggle is activated to mirror the current chart or device state before its
                // listener is attached.
                val btnLog: XChartButtonVerticalComponent =
                    sheet.findViewById<View>(R.id.btn_log) as XChartButtonVerticalComponent
                if (chartView.enableLog) {
                    btnLog.activate()
                }
                btnLog.setXChartButtonClickListener(LogToggleListener(chartView))
                // btnLandscape reflects ThemeUtil.isLandscape, and OrientationListener receives
                // only the activity.
                val btnLandscape: XChartButtonVerticalComponent =
                    sheet.findViewById<View>(R.id.btn_landscape) as XChartButtonVerticalComponent
                if (ThemeUtil.isLandscape(activity)) {
                    btnLandscape.activate()
                }
                btnLandscape.setXChartButtonClickListener(OrientationListener(activity))
                val imageView: ImageView =
                    sheet.findViewById<View>(R.id.img_slider_hint) as ImageView
                imageView.setOnClickListener(
                    XChartClickListener(
                        activity,
                        1
                    )
                )
                // Maps the chart's priceHeight to a 1-5 slider step. Below 2 gives 1 and above 10
                // gives 5. Exact 2, 3, 4, 6 and 10 give 1 to 5. Any other value in range, such as
                // 5 or 2.5, falls back to 2. All matches use exact float equality.
                val slider: Slider = sheet.findViewById<View>(R.id.slider_height) as Slider
                if (chartView.priceHeight < 2f) {
                    slider.setValue(1f)
                } else if (chartView.priceHeight > 10f) {
                    slider.setValue(5f)
                } else {
                    val priceHeight = chartView.priceHeight
                    if (priceHeight == 2f) {
                        slider.setValue(1f)
                    } else if (priceHeight == 3f) {
                        slider.setValue(2f)
                    } else if (priceHeight == 4f) {
                        slider.setValue(3f)
                    } else if (priceHeight == 6f) {
                        slider.setValue(4f)
                    } else if (priceHeight == 10f) {
                        slider.setValue(5f)
                    } else {
                        slider.setValue(2f)
                    }
                }
                // Added after setValue, so the initial sync of the slider does not reach
                // ChartViewSliderListener.
                slider.addOnChangeListener(ChartViewSliderListener(chartView, 1))
                val btnAdjustNone: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_adjust_none) as XChartButtonHorizontalComponent
                val btnAdjustPrice: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_adjust_price) as XChartButtonHorizontalComponent
                val btnAdjustVolume: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_adjust_volume) as XChartButtonHorizontalComponent
                val btnAdjustPriceVolume: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_adjust_price_volume) as XChartButtonHorizontalComponent
                // Marks the button for the stored index (0 none, 1 price, 2 volume, 3
                // price-volume). An index outside 0-3 leaves all four inactive.
                when (ThemeUtil.getFontIndex(activity)) {
                    0 -> btnAdjustNone.activate()
                    1 -> btnAdjustPrice.activate()
                    2 -> btnAdjustVolume.activate()
                    3 -> btnAdjustPriceVolume.activate()
                }
                // Each adjustment listener gets the activity, settings listener, full response and
                // chart, plus all four adjustment buttons including its own.
                btnAdjustNone.setXChartButtonClickListener(
                    TimeFrameListener0(
                        activity,
                        listener,
                        totalChartData,
                        chartView,
                        btnAdjustNone,
                        btnAdjustPrice,
                        btnAdjustVolume,
                        btnAdjustPriceVolume
                    )
                )
                btnAdjustPrice.setXChartButtonClickListener(
                    TimeFrameListener1(
                        activity,
                        listener,
                        totalChartData,
                        chartView,
                        btnAdjustNone,
                        btnAdjustPrice,
                        btnAdjustVolume,
                        btnAdjustPriceVolume
                    )
                )
                btnAdjustVolume.setXChartButtonClickListener(
                    TimeFrameListener2(
                        activity,
                        listener,
                        totalChartData,
                        chartView,
                        btnAdjustNone,
                        btnAdjustPrice,
                        btnAdjustVolume,
                        btnAdjustPriceVolume
                    )
                )
                btnAdjustPriceVolume.setXChartButtonClickListener(
                    TimeFrameListener3(
                        activity,
                        listener,
                        totalChartData,
                        chartView,
                        btnAdjustNone,
                        btnAdjustPrice,
                        btnAdjustVolume,
                        btnAdjustPriceVolume
                    )
                )
                val btnLineClose: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_line_none) as XChartButtonHorizontalComponent
                val btnLineCandle: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_line_candle) as XChartButtonHorizontalComponent
                val btnLineHeiken: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_line_heiken) as XChartButtonHorizontalComponent
                // Marks the current chart style. Each style listener below receives the chart and
                // the two other style buttons.
                when (chartView.chartType) {
                    ChartStyle.LINE -> btnLineClose.activate()
                    ChartStyle.CANDLE -> btnLineCandle.activate()
                    ChartStyle.HEIKIN -> btnLineHeiken.activate()
                }
                btnLineClose.setXChartButtonClickListener(
                    LineChartTypeListener(
                        chartView,
                        btnLineCandle,
                        btnLineHeiken
                    )
                )
                btnLineCandle.setXChartButtonClickListener(
                    CandleTypeListener(
                        chartView,
                        btnLineClose,
                        btnLineHeiken
                    )
                )
                btnLineHeiken.setXChartButtonClickListener(
                    HeikinTypeListener(
                        chartView,
                        btnLineClose,
                        btnLineCandle
                    )
                )
                val btnFontMedium: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_font_medium) as XChartButtonHorizontalComponent
                val btnFontLarge: XChartButtonHorizontalComponent =
                    sheet.findViewById<View>(R.id.btn_font_large) as XChartButtonHorizontalComponent
                // largeView decides which of the two size buttons starts active. Each size
                // listener gets the chart and the opposite button.
                if (chartView.largeView) {
                    btnFontLarge.activate()
                } else {
                    btnFontMedium.activate()
                }
                btnFontMedium.setXChartButtonClickListener(
                    SmallViewListener(
                        chartView,
                        btnFontLarge
                    )
                )
                btnFontLarge.setXChartButtonClickListener(
                    LargeViewListener(
                        chartView,
                        btnFontMedium
                    )
                )
                val txtCancel: TextView = sheet.findViewById<View>(R.id.txt_cancel) as TextView
                txtCancel.setOnClickListener(DialogClickListener(dialog, 25))
                // Registered last. Any dismissal reaches ChartSettingsDismissListener with the
                // settings listener, including back press or an outside tap, which
                // setCancelable(true) allows.
                dialog.setOnDismissListener(ChartSettingsDismissListener(listener, 1))
            }
        }
    }
}
