package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.CropOptionsConfigurator
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.UploadImageComponent
import ir.lorritor.bourse.adapters.TechnicalAdapter
import ir.lorritor.bourse.adapters.WatcherAdapter
import ir.lorritor.bourse.adapters.WatcherGroupAdapter
import ir.lorritor.bourse.adapters.WatcherStrategyAdapter
import ir.lorritor.bourse.adapters.WatcherTableAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.calls.WatcherApi.Watcher
import ir.lorritor.bourse.calls.WatcherApi.WatcherGroup
import ir.lorritor.bourse.ui.DropdownWatcher
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.prirarel.ViewHolder
import ir.prirarel.XChartView

/**
 * One listener class serves many views. type picks the branch and fixes what firstArg and
 * secondArg must be, so a mismatched pair throws ClassCastException only when clicked. Any type
 * outside 0 to 9 opens the chart favourites sheet.
 */
class ClickDispatcher9(
    @JvmField val type: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> TechnicalAdapter.onRowClick(
                firstArg as GeneralSignal,
                secondArg as TechnicalAdapter,
                view
            )
            1 -> {
                val sheet = firstArg as TechnicalSheet
                val navController = secondArg as NavController
                // The sheet is dismissed and its dialog and binding references dropped before
                // navigating, so it holds no views once the new destination opens.
                sheet.dialog?.dismiss()
                sheet.dialog = null
                sheet.binding = null
                val phoneNumber = AppState.currentUser?.phoneNumber
                // A null or blank phone number goes to registration. A registered user without
                // active membership goes to the membership screen. A registered member is not
                // navigated anywhere.
                if (phoneNumber != null && !StringUtils2.isBlank(phoneNumber)) {
                    if (!AppState.currentUser!!.hasActiveMembership()) {
                        val queryParams = io.netty.util.internal.a.g("source", "Instrument Technical Limit")
                        navController.navigate(R.id.navigation_membership, queryParams)
                    }
                } else {
                    navController.navigate(R.id.navigation_register)
                }
                // Logged on every path, including when no navigation happens.
                Helpers.logEvent("Instrument Technical Limit Purchase")
            }
            2 -> {
                val uploadImage = firstArg as UploadImageComponent
                val fragment = secondArg as Context
                // If an image is already set, the click does nothing and the cropper is not
                // launched.
                if (!uploadImage.hasImage()) {
                    val launcher = uploadImage.activityResult
                    launcher.launch(cropImageOptions(builder = CropOptionsConfigurator(fragment)))
                }
            }
            3 -> {
                val holder = firstArg as ViewHolder
                // May be null; the toggle still runs without a callback.
                val editCallback = secondArg as l43?

                editCallback?.onClick(null)

                // Flip the state stored in the view's tag
                val isCurrentlyVisible = view.tag as Boolean
                val newState = !isCurrentlyVisible
                // The clicked view must be an ImageView for this cast.
                holder.setVisibilityIcon(view as ImageView, newState)
            }
            4 -> {
                // Either value may be null: a null callback makes the click a no-op, and a null
                // config is passed through as is.
                val editCallback = firstArg as l43?
                editCallback?.onClick(secondArg as IndicatorConfig?)
            }
            5 -> WatcherAdapter.onRowClick(firstArg as Watcher, secondArg as WatcherAdapter, view)
            6 -> WatcherGroupAdapter.onEditClick(
                firstArg as WatcherGroupAdapter,
                secondArg as WatcherGroup,
                view
            )
            7 -> (firstArg as WatcherGroupManager).cancelName(secondArg as Dialog)
            8 -> WatcherStrategyAdapter.onRowClick(
                firstArg as WatcherStrategyAdapter,
                secondArg as CallStrategy.Strategy,
                view
            )
            9 -> WatcherTableAdapter.onRowClick(
                firstArg as WatcherTableAdapter,
                secondArg as Watcher,
                view
            )
            else -> {
                val activity = firstArg as XChartActivity
                val chartView = secondArg as XChartView
                // Inflated without a parent; setContentView below attaches it to the dialog.
                val sheetView = activity.layoutInflater.inflate(R.layout.sheet_xchart_favorites, null)
                Helpers.applyFontToViewGroup(sheetView as ViewGroup)
                val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogThemeAdjustResize)
                dialog.setCancelable(true)
                dialog.setContentView(sheetView)
                XChartFunctions.limitSheetWidth(activity, dialog)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                // Set after show(), so it applies to later dismissals of this dialog.
                dialog.dismissWithAnimation = true
                // Opens fully expanded instead of at the peek height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val container = sheetView.findViewById<ConstraintLayout>(R.id.container)
                val txtInstrument: AutoCompleteTextView = sheetView.findViewById(R.id.txt_instrument)
                val btnAdd: Button = sheetView.findViewById(R.id.btn_add)
                val linearHeader: LinearLayout = sheetView.findViewById(R.id.linear_header)
                val gridFavorites: GridLayout = sheetView.findViewById(R.id.grid_favorites)
                txtInstrument.threshold = 100
                linearHeader.setOnClickListener(XChartClickListener(activity, 2))
                // Each entry sets exactly one of indicator or drawing tool, leaving the other
                // null. List order is the suggestion order.
                val items = ArrayList<XChartFunctions.XChartFavorite>()
                items.add(XChartFunctions.XChartFavorite("\u062e\u0637 \u0631\u0648\u0646\u062f", null, AnnotationType.LINE))
                items.add(XChartFunctions.XChartFavorite("\u06a9\u0627\u0646\u0627\u0644", null, AnnotationType.CHANNEL))
                items.add(XChartFunctions.XChartFavorite("\u0645\u062a\u0646", null, AnnotationType.TEXT))
                items.add(XChartFunctions.XChartFavorite("\u062e\u0637 \u0627\u0641\u0642\u06cc", null, AnnotationType.HLINE))
                items.add(XChartFunctions.XChartFavorite("\u062e\u0637 \u0639\u0645\u0648\u062f\u06cc", null, AnnotationType.VLINE))
                items.add(XChartFunctions.XChartFavorite("\u062e\u0637 \u0628\u06cc \u0646\u0647\u0627\u06cc\u062a", null, AnnotationType.EXTENDED_LINE))
                items.add(XChartFunctions.XChartFavorite("\u062e\u0637 \u06a9\u0634", null, AnnotationType.RULER))
                items.add(XChartFunctions.XChartFavorite("\u0641\u0644\u0634 \u062f\u0644\u062e\u0648\u0627\u0647", null, AnnotationType.ARROW))
                items.add(XChartFunctions.XChartFavorite("\u0641\u0644\u0634 \u0631\u0627\u0633\u062a", null, AnnotationType.ARROWMARKR))
                items.add(XChartFunctions.XChartFavorite("\u0641\u0644\u0634 \u0686\u067e", null, AnnotationType.ARROWMARKL))
                items.add(XChartFunctions.XChartFavorite("\u0641\u0644\u0634 \u0628\u0627\u0644\u0627", null, AnnotationType.ARROWMARKT))
                items.add(XChartFunctions.XChartFavorite("\u0641\u0644\u0634 \u067e\u0627\u06cc\u06cc\u0646", null, AnnotationType.ARROWMARKB))
                items.add(XChartFunctions.XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0628\u0627\u0632\u06af\u0634\u062a\u06cc", null, AnnotationType.FIB_RET))
                items.add(XChartFunctions.XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0627\u06a9\u0633\u062a\u0646\u0634\u0646", null, AnnotationType.FIB_EXT))
                items.add(XChartFunctions.XChartFavorite("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0632\u0645\u0627\u0646\u06cc", null, AnnotationType.FIB_TimeZone))
                items.add(XChartFunctions.XChartFavorite("\u0686\u0646\u06af\u0627\u0644", null, AnnotationType.PITCHFORK))
                items.add(XChartFunctions.XChartFavorite("\u0645\u0633\u062a\u0637\u06cc\u0644", null, AnnotationType.RECTANGLE))
                items.add(XChartFunctions.XChartFavorite("MACD", IndicatorType.MACD, null))
                items.add(XChartFunctions.XChartFavorite("RSI", IndicatorType.RSI, null))
                items.add(XChartFunctions.XChartFavorite("CCI", IndicatorType.CCI, null))
                items.add(XChartFunctions.XChartFavorite("MFI", IndicatorType.MFI, null))
                items.add(XChartFunctions.XChartFavorite("ADX", IndicatorType.ADX, null))
                items.add(XChartFunctions.XChartFavorite("TSI", IndicatorType.TSI, null))
                items.add(XChartFunctions.XChartFavorite("\u062d\u062c\u0645", IndicatorType.VOLUME, null))
                items.add(XChartFunctions.XChartFavorite("Stochastic", IndicatorType.STOCHASTIC, null))
                items.add(XChartFunctions.XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9", IndicatorType.SMA, null))
                items.add(XChartFunctions.XChartFavorite("Triple EMA", IndicatorType.TEMA, null))
                items.add(XChartFunctions.XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0646\u0645\u0627\u06cc\u06cc", IndicatorType.EMA, null))
                items.add(XChartFunctions.XChartFavorite("Super Trend", IndicatorType.SUPERTREND, null))
                items.add(XChartFunctions.XChartFavorite("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0648\u0632\u0646 \u062f\u0627\u0631", IndicatorType.WMA, null))
                items.add(XChartFunctions.XChartFavorite("MOMENTUM", IndicatorType.MOMENTUM, null))
                items.add(XChartFunctions.XChartFavorite("\u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0627\u0633\u062a\u0627\u062a\u06cc\u06a9", IndicatorType.PIVOTPOINTS, null))
                items.add(XChartFunctions.XChartFavorite("WILLIAMS %R", IndicatorType.WILLIAMSR, null))
                items.add(XChartFunctions.XChartFavorite("Stochastic RSI", IndicatorType.STOCHRSI, null))
                items.add(XChartFunctions.XChartFavorite("Parabolic SAR", IndicatorType.PSAR, null))
                items.add(XChartFunctions.XChartFavorite("Ichimoku Cloud", IndicatorType.ICHI, null))
                items.add(XChartFunctions.XChartFavorite("Bollinger Bands", IndicatorType.BB, null))
                items.add(XChartFunctions.XChartFavorite("Keltner Channels", IndicatorType.KELTNER, null))
                items.add(XChartFunctions.XChartFavorite("Awesome Oscillator", IndicatorType.AO, null))
                items.add(XChartFunctions.XChartFavorite("Aroon", IndicatorType.AROON, null))
                items.add(XChartFunctions.XChartFavorite("Accelerator Oscillator", IndicatorType.AC, null))
                // Shared between the item click listener and the add button
                val selection = SerializableHolders.GenericHolder<XChartFunctions.XChartFavorite?>()
                // names keeps the same order as items.
                val names = ArrayList<String>()
                for (item in items) {
                    names.add(item.name)
                }
                val adapter = tc4(activity, names.toTypedArray())
                // Suggestions appear from the first typed character.
                txtInstrument.threshold = 1
                txtInstrument.setAdapter(adapter)
                txtInstrument.addTextChangedListener(DropdownWatcher(txtInstrument))
                val itemClickListener = FavoriteItemClickListener(selection, txtInstrument, items, activity, sheetView)
                txtInstrument.setOnItemClickListener(itemClickListener)
                val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                val gson = Gson()
                // A missing key yields "", which Gson parses to null rather than an empty array.
                val saved = gson.fromJson(
                    prefs.getString("xchart_favorites", ""),
                    Array<XChartFunctions.XChartFavorite>::class.java
                )
                // A missing or empty value gives an empty favourites list instead of null.
                val favorites = if (saved == null) {
                    ArrayList<XChartFunctions.XChartFavorite>()
                } else {
                    // Copied into a mutable list because the add listener and the rendered grid
                    // share this same instance.
                    ArrayList(saved.asList())
                }
                // The grid is drawn from stored favourites before the add button is wired.
                XChartFunctions.populateFavorites(gridFavorites, favorites, activity, chartView, dialog, prefs, gson)
                btnAdd.setOnClickListener(
                    ActionClickListener(
                        selection, container, favorites, prefs, gson, txtInstrument,
                        gridFavorites, activity, chartView, dialog
                    )
                )
                val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
                // Throws if the layout has no txt_cancel view.
                txtCancel!!.setOnClickListener(DialogClickListener(dialog, 27))
            }
        }
    }
}
