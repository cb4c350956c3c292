/*
 * Builds the chart screen's bottom sheets and toolbar bindings, and applies what the user picks in
 * them. The drawing, indicator and favorites sheets are each inflated, width-limited by
 * limitSheetWidth, shown expanded, and their buttons bound to listener objects holding the chart,
 * the sheet and one drawing or indicator type. onDrawingSelected and onIndicatorSelected apply a
 * pick and close its sheet; the indicator path goes through addIndicator's membership caps. The
 * companion also keeps the last strategy overlay, strategy and result, which StrategyRunCallback
 * writes after each run. It also saves chart bitmaps into Pictures and reads favorites as JSON
 * from default SharedPreferences.
 */
package ir.lorritor.bourse.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.MembershipApi
import ir.tapsell.plus.ChartTemplateManager
import ir.tapsell.plus.IndicatorConfig
import ir.tapsell.plus.ChartStrategySheet
import ir.tapsell.plus.DialogClickListener2
import ir.tapsell.plus.ClickDispatcher
import ir.tapsell.plus.XChartClickHandler
import ir.tapsell.plus.ClickDispatcher9
import kotlin.math.roundToInt
import ir.tapsell.plus.AnnotationType
import ir.tapsell.plus.IndicatorType
import kotlin.jvm.internal.Ref
import ir.tapsell.plus.SharedClickListener
import ir.tapsell.plus.ThemeUtil
import ir.tapsell.plus.StoragePermissions
import ir.tapsell.plus.XChartOnClickListener
import ir.tapsell.plus.ResolutionTable
import ir.tapsell.plus.TimeFrame
import ir.tapsell.plus.FavoriteLongClickListener
import ir.tapsell.plus.ClickHandler4
import ir.tapsell.plus.DialogClickListener
import ir.tapsell.plus.ActionClickListener
import ir.tapsell.plus.FavoriteItemClickListener
import ir.tapsell.plus.SerializableHolders
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.XChartClickListener
import ir.prirarel.XChartView
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Holds no instance state. All behavior lives in the companion object, so callers use
 * XChartFunctions.method(...) and the companion fields are shared process-wide.
 */
class XChartFunctions {

    /**
     * In the favorites list built here, exactly one of indicatorType and drawingType is set and
     * the other is null. Gson reads these back from stored JSON by field name, so renaming a field
     * changes the saved format.
     */
    data class XChartFavorite(
        val name: String,
        @JvmField val indicatorType: IndicatorType?,
        @JvmField val drawingType: AnnotationType?,
    )

    /**
     * Every helper and every piece of shared state sits here, so these methods need no
     * XChartFunctions instance.
     */
    companion object Factory {

        /**
         * Overlay added by the last strategy run. StrategyRunCallback removes it from the chart
         * before adding the next one, so those runs leave at most one strategy overlay behind.
         */
        var currentChart: IndicatorConfig? = null

        /**
         * Strategy row of the last run, set in the same step as currentChart.
         */
        var currentStrategy: CallStrategy.Strategy? = null

        /**
         * Search result of the last run; it is null when the sheet reported no result.
         */
        var strategyResult: CallStrategy.StrategySearchResult? = null

        // ── Save Bitmap to Gallery ──────────────────────────────────────────────
        @Throws(IOException::class)
        fun saveBitmap(activity: Activity, bitmap: Bitmap, fileName: String): Pair<Boolean, String> {
            // Stream, uri and file are declared outside try so that finally can close the stream,
            // and so the code after it can tell which branch ran: only the pre-Q branch sets file.
            var out: OutputStream? = null
            var uri: Uri? = null
            var file: File? = null
            try {
                // From Android Q on, the image is inserted through MediaStore into a Pictures
                // subfolder given by RELATIVE_PATH, and the stream is opened on the new content
                // URI. No file path or storage permission check is used on this path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = activity.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "TahlilgareBourse"
                    )
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // insert returns null when the record can't be made. Throwing here still runs
                    // the finally block, and the caller gets an exception instead of a null URI.
                    if (uri == null) throw IOException("Failed to create new MediaStore record.")
                    out = resolver.openOutputStream(uri)
                } else {
                    // Below Q the method writes to a public file. From M on that needs
                    // WRITE_EXTERNAL_STORAGE at runtime, and the check is made only when
                    // StoragePermissions.usesLegacyStorage(activity) also holds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && StoragePermissions.usesLegacyStorage(activity) &&
                        PermissionChecker.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        StoragePermissions.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        )
                        // Returning (false, "") right after asking for the permission means
                        // nothing was written. The grant arrives later, so the caller has to call
                        // saveBitmap again to save the image.
                        return Pair(false, "")
                    }
                    val albumPath = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + "TahlilgareBourse"
                    val dir = File(albumPath)
                    // mkdir creates only the last directory level, so Pictures itself has to
                    // exist. If the folder is still missing, outputStream() throws
                    // FileNotFoundException, which is an IOException.
                    if (!dir.exists()) dir.mkdir()
                    // Below Q the .jpg suffix is appended here. The MediaStore branch passes
                    // fileName unchanged as DISPLAY_NAME, with the jpeg MIME type.
                    file = File(dir, "$fileName.jpg")
                    out = file.outputStream()
                }

                // Quality 100 is the top JPEG setting. A false return from compress becomes an
                // IOException, so every write failure leaves this method by exception.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out!!)) {
                    throw IOException("Failed to save bitmap.")
                }
                out.flush()
            } finally {
                // The stream is closed on success and on every thrown exception; the exception
                // still propagates afterwards, as @Throws declares.
                out?.close()
            }
            if (file != null) {
                MediaScannerConnection.scanFile(activity, arrayOf(file.toString()), null, null)
                uri = Uri.fromFile(file)
            }
            return Pair(true, uri?.toString() ?: file.toString())
        }

        // ── Helper ──────────────────────────────────────────────────────────────
        fun bindDrawingButton(
            root: View,
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            viewId: Int,
            annotationType: AnnotationType,
        ) {
            // viewId must name an XChartButtonHorizontalComponent inside root. A missing id gives
            // null and the next call throws; a different view class fails the cast.
            val button = root.findViewById<XChartButtonHorizontalComponent>(viewId)
            button.setXChartButtonClickListener(ChartTypeHorizontalListener(chartView, sheetDialog, annotationType))
        }

        // ── Apply Chart Selection ───────────────────────────────────────────────
        fun onDrawingSelected(
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            annotationType: AnnotationType,
        ) {
            // The chart gets the annotation type before the sheet it was picked from is dismissed.
            chartView.setSettings(annotationType)
            sheetDialog.dismiss()
        }

        // ── Draw Line Sheet ─────────────────────────────────────────────────────
        fun showDrawingSheet(
            activity: XChartActivity,
            chartView: XChartView,
            inst: InstrumentService.ChartResponse,
        ) {
            val sheetView = activity.layoutInflater.inflate(R.layout.sheet_xchart_draw_line, null)
            val root = sheetView as ViewGroup
            Helpers.applyFontToViewGroup(root)
            val sheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            sheetDialog.setCancelable(true)
            sheetDialog.setContentView(sheetView)
            limitSheetWidth(activity, sheetDialog)
            Helpers.applyDialogWindowFlags(sheetDialog)
            // show() comes after setContentView, limitSheetWidth and the window flags, so content
            // and width cap are in place when it opens. EXPANDED is set right after, so the sheet
            // opens at full height instead of its collapsed peek.
            sheetDialog.show()
            sheetDialog.setDismissWithAnimation(true)
            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

            // Line, channel and text are vertical components with their own listener classes. The
            // fourteen drawing tools below are horizontal buttons bound through bindDrawingButton,
            // one AnnotationType each. Together this sheet offers the same seventeen drawing types
            // as the favorites list.
            val btnLine = sheetView.findViewById<XChartButtonVerticalComponent>(R.id.btn_line)
            btnLine.setXChartButtonClickListener(LineTypeListener(chartView, sheetDialog))
            val btnChannel = sheetView.findViewById<XChartButtonVerticalComponent>(R.id.btn_channel)
            btnChannel.setXChartButtonClickListener(ChannelTypeListener(chartView, sheetDialog))
            val btnText = sheetView.findViewById<XChartButtonVerticalComponent>(R.id.btn_text)
            btnText.setXChartButtonClickListener(TextTypeListener(chartView, sheetDialog))

            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_hline, AnnotationType.HLINE)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_vline, AnnotationType.VLINE)
            bindDrawingButton(
                sheetView,
                chartView,
                sheetDialog,
                R.id.btn_extline,
                AnnotationType.EXTENDED_LINE
            )
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_ruler, AnnotationType.RULER)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_arrow, AnnotationType.ARROW)
            bindDrawingButton(
                sheetView,
                chartView,
                sheetDialog,
                R.id.btn_arrow_right,
                AnnotationType.ARROWMARKR
            )
            bindDrawingButton(
                sheetView,
                chartView,
                sheetDialog,
                R.id.btn_arrow_left,
                AnnotationType.ARROWMARKL
            )
            bindDrawingButton(
                sheetView,
                chartView,
                sheetDialog,
                R.id.btn_arrow_top,
                AnnotationType.ARROWMARKT
            )
            bindDrawingButton(
                sheetView,
                chartView,
                sheetDialog,
                R.id.btn_arrow_bottom,
                AnnotationType.ARROWMARKB
            )
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_fib_ret, AnnotationType.FIB_RET)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_fib_ex, AnnotationType.FIB_EXT)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_fib_tz, AnnotationType.FIB_TimeZone)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_pitch, AnnotationType.PITCHFORK)
            bindDrawingButton(sheetView, chartView, sheetDialog, R.id.btn_rec, AnnotationType.RECTANGLE)

            val txtDeleteAll = sheetView.findViewById<TextView>(R.id.txt_delete_all)
            // Delete-all goes through SharedClickListener, the same class imgLog uses in
            // bindChartButtons, there with a different integer and argument order.
            txtDeleteAll.setOnClickListener(SharedClickListener(activity, 21, chartView, sheetDialog))

            val cancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
            // Cancel gets this sheet through DialogClickListener2; the indicator sheet binds the
            // same class with a different integer.
            cancel.setOnClickListener(DialogClickListener2(sheetDialog, 28))
        }

        // ── Indicator Sheet ──────────────────────────────────────────────────────
        fun showIndicatorSheet(
            activity: XChartActivity,
            chartView: XChartView,
            inst: InstrumentService.ChartResponse,
        ) {
            // Uses the same setup sequence as showDrawingSheet, and showFavoritesSheet repeats it
            // too. Each sheet does this inline, so a change to sheet setup has to be made in all
            // three.
            val sheetView = activity.layoutInflater.inflate(R.layout.sheet_xchart_indicators, null)
            val root = sheetView as ViewGroup
            Helpers.applyFontToViewGroup(root)
            val sheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            sheetDialog.setCancelable(true)
            sheetDialog.setContentView(sheetView)
            limitSheetWidth(activity, sheetDialog)
            Helpers.applyDialogWindowFlags(sheetDialog)
            sheetDialog.show()
            sheetDialog.setDismissWithAnimation(true)
            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

            // MACD, RSI, CCI, MFI, ADX and TSI are vertical components; the other eighteen are
            // horizontal. The binder must match the class used in the layout: findViewById<T> only
            // casts, so a mismatch throws ClassCastException.
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_macd,
                IndicatorType.MACD
            )
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_rsi,
                IndicatorType.RSI
            )
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_cci,
                IndicatorType.CCI
            )
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_mfi,
                IndicatorType.MFI
            )
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_adx,
                IndicatorType.ADX
            )
            bindVerticalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_tsi,
                IndicatorType.TSI
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_volume,
                IndicatorType.VOLUME
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_stochastic,
                IndicatorType.STOCHASTIC
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_sma,
                IndicatorType.SMA
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_tema,
                IndicatorType.TEMA
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_ema,
                IndicatorType.EMA
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_supertrend,
                IndicatorType.SUPERTREND
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_wma,
                IndicatorType.WMA
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_momentum,
                IndicatorType.MOMENTUM
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_pivot_points,
                IndicatorType.PIVOTPOINTS
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_williamsr,
                IndicatorType.WILLIAMSR
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_stochastic_rsi,
                IndicatorType.STOCHRSI
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_parabolic_sar,
                IndicatorType.PSAR
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_ichi,
                IndicatorType.ICHI
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_bb,
                IndicatorType.BB
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_keltner,
                IndicatorType.KELTNER
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_awesome,
                IndicatorType.AO
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_aroon,
                IndicatorType.AROON
            )
            bindHorizontalIndicatorButton(
                sheetView,
                activity,
                chartView,
                sheetDialog,
                R.id.btn_accelerator,
                IndicatorType.AC
            )

            val cancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
            cancel.setOnClickListener(DialogClickListener2(sheetDialog, 23))
        }

        // ── Helper ──────────────────────────────────────────────────────────────
        fun bindHorizontalIndicatorButton(
            root: View,
            activity: XChartActivity,
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            viewId: Int,
            indicatorType: IndicatorType,
        ) {
            // Unlike bindDrawingButton, this also passes the activity, which onIndicatorSelected
            // needs for addIndicator's limit warnings.
            val button = root.findViewById<XChartButtonHorizontalComponent>(viewId)
            button.setXChartButtonClickListener(
                IndicatorHorizontalListener(
                    activity,
                    chartView,
                    sheetDialog,
                    indicatorType
                )
            )
        }

        fun bindVerticalIndicatorButton(
            root: View,
            activity: XChartActivity,
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            viewId: Int,
            indicatorType: IndicatorType,
        ) {
            // Same as bindHorizontalIndicatorButton, but for XChartButtonVerticalComponent buttons
            // with an IndicatorVerticalListener.
            val button = root.findViewById<XChartButtonVerticalComponent>(viewId)
            button.setXChartButtonClickListener(
                IndicatorVerticalListener(
                    activity,
                    chartView,
                    sheetDialog,
                    indicatorType
                )
            )
        }

        // ── Add Indicator to Chart ──────────────────────────────────────────────
        fun onIndicatorSelected(
            activity: XChartActivity,
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            indicatorType: IndicatorType,
        ) {
            // The add runs before the dismiss. The sheet closes even when addIndicator refuses at
            // a membership cap; that warning appears on the activity's R.id.relative layout, not
            // on the sheet.
            addIndicator(activity, chartView, indicatorType)
            sheetDialog.dismiss()
        }

        // Without unlimited access, the number of concurrent indicators is capped by the membership limits
        fun addIndicator(activity: XChartActivity, chartView: XChartView, indicatorType: IndicatorType) {
            // AppState.currentUser must be set before this runs, or the !! throws
            // NullPointerException. Unlimited users skip both checks and go straight to
            // addOrUpdateIndicator.
            if (!AppState.currentUser!!.isUnlimited()) {
                val parent = activity.findViewById<RelativeLayout>(R.id.relative)
                // There are two separate caps: differentLimit bounds how many indicators the chart
                // holds in total, identicalLimit how many of this one type.
                val differentLimit =
                    AppState.currentUser!!.getLimitFor(MembershipApi.LimitType.INDICATOR_DIFFERENT_CONCURRENT)
                val identicalLimit =
                    AppState.currentUser!!.getLimitFor(MembershipApi.LimitType.INDICATOR_IDENTICAL_CONCURRENT)
                // The total is checked first, so when both caps are reached only this warning is
                // shown. With differentLimit 3 and three indicators already on the chart, a fourth
                // of any type is refused.
                if (chartView.indicatorsCount >= differentLimit) {
                    SnackbarHelper.showWarningShort(
                        parent!!,
                        "\u0628\u0647 \u0633\u0642\u0641 \u062a\u0639\u062f\u0627\u062f \u0627\u0646\u062f\u06cc\u06a9\u0627\u062a\u0648\u0631 \u0647\u0645\u0632\u0645\u0627\u0646 \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0648\u062f \u0631\u0633\u06cc\u062f\u0647\u200c\u0627\u06cc\u062f"
                    )
                    Helpers.logEvent("XChart Indicator Different Add Membership Alert")
                    return
                }
                // With identicalLimit 1 and one RSI on the chart, a second RSI is refused here,
                // while a MACD still passes as long as the total is under differentLimit.
                if (chartView.countIndicators(indicatorType) >= identicalLimit) {
                    SnackbarHelper.showWarningShort(
                        parent!!,
                        "\u0628\u0647 \u0633\u0642\u0641 \u062a\u0639\u062f\u0627\u062f \u0627\u0646\u062f\u06cc\u06a9\u0627\u062a\u0648\u0631 \u0645\u0634\u0627\u0628\u0647 \u0647\u0645\u0632\u0645\u0627\u0646 \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0648\u062f \u0631\u0633\u06cc\u062f\u0647\u200c\u0627\u06cc\u062f"
                    )
                    Helpers.logEvent("XChart Indicator Identical Add Membership Alert")
                    return
                }
            }
            // Reached only when no cap blocked the add. The indicator is built from its type
            // alone.
            chartView.addOrUpdateIndicator(IndicatorConfig(indicatorType))
        }

        // ── Adjustment Selection ─────────────────────────────────────────────────
        fun onAdjustmentSelected(
            activity: XChartActivity,
            listener: ChartSettingsListener,
            inst: InstrumentService.ChartResponse,
            chartView: XChartView,
            btnNone: XChartButtonHorizontalComponent,
            btnRight: XChartButtonHorizontalComponent,
            btnReverse: XChartButtonHorizontalComponent,
            btnKagi: XChartButtonHorizontalComponent,
            adjustment: Int,
        ) {
            // A value equal to the one stored through ThemeUtil.getFontIndex does nothing, so
            // tapping the active choice neither notifies the listener nor rebuilds price data.
            // Otherwise the order is: store the index, notify the listener, rebuild with
            // prepareForChart, then hand the result to the chart.
            if (adjustment != ThemeUtil.getFontIndex(activity)) {
                ThemeUtil.setFontIndex(activity, adjustment)
                listener.onAdjustmentChanged(adjustment)
                val updated = activity.prepareForChart(inst, adjustment)
                chartView.setPriceData(updated)
                // Values 0 to 3 pair with btnNone, btnRight, btnReverse and btnKagi. Every button
                // but the chosen one is deactivated, and the chosen one is left as is. For
                // adjustment 2, btnNone, btnRight and btnKagi are deactivated. A value outside 0
                // to 3 deactivates all four.
                if (0 != adjustment) btnNone.deactivate()
                if (1 != adjustment) btnRight.deactivate()
                if (2 != adjustment) btnReverse.deactivate()
                if (3 != adjustment) btnKagi.deactivate()
            }
        }

        // Marks the given time frame label as selected; the chosen text is written into timeFrameText
        fun activateTimeFrame(
            chartView: XChartView,
            timeFrameText: Ref.ObjectRef<String>,
            label: TextView,
            timeFrameValue: Int?,
        ) {
            label.setBackgroundResource(R.drawable.bg_xchart_timeframe_minute_active)
            label.setTextColor(Color.WHITE)
            // A null timeFrameValue still styles the label as active, but leaves the chart's time
            // frame and timeFrameText unchanged.
            if (timeFrameValue == null) return
            // The same value and false flag go to getResolution and getLabel, which keeps the
            // chart's frame and the text written to timeFrameText in step.
            chartView.setTimeFrame(ResolutionTable.getResolution(timeFrameValue, false))
            timeFrameText.element = ResolutionTable.getLabel(timeFrameValue, false)
        }

        /**
         * Undoes activateTimeFrame's styling: the inactive background and the primary label color
         * replace the active background and white text.
         */
        fun deactivateTimeFrameText(activity: XChartActivity, label: TextView) {
            label.setBackgroundResource(R.drawable.bg_xchart_timeframe_minute_inactive)
            label.setTextColor(ContextCompat.getColor(activity, R.color.newUILabelPrimary))
        }

        fun resetTimeFrameSelection(
            button1: XChartButtonVerticalComponent,
            button2: XChartButtonVerticalComponent,
            button3: XChartButtonVerticalComponent,
            label1: TextView,
            label2: TextView,
            label3: TextView,
            label4: TextView,
            label5: TextView,
            label6: TextView,
            label7: TextView,
            label8: TextView,
            label9: TextView,
            activity: XChartActivity,
        ) {
            // Only styling changes here: three buttons and nine labels are deactivated, while the
            // chart's time frame and any time frame text stay untouched.
            button1.deactivate()
            button2.deactivate()
            button3.deactivate()
            deactivateTimeFrameText(activity, label1)
            deactivateTimeFrameText(activity, label2)
            deactivateTimeFrameText(activity, label3)
            deactivateTimeFrameText(activity, label4)
            deactivateTimeFrameText(activity, label5)
            deactivateTimeFrameText(activity, label6)
            deactivateTimeFrameText(activity, label7)
            deactivateTimeFrameText(activity, label8)
            deactivateTimeFrameText(activity, label9)
        }

        // The day, week and month buttons' pick: applies the frame and writes its text into timeFrameText
        fun updateTimeFrame(chartView: XChartView, timeFrame: TimeFrame, timeFrameText: Ref.ObjectRef<String>) {
            // Unlike activateTimeFrame, this takes a TimeFrame directly and gets the text from
            // describeResolution instead of a label lookup.
            chartView.setTimeFrame(timeFrame)
            timeFrameText.element = ResolutionTable.describeResolution(timeFrame)
        }

        // Clears every time frame control, then marks selected, the first of the three buttons
        fun applySelectedStyle(
            activity: XChartActivity,
            selected: XChartButtonVerticalComponent,
            button2: XChartButtonVerticalComponent,
            button3: XChartButtonVerticalComponent,
            label1: TextView,
            label2: TextView,
            label3: TextView,
            label4: TextView,
            label5: TextView,
            label6: TextView,
            label7: TextView,
            label8: TextView,
            label9: TextView,
        ) {
            // selected goes in button1's slot, so it is deactivated with the rest and then
            // activated again. That leaves exactly one of the three buttons active and all nine
            // labels inactive.
            resetTimeFrameSelection(
                selected, button2, button3,
                label1, label2, label3, label4, label5, label6, label7, label8, label9,
                activity
            )
            selected.activate()
        }

        // ── Favorites Sheet ──────────────────────────────────────────────────────
        fun showFavoritesSheet(activity: XChartActivity, chartView: XChartView) {
            val sheetView = activity.layoutInflater.inflate(R.layout.sheet_xchart_favorites, null)
            Helpers.applyFontToViewGroup(sheetView as ViewGroup)
            val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogThemeAdjustResize)
            dialog.setCancelable(true)
            dialog.setContentView(sheetView)
            limitSheetWidth(activity, dialog)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.show()
            dialog.dismissWithAnimation = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val container = sheetView.findViewById<ConstraintLayout>(R.id.container)
            val txtInstrument: AutoCompleteTextView = sheetView.findViewById(R.id.txt_instrument)
            val btnAdd: Button = sheetView.findViewById(R.id.btn_add)
            val linearHeader: LinearLayout = sheetView.findViewById(R.id.linear_header)
            val gridFavorites: GridLayout = sheetView.findViewById(R.id.grid_favorites)
            txtInstrument.threshold = 100
            linearHeader.setOnClickListener(XChartClickListener(activity, 2))
            // The picker offers the seventeen drawing types and twenty-four indicators of the
            // other two sheets, drawings first. Each entry sets exactly one of drawingType and
            // indicatorType.
            val items = ArrayList<XChartFavorite>()
            items.add(XChartFavorite("\u062e\u0637 \u0631\u0648\u0646\u062f", null, AnnotationType.LINE))
            items.add(XChartFavorite("\u06a9\u0627\u0646\u0627\u0644", null, AnnotationType.CHANNEL))
            items.add(XChartFavorite("\u0645\u062a\u0646", null, AnnotationType.TEXT))
            items.add(XChartFavorite("\u062e\u0637 \u0627\u0641\u0642\u06cc", null, AnnotationType.HLINE))
            items.add(XChartFavorite("\u062e\u0637 \u0639\u0645\u0648\u062f\u06cc", null, AnnotationType.VLINE))
            items.add(XChartFavorite("\u062e\u0637 \u0628\u06cc \u0646\u0647\u0627\u06cc\u062a", null, AnnotationType.EXTENDED_LINE))
            items.add(XChartFavorite("\u062e\u0637 \u06a9\u0634", null, AnnotationType.RULER))
            items.add(XChartFavorite("\u0641\u0644\u0634 \u062f\u0644\u062e\u0648\u0627\u0647", null, AnnotationType.ARROW))
            items.add(XChartFavorite("\u0641\u0644\u0634 \u0631\u0627\u0633\u062a", null, AnnotationType.ARROWMARKR))
            items.add(XChartFavorite("\u0641\u0644\u0634 \u0686\u067e", null, AnnotationType.ARROWMARKL))
            items.add(XChartFavorite("\u0641\u0644\u0634 \u0628\u0627\u0644\u0627", null, AnnotationType.ARROWMARKT))
            items.add(XChartFavorite("\u0641\u0644\u0634 \u067e\u0627\u06cc\u06cc\u0646", null, AnnotationType.ARROWMARKB))
            items.add(XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0628\u0627\u0632\u06af\u0634\u062a\u06cc", null, AnnotationType.FIB_RET))
            items.add(XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0627\u06a9\u0633\u062a\u0646\u0634\u0646", null, AnnotationType.FIB_EXT))
            items.add(XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0632\u0645\u0627\u0646\u06cc", null, AnnotationType.FIB_TimeZone))
            items.add(XChartFavorite("\u0686\u0646\u06af\u0627\u0644", null, AnnotationType.PITCHFORK))
            items.add(XChartFavorite("\u0645\u0633\u062a\u0637\u06cc\u0644", null, AnnotationType.RECTANGLE))
            items.add(XChartFavorite("MACD", IndicatorType.MACD, null))
            items.add(XChartFavorite("RSI", IndicatorType.RSI, null))
            items.add(XChartFavorite("CCI", IndicatorType.CCI, null))
            items.add(XChartFavorite("MFI", IndicatorType.MFI, null))
            items.add(XChartFavorite("ADX", IndicatorType.ADX, null))
            items.add(XChartFavorite("TSI", IndicatorType.TSI, null))
            items.add(XChartFavorite("\u062d\u062c\u0645", IndicatorType.VOLUME, null))
            items.add(XChartFavorite("Stochastic", IndicatorType.STOCHASTIC, null))
            items.add(XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9", IndicatorType.SMA, null))
            items.add(XChartFavorite("Triple EMA", IndicatorType.TEMA, null))
            items.add(XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0646\u0645\u0627\u06cc\u06cc", IndicatorType.EMA, null))
            items.add(XChartFavorite("Super Trend", IndicatorType.SUPERTREND, null))
            items.add(XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0648\u0632\u0646 \u062f\u0627\u0631", IndicatorType.WMA, null))
            items.add(XChartFavorite("MOMENTUM", IndicatorType.MOMENTUM, null))
            items.add(XChartFavorite("\u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0627\u0633\u062a\u0627\u062a\u06cc\u06a9", IndicatorType.PIVOTPOINTS, null))
            items.add(XChartFavorite("WILLIAMS %R", IndicatorType.WILLIAMSR, null))
            items.add(XChartFavorite("Stochastic RSI", IndicatorType.STOCHRSI, null))
            items.add(XChartFavorite("Parabolic SAR", IndicatorType.PSAR, null))
            items.add(XChartFavorite("Ichimoku Cloud", IndicatorType.ICHI, null))
            items.add(XChartFavorite("Bollinger Bands", IndicatorType.BB, null))
            items.add(XChartFavorite("Keltner Channels", IndicatorType.KELTNER, null))
            items.add(XChartFavorite("Awesome Oscillator", IndicatorType.AO, null))
            items.add(XChartFavorite("Aroon", IndicatorType.AROON, null))
            items.add(XChartFavorite("Accelerator Oscillator", IndicatorType.AC, null))
            // Shared between the item click listener and the add button
            val selection = SerializableHolders.GenericHolder<XChartFavorite?>()
            // names keeps the order of items, one label per entry, for the autocomplete adapter.
            val names = ArrayList<String>()
            for (item in items) {
                names.add(item.name)
            }
            val adapter = StringSpinnerAdapter(activity, names.toTypedArray())
            // This threshold of 1, set after the earlier 100, is the one in effect: suggestions
            // filter from the first typed character.
            txtInstrument.threshold = 1
            txtInstrument.setAdapter(adapter)
            txtInstrument.addTextChangedListener(DropdownWatcher(txtInstrument))
            val itemClickListener = FavoriteItemClickListener(selection, txtInstrument, items, activity, sheetView)
            txtInstrument.setOnItemClickListener(itemClickListener)
            // Saved favorites are read from the "xchart_favorites" key of the default
            // SharedPreferences as a Gson JSON array of XChartFavorite.
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            val gson = Gson()
            val saved = gson.fromJson(
                prefs.getString("xchart_favorites", ""),
                Array<XChartFavorite>::class.java
            )
            // A null parse result gives an empty list. Otherwise the array is copied into an
            // ArrayList so the list can grow and shrink, which the fixed-size view from asList
            // would not allow.
            val favorites = if (saved == null) {
                ArrayList<XChartFavorite>()
            } else {
                ArrayList(saved.asList())
            }
            // The grid and the add button's ActionClickListener get the same favorites instance,
            // prefs and gson, so both hold one shared list.
            populateFavorites(gridFavorites, favorites, activity, chartView, dialog, prefs, gson)
            btnAdd.setOnClickListener(
                ActionClickListener(
                    selection, container, favorites, prefs, gson, txtInstrument,
                    gridFavorites, activity, chartView, dialog
                )
            )
            val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
            txtCancel!!.setOnClickListener(DialogClickListener(dialog, 27))
        }

        // ── Favorites Persistence ────────────────────────────────────────────────
        fun populateFavorites(
            gridLayout: GridLayout,
            favorites: ArrayList<XChartFavorite>,
            activity: XChartActivity,
            chartView: XChartView,
            sheetDialog: BottomSheetDialog,
            prefs: SharedPreferences,
            gson: Gson,
        ) {
            // All labels are removed first, so calling this again after favorites changes rebuilds
            // the grid from the list instead of appending duplicates. An empty list leaves the
            // grid empty.
            gridLayout.removeAllViews()
            var idx = 0
            for (favorite in favorites) {
                val label = TextView(activity)
                val gridLayoutParams = GridLayout.LayoutParams()
                // Width 0 with weight 1 in the column spec makes the labels in a row share its
                // width equally instead of sizing to their text. The row spec's weight does the
                // same for height.
                gridLayoutParams.columnSpec =
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                gridLayoutParams.rowSpec =
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                gridLayoutParams.width = 0
                label.layoutParams = gridLayoutParams
                label.gravity = Gravity.CENTER
                label.setBackgroundResource(R.drawable.bg_xchart_timeframe_minute_inactive)
                label.setTextColor(ContextCompat.getColor(activity, R.color.newUILabelPrimary))
                label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                label.text = favorite.name
                // Each label gets its own click and long-click listener, both holding the label
                // and the whole favorites list; the long-click one also receives prefs, gson and
                // the grid.
                label.setOnClickListener(
                    ClickHandler4(
                        label,
                        favorites,
                        activity,
                        chartView,
                        sheetDialog
                    )
                )
                label.setOnLongClickListener(
                    FavoriteLongClickListener(
                        label,
                        favorites,
                        prefs,
                        gson,
                        gridLayout,
                        activity,
                        chartView,
                        sheetDialog
                    )
                )
                // tag is the label's index in favorites, assigned with a post-increment: the first
                // label gets 0, the second 1, in the same order as the list.
                label.tag = idx++
                Helpers.applyFontToView(label)
                gridLayout.addView(label)
            }
        }

        /**
         * Binds six toolbar controls on the activity. Each listener object is built now with the
         * chart data, ids and title passed to this call, so it keeps those values.
         */
        fun bindChartButtons(
            activity: XChartActivity,
            chartView: XChartView,
            totalChartData: InstrumentService.ChartResponse,
            inIndex: Boolean,
            listener: ChartSettingsListener,
            id: String,
            _id: String?,
            title: String,
        ) {
            // imgSettings and imgAdjust both get an XChartOnClickListener. The two argument orders differ, so each
            // call goes to its own constructor.
            activity.findViewById<ImageView>(R.id.imgSettings).setOnClickListener(
                XChartOnClickListener(
                    activity,
                    chartView,
                    totalChartData,
                    listener
                )
            )
            // imgAdd's dispatcher is the only listener here given both ids and the title.
            activity.findViewById<ImageView>(R.id.imgAdd)
                .setOnClickListener(
                    ClickDispatcher(
                        activity,
                        chartView,
                        totalChartData,
                        listener,
                        id,
                        _id,
                        title,
                        5
                    )
                )
            activity.findViewById<ImageView>(R.id.imgFavorite).setOnClickListener(ClickDispatcher9(10, activity, chartView))
            // txtTimeFrame is the only control here whose listener receives inIndex.
            activity.findViewById<TextView>(R.id.txtTimeFrame).setOnClickListener(
                XChartClickHandler(
                    activity,
                    chartView,
                    inIndex,
                    listener,
                    3
                )
            )
            activity.findViewById<ImageView>(R.id.imgAdjust).setOnClickListener(
                XChartOnClickListener(
                    activity,
                    listener,
                    totalChartData,
                    chartView
                )
            )
            // imgLog is passed to its own listener, along with the chart and activity.
            val imgLog = activity.findViewById<ImageView>(R.id.imgLog)
            imgLog.setOnClickListener(SharedClickListener(chartView, 20, imgLog, activity))
        }

        fun showStrategySheet(
            activity: XChartActivity,
            chartView: XChartView,
            totalChartData: InstrumentService.ChartResponse,
            id: String,
            title: String,
            strategyStartTime: Long,
            strategyEndTime: Long,
        ) {
            // parent is looked up before the user check because both paths use it, to host either
            // the strategy sheet or the warning. The !! on each path needs R.id.relative in the
            // activity's layout.
            val parent = activity.findViewById<RelativeLayout>(R.id.relative)
            // The strategy sheet opens only for a user whose phoneNumber is non-null and not
            // blank.
            val user = AppState.currentUser
            if (user != null) {
                val phoneNumber = user.phoneNumber
                if (phoneNumber != null && !phoneNumber.isBlank()) {
                    val dialogView = activity.layoutInflater.inflate(R.layout.sheet_xchart_strategies, null)
                    // The minuteValue of the chart's current time frame goes to the sheet, along
                    // with the strategy start and end times.
                    val minuteValue = chartView.timeFrame.minuteValue
                    // StrategyRunCallback(chartView) receives the sheet's run results, draws them
                    // on this chart and updates the companion's strategy fields.
                    ChartStrategySheet(
                        activity,
                        parent!!,
                        null,
                        activity.layoutInflater,
                        id,
                        title,
                        strategyStartTime,
                        strategyEndTime,
                        minuteValue,
                        StrategyRunCallback(chartView)
                    ).show(dialogView)
                    // Returning here skips the warning below, which also covers a null user.
                    return
                }
            }

            // Reached when no user is signed in or the phone number is null or blank; a warning
            // replaces the sheet and the event is logged.
            SnackbarHelper.showWarningShort(parent!!, "برای افزودن استراتژی باید ثبت نام کنید")
            Helpers.logEvent("XChart Add Strategy Register Alert")
        }

        /**
         * The add sheet's template header (also run by ClickDispatcher8 kind 16): a signed-in user
         * with a phone number gets the template list; anyone else a register warning.
         */
        fun onTemplateHeaderClick(activity: XChartActivity, chartView: XChartView, sheet: BottomSheetDialog, listener: ChartSettingsListener) {
            // The cast is to a nullable RelativeLayout, so a missing view gives null here and
            // fails later at layout!!.
            val layout = activity.findViewById<View>(R.id.relative) as RelativeLayout?
            val user = AppState.currentUser
            if (user != null) {
                val phone = user.phoneNumber
                if (phone != null && !phone.isBlank()) {
                    // The add sheet is dismissed only after the template list is shown, and only
                    // on this path; after the warning the sheet stays open.
                    ChartTemplateManager.showTemplates(activity, layout!!, chartView, activity.layoutInflater, TimeFrameTemplateListener(listener, chartView))
                    sheet.dismiss()
                    return
                }
            }
            // Uses showWarning, not the showWarningShort used by the strategy and indicator-limit
            // warnings.
            SnackbarHelper.showWarning(layout!!, "\u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0642\u0627\u0644\u0628 \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f")
            Helpers.logEvent("XChart Add Template Register Alert")
        }

        // ── Dialog Sizing ────────────────────────────────────────────────────────
        fun limitSheetWidth(activity: Activity, dialog: BottomSheetDialog) {
            // When ThemeUtil.isLandscape holds, the sheet is capped at half the screen width. A 2400 px wide
            // display gives a 1200 px maximum.
            if (ThemeUtil.isLandscape(activity)) {
                val landscapeWidth = activity.resources.displayMetrics.widthPixels * 0.5
                // roundToInt rounds halves up: a 1081 px wide screen gives 540.5 and a 541 px cap.
                // In portrait the behavior's max width is left as it was.
                dialog.getBehavior().setMaxWidth(landscapeWidth.roundToInt())
            }
        }

        /**
         * onAdjustmentSelected calls onAdjustmentChanged with the new index after storing it and
         * before the chart's price data is rebuilt.
         */
        interface ChartSettingsListener {
            fun onAdjustmentChanged(adjustmentType: Int)

            fun onTimeFrameChanged(timeFrameString: String)
        }
    }
}
