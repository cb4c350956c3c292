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
import ir.lorritor.bourse.calls.Watcher
import ir.lorritor.bourse.calls.WatcherGroup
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
                val editCallback = secondArg as IndicatorEditListener?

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
                val editCallback = firstArg as IndicatorEditListener?
                editCallback?.onClick(secondArg as IndicatorConfig?)
            }
            5 -> WatcherAdapter.onRowClick(firstArg as Watcher, secondArg as WatcherAdapter, view)
            6 -> WatcherGroupAdapter.onEditClick(
                firstArg as WatcherGroupAdapter,
                secondArg as WatcherGroup,
                view
            )
            7 -> {
                val manager = firstArg as WatcherGroupManager
                val d = secondArg as Dialog

                // Reset before dismissing so the next time the dialog opens it starts with no
                // selection and an empty name.
                manager.selectedGroupName = null
                manager.edit_name.text.clear()

                d.dismiss()
            }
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
                Helpers.setupViewGroup(sheetView as ViewGroup)
                val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogThemeAdjustResize)
                dialog.setCancelable(true)
                dialog.setContentView(sheetView)
                XChartFunctions.attachDialog(activity, dialog)
                Helpers.setupDialog(dialog)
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
                linearHeader.setOnClickListener(ActivityClickDispatcher(activity, 2))
                // Each entry sets exactly one of indicator or drawing tool, leaving the other
                // null. List order is the suggestion order.
                val items = ArrayList<XChartFunctions.FavoriteItem>()
                items.add(XChartFunctions.FavoriteItem("\u062e\u0637 \u0631\u0648\u0646\u062f", null, DrawingTool.LINE))
                items.add(XChartFunctions.FavoriteItem("\u06a9\u0627\u0646\u0627\u0644", null, DrawingTool.CHANNEL))
                items.add(XChartFunctions.FavoriteItem("\u0645\u062a\u0646", null, DrawingTool.TEXT))
                items.add(XChartFunctions.FavoriteItem("\u062e\u0637 \u0627\u0641\u0642\u06cc", null, DrawingTool.HLINE))
                items.add(XChartFunctions.FavoriteItem("\u062e\u0637 \u0639\u0645\u0648\u062f\u06cc", null, DrawingTool.VLINE))
                items.add(XChartFunctions.FavoriteItem("\u062e\u0637 \u0628\u06cc \u0646\u0647\u0627\u06cc\u062a", null, DrawingTool.EXTENDED_LINE))
                items.add(XChartFunctions.FavoriteItem("\u062e\u0637 \u06a9\u0634", null, DrawingTool.RULER))
                items.add(XChartFunctions.FavoriteItem("\u0641\u0644\u0634 \u062f\u0644\u062e\u0648\u0627\u0647", null, DrawingTool.ARROW))
                items.add(XChartFunctions.FavoriteItem("\u0641\u0644\u0634 \u0631\u0627\u0633\u062a", null, DrawingTool.ARROWMARKR))
                items.add(XChartFunctions.FavoriteItem("\u0641\u0644\u0634 \u0686\u067e", null, DrawingTool.ARROWMARKL))
                items.add(XChartFunctions.FavoriteItem("\u0641\u0644\u0634 \u0628\u0627\u0644\u0627", null, DrawingTool.ARROWMARKT))
                items.add(XChartFunctions.FavoriteItem("\u0641\u0644\u0634 \u067e\u0627\u06cc\u06cc\u0646", null, DrawingTool.ARROWMARKB))
                items.add(XChartFunctions.FavoriteItem("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0628\u0627\u0632\u06af\u0634\u062a\u06cc", null, DrawingTool.FIB_RET))
                items.add(XChartFunctions.FavoriteItem("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0627\u06a9\u0633\u062a\u0646\u0634\u0646", null, DrawingTool.FIB_EXT))
                items.add(XChartFunctions.FavoriteItem("\u0641\u06cc\u0628\u0648\u0646\u0627\u0646\u0686\u06cc \u0632\u0645\u0627\u0646\u06cc", null, DrawingTool.FIB_TimeZone))
                items.add(XChartFunctions.FavoriteItem("\u0686\u0646\u06af\u0627\u0644", null, DrawingTool.PITCHFORK))
                items.add(XChartFunctions.FavoriteItem("\u0645\u0633\u062a\u0637\u06cc\u0644", null, DrawingTool.RECTANGLE))
                items.add(XChartFunctions.FavoriteItem("MACD", IndicatorType.MACD, null))
                items.add(XChartFunctions.FavoriteItem("RSI", IndicatorType.RSI, null))
                items.add(XChartFunctions.FavoriteItem("CCI", IndicatorType.CCI, null))
                items.add(XChartFunctions.FavoriteItem("MFI", IndicatorType.MFI, null))
                items.add(XChartFunctions.FavoriteItem("ADX", IndicatorType.ADX, null))
                items.add(XChartFunctions.FavoriteItem("TSI", IndicatorType.TSI, null))
                items.add(XChartFunctions.FavoriteItem("\u062d\u062c\u0645", IndicatorType.VOLUME, null))
                items.add(XChartFunctions.FavoriteItem("Stochastic", IndicatorType.STOCHASTIC, null))
                items.add(XChartFunctions.FavoriteItem("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9", IndicatorType.SMA, null))
                items.add(XChartFunctions.FavoriteItem("Triple EMA", IndicatorType.TEMA, null))
                items.add(XChartFunctions.FavoriteItem("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0646\u0645\u0627\u06cc\u06cc", IndicatorType.EMA, null))
                items.add(XChartFunctions.FavoriteItem("Super Trend", IndicatorType.SUPERTREND, null))
                items.add(XChartFunctions.FavoriteItem("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0648\u0632\u0646 \u062f\u0627\u0631", IndicatorType.WMA, null))
                items.add(XChartFunctions.FavoriteItem("MOMENTUM", IndicatorType.MOMENTUM, null))
                items.add(XChartFunctions.FavoriteItem("\u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0627\u0633\u062a\u0627\u062a\u06cc\u06a9", IndicatorType.PIVOTPOINTS, null))
                items.add(XChartFunctions.FavoriteItem("WILLIAMS %R", IndicatorType.WILLIAMSR, null))
                items.add(XChartFunctions.FavoriteItem("Stochastic RSI", IndicatorType.STOCHRSI, null))
                items.add(XChartFunctions.FavoriteItem("Parabolic SAR", IndicatorType.PSAR, null))
                items.add(XChartFunctions.FavoriteItem("Ichimoku Cloud", IndicatorType.ICHI, null))
                items.add(XChartFunctions.FavoriteItem("Bollinger Bands", IndicatorType.BB, null))
                items.add(XChartFunctions.FavoriteItem("Keltner Channels", IndicatorType.KELTNER, null))
                items.add(XChartFunctions.FavoriteItem("Awesome Oscillator", IndicatorType.AO, null))
                items.add(XChartFunctions.FavoriteItem("Aroon", IndicatorType.AROON, null))
                items.add(XChartFunctions.FavoriteItem("Accelerator Oscillator", IndicatorType.AC, null))
                // Shared between the item click listener and the add button
                val selection = Holders.ValueHolder<Any?>(0)
                // names keeps the same order as items.
                val names = ArrayList<String>()
                for (item in items) {
                    names.add(item.a)
                }
                val adapter = SuggestionAdapter(activity, names.toTypedArray())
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
                    Array<XChartFunctions.FavoriteItem>::class.java
                )
                // A missing or empty value gives an empty favourites list instead of null.
                val favorites = if (saved == null) {
                    ArrayList<XChartFunctions.FavoriteItem>()
                } else {
                    // Copied into a mutable list because the add listener and the rendered grid
                    // share this same instance.
                    ArrayList(saved.asList())
                }
                // The grid is drawn from stored favourites before the add button is wired.
                XChartFunctions.renderFavorites(gridFavorites, favorites, activity, chartView, dialog, prefs, gson)
                btnAdd.setOnClickListener(
                    AddFavoriteClickListener(
                        selection, container, favorites, prefs, gson, txtInstrument,
                        gridFavorites, activity, chartView, dialog
                    )
                )
                val txtCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
                // Throws if the layout has no txt_cancel view.
                txtCancel!!.setOnClickListener(DialogClickDispatcher(dialog, 27))
            }
        }
    }
}
