/*
 * Builds the chart screen's bottom sheets and wires the toolbar to them. bindChartControls
 * attaches handlers that open the settings, add and time frame sheets or toggle log scale. From
 * the add sheet, DrawSheetListener and IndicatorSheetListener open the drawing and indicator
 * sheets, whose buttons call back into applyDrawingTool or applyIndicator to change the XChartView
 * and close the sheet. Every sheet is built in one order: inflate, bold fonts, create the dialog,
 * set content, cap width, apply window flags, show, expand. The snapshot item captures the middle
 * of the window, saves it as a JPEG and hands its Uri to ChartPreviewActivity.
 */
package ir.lorritor.gold.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.IndicatorConfig
import ir.tapsell.plus.GoldChartApi
import ir.tapsell.plus.AnnotationType
import ir.tapsell.plus.IndicatorType
import ir.tapsell.plus.ThemeUtil
import ir.tapsell.plus.StoragePermissions
import ir.tapsell.plus.ResolutionTable
import ir.prirarel.XChartView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * Holds no state of its own. Every member sits in the companion, so the activity and the listener
 * classes call it as ChartSheetHelper.x without an instance. Sheets share only the XChartView
 * passed in and, for the time frame sheet, the activity's txtTimeFrame label.
 */
class ChartSheetHelper {

    companion object {

        /**
         * Callers get different string forms. The settings sheet passes a code such as "M1" or
         * "1W", while the time frame sheet passes the display text produced by ResolutionTable.getLabel.
         */
        interface ChartSettingsListener {
            fun onTimeFrameChanged(timeFrameString: String)
            fun onAdjustmentChanged(adjustmentType: Int)
        }

        // ── Bind chart control buttons (settings, add, timeframe, log) ─────

        fun bindChartControls(
            activity: GoldChartActivity,
            chartView: XChartView,
            totalChartData: ArrayList<GoldChartApi.Bar>,
            inIndex: Boolean,
            listener: ChartSettingsListener,
            id: String,
            _id: String?,
            title: String
        ) {
            // Settings
            val imgSettings = activity.findViewById<ImageView>(R.id.imgSettings)
            // Each click builds a fresh settings sheet; no dialog is kept between clicks. The
            // highlighted segment is therefore re-read from chartView.getSelected() every time the
            // sheet opens.
            imgSettings.setOnClickListener {
                showChartSettingsSheet(
                    activity,
                    chartView,
                    totalChartData,
                    listener
                )
            }

            // Add (draw + indicator)
            val imgAdd = activity.findViewById<ImageView>(R.id.imgAdd)
            // Of id, _id and title, the add sheet reads only title, which becomes the snapshot
            // preview's "title" extra.
            imgAdd.setOnClickListener {
                showAddSheet(
                    activity,
                    chartView,
                    totalChartData,
                    listener,
                    id,
                    _id,
                    title
                )
            }

            // Timeframe
            val txtTimeFrame = activity.findViewById<TextView>(R.id.txtTimeFrame)
            // inIndex is passed on to decide whether the volume switch in that sheet can be
            // toggled.
            txtTimeFrame.setOnClickListener {
                showTimeFrameSheet(
                    activity,
                    chartView,
                    inIndex,
                    listener
                )
            }

            // Log scale toggle
            val imgLog = activity.findViewById<ImageView>(R.id.imgLog)
            imgLog.setOnClickListener {
                // The icon's selected flag is the toolbar's only record of log scale. It is
                // flipped first, then the new value is pushed to the chart, so the two stay in
                // step on every tap.
                imgLog.isSelected = !imgLog.isSelected
                chartView.setEnableLog(imgLog.isSelected)
            }
        }

        // On tablets the sheet takes at most half of the screen width.
        fun limitSheetWidth(activity: Activity, dialog: BottomSheetDialog) {
            // Applies only when ThemeUtil.isLandscape returns true; otherwise the behavior's
            // maxWidth is left untouched. Example: a 2400 px wide display gives 2400 * 0.5 =
            // 1200.0, rounded to a maxWidth of 1200.
            if (ThemeUtil.isLandscape(activity)) {
                dialog.behavior.maxWidth =
                    (activity.resources.displayMetrics.widthPixels * 0.5).roundToInt()
            }
        }

        // ── Settings (first) bottom sheet ─────────────────────────────────

        private fun showChartSettingsSheet(
            activity: GoldChartActivity,
            chartView: XChartView,
            totalChartData: ArrayList<GoldChartApi.Bar>,
            listener: ChartSettingsListener
        ) {
            // Inflated with a null parent, so the root's layout params take effect only once
            // setContentView places it in the dialog. The cast requires the layout root to be a
            // ViewGroup for the bold font pass.
            val dialogView = activity.layoutInflater.inflate(
                R.layout.sheet_chart_settings,
                null
            ) as ViewGroup

            Helpers.applyBoldFontToViewGroup(dialogView)

            val dialog = BottomSheetDialog(
                activity,
                R.style.AppBottomSheetDialogTheme
            )
            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)

            dialog.show()
            dialog.dismissWithAnimation = true
            // Width cap and window flags are applied before show(). The expanded state is set
            // after show() so the sheet opens at full height instead of its collapsed peek height.
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED

            // ── TimeFrame row ─────────────────────────────────────────
            val txtTimeFrameValue =
                dialogView.findViewById<TextView>(R.id.txtTimeFrame)

            // Position matters. Segment i pairs with actualOptions[i] and with entry i of the
            // index list in updateActiveSegment, so all three lists must keep four entries in the
            // same order.
            val segments = listOf(
                dialogView.findViewById<LinearLayout>(R.id.segmentQuarter),
                dialogView.findViewById<LinearLayout>(R.id.segmentDay),
                dialogView.findViewById<LinearLayout>(R.id.segmentWeek),
                dialogView.findViewById<LinearLayout>(R.id.segmentMonth)
            )

            // The label below uses the ResolutionTable indices that the time frame sheet's same
            // buttons pass: 5, 9, 10 and 11 (m15, d1, w1, M1 in ResolutionTable's order).
            val actualOptions = listOf(
                "M1", // Quarter
                "1D", // Day
                "1W", // Week
                "1M"  // Month
            )

            // Each segment layout must hold a TextView at child 0 and an ImageView at child 1, or
            // the casts throw. It notifies the listener only when notify is true, so the initial
            // call when the sheet opens does not.
            fun updateActiveSegment(index: Int, notify: Boolean = true) {

                // Every segment is repainted on each call. The previously active one therefore
                // loses its background and white tint without being tracked separately.
                segments.forEachIndexed { i, layout ->

                    val isActive = (i == index)

                    if (isActive) {

                        // The active segment gets the indicator background and white text and
                        // icon. The inactive branch below clears the background and uses the
                        // tertiary label color.
                        layout.setBackgroundResource(
                            R.drawable.bg_indicator_button
                        )

                        val textView =
                            layout.getChildAt(0) as TextView

                        textView.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                android.R.color.white
                            )
                        )

                        val imageView =
                            layout.getChildAt(1) as ImageView

                        imageView.setColorFilter(
                            ContextCompat.getColor(
                                activity,
                                android.R.color.white
                            )
                        )

                    } else {

                        layout.background = null

                        val textView =
                            layout.getChildAt(0) as TextView

                        textView.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.newUILabelTertiary
                            )
                        )

                        val imageView =
                            layout.getChildAt(1) as ImageView

                        imageView.setColorFilter(
                            ContextCompat.getColor(
                                activity,
                                R.color.newUILabelTertiary
                            )
                        )
                    }
                }

                // For example, the Week segment (index 2) calls ResolutionTable.getLabel(10, false).
                txtTimeFrameValue.text =
                    ResolutionTable.getLabel(
                        listOf(5, 9, 10, 11)[index],
                        false
                    )

                // Reports the code from actualOptions, not the label just shown. For example,
                // index 2 shows getLabel(10, false) but sends "1W". This path does not call
                // chartView.setTimeFrame itself.
                if (notify) listener.onTimeFrameChanged(actualOptions[index])
            }

            fun handleSegmentClick(index: Int) {

                // A tap always notifies the listener, even when that segment is already active,
                // and the sheet then closes.
                updateActiveSegment(index)

                dialog.dismiss()
            }

            // Click handlers are attached before the initial highlight. The highlight call below
            // passes notify = false, so opening the sheet never reaches the listener.
            segments.forEachIndexed { index, layout ->
                layout.setOnClickListener {
                    handleSegmentClick(index)
                }
            }

            // getSelected returns a code string that is matched exactly against actualOptions. For
            // example, "1D" gives index 1.
            val currentSelection = chartView.getSelected()

            // A selection missing from actualOptions highlights no segment. Opening the sheet
            // reports nothing to the listener.
            val currentIndex =
                actualOptions.indexOf(currentSelection)
                    .takeIf { it >= 0 }

            currentIndex?.let { updateActiveSegment(it, notify = false) }

            // ── Log Scale switch ──────────────────────────────────────
            val switchLog =
                dialogView.findViewById<SwitchCompat>(R.id.switchLog)

            // Each toggle sends the checked value straight to the chart. The toolbar's imgLog icon
            // toggles the same chart setting through its own selected flag.
            switchLog.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    chartView.setEnableLog(true)
                } else {
                    chartView.setEnableLog(false)
                }
            }
        }

        /**
         * Reuses the settings layout but wires its txtMinute/txtDay/txtWeek/txtMonth buttons
         * instead of the segments. Each pick sets the chart's resolution here, updates the toolbar
         * label and then reports the display label, whereas the settings sheet reports a code and
         * leaves the chart alone.
         */
        private fun showTimeFrameSheet(
            activity: GoldChartActivity,
            chartView: XChartView,
            inIndex: Boolean,
            listener: ChartSettingsListener
        ) {
            // Same build order as the settings sheet: inflate, bold fonts, dialog, content, width
            // cap, flags, show, expand.
            val dialogView = activity.layoutInflater.inflate(
                R.layout.sheet_chart_settings, null
            ) as ViewGroup
            Helpers.applyBoldFontToViewGroup(dialogView)
            val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.show()
            dialog.dismissWithAnimation = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val btnM1 = dialogView.findViewById<TextView>(R.id.txtMinute)
            val btnD = dialogView.findViewById<TextView>(R.id.txtDay)
            val btnW = dialogView.findViewById<TextView>(R.id.txtWeek)
            val btnMonth = dialogView.findViewById<TextView>(R.id.txtMonth)
            // txtSelection is the activity's toolbar label, not a view in the sheet. timeFrameText
            // starts as its current text and is overwritten by selectTimeFrame before any click
            // handler reads it.
            val txtSelection = activity.findViewById<TextView>(R.id.txtTimeFrame)
            // Used only to reset all four buttons to inactive before one is highlighted; the order
            // in this list has no effect.
            val timeFrameButtons = listOf(btnM1, btnD, btnW, btnMonth)
            var timeFrameText = txtSelection.text.toString()

            // Highlights the button; a non-null index also applies that time frame to the chart.
            fun selectTimeFrame(btn: TextView, index: Int?) {
                btn.setBackgroundResource(R.drawable.bg_xchart_timeframe_minute_active)
                btn.setTextColor(Color.WHITE)
                // With a null index, which the initial highlight uses, the function returns here.
                // The chart and timeFrameText are left untouched.
                index ?: return
                // getResolution and getLabel receive the same index and the same false flag. The
                // chart's resolution and the label shown therefore always come from the same
                // ResolutionTable row.
                chartView.setTimeFrame(ResolutionTable.getResolution(index, false))
                timeFrameText = ResolutionTable.getLabel(index, false)
            }

            // Each handler runs the same steps with its own index (5, 9, 10, 11): clear all
            // buttons, highlight and apply, copy the label to the toolbar, notify with that label,
            // dismiss. selectTimeFrame must run before timeFrameText is read, or the old label
            // would be sent.
            btnM1.setOnClickListener {
                timeFrameButtons.forEach { setTimeFrameInactive(activity, it) }
                selectTimeFrame(btnM1, 5)
                txtSelection.text = timeFrameText
                listener.onTimeFrameChanged(timeFrameText)
                dialog.dismiss()
            }
            btnD.setOnClickListener {
                timeFrameButtons.forEach { setTimeFrameInactive(activity, it) }
                selectTimeFrame(btnD, 9)
                txtSelection.text = timeFrameText
                listener.onTimeFrameChanged(timeFrameText)
                dialog.dismiss()
            }
            btnW.setOnClickListener {
                timeFrameButtons.forEach { setTimeFrameInactive(activity, it) }
                selectTimeFrame(btnW, 10)
                txtSelection.text = timeFrameText
                listener.onTimeFrameChanged(timeFrameText)
                dialog.dismiss()
            }
            btnMonth.setOnClickListener {
                timeFrameButtons.forEach { setTimeFrameInactive(activity, it) }
                selectTimeFrame(btnMonth, 11)
                txtSelection.text = timeFrameText
                listener.onTimeFrameChanged(timeFrameText)
                dialog.dismiss()
            }

            // Highlight currently selected timeframe
            when (chartView.getSelected()) {
                "M1" -> selectTimeFrame(btnM1, null)
                "1D" -> selectTimeFrame(btnD, null)
                "1W" -> selectTimeFrame(btnW, null)
                "1M" -> selectTimeFrame(btnMonth, null)
            }

            // The layout is the settings sheet's: its log switch is wired there (and on imgLog), not here.
            dialogView.findViewById<View>(R.id.switchLog).visibility = View.GONE
            // The settings layout's switchVolume is reused here to control the chart's volume
            // display.
            val switchChart =
                dialogView.findViewById<SwitchCompat>(R.id.switchVolume)

            // When inIndex is true, the switch is disabled, tinted with a fixed color and given no
            // listener, so volume cannot be toggled from this sheet.
            if (inIndex) {
                switchChart.isEnabled = false
                switchChart.thumbTintList =
                    ColorStateList.valueOf("#DADADA".toColorInt())

            } else {

                // Each toggle calls showVolume with the switch's new checked value.
                switchChart.setOnCheckedChangeListener { _, isChecked ->
                    chartView.showVolume(isChecked)
                }
            }
        }

        /**
         * Reached from DrawSheetListener after the add sheet closes. Each tool button gets a
         * listener that passes its AnnotationType to applyDrawingTool, which sets the chart's
         * drawing mode and then dismisses this sheet.
         */
        fun showDrawingSheet(
            activity: GoldChartActivity,
            chartView: XChartView,
            totalChartData: ArrayList<GoldChartApi.Bar>
        ) {
            // Same build order as the other sheets. The sheet is shown and expanded before any
            // button listener is attached.
            val dialogView = activity.layoutInflater.inflate(
                R.layout.sheet_xchart_draw_line, null
            ) as ViewGroup

            Helpers.applyBoldFontToViewGroup(dialogView)

            val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.show()
            dialog.dismissWithAnimation = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Register button listeners.
            val btnDrawLine =
                dialogView.findViewById<XChartButtonVerticalComponent>(R.id.btn_line)
            // The vertical line, channel and text buttons use their own listener classes. The
            // horizontal buttons share ToolButtonListener and differ only in the AnnotationType value.
            btnDrawLine.setXChartButtonClickListener(
                LineToolListener(chartView, dialog)
            )
            // Like the line button, the channel and text buttons are vertical components. Their
            // ids must resolve to XChartButtonVerticalComponent in sheet_xchart_draw_line, or the
            // typed lookup fails at the cast.
            val btnDrawChannel =
                dialogView.findViewById<XChartButtonVerticalComponent>(R.id.btn_channel)
            btnDrawChannel.setXChartButtonClickListener(
                ChannelToolListener(chartView, dialog)
            )
            val btnDrawText =
                dialogView.findViewById<XChartButtonVerticalComponent>(R.id.btn_text)
            btnDrawText.setXChartButtonClickListener(
                TextToolListener(chartView, dialog)
            )

            // Register button click listeners
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_hline)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.HLINE)
                )
            // The ids from btn_hline down to btn_rec must resolve to
            // XChartButtonHorizontalComponent. Each gets its own ToolButtonListener that carries
            // only its AnnotationType.
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_vline)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.VLINE)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_extline)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.EXTENDED_LINE)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_ruler)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.RULER)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_arrow)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.ARROW)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_arrow_right)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.ARROWMARKR)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_arrow_left)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.ARROWMARKL)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_arrow_top)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.ARROWMARKT)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_arrow_bottom)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.ARROWMARKB)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_fib_ret)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.FIB_RET)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_fib_ex)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.FIB_EXT)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_fib_tz)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.FIB_TimeZone)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_pitch)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.PITCHFORK)
                )
            dialogView.findViewById<XChartButtonHorizontalComponent>(R.id.btn_rec)
                .setXChartButtonClickListener(
                    ToolButtonListener(chartView, dialog, AnnotationType.RECTANGLE)
                )

            // ── Reset (delete) all chart figures button ───────────────
            val txtDeleteAll = dialogView.findViewById<TextView>(R.id.txt_delete_all)
            // The draw sheet stays open while the confirm dialog shows. ResetConfirmListener calls
            // clearDrawings and dismisses this sheet on confirm; on cancel it does nothing, so the
            // sheet stays open.
            txtDeleteAll.setOnClickListener {
                // Show a confirmation dialog before resetting.
                val ctx = activity as? Context ?: return@setOnClickListener

                SocialActions2.showConfirmDialog(
                    context = ctx,
                    title = ctx.getString(R.string.reset_chart_drawings_title),
                    message = ctx.getString(R.string.reset_chart_drawings_message),
                    confirmText = ctx.getString(R.string.reset),
                    cancelText = ctx.getString(R.string.cancel),
                    listener = ResetConfirmListener(chartView, dialog)
                )
            }

            // ── Cancel button ───────────────────────────────────────────
            dialogView.findViewById<TextView>(R.id.txt_cancel).setOnClickListener {
                // Closes the sheet without changing the chart's drawing tool or drawings.
                dialog.dismiss()
            }

        }

        /**
         * Common end point of ToolButtonListener, LineToolListener, ChannelToolListener and
         * TextToolListener. The tool is set on the chart before the sheet is dismissed. Those
         * listeners ignore isActive, so activating or deactivating a button both apply the tool.
         */
        fun applyDrawingTool(chartView: XChartView, dialog: BottomSheetDialog, tool: AnnotationType) {
            chartView.setSettings(tool)
            dialog.dismiss()
        }

        /**
         * Indicator picker. Each button adds one indicator of its IndicatorType type to the chart and closes
         * the sheet.
         */
        fun showIndicatorSheet(
            activity: GoldChartActivity,
            chartView: XChartView,
            totalChartData: ArrayList<GoldChartApi.Bar>
        ) {
            // Same build order as the other sheets, with the indicator layout.
            val dialogView = activity.layoutInflater.inflate(
                R.layout.sheet_xchart_indicators, null
            ) as ViewGroup

            Helpers.applyBoldFontToViewGroup(dialogView)

            val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.show()
            dialog.dismissWithAnimation = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // ── Vertical button listeners ─────────────────────────────
            fun bindIndicatorVerticalButton(
                dialogView: View,
                activity: ir.lorritor.gold.ui.GoldChartActivity,
                chartView: XChartView,
                dialog: BottomSheetDialog,
                buttonId: Int,
                type: IndicatorType
            ) {
                // The nested helpers' parameters shadow the outer names, and the callers pass the
                // outer values back in unchanged. findViewById's result is used without a null
                // check, so an id missing from sheet_xchart_indicators throws when the listener is
                // set.
                dialogView.findViewById<XChartButtonVerticalComponent>(buttonId)
                    .setXChartButtonClickListener(
                        VerticalSheetListener(
                            activity,
                            chartView,
                            dialog,
                            type
                        )
                    )
            }

            // ── Horizontal button listeners ───────────────────────────
            fun bindIndicatorHorizontalButton(
                dialogView: View,
                activity: ir.lorritor.gold.ui.GoldChartActivity,
                chartView: XChartView,
                dialog: BottomSheetDialog,
                buttonId: Int,
                type: IndicatorType
            ) {
                dialogView.findViewById<XChartButtonHorizontalComponent>(buttonId)
                    .setXChartButtonClickListener(
                        HorizontalSheetListener(
                            activity,
                            chartView,
                            dialog,
                            type
                        )
                    )
            }
            // Six buttons bind as vertical components (MACD to TSI) and eighteen as horizontal
            // (VOLUME to AC). Each id's view class in the layout must match the helper used, or
            // the typed lookup fails.
            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_macd,
                IndicatorType.MACD
            )

            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_rsi,
                IndicatorType.RSI
            )

            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_cci,
                IndicatorType.CCI
            )

            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_mfi,
                IndicatorType.MFI
            )

            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_adx,
                IndicatorType.ADX
            )

            bindIndicatorVerticalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_tsi,
                IndicatorType.TSI
            )

            // ── Horizontal buttons ────────────────────────────────────
            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_volume,
                IndicatorType.VOLUME
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_stochastic,
                IndicatorType.STOCHASTIC
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_sma,
                IndicatorType.SMA
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_tema,
                IndicatorType.TEMA
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_ema,
                IndicatorType.EMA
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_supertrend,
                IndicatorType.SUPERTREND
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_wma,
                IndicatorType.WMA
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_momentum,
                IndicatorType.MOMENTUM
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_pivot_points,
                IndicatorType.PIVOTPOINTS
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_williamsr,
                IndicatorType.WILLIAMSR
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_stochastic_rsi,
                IndicatorType.STOCHRSI
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_parabolic_sar,
                IndicatorType.PSAR
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_ichi,
                IndicatorType.ICHI
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_bb,
                IndicatorType.BB
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_keltner,
                IndicatorType.KELTNER
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_awesome,
                IndicatorType.AO
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_aroon,
                IndicatorType.AROON
            )

            bindIndicatorHorizontalButton(
                dialogView,
                activity,
                chartView,
                dialog,
                R.id.btn_accelerator,
                IndicatorType.AC
            )

            // ── Cancel button ─────────────────────────────────────────
            dialogView.findViewById<TextView>(R.id.txt_cancel).setOnClickListener {
                // Closes the indicator sheet without adding anything to the chart.
                dialog.dismiss()
            }

        }

        /**
         * Called back from the indicator buttons' listeners. It builds a new IndicatorConfig from
         * the type alone, so no other settings are passed from this sheet.
         */
        fun applyIndicator(
            activity: GoldChartActivity,
            chartView: XChartView,
            dialog: BottomSheetDialog,
            type: IndicatorType
        ) {
            // As the bourse chart's sheet: the indicator comes with its header row, and in a pane of its own
            // unless it is drawn on the prices.
            chartView.addOrUpdateIndicator(IndicatorConfig(type))
            // The sheet closes only after the chart call returns, so an exception from
            // addOrUpdateIndicator leaves it open.
            dialog.dismiss()
        }

        /**
         * Resets the given buttons to their inactive state.
         */
        fun deactivateButtons(
            btnDrawChannel: XChartButtonVerticalComponent,
            btnDrawLine: XChartButtonVerticalComponent,
            btnDrawText: XChartButtonVerticalComponent,
            btnMinute1: TextView,
            btnMinute2: TextView,
            btnMinute5: TextView,
            btnMinute10: TextView,
            btnMinute15: TextView,
            btnMinute30: TextView,
            activity: GoldChartActivity
        ) {
            // The three vertical buttons use their own deactivate(). The six text views only get
            // their background and color reset through setTimeFrameInactive, which leaves the
            // chart's time frame untouched.
            btnDrawChannel.deactivate()
            btnDrawLine.deactivate()
            btnDrawText.deactivate()
            setTimeFrameInactive(activity, btnMinute1)
            setTimeFrameInactive(activity, btnMinute2)
            setTimeFrameInactive(activity, btnMinute5)
            setTimeFrameInactive(activity, btnMinute10)
            setTimeFrameInactive(activity, btnMinute15)
            setTimeFrameInactive(activity, btnMinute30)
        }

        // ── TimeFrame helpers ─────────────────────────────────────────────

        fun setTimeFrameInactive(activity: GoldChartActivity, textView: TextView) {
            // Reverses selectTimeFrame's highlight by setting the inactive background and the
            // primary label color. Only the view's look changes.
            textView.setBackgroundResource(R.drawable.bg_xchart_timeframe_minute_inactive)
            textView.setTextColor(ContextCompat.getColor(activity, R.color.newUILabelPrimary))
        }

        /**
         * Entry sheet for the add icon, with three items. Drawing and indicator open their own
         * sheets through listener classes that also dismiss this one; snapshot captures the screen
         * and opens a preview.
         */
        private fun showAddSheet(
            activity: GoldChartActivity,
            chartView: XChartView,
            totalChartData: ArrayList<GoldChartApi.Bar>,
            listener: ChartSettingsListener,
            id: String,
            _id: String?,
            title: String
        ) {
            // Same build order as the other sheets, with the sheet_es layout.
            val dialogView = activity.layoutInflater.inflate(
                R.layout.sheet_es,
                null
            ) as ViewGroup

            Helpers.applyBoldFontToViewGroup(dialogView)

            val dialog = BottomSheetDialog(
                activity,
                R.style.AppBottomSheetDialogTheme
            )

            dialog.setCancelable(true)
            dialog.setContentView(dialogView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)

            dialog.show()
            dialog.dismissWithAnimation = true
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED

            // ── Items ────────────────────────────────────────────────
            dialogView.findViewById<XChartButtonVerticalComponent>(R.id.itemDrawing)
                .setXChartButtonClickListener(
                    DrawSheetListener(activity, chartView, totalChartData, dialog)
                )

            dialogView.findViewById<XChartButtonVerticalComponent>(R.id.itemIndicator)
                .setXChartButtonClickListener(
                    IndicatorSheetListener(activity, chartView, totalChartData, dialog)
                )

            // The snapshot item is looked up as a plain View with an ordinary click listener,
            // unlike the two items above, which use the component listener interface.
            dialogView.findViewById<View>(R.id.itemSnapshot)
                .setOnClickListener {

                    // The sheet is dismissed first. The capture is then posted 400 ms later on the
                    // main looper, so it runs after the dismissal has had that long to take
                    // effect.
                    dialog.dismiss()

                    val ctx = activity

                    // The decor view's root covers the whole window. The capture is therefore cut
                    // from every view drawn in the activity's window, not only the chart.
                    val rootView =
                        ctx.window.decorView.rootView

                    val intent =
                        Intent(ctx, ChartPreviewActivity::class.java)

                    intent.putExtra("title", title)

                    val handler = Handler(Looper.getMainLooper())

                    handler.postDelayed({

                        // Runs on the main thread, so drawing into the bitmap and JPEG compression
                        // both happen inline there.
                        val imageData =
                            getViewBitmapData(rootView)

                        // A millisecond timestamp separates snapshots taken at different times.
                        // The same base name goes to both storage paths, and the legacy path adds
                        // ".jpg".
                        val filename =
                            "ES_${System.currentTimeMillis()}"

                        val intentUri: Uri

                        // A null bitmap, an IOException from saving, and a permission request that
                        // returns (false, "") all lead to an empty string in the extra. Uri.EMPTY
                        // and Uri.parse("") both print as an empty string.
                        if (imageData != null) {

                            // Only IOException is caught here. Any other exception from saving
                            // ends this posted task before the preview is started.
                            val imageResult = try {
                                saveBitmapToGallery(
                                    ctx as Activity,
                                    imageData,
                                    filename
                                )
                            } catch (e: IOException) {
                                null
                            }

                            // second is a content Uri string on API 29 and later, or a file Uri
                            // string below that, as built in saveBitmapToGallery.
                            intentUri =
                                if (imageResult != null) Uri.parse(imageResult.second) else Uri.EMPTY

                        } else {

                            intentUri = Uri.EMPTY
                        }

                        intent.putExtra(
                            "imageUri",
                            intentUri.toString()
                        )

                        val handler2 = Handler(Looper.getMainLooper())

                        // The preview starts another 3000 ms after saving, so at least 3.4 s pass
                        // between the tap and ChartPreviewActivity opening.
                        handler2.postDelayed({

                            intent.setClass(
                                ctx,
                                ChartPreviewActivity::class.java
                            )

                            ctx.startActivity(intent)

                        }, 3000)

                    }, 400)
                }
        }

        /**
         * Returns the middle 30% by 26% of the view minus its top 70 px, or null when no pixels
         * remain. Example: a 1080x2400 view gives 324x624, the canvas shifts by (-378, -888) to
         * bring the view's centre into the bitmap, and cropping leaves 324x554.
         */
        private fun getViewBitmapData(originalView: View): Bitmap? {
            val b: Bitmap
            // Define the target dimensions for the canvas relative to the original view size
            val widthPercentage = 30
            val heightPercentage = 26
            // Calculate the new width and height based on percentage
            val newWidth = (originalView.width * widthPercentage / 100)
            // Integer math truncates before any rounding. For example, a height of 273 gives 7098
            // / 100 = 70.
            val newHeight = (originalView.height * heightPercentage / 100)

            // Only proceed if the view is a valid size
            if (newWidth <= 0 || newHeight <= 0) {
                return null
            }
            // The KTX createBitmap defaults to ARGB_8888, so the capture keeps an alpha channel
            // until it is compressed to JPEG.
            val bitmap = createBitmap(newWidth, newHeight)

            // Draw the original view onto the smaller canvas (Bitmap)
            val canvas = Canvas(bitmap)

            // Move the start so that only the center part is drawn into the smaller bitmap
            val x = -(originalView.width - newWidth) / 2f
            // Negative offsets move the view up and left, so its central region lands at the
            // bitmap's origin. Anything outside the bitmap is simply not drawn.
            val y = -(originalView.height - newHeight) / 2f
            canvas.translate(x, y)
            // Draw the original view, which will be clipped/cropped by the small bitmap size
            originalView.draw(canvas)

            // A fixed pixel count that does not scale with density. A newHeight of 70 or less
            // makes the result null, which happens for view heights below 274 px (274 * 26 / 100 =
            // 71).
            val cropHeight = 70 // Height to remove from the top
            // Calculate the new bitmap height after cropping
            val newCroppedHeight = newHeight - cropHeight
            // Ensure the new height is valid (more than zero)
            if (newCroppedHeight > 0) {
                // Create a new bitmap by cropping the original one.
                // Parameters for createBitmap(source, x, y, width, height):
                //   source: the original bitmap.
                //   x: the crop starting point on the x-axis (0 for left).
                //   y: the crop starting point on the y-axis (cropHeight for top).
                //   width: the width of the new bitmap (newWidth).
                //   height: the height of the new bitmap (newCroppedHeight).
                b = Bitmap.createBitmap(bitmap, 0, cropHeight, newWidth, newCroppedHeight)
                // The result is a new bitmap copied from the uncropped one. The intermediate
                // bitmap is not recycled here.
                return b
            } else {
                // Cropping is not possible
                return null
            }
        }

        /**
         * Writes the bitmap as a quality-100 JPEG into a subfolder of the shared Pictures
         * directory and returns (true, uri string). It returns (false, "") when it stops to
         * request write permission. I/O failures are thrown as IOException after the stream is
         * closed, so callers must handle it.
         */
        fun saveBitmapToGallery(
            activity: Activity,
            bitmap: Bitmap,
            filename: String
        ): Pair<Boolean, String> { // Pair.second holds the saved image's Uri or file path
            var fos: OutputStream? = null
            var imageUri: Uri? = null
            var file: File? = null

            try {
                // On API 29 and later the image goes through MediaStore with a relative path. No
                // storage permission is checked on that path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // API 29+ (Scoped Storage)
                    val resolver = activity.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + File.separator + "TahlilgareBourse"
                        )
                    }
                    // insert returns null when the row cannot be created; that is turned into an
                    // IOException just below.
                    imageUri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    if (imageUri == null) {
                        throw IOException("Failed to create new MediaStore record.")
                    }
                    fos = resolver.openOutputStream(imageUri)
                } else {
                    // Legacy storage (API < 29)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Checked only on API 23 to 28, and only when
                        // StoragePermissions.usesLegacyStorage returns true. Below API 23 the
                        // permission is granted at install time.
                        if (StoragePermissions.usesLegacyStorage(activity) && PermissionChecker.checkSelfPermission(
                                activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PermissionChecker.PERMISSION_GRANTED
                        ) {
                            StoragePermissions.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            )
                            // Nothing is written. This call does not wait for the permission
                            // result, so saving again is up to the caller after a grant.
                            return Pair(false, "") // Early return for permission request
                        }
                    }

                    val path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).toString() + File.separator + "TahlilgareBourse"
                    val dir = File(path)
                    // mkdir creates only the last directory level, and its result is ignored. If
                    // the directory cannot be made, FileOutputStream throws FileNotFoundException,
                    // which is an IOException.
                    if (!dir.exists()) dir.mkdir()

                    file = File(dir, "$filename.jpg")
                    fos = FileOutputStream(file)

                    // For API < 29, MediaStore is scheduled to scan, so leave uri null for now.
                }

                // Save bitmap
                val success = bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fos!!
                )
                // compress returns false when encoding fails. That is turned into an IOException,
                // so callers see a single failure type for write errors.
                if (!success) {
                    throw IOException("Failed to save bitmap.")
                }
                fos.flush()

            } finally {
                // Runs on both success and failure. An exception thrown earlier still propagates
                // after the stream is closed.
                fos?.close()
            }

            // Post-save actions
            if (file != null) {
                // Trigger media scan only for API < 29; content provider approach is used for API 29+
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(file.toString()),
                    null,
                    null
                )
                // File Uri for legacy storage
                imageUri = file.toUri()
            }

            // Use URI.toString() if present, otherwise fall back to the file path string.
            val uriString = imageUri?.toString() ?: file.toString()

            // The success flag is true on every path that reaches here; only the permission early
            // return yields false.
            return Pair(true, uriString)
        }

    }
}
