/*
 * Builds the bottom sheet where a user writes an analysis for a symbol, optionally with an image,
 * and posts it as multipart form data. It also draws monthly pivot and retracement helper lines
 * onto a chart. showSheet must run first, because it stores the root, sheet, loading view and
 * dialog in the object's lateinit fields. The send path (onSendAnalysisClick, then sendAnalysis)
 * and AnalysisSendCallback read those fields. addRetracementLines does not use the sheet: it scans
 * chart data from newest to oldest and appends line data sets to the caller's list.
 */
package ir.lorritor.bourse.ui.ressup

import ir.tapsell.plus.ClickDispatcher8
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.ui.XChartFunctions
import ir.tapsell.plus.DismissDialogClickListener
import com.github.mikephil.charting.data.LineDataSet
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap
import kotlin.math.ln
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

object AnalysisSheet {
    /**
     * These four are assigned only in showSheet; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: View
    lateinit var analysisRoot: View
    lateinit var analysisView: View
    lateinit var analysisDialog: BottomSheetDialog
    val helper = SheetHelper()
    /**
     * showSheet sets this when it is given an image; sendAnalysis attaches the image whenever this
     * is non-null.
     */
    var imageUri: Uri? = null
    fun clearImageView(imageView: ImageView) {
    }

    /**
     * Opens the sheet, sends its content and computes chart helper lines; its companion members
     * work through AnalysisSheet's shared fields.
     */
    class SheetHelper {
        /**
         * context must be an Activity, because the cast below throws ClassCastException otherwise;
         * tag is the symbol sent as the post title.
         */
        fun showSheet(context: Context, root: View, tag: String, image: Uri?, orientation: Int) {
            AnalysisSheet.analysisRoot = root
            val parent = context as Activity
            // The layout is inflated with no parent because the dialog becomes its container
            // through setContentView.
            val sheet = parent.layoutInflater.inflate(R.layout.sheet_new_analysis, null)
            val isLand: Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE
            Helpers.applyFontToViewGroup(sheet as ViewGroup)
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(sheet)
            // Back presses and outside taps do not close the sheet, so it closes only through its
            // cancel button or the dismiss after a successful send.
            dialog.setCancelable(false)
            // In landscape the dialog width is limited by XChartFunctions.Factory before it is
            // shown.
            if (isLand)
                XChartFunctions.Factory
                    .limitSheetWidth(parent, dialog)
            Helpers.showSheet(
                dialog, true,
                BottomSheetBehavior.STATE_EXPANDED
            )
            val title = sheet.findViewById<TextView>(R.id.txt_title)
            val cancel = sheet.findViewById<TextView>(R.id.txt_cancel)
            val confirm = sheet.findViewById<TextView>(R.id.txt_confirm)
            val content = sheet.findViewById<EditText>(R.id.edit_text)
            val imageView = sheet.findViewById<ImageView>(R.id.img_analysis)
            val message = sheet.findViewById<TextView>(R.id.txt_message)
            val load = sheet.findViewById<View>(R.id.loading)
            // These are stored before any click can happen, so the send path and the response
            // callback can reach the loading view, sheet and dialog.
            loadingView = load
            analysisView = sheet
            analysisDialog = dialog
            Helpers.applyLightFontToView(title, false)
            // Picasso loads the image asynchronously into the preview; the URI is kept so that
            // sendAnalysis can read the bytes later.
            if (image != null) {
                Picasso.get()
                    .load(image)
                    .into(imageView)
                AnalysisSheet.imageUri = image
            }
            title.text = "انتشار تحلیل جدید"
            content.hint = "متن تحلیل را وارد کنید..."
            message.text = "تحلیل‌های ارسالی پس از تایید توسط ناظر، نمایش داده می‌شوند."

            // Landscape has less height, so the edit box is limited to three lines.
            if (isLand) {
                content.setLines(3)
                val scroll = sheet.findViewById<ScrollView>(R.id.scroll)
            }

            cancel.setOnClickListener(
                DismissDialogClickListener(dialog, 13))
            confirm.setOnClickListener(ClickDispatcher8(13, context, content, sheet, tag))
        }

        // method for converting value
        // for logarithmic base
        fun log2(N: Float): Float {
            // calculate log2 N indirectly
            // using ln()
            return (ln(N.toDouble()) / ln(2.0) + 0.0000000001).toFloat()
        }

        /**
         * Members here are called without a SheetHelper instance, so they rely on showSheet having
         * filled AnalysisSheet's fields.
         */
        companion object {
            /**
             * The new-analysis sheet's send (also run by ClickDispatcher8 kind 13): the text is
             * trimmed and its runs of blank lines and spaces collapsed, then checked and sent.
             */
            fun onSendAnalysisClick(context: Context, content: EditText, root: View, tag: String) {
                // If hiding the keyboard or reading the text throws, the method returns silently
                // and sends nothing.
                val text = try {
                    Helpers.hideKeyboard(context as Activity, AnalysisSheet.analysisView)
                    var normalized = content.text.trim().toString()
                    // Collapse runs of blank lines and spaces
                    while (normalized.contains("\n\n\n")) {
                        normalized = normalized.replace("\n\n\n", "\n\n")
                    }
                    while (normalized.contains("   ")) {
                        normalized = normalized.replace("   ", "  ")
                    }
                    normalized
                } catch (ignored: Exception) {
                    return
                }
                // The length checks use the normalized text. An input of 40 characters that loses
                // 12 extra spaces drops to 28 and is rejected.
                val length = text.length
                try {
                    if (length == 0) {
                        // Both validation errors go to the container view found under root, and no
                        // request is made. Exceptions from the checks or from sendAnalysis are
                        // swallowed by the catch below.
                        SnackbarHelper.showError(root.findViewById<View>(R.id.container), "\u0645\u062a\u0646 \u062a\u062d\u0644\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f!")
                    } else if (text.length < 30) {
                        SnackbarHelper.showError(root.findViewById<View>(R.id.container), "\u0645\u062a\u0646 \u062a\u062d\u0644\u06cc\u0644 \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f 30 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f!")
                    } else {
                        sendAnalysis(tag, text)
                    }
                } catch (ignored: Exception) {
                }
            }

            /**
             * Requires showSheet to have run, since the loading view and the image URI come from
             * AnalysisSheet's fields. Anything thrown here propagates to the caller's catch.
             */
            fun sendAnalysis(symbol: String, analysis: String) {
                // The loading view is shown half-transparent until AnalysisSendCallback hides it.
                loadingView.alpha = 0.5f
                loadingView.visibility = View.VISIBLE
                var imageFile: MultipartBody.Part? = null
                if (imageUri != null) {
                    val uri = (imageUri)!!
                    // The whole image is read into memory; use closes the stream even if the read
                    // throws.
                    val bytes = loadingView.context.contentResolver
                        .openInputStream(uri)!!.use { it.readBytes() }
                    val requestFile: RequestBody =
                        bytes.toRequestBody("multipart/form-data".toMediaType())
                    // The file part is named "image" and uses the URI's last path segment as its
                    // file name.
                    imageFile =
                        MultipartBody.Part.createFormData("image", uri.lastPathSegment, requestFile)
                }
                // The text, the symbol and a fixed type string are each sent as plain multipart
                // bodies.
                val requestbody1: RequestBody =
                    analysis.toRequestBody("multipart/form-data".toMediaType())
                val requestTitle: RequestBody =
                    symbol.toRequestBody("multipart/form-data".toMediaType())
                val requestType: RequestBody =
                    "تحلیل".toRequestBody("multipart/form-data".toMediaType())
                // A new service is created for AppState.socialUrl on every send.
                val socialService = RetrofitClient
                    .createService(BourseApi::class.java, AppState.socialUrl)
                // createPost receives the text, an array holding the title and type, and the image
                // part, which stays null when there is no image.
                val call: Call<BourseApi.Chat> = socialService.createPost(
                    requestbody1, arrayOf(requestTitle, requestType), imageFile
                )
                // enqueue runs the call asynchronously; AnalysisSendCallback handles the result on
                // Retrofit's callback thread.
                call.enqueue(AnalysisSendCallback())
            }
        }

        /**
         * Computes pivot and retracement levels for the three calendar months before the newest
         * bar's month and appends up to 21 lines to lines. Each month gets 7 lines, and each
         * month's levels are projected across the following month. days sets the visible window
         * for x positions. showLogScale switches every price to log2.
         */
        fun addRetracementLines(
            ressup: InstrumentService.ChartResponse,
            days: Int,
            lines: ArrayList<LineDataSet>,
            showLogScale: Boolean
        ) {
            // Builds one adjustment factor per bar. With a TreeMap, keys are visited in ascending
            // order, and each index takes the value of the first key at or above it. For
            // adjustments {5: 0.9, 10: 0.8} and 12 bars, indices 0–5 get 0.9, 6–10 get 0.8, and 11
            // keeps 1.
            val parallelData = ArrayList<Float>()
            if (ressup.adjustments == null) {
                for (index in 0..<ressup.times.size)
                    parallelData.add(1f)
            } else {
                val map = TreeMap(ressup.adjustments)
                for (index in 0..<ressup.times.size) {
                    parallelData.add(1f)
                    for ((key, value) in map) {
                        if (index <= key) {
                            parallelData[index] *= value
                            break
                        }
                    }
                }
            }
            // The window is capped at the data length. For 200 bars and days 60, realLength is 60
            // and realLastIndex is 59; with days 300 they become 200 and 199.
            val realLength = if (days < ressup.times.size)
                days
            else
                ressup.times.size
            val realLastIndex = if (days < ressup.times.size)
                days - 1
            else
                ressup.times.size - 1
            // The walk starts at the newest bar, so the first bar met in each earlier month is
            // that month's last bar.
            var index = ressup.times.size - 1

            // Month keys in order of discovery: last is the newest bar's month, then each older
            // month in turn. -1 marks a month not yet reached.
            var last = -1
            var beforeLast = -1
            var beforeBeforeLast = -1
            var beforeBeforeBeforeLast = -1
            // x positions where each month's lines start and end
            var lastStart = -1
            var beforeStart = -1
            var beforeEnd = -1
            var beforeBeforeStart = -1
            var beforeBeforeEnd = -1
            // Maxima start at Float.MIN_VALUE, the smallest positive Float, and minima start at
            // Float.MAX_VALUE. A month never reached keeps these values, and its close stays 0.
            var lastMin = Float.MAX_VALUE
            var lastMax = Float.MIN_VALUE
            var lastClose = 0f
            var beforeMin = Float.MAX_VALUE
            var beforeMax = Float.MIN_VALUE
            var beforeClose = 0f
            var beforeBeforeMin = Float.MAX_VALUE
            var beforeBeforeMax = Float.MIN_VALUE
            var beforeBeforeClose = 0f
            while (index > -1) {
                // times holds seconds, which is why the value is multiplied by 1000 for Date.
                val date = ressup.times[index]
                // Prices are multiplied by the adjustment factor before any log is taken.
                val close = ressup.closes[index] * parallelData[index]
                val low = ressup.lows[index] * parallelData[index]
                val high = ressup.highs[index] * parallelData[index]
                val lowLog: Float
                val closeLog: Float
                val highLog: Float
                // In log scale the extremes, the levels and the guards below all work on log2
                // values.
                if (showLogScale) {
                    closeLog = log2(close)
                    lowLog = log2(low)
                    highLog = log2(high)
                } else {
                    lowLog = low
                    closeLog = close
                    highLog = high
                }
                // The value that formatDate returns for "m", parsed as an Int, is the key that
                // groups bars by month. Only changes between neighbouring bars matter.
                val month = Helpers.formatDate(
                    Date(date.toLong() * 1000), "m"
                ).toInt()
                // Bars of the newest month only set last and add nothing to the statistics.
                if (last == -1)
                    last = month
                if (month != last) {
                    // The first bar of the previous month fixes that month's close and the x where
                    // its lines start.
                    if (beforeLast == -1) {
                        lastClose = closeLog
                        beforeLast = month
                        // A bar's x is realLength minus its distance from the newest bar. For 200
                        // bars and days 60, index 199 maps to 60, index 150 to 11, and old bars
                        // can get negative x.
                        lastStart = realLength - (ressup.times.size - 1 - index)
                    }
                    if (month == beforeLast) {
                        if (lowLog < lastMin)
                            lastMin = lowLog
                        if (highLog > lastMax)
                            lastMax = highLog
                    } else {
                        if (beforeBeforeLast == -1) {
                            beforeClose = closeLog
                            beforeBeforeLast = month
                            // The older month's lines end one step before the next month's start
                            // x.
                            beforeEnd = lastStart - 1
                            beforeStart = realLength - (ressup.times.size - 1 - index)
                        }
                        if (month == beforeBeforeLast) {
                            if (lowLog < beforeMin)
                                beforeMin = lowLog
                            if (highLog > beforeMax)
                                beforeMax = highLog
                        } else {
                            if (beforeBeforeBeforeLast == -1) {
                                beforeBeforeClose = closeLog
                                beforeBeforeBeforeLast = month
                                beforeBeforeEnd = beforeStart - 1
                                beforeBeforeStart = realLength - (ressup.times.size - 1 - index)
                            }
                            // The scan stops at the first bar of a fourth older month, so bars
                            // older than three months are never read.
                            if (month != beforeBeforeBeforeLast)
                                break
                            if (lowLog < beforeBeforeMin)
                                beforeBeforeMin = lowLog
                            if (highLog > beforeBeforeMax)
                                beforeBeforeMax = highLog
                        }
                    }
                }
                index--
            }

            // آخرین ماه
            val defaultLastDistance = lastMax - lastMin
            // The pivot is the mean of max, min and close, and levels sit 38.2%, 61.8% and 100% of
            // the range below and above it. For max 120, min 100 and close 110, the pivot is 110,
            // the levels below are 102.36, 97.64 and 90, and the levels above are 117.64, 122.36
            // and 130.
            val topLastWeight = (lastMax + lastMin + lastClose) / 3f
            val level1Last = topLastWeight - 38.2f / 100f * defaultLastDistance
            val level2Last = topLastWeight - 61.8f / 100f * defaultLastDistance
            val level3Last = topLastWeight - 1f * defaultLastDistance
            val level11Last = topLastWeight + 38.2f / 100f * defaultLastDistance
            val level21Last = topLastWeight + 61.8f / 100f * defaultLastDistance
            val level31Last = topLastWeight + 1f * defaultLastDistance

            // ماه قبل
            val defaultBeforeDistance = beforeMax - beforeMin
            val topBeforeWeight = (beforeMax + beforeMin + beforeClose) / 3f
            val level1Before = topBeforeWeight - 38.2f / 100f * defaultBeforeDistance
            val level2Before = topBeforeWeight - 61.8f / 100f * defaultBeforeDistance
            val level3Before = topBeforeWeight - 1f * defaultBeforeDistance
            val level11Before = topBeforeWeight + 38.2f / 100f * defaultBeforeDistance
            val level21Before = topBeforeWeight + 61.8f / 100f * defaultBeforeDistance
            val level31Before = topBeforeWeight + 1f * defaultBeforeDistance

            // ماه قبل از قبل
            val defaultBeforeBeforeDistance = beforeBeforeMax - beforeBeforeMin
            val topBeforeBeforeWeight =
                (beforeBeforeMax + beforeBeforeMin + beforeBeforeClose) / 3f
            val level1BeforeBefore =
                topBeforeBeforeWeight - 38.2f / 100f * defaultBeforeBeforeDistance
            val level2BeforeBefore =
                topBeforeBeforeWeight - 61.8f / 100f * defaultBeforeBeforeDistance
            val level3BeforeBefore = topBeforeBeforeWeight - 1f * defaultBeforeBeforeDistance
            val level11BeforeBefore =
                topBeforeBeforeWeight + 38.2f / 100f * defaultBeforeBeforeDistance
            val level21BeforeBefore =
                topBeforeBeforeWeight + 61.8f / 100f * defaultBeforeBeforeDistance
            val level31BeforeBefore =
                topBeforeBeforeWeight + 1f * defaultBeforeBeforeDistance
            // The newest month's lines run 5 steps past realLastIndex; for realLastIndex 59 they
            // end at x 64.
            val finalRealLength = realLastIndex + 5
            // A month with no bars fails the close check, and a zero range fails the last check,
            // so neither draws lines. The pivot is drawn black, levels below it green and levels
            // above it red.
            if (lastMax > 0f && lastMin > 0f && lastClose > 0f && lastMax != lastMin) {
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), topLastWeight),
                        Entry(finalRealLength.toFloat(), topLastWeight),
                        Color.BLACK
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level1Last),
                        Entry(finalRealLength.toFloat(), level1Last),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level2Last),
                        Entry(finalRealLength.toFloat(), level2Last),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level3Last),
                        Entry(finalRealLength.toFloat(), level3Last),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level11Last),
                        Entry(finalRealLength.toFloat(), level11Last), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level21Last),
                        Entry(finalRealLength.toFloat(), level21Last), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(lastStart.toFloat(), level31Last),
                        Entry(finalRealLength.toFloat(), level31Last), Color.RED
                    )
                )
            }
            // The second month's lines span from its own last bar to just before the previous
            // month's start.
            if (beforeMax > 0f && beforeMin > 0f && beforeClose > 0f && beforeMax != beforeMin) {
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), topBeforeWeight),
                        Entry(beforeEnd.toFloat(), topBeforeWeight),
                        Color.BLACK
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level1Before),
                        Entry(beforeEnd.toFloat(), level1Before),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level2Before),
                        Entry(beforeEnd.toFloat(), level2Before),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level3Before),
                        Entry(beforeEnd.toFloat(), level3Before),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level11Before),
                        Entry(beforeEnd.toFloat(), level11Before), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level21Before),
                        Entry(beforeEnd.toFloat(), level21Before), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeStart.toFloat(), level31Before),
                        Entry(beforeEnd.toFloat(), level31Before), Color.RED
                    )
                )
            }
            // The third month's lines end one step before the second month's start x.
            if (beforeBeforeMax > 0f && beforeBeforeMin > 0f && beforeBeforeClose > 0f
                && beforeBeforeMax != beforeBeforeMin) {
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), topBeforeBeforeWeight),
                        Entry(beforeBeforeEnd.toFloat(), topBeforeBeforeWeight),
                        Color.BLACK
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level1BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level1BeforeBefore),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level2BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level2BeforeBefore),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level3BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level3BeforeBefore),
                        Color.GREEN
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level11BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level11BeforeBefore), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level21BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level21BeforeBefore), Color.RED
                    )
                )
                lines.add(
                    MyChart.createHelperLine(
                        Entry(beforeBeforeStart.toFloat(), level31BeforeBefore),
                        Entry(beforeBeforeEnd.toFloat(), level31BeforeBefore), Color.RED
                    )
                )
            }
        }
    }
}
