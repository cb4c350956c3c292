/*
 * Static helpers in the companion object cover number and Persian-calendar formatting, font and
 * direction styling of view trees, dialogs, toasts and tooltips, bitmap capture, analytics events
 * and opening links. Most methods read app-wide state from App (context, fonts, fontScale) and
 * AppState (clock, user, profile, analytics), so those fields must be set before the helpers run.
 * Date text goes through formatDate and numbers through formatNumber, and both return an empty
 * string instead of throwing. The font helpers walk a view tree and end in applyTypefaceToView,
 * which also rescales text size once per view. captureViewsToUri and addWatermark both resize
 * through scaleBitmap, and the analytics and tooltip helpers swallow their own failures so callers
 * carry on.
 */
package ir.lorritor.bourse

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Spannable
import android.text.TextUtils
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputLayout
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.clarity.Clarity
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import ir.tapsell.plus.Api31Calls
import ir.tapsell.plus.Api26Calls
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import ir.tapsell.plus.YAxis
import ir.tapsell.plus.DialogCloseClickListener
import com.github.mikephil.charting.components.XAxis
import ir.tapsell.plus.CancelToastTask

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Stack

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class Helpers {
    companion object Factory {

        /**
         * Turns Extended Arabic-Indic digits (U+06F0 to U+06F9) into ASCII digits, so "۱۲۳"
         * becomes "123". The Arabic-Indic one (U+0661) is also mapped, while the other
         * Arabic-Indic digits and all non-digit text pass through unchanged.
         */
        fun convertPersianDigits(str: String): String {
            var newText = str
            newText = newText.replace("\u06f0", "0")
            newText = newText.replace("\u0661", "1")
            newText = newText.replace("\u06f1", "1")
            newText = newText.replace("\u06f2", "2")
            newText = newText.replace("\u06f3", "3")
            newText = newText.replace("\u06f4", "4")
            newText = newText.replace("\u06f5", "5")
            newText = newText.replace("\u06f6", "6")
            newText = newText.replace("\u06f7", "7")
            newText = newText.replace("\u06f8", "8")
            newText = newText.replace("\u06f9", "9")

            return newText
        }

        fun isDisabled(): Boolean {
            return false
        }

        /** The message shown when a request failed: no connection, or any other failure. */
        fun getError(t: Throwable): String {
            return if (t is java.io.IOException) "خطا در اتصال به اینترنت!" else "مشکلی به وجود آمد!"
        }

        /** The message shown for a request the server refused, with its HTTP code. */
        fun getError(response: retrofit2.Response<*>): String {
            return "مشکلی به وجود آمد! (${response.code()})"
        }

        /**
         * Picks the market-status icon from stateCode: 1 gives the open icon, 2, 3 or 4 the
         * opening icon, and any other value, including 0 and negatives, the closed icon.
         */
        fun statusIconRes(stateType: Boolean, stateCode: Int): Int {
            return if (stateCode == 1) {
                R.drawable.newic_status_open_24dp
            } else if (stateCode in 2..4) {
                R.drawable.newic_status_opening_24dp
            } else {
                R.drawable.newic_status_close_24dp
            }
        }

        /**
         * Sends the event name unchanged to App Center and Clarity, and to AppState.analytics,
         * when set, with spaces turned into underscores, so "Open Chart" arrives there as
         * "Open_Chart". Any exception is swallowed so logging never interrupts the caller.
         */
        @Suppress("UNCHECKED_CAST")
        fun logEvent(event: String) {
            try {
                Analytics.trackEvent(event)
                Clarity.sendCustomEvent(event)
                if (AppState.analytics != null) {
                    AppState.analytics!!.logEvent(
                        event.replace(" ", "_"),
                        null
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * True only when there is an active network and it is connected; with no active network
         * activeNetworkInfo is null and the result is false.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

        /**
         * Reads the "dark_theme" flag from the default shared preferences of App.context, false
         * when never set; applyWindowStyle reads the same key.
         */
        fun isDarkTheme(): Boolean {
            val sharedPref =
                PreferenceManager.getDefaultSharedPreferences(App.context)
            return sharedPref.getBoolean("dark_theme", false)
        }

        /**
         * Returns the app-specific external "docs" folder, which may be null, as the return type
         * allows, when external storage is not available.
         */
        fun getDocumentsDir(context: Context): File? {
            return context.getExternalFilesDir("docs")
        }

        fun hideKeyboard(activity: Activity?, root: View) {
            if (activity == null) return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(root.windowToken, 0)
        }

        /**
         * Counts as a tablet only if the configuration's screen layout is in the large bucket or
         * above and the physical diagonal is at least 7 inches; any exception gives false.
         */
        fun isTablet(): Boolean {
            val isLargeScreen =
                (App.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

            return try {
                val displayMetrics: DisplayMetrics =
                    App.context.getResources().getDisplayMetrics()
                // The diagonal comes from pixels over dots per inch on each axis: 1200 by 1920 px
                // at 213 dpi gives 5.63 by 9.01 inches and a diagonal of about 10.6.
                val yInches = displayMetrics.heightPixels / displayMetrics.ydpi
                val xInches = displayMetrics.widthPixels / displayMetrics.xdpi
                val diagonalInches = sqrt((yInches * yInches + xInches * xInches).toDouble())
                isLargeScreen && diagonalInches >= 7.0
            } catch (e: Exception) {
                false
            }
        }

        fun dpToPx(dp: Int): Int {
            val displayMetrics =
                App.context.resources.displayMetrics
            // Scales by screen density. For example, 16 dp at density 2.75 is 44 before roundToInt.
            return (dp * displayMetrics.density).roundToInt()
        }

        /**
         * Builds a titleless dialog from dialog_alert_newui with the app font and the blur flags.
         * The context must be an Activity or the cast below throws, and the dialog is shown only
         * while that Activity is not finishing.
         */
        @SuppressLint("CheckResult")
        fun showAlertDialog(
            context: Context,
            message: String,
            cancelable: Boolean = true,
            action: Function0<Unit>? = null
        ) {
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_alert_newui)
            applyDialogWindowFlags(dialog)
            dialog.setCancelable(cancelable)

            val constraintLayout =
                dialog.findViewById<ViewGroup>(R.id.constraint_layout)
            applyFontToViewGroup(constraintLayout)
            val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
            txtMessage.text = message
            val btnClose = dialog.findViewById<Button>(R.id.btn_close)
            btnClose.setOnClickListener(DialogCloseClickListener(dialog, 2, action, cancelable))

            val motherActivity: Activity = context as Activity
            if (!motherActivity.isFinishing) {
                dialog.show()
            }
        }

        /**
         * Renders view1, and view2 below it when that view has a positive size, into one PNG in
         * the cache "analysis" folder, and returns its file Uri, or null when writing fails. view1
         * must already be laid out, because a zero width or height makes Bitmap.createBitmap
         * throw.
         */
        fun captureViewsToUri(view1: View, view2: View?): Uri? {
            val width = view1.width
            val height = view1.height

            val mainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val mainCanvas = Canvas(mainBitmap)
            view1.draw(mainCanvas)

            // A missing or unmeasured second view is skipped rather than turned into an empty
            // bitmap.
            val secondBitmap: Bitmap? = if (view2 != null && view2.width > 0 && view2.height > 0) {
                Bitmap.createBitmap(view2.width, view2.height, Bitmap.Config.ARGB_8888).also {
                    val secondCanvas = Canvas(it)
                    view2.draw(secondCanvas)
                }
            } else null

            val finalHeight = mainBitmap.height + (secondBitmap?.height ?: 0)
            val finalBitmap = Bitmap.createBitmap(mainBitmap.width, finalHeight, Bitmap.Config.ARGB_8888)
            val combinedCanvas = Canvas(finalBitmap)

            // The background color is drawn first, so transparent areas of either view come out in
            // the dialog background color instead of transparent in the PNG.
            combinedCanvas.drawColor(ContextCompat.getColor(view1.context, R.color.colorDialogBackground))
            combinedCanvas.drawBitmap(mainBitmap, null, Rect(0, 0, mainBitmap.width, mainBitmap.height), null)

            if (secondBitmap != null) {
                val topOffset = mainBitmap.height
                val bottomOffset = topOffset + secondBitmap.height
                // The destination rectangle has the main bitmap's width, so a second view of
                // another width is stretched horizontally to match.
                combinedCanvas.drawBitmap(secondBitmap, null, Rect(0, topOffset, mainBitmap.width, bottomOffset), null)
            }

            // Downscale so that neither side exceeds 1000 px
            val maxSizePx = 1000
            // scale is the factor by which the larger side exceeds 1000, never below 1. A 1080 by
            // 2400 image gives max(1.08, 2.4, 1) = 2.4 and becomes 450 by 1000 with its aspect
            // ratio kept. An 800 by 600 image keeps its size, though scaleBitmap still makes a
            // copy.
            val scale = maxOf(finalBitmap.width / maxSizePx.toFloat(), finalBitmap.height / maxSizePx.toFloat(), 1f)
            val scaledBitmap = scaleBitmap(
                finalBitmap,
                (finalBitmap.width / scale).toInt(),
                (finalBitmap.height / scale).toInt()
            )

            val analysisDir = File(view1.context.cacheDir, "analysis")
            // Earlier captures are deleted first, so the folder holds only the newest file;
            // listFiles is null while the folder does not exist yet, which the safe call covers.
            analysisDir.listFiles()?.forEach { it.delete() }

            return try {
                // The name joins the current user id, written as "null" when no user is set, with
                // the current time in milliseconds.
                val outputFile = File(
                    analysisDir,
                    "analysis_${AppState.currentUser?.id}_${System.currentTimeMillis()}.png"
                )
                // mkdirs creates the analysis folder on first use and simply returns false when it
                // already exists.
                outputFile.parentFile.mkdirs()
                FileOutputStream(outputFile).use { stream ->
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }

                // The four bitmaps are recycled only after the PNG is written, and none of them
                // may be drawn afterwards.
                mainBitmap.recycle()
                secondBitmap?.recycle()
                finalBitmap.recycle()
                scaledBitmap.recycle()

                Uri.fromFile(outputFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace(); null
            } catch (e: IOException) {
                e.printStackTrace(); null
            }
        }

        /**
         * Splits the "y/m/d H:i:s" Persian date on its single space into a date part and a time
         * part, and joins them as "date - time". Both parts use newUIGray2 and the separator
         * newUIGray7, while the 1.0 RelativeSizeSpans keep the normal size. The split needs
         * formatDate to return text containing a space.
         */
        fun formatDateTimeSpannable(context: Context, dateTime: Date): SpannableStringBuilder {
            val dateStr = formatDate(dateTime, "y/m/d H:i:s")
            val datePart = dateStr.split(" ")[0]
            val timePart = dateStr.split(" ")[1]
            val span = SpannableStringBuilder()
            val date = SpannableString(datePart)
            date.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.newUIGray2)),
                0,
                date.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            date.setSpan(RelativeSizeSpan(1.0f), 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.append(date)
            val separator = SpannableString(" - ")
            separator.setSpan(
                RelativeSizeSpan(1.0f),
                0,
                separator.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            separator.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.newUIGray7)),
                0,
                separator.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.append(separator)
            val time = SpannableString(timePart)
            time.setSpan(
                RelativeSizeSpan(1.0f),
                0,
                time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            time.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.newUIGray2)),
                0,
                time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.append(time)
            return span
        }

        /**
         * Gives a short relative age in seconds, minutes, hours or days, using the largest nonzero
         * unit, each truncated. For example, 90 minutes ago gives totalSeconds 5400, minutes 90,
         * hours 1 and days 0, so the hours text reads 1.
         */
        fun timeAgo(datetime: Date): String {
            val date = AppState.now()
            var msec = date.time - datetime.time
            // A time in the future counts as one second ago, and a gap under one second also shows
            // as 1 second, so the text never says 0 or a negative amount.
            if (msec < 0) {
                msec = 1000
            }
            val totalSeconds = msec / 1000
            var seconds = totalSeconds.toInt()
            if (seconds == 0) {
                seconds = 1
            }
            val unit = 60L
            val totalMinutes = totalSeconds / unit
            val minutes = totalMinutes.toInt()
            val totalHours = totalMinutes / unit
            val hours = totalHours.toInt()
            val days = (totalHours / 24).toInt()
            val result = if (days == 0) {
                if (hours == 0) {
                    if (minutes == 0) {
                        seconds.toString() + " ثانیه پیش"
                    } else {
                        minutes.toString() + " دقیقه پیش"
                    }
                } else {
                    hours.toString() + " ساعت پیش"
                }
            } else {
                days.toString() + " روز پیش"
            }
            // days is checked after the text is built: 7 days still yields the days text, and only
            // 8 or more falls back to the plain "y/m/d" date.
            if (days > 7) {
                return formatDate(datetime, "y/m/d")
            }
            return result
        }

        /**
         * Chooses the display by whole 24-hour periods elapsed. Under one period on the same
         * calendar date gives "H:i". Under one period but across midnight, such as 23:00 yesterday
         * seen at 01:00, gives the "l" pattern, as do gaps under 7 days. Anything longer gives "d
         * F", and future times count as one second ago.
         */
        fun formatRelativeDate(datetime: Date): String {
            val date = AppState.now()
            var msec = date.time - datetime.time
            if (msec < 0) {
                msec = 1000
            }
            val estimated = msec / 1000
            val remain = (estimated / 60 / 60 / 24).toInt()
            var result = ""
            val dateTodayStr = formatDate(date, "y/m/d")
            val dateCheckedStr = formatDate(datetime, "y/m/d")
            if (remain == 0) {
                result = if (dateTodayStr == dateCheckedStr) {
                    formatDate(datetime, "H:i")
                } else {
                    formatDate(datetime, "l")
                }
            } else if (remain < 7) {
                result = formatDate(datetime, "l")
            } else {
                result = formatDate(datetime, "d F")
            }
            return result
        }

        /**
         * Uses the same whole-day test as formatRelativeDate: only a time within the last 24 hours
         * that falls on today's calendar date shows as "H:i". Every other time, including one late
         * yesterday, shows as "y/m/d H:i".
         */
        fun formatDateShort(datetime: Date): String {
            val date = AppState.now()
            var msec = date.time - datetime.time
            if (msec < 0) {
                msec = 1000
            }
            val estimated = msec / 1000
            val remain = (estimated / 60 / 60 / 24).toInt()
            val dateTodayStr = formatDate(date, "y/m/d")
            val dateCheckedStr = formatDate(datetime, "y/m/d")
            if (remain == 0) {
                return if (dateTodayStr == dateCheckedStr) {
                    formatDate(datetime, "H:i")
                } else {
                    formatDate(datetime, "y/m/d H:i")
                }
            } else {
                return formatDate(datetime, "y/m/d H:i")
            }
        }

        /**
         * Maps each of 33 Persian letters to an ASCII letter that rises with its place in the
         * table, A to Z then a to g, and maps any other character, digits and spaces included, to
         * 'h'. Since 'Z' sorts before 'a' and 'g' before 'h', comparing mapped strings in ASCII
         * orders them by this table, with unlisted characters after all letters.
         */
        fun mapPersianChar(ch: Char): Char {
            return when (ch) {
                'ا' -> 'A'
                'آ' -> 'B'
                'ب' -> 'C'
                'پ' -> 'D'
                'ت' -> 'E'
                'ث' -> 'F'
                'ج' -> 'G'
                'چ' -> 'H'
                'ح' -> 'I'
                'خ' -> 'J'
                'د' -> 'K'
                'ذ' -> 'L'
                'ر' -> 'M'
                'ز' -> 'N'
                'ژ' -> 'O'
                'س' -> 'P'
                'ش' -> 'Q'
                'ص' -> 'R'
                'ض' -> 'S'
                'ط' -> 'T'
                'ظ' -> 'U'
                'ع' -> 'V'
                'غ' -> 'W'
                'ف' -> 'X'
                'ق' -> 'Y'
                'ک' -> 'Z'
                'گ' -> 'a'
                'ل' -> 'b'
                'م' -> 'c'
                'ن' -> 'd'
                'و' -> 'e'
                'ه' -> 'f'
                'ی' -> 'g'
                else -> 'h'
            }
        }

        /**
         * Looks up the DATA column of the MediaStore row behind contentUri and returns its value.
         * A null uri throws at the !! before any query, exceptions are not caught here, and the
         * finally block closes the cursor whether the lookup returns or throws.
         */
        fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
            var cursor: Cursor? = null
            return try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(column_index)
            } finally {
                cursor?.close()
            }
        }

        /**
         * Shortens counts from the thousands up to one decimal and a suffix. value is the digit
         * count minus one and base picks the suffix, so 1234567 gives value 6, base 2, 1234567 /
         * 10^6 = 1.2 and "1.2M". 999 gives value 2 and is shown whole as "999".
         */
        fun prettyCount(number: Number): String? {
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val numValue = number.toLong()
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            // value >= 3 keeps base at least 1, so the blank suffix is never used. Zero gives
            // log10 of negative infinity, which converts to a very negative Int, and negatives
            // give NaN, which converts to 0, so both take the grouped whole-number branch.
            return if (value >= 3 && base < 7) {
                DecimalFormat("#0.0").format(numValue.toDouble() / 10.0.pow(base * 3.0)) + suffix[base]
            } else {
                DecimalFormat("#,##0").format(numValue)
            }
        }

        /**
         * Counts below min, one million by default, get full digit grouping from formatNumber.
         * Larger ones get one decimal and a letter for the power of 1000: 2,500,000 has a log base
         * 1000 of about 2.13, so exp is 2 and the text is "2.5 M".
         */
        fun formatCount(count: Long, min: Int = 1_000_000): String {

            if (count < min) {
                return formatNumber(count)
            }

            val unit = 1000
            var exp = (Math.log(count.toDouble()) / Math.log(unit.toDouble())).toInt()
            // When the one-decimal value rounds up to 1000.0, the next letter is used instead.
            // 999,960,000 first gives 999.96 with exp 2, which formats as "1000.0", so exp becomes
            // 3 and the text is "1.0 B" rather than "1000.0 M".
            if ("%.1f".format(count / unit.toDouble().pow(exp.toDouble())) == "1000.0") {
                exp++
                if (exp <= 6) {
                    return String.format(
                        "%.1f %c",
                        1.0f,
                        "kMBTPE"[exp - 1]
                    )
                }
            }
            return String.format(
                "%.1f %c",
                count / unit.toDouble().pow(exp.toDouble()),
                "kMBTPE"[exp - 1]
            )
        }

        /**
         * Tries formats from strict to loose. Integer types such as Int or Long get grouped
         * digits, as in "1,234,567". Float and Double fail that conversion and get grouping with
         * two decimals, as in "12.50". Values neither format accepts fall to NumberFormat, and
         * anything all three reject gives an empty string. Separators follow the default locale.
         */
        fun formatNumber(number: Any?): String {
            return try {
                String.format("%,d", number)
            } catch (e: Exception) {
                try {
                    String.format("%,.2f", number)
                } catch (e: Exception) {
                    try {
                        NumberFormat.getInstance().format(number)
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
        }

        /**
         * Converts to the Persian calendar with PersianDate and formats the result with the given
         * PersianDateFormat pattern; any failure returns an empty string.
         */
        fun formatDate(datetime: Date, pattern: String): String {
            try {
                val jDate = PersianDate(datetime)
                val formatter = PersianDateFormat(pattern)
                return formatter.format(jDate)
            } catch (ex: Exception) {
            }
            return ""
        }

        /**
         * Parses datetime with a SimpleDateFormat of the given pattern, in the default locale and
         * time zone, and returns it in the Persian "Y/m/d H:i:s" form; text that does not match
         * the pattern gives an empty string.
         */
        fun formatDateWithPattern(datetime: String, pattern: String): String {
            val parser: DateFormat = SimpleDateFormat(pattern)
            try {
                val date = parser.parse(datetime)
                val jDate = PersianDate(date)
                val formatter = PersianDateFormat("Y/m/d H:i:s")
                return formatter.format(jDate)
            } catch (ex: Exception) {
                return ""
            }
        }

        /**
         * Works like formatDateWithPattern, but with a caller-supplied SimpleDateFormat, so that
         * formatter's own locale, time zone and leniency apply to the parse.
         */
        fun formatDateWithFormat(datetime: String, format: SimpleDateFormat): String {
            try {
                val date = format.parse(datetime)
                val jDate = PersianDate(date)
                val formatter = PersianDateFormat("Y/m/d H:i:s")
                return formatter.format(jDate)
            } catch (ex: Exception) {
                return ""
            }
        }

        /**
         * Accepts ISO-8601 text with exactly three fraction digits and a zone designator such as Z
         * or +03:30, as the X letter requires. Text without the milliseconds or the zone fails to
         * parse and yields an empty string.
         */
        fun formatIsoDate(datetime: String): String {
            val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
            try {
                val date = parser.parse(datetime)
                val jDate = PersianDate(date)
                val formatter = PersianDateFormat("Y/m/d H:i:s")
                return formatter.format(jDate)
            } catch (ex: Exception) {
                return ""
            }
        }

        /**
         * Styles the toast's message at 11 dip with the app font, shows it, then posts
         * CancelToastTask on the main looper after 1000 ms for a short toast or 2500 ms for a long
         * one.
         */
        fun showToast(context: Context, message: String, longToast: Boolean = false) {
            try {
                val toast = Toast.makeText(
                    context,
                    message, if (longToast) {
                        Toast.LENGTH_LONG
                    } else {
                        Toast.LENGTH_SHORT
                    }
                )
                val view = toast.view
                val v = view?.findViewById<TextView>(android.R.id.message)
                // When the toast has no view, as the safe call allows, the !! throws and the catch
                // shows a plain unstyled toast with the same text and length, so the message still
                // appears.
                v!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                applyFontToViewGroup(view as ViewGroup)
                toast.show()
                val duration = if (longToast) 2500L else 1000L
                Handler(Looper.getMainLooper()).postDelayed(CancelToastTask(toast, 18), duration)
            } catch (ex: Exception) {
                Toast.makeText(
                    context,
                    message, if (longToast) {
                        Toast.LENGTH_LONG
                    } else {
                        Toast.LENGTH_SHORT
                    }
                ).show()
            }
        }

        /**
         * Sets right-to-left layout and text direction on the group and every descendant, walking
         * the tree with an explicit stack instead of recursion. Each view is pushed once, by its
         * parent, so each is visited once.
         */
        fun setRtlLayoutRecursively(viewGroup: ViewGroup) {
            val stack = Stack<View>()
            stack.add(viewGroup)
            while (!stack.isEmpty()) {
                val currentView = stack.pop()!!
                currentView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                currentView.textDirection = View.TEXT_DIRECTION_RTL
                val currentViewGroup: ViewGroup? = currentView as? ViewGroup
                if (currentViewGroup != null) {
                    for (childPosition in 0 until currentViewGroup.childCount) {
                        stack.add(currentViewGroup.getChildAt(childPosition))
                    }
                }
            }
        }

        /**
         * The inverse of dpToPx, without rounding: 44 px at density 2.75 gives 16.0.
         */
        fun pxToDp(px: Float): Float {
            return px / App.context.resources.displayMetrics.density
        }

        fun applyFontToView(view: View, onlyPersian: Boolean = false) {
            applyTypefaceToView(view, onlyPersian, App.fontPersian)
        }

        /**
         * The light variant passes App.fontPersianBold and the bold variant below passes
         * App.fontPersianMedium; both otherwise behave like applyFontToView.
         */
        fun applyLightFontToView(view: View, onlyPersian: Boolean = false) {
            applyTypefaceToView(view, onlyPersian, App.fontPersianBold)
        }

        fun applyBoldFontToView(view: View, onlyPersian: Boolean = false) {
            applyTypefaceToView(view, onlyPersian, App.fontPersianMedium)
        }

        /** Montserrat Medium is not among the app's fonts (assets), so its Latin font stands in. */
        fun getMontserratMediumFont(): Typeface? = App.fontEnglish

        /**
         * Sets the given font on a TextView, or App.fontEnglish when the whole text is Latin
         * letters and onlyPersian is false. On API 26 and later it disables auto-size while
         * fontScale is not 1, and it rescales the text size once per view. Views that are not
         * TextViews are left unchanged.
         */
        fun applyTypefaceToView(
            view: View,
            onlyPersian: Boolean = false,
            font: Typeface = App.fontPersian
        ) {
            val textView: TextView? = view as? TextView
            if (textView != null) {
                textView.typeface = font
                val t: String = textView.text.toString()
                if (!onlyPersian) {
                    // matches needs the whole text to be letters: "Price" switches to the Latin
                    // font, but "Price 2", an empty text or any Persian letter keeps the given
                    // font.
                    val re = Regex("[A-Za-z]+")
                    if (re.matches(t)) {
                        textView.typeface = App.fontEnglish
                    }
                }
            }
            if (App.fontScale != 1f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (textView != null) {
                    Api26Calls.disableAutoSizeText(textView)
                }
            }
            if (textView != null && textView.getTag(R.string.title_indexinfo) == null) {
                val textSize = textView.textSize
                // A whole-pixel size gets App.fontScale applied and is then set as the new size
                // through pxToDp, which the setter reads as scaled pixels. For example, 44 px at
                // density 2.75 with fontScale 1.2 becomes 52.8 / 2.75 = 19.2. A fractional size is
                // only converted back, without the scale.
                if (textSize % 1 == 0f) {
                    textView.textSize = pxToDp(textSize * App.fontScale)
                } else {
                    textView.textSize = pxToDp(textSize)
                }
                // Line spacing becomes 1.15 times the font's spacing plus 1 px.
                textView.setLineSpacing(1f, 1.15f)
                // Marks the view so its text size is not scaled twice
                textView.setTag(R.string.title_indexinfo, true)
            }
        }

        /** Scrolls a one-line text that does not fit, until stopMarquee. */
        fun startMarquee(textView: TextView) {
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A limit of -1 repeats forever; being selected is what starts the scrolling, and
            // stopMarquee only clears the selection.
            textView.marqueeRepeatLimit = -1
            textView.setSingleLine(true)
            textView.isSelected = true
        }

        fun stopMarquee(textView: TextView) {
            textView.isSelected = false
        }

        fun styleSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
            // White spinner arrows on a circle filled with colorAccent.
            swipeRefreshLayout.setColorSchemeColors(Color.WHITE)
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent)
        }

        /**
         * Builds a SimpleTooltip from tooltip_custom, anchored to anchorView, that closes on
         * outside taps only. Each of its three lines is visible only when it has content: text
         * that is not blank, a non-null price or a non-null percent. Any exception, a missing view
         * id included, is swallowed and no tooltip appears.
         */
        @SuppressLint("SetTextI18n")
        fun showTooltip(context: Context, anchorView: View, text: String, price: Long?, percent: Float?) {
            try {
                val builder = SimpleTooltip.Builder(context)
                builder.anchorView = anchorView
                builder.text = text
                builder.dismissOnOutsideTouch = true
                builder.dismissOnInsideTouch = false
                builder.backgroundColor = ContextCompat.getColor(context, R.color.newUIGray10)
                builder.textColor = ContextCompat.getColor(context, R.color.newUILabelPrimary)
                builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
                val tooltip = builder.build()

                val txtPrice = tooltip.contentView.findViewById<TextView>(R.id.txt_price)
                val txtPercent =
                    tooltip.contentView.findViewById<TextView>(R.id.txt_percent)

                if ( price != null ) txtPrice.text = Helpers.formatNumber(price)

                if ( percent != null ) {
                    // The percent follows a "%" sign in Float's own text form, so 2.5 reads
                    // "%2.5"; a percent of zero keeps the layout's color.
                    txtPercent.text = "%$percent"
                    if ( percent > 0 ) {
                        txtPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
                    } else if ( percent < 0 ) {
                        txtPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
                    }
                }

                tooltip.contentView.findViewById<TextView>(R.id.tv_text).visibility =
                    if (text.isNotBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                txtPrice.visibility =
                    if (price != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                txtPercent.visibility =
                    if (percent != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                Helpers.applyFontToViewGroup(tooltip.contentView.findViewById<ViewGroup>(R.id.container))
                tooltip.show()
            } catch (_: Exception) {
            }
        }

        /**
         * Walks the group's descendants but not the group itself: nested groups recurse, and other
         * views go to applyFontToView. A TextInputLayout gets App.fontPersian set on its EditText
         * and on itself, and skips its other children and the size scaling; one without an
         * EditText throws at the !!.
         */
        fun applyFontToViewGroup(viewgroup: ViewGroup, onlyPersian: Boolean = false) {
            var v: View
            val count: Int = viewgroup.childCount
            for (i in 0 until count) {
                v = viewgroup.getChildAt(i)
                if (v is TextInputLayout) {
                    v.editText!!.typeface = App.fontPersian
                    v.typeface = App.fontPersian
                } else if (v is ViewGroup) {
                    applyFontToViewGroup(v, onlyPersian)
                } else {
                    applyFontToView(v, onlyPersian)
                }
            }
        }

        /**
         * Same walk as applyFontToViewGroup, with App.fontPersianMedium.
         */
        fun applyBoldFontToViewGroup(viewgroup: ViewGroup, onlyPersian: Boolean = false) {
            var v: View
            val count: Int = viewgroup.childCount
            for (i in 0 until count) {
                v = viewgroup.getChildAt(i)
                if (v is TextInputLayout) {
                    v.editText!!.typeface = App.fontPersianMedium
                    v.typeface = App.fontPersianMedium
                } else if (v is ViewGroup) {
                    applyBoldFontToViewGroup(v, onlyPersian)
                } else {
                    applyBoldFontToView(v, onlyPersian)
                }
            }
        }

        /**
         * Same walk as applyFontToViewGroup, with App.fontPersianBold.
         */
        fun applyLightFontToViewGroup(viewgroup: ViewGroup, onlyPersian: Boolean = false) {
            var v: View
            val count: Int = viewgroup.childCount
            for (i in 0 until count) {
                v = viewgroup.getChildAt(i)
                if (v is TextInputLayout) {
                    v.editText!!.typeface = App.fontPersianBold
                    v.typeface = App.fontPersianBold
                } else if (v is ViewGroup) {
                    applyLightFontToViewGroup(v, onlyPersian)
                } else {
                    applyLightFontToView(v, onlyPersian)
                }
            }
        }

        /**
         * On API 31 and later, blurs what lies behind the dialog window through Api31Calls; older
         * versions and a null dialog leave the window untouched.
         */
        fun applyDialogWindowFlags(dialog: Dialog?) {
            if (dialog != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    dialog.window?.attributes?.let { Api31Calls.setBlurBehindRadius(it) }
                }
            }
        }

        /** Shows a bottom sheet with the window flags, the dismiss animation choice and the given behaviour state. */
        fun showSheet(dialog: com.google.android.material.bottomsheet.BottomSheetDialog, dismissWithAnimation: Boolean, state: Int = 3) {
            // The dialog is shown before dismissWithAnimation and the behavior state are set; the
            // default state 3 is BottomSheetBehavior.STATE_EXPANDED.
            applyDialogWindowFlags(dialog)
            dialog.show()
            dialog.dismissWithAnimation = dismissWithAnimation
            dialog.behavior.state = state
        }

        /**
         * The cropper input for attaching an image to a post: an image from the gallery, titled
         * "انتخاب تصویر", confirmed with "تایید", sent at most 1000x1000.
         */
        fun getObjectImageCropperOptions(context: Context): com.canhub.cropper.CropImageContractOptions {
            val options = com.canhub.cropper.CropImageOptions()
            options.imageSourceIncludeGallery = true
            options.imageSourceIncludeCamera = false
            options.activityTitle = "انتخاب تصویر"
            options.cropMenuCropButtonTitle = "تایید"
            options.outputRequestWidth = 1000
            options.outputRequestHeight = 1000
            // RESIZE_INSIDE shrinks the cropped image only as far as needed to fit inside 1000 by
            // 1000, keeping its aspect ratio.
            options.outputRequestSizeOptions = com.canhub.cropper.CropImageView.RequestSizeOptions.RESIZE_INSIDE
            return com.canhub.cropper.CropImageContractOptions(null, options)
        }

        /**
         * Paints the status and navigation bars colorWhite, adding
         * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window draws those colors. It asks for dark bar
         * icons unless the "dark_theme" preference is on, and skips the insets calls if the
         * controller is null.
         */
        fun applyWindowStyle(context: Context, window: Window) {
            window.navigationBarColor = ContextCompat.getColor(context, R.color.colorWhite)
            window.statusBarColor = ContextCompat.getColor(context, R.color.colorWhite)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context)
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController?.isAppearanceLightNavigationBars =
                !sharedPref.getBoolean("dark_theme", false)
            windowInsetsController?.isAppearanceLightStatusBars =
                !sharedPref.getBoolean("dark_theme", false)
        }

        /**
         * Labels on all three axes get 10 times App.fontScale, so a fontScale of 1.2 gives 12.
         */
        fun styleChartAxes(axisX: XAxis, axisLeft: YAxis, axisRight: YAxis) {
            val textSize = App.fontScale * 10f
            axisX.setTextSize(textSize)
            axisLeft.setTextSize(textSize)
            axisRight.setTextSize(textSize)
        }

        /**
         * Buying a shared filter model starts with its validation run: the model opens in the
         * new-filter screen with its conditions hidden, on a date at least a month back.
         */
        fun buyFilterModel(
            context: Context,
            info: ir.lorritor.bourse.calls.CallFilterModel.FilterModelsShare,
            navController: androidx.navigation.NavController,
            fragmentManager: androidx.fragment.app.FragmentManager?
        ) {
            // Copies id, name, filters and exp from the shared model into a FilterModels marked
            // hide_conditions. It then opens navigation_new_filtermodel with that model under
            // "filterModels", a title built from the name, and "validation" set to true.
            val model = ir.lorritor.bourse.calls.CallFilterModel.FilterModels(info._id, info.name, info.filters, info.exp)
            model.hide_conditions = true
            model.price = 1
            val bundle = android.os.Bundle()
            bundle.putParcelable("filterModels", model)
            bundle.putString("title", "اعتبارسنجی ${info.name}")
            bundle.putBoolean("validation", true)
            navController.navigate(R.id.navigation_new_filtermodel, bundle)
        }

        /**
         * The icon goes in the right slot of the compound drawables at its intrinsic size;
         * AppCompatResources loads the resource id, vector drawables included.
         */
        fun setButtonIcon(context: Context, button: Button, icon: Int) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, icon),
                null
            )
        }

        /**
         * Green above zero, red below, and the label color at exactly zero; NaN fails both
         * comparisons and also gets the label color.
         */
        fun colorByPercent(textView: TextView, percent: Float) {
            textView.setTextColor(
                if (percent > 0) {
                    ContextCompat.getColor(textView.context, R.color.newUIGreen)
                } else if (percent < 0) {
                    ContextCompat.getColor(textView.context, R.color.newUIRed)
                } else {
                    ContextCompat.getColor(textView.context, R.color.newUILabelPrimary)
                }
            )
        }

        /**
         * Tries the link four ways, each only if the previous one threw: a custom tab in Chrome, a
         * custom tab in whatever browser handles it, a plain ACTION_VIEW intent, and finally an
         * alert dialog, which needs an Activity context. A blank url does nothing.
         */
        fun openInCustomTab(context: Context, url: String) {
            if (url.isBlank()) return
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorWhite))
            builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorWhite))
            builder.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorWhite))
            builder.enableUrlBarHiding()
            builder.setShowTitle(true)
            val customTabIntent = builder.build()

            try {
                val initialIntent = customTabIntent.intent
                initialIntent.setPackage("com.android.chrome")
                customTabIntent.launchUrl(context, Uri.parse(url))
            } catch (e: Exception) {
                try {
                    val initialIntent = customTabIntent.intent
                    // The same intent object is reused, so its package has to be cleared before
                    // the system can pick another browser.
                    initialIntent.setPackage(null)
                    customTabIntent.launchUrl(context, Uri.parse(url))
                } catch (e: Exception) {
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(url)
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                        showAlertDialog(
                            context,
                            "مرورگری برای نمایش نصب نیست!"
                        )
                    }


                }
            }
        }

        fun showPercentChange(txtPercent: TextView, ltp: Int, yClosing: Int) {
            var percentChange = 0f
            if (yClosing > 0) {
                // Rounding at ×10000 and dividing by 100 gives a percentage of two decimals at most. For
                // example, ltp 1050 with yClosing 1000 gives 500 / 100 = 5.0, shown as "(%5.0)"; 1000 with
                // 950 gives 526 / 100, "(%5.26)". A non-positive yClosing leaves it at 0 and the neutral color.
                percentChange = Math.round((ltp - yClosing).toFloat() / yClosing.toFloat() * 10000).toFloat()
                percentChange = percentChange / 100
            }

            txtPercent.text = "(%$percentChange)"
            // A change smaller than 0.005% rounds to zero and gets the neutral color: ltp 100000
            // against yClosing 100001 gives -0.0999 before rounding, hence 0 and "(%0.0)".
            when {
                percentChange > 0 -> {
                    txtPercent.setTextColor(
                        ContextCompat.getColor(
                            txtPercent.context,
                            R.color.newUIGreen
                        )
                    )
                }
                percentChange < 0 -> {
                    txtPercent.setTextColor(
                        ContextCompat.getColor(
                            txtPercent.context,
                            R.color.newUIRed
                        )
                    )
                }
                else -> {
                    txtPercent.setTextColor(
                        ContextCompat.getColor(
                            txtPercent.context,
                            R.color.newUILabelPrimary
                        )
                    )
                }
            }
        }

        /**
         * Works like the one-argument logEvent, with one parameter. App Center gets it in a map,
         * Clarity as a custom tag, and AppState.analytics in a Bundle whose key, like the event
         * name, has spaces turned into underscores. The map key keeps its spaces.
         */
        fun logEvent(
            event: String,
            key: String,
            value: String
        ) {
            try {
                val parameters: MutableMap<String, String> = HashMap()
                parameters[key] = value
                Analytics.trackEvent(event, parameters)
                Clarity.sendCustomEvent(event)
                Clarity.setCustomTag(key, value)
                if (AppState.analytics != null) {
                    val bundle = Bundle()
                    bundle.putString(key.replace(" ", "_"), value)
                    AppState.analytics!!.logEvent(
                        event.replace(
                            " ",
                            "_"
                        ), bundle
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Same as the single-parameter version, for two pairs; if key1 equals key2, the map and
         * the Bundle keep value2, and Clarity sets the tag twice.
         */
        fun logEvent(
            event: String,
            key1: String,
            value1: String,
            key2: String,
            value2: String
        ) {
            try {
                val parameters: MutableMap<String, String> = HashMap()
                parameters[key1] = value1
                parameters[key2] = value2
                Analytics.trackEvent(event, parameters)
                Clarity.sendCustomEvent(event)
                Clarity.setCustomTag(key1, value1)
                Clarity.setCustomTag(key2, value2)
                if (AppState.analytics != null) {
                    val bundle = Bundle()
                    bundle.putString(key1.replace(" ", "_"), value1)
                    bundle.putString(key2.replace(" ", "_"), value2)
                    AppState.analytics!!.logEvent(
                        event.replace(
                            " ", "_"
                        ), bundle
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shares a plain-text message built from the R.string.share text, a referral line and
         * download links chosen by AppState.pollInterval, then logs "Share". The referral line
         * appears only when the profile config enables discount codes and discountCode is not
         * blank.
         */
        fun shareApp(context: Context, discountCode: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            var discountCodeText = ""
            val showDiscountCode = AppState.profile?.config?.enableDiscountCode
            if (showDiscountCode!! && !discountCode.isBlank()) {
                discountCodeText = "کد معرف: $discountCode\n\n"
            }
            // The store the app was installed from decides which download links are shared
            when (AppState.pollInterval) {
                1 -> {
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.resources.getString(R.string.share) + "\n\n" + discountCodeText + "لینک دانلود کافه بازار:\nhttps://cafebazaar.ir/app/ir.lorritor.bourse\nلینک دانلود پلی استور:\nhttps://play.google.com/store/apps/details?id=ir.lorritor.bourse"
                    )
                }
                2 -> {
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.resources.getString(R.string.share) + "\n\n" + discountCodeText + "لینک دانلود مایکت:\nhttps://myket.ir/app/ir.lorritor.bourse"
                    )
                }
                4 -> {
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.resources.getString(R.string.share) + "\n\n" + discountCodeText + "لینک دانلود پلی استور:\nhttps://play.google.com/store/apps/details?id=ir.lorritor.bourse"
                    )
                }
            }
            // A pollInterval other than 1, 2 or 4 adds no EXTRA_TEXT, yet the chooser is still
            // shown.
            context.startActivity(
                Intent.createChooser(
                    intent,
                    "اشتراک لینک دانلود تحلیل\u200cگر بورس توسط:"
                )
            )
            logEvent("Share")
        }

        /**
         * Returns a copy of source at the same size, with watermark scaled to 64 by 64 px in the
         * bottom-left corner; source itself is only read.
         */
        fun addWatermark(source: Bitmap, watermark: Bitmap): Bitmap? {
            val w = source.width
            val h = source.height
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
            val canvas = Canvas(result)
            canvas.drawBitmap(source, 0f, 0f, paint)
            val scaledLogo = scaleBitmap(watermark, 64, 64)
            canvas.drawBitmap(scaledLogo, 0f, (h - scaledLogo.height).toFloat(), paint)
            return result
        }

        /**
         * Draws bitmap into a new ARGB_8888 bitmap of exactly the requested size, scaling each
         * axis separately, so the aspect ratio changes whenever the two factors differ.
         */
        fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            val scaleX = newWidth.toFloat() / bitmap.width
            val scaleY = newHeight.toFloat() / bitmap.height
            val pivotX: Float = newWidth.toFloat() / 2
            val pivotY: Float = newHeight.toFloat() / 2

            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY, pivotX, pivotY)

            val canvas = Canvas(result)
            canvas.setMatrix(matrix)
            // The bitmap is placed centered on the pivot, and scaling about that pivot maps it
            // onto the whole result. For example, 200 by 100 into 100 by 50 uses factor 0.5 and
            // pivot (50, 25) and draws at (-50, -25). x from -50 to 150 then lands on 0 to 100,
            // and y from -25 to 75 on 0 to 50.
            canvas.drawBitmap(
                bitmap,
                pivotX - bitmap.width / 2,
                pivotY - bitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )

            return result
        }
    }
}
