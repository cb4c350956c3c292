/*
 * Shows a market treemap: it fetches per-stock and per-group data from a Retrofit service, filters
 * and aggregates it, and draws it in a TreemapView. onCreate restores any saved filters and calls
 * loadMarketMap, whose callback passes a successful response to showMarketMap. showMarketMap
 * rebuilds listGroup and either the stock view or the per-industry view. A bottom sheet has a
 * filter view and a settings view, switched by settingsMode. applyFilters either stores display
 * preferences and redraws from the cached globalMarketMap, or stores new color and size ids and
 * requests the map again. State shared across these paths includes globalMarketMap, selectedColor,
 * selectedSize, selectedIndustries, listGroup, the zoom flags and the sheet dialog, and
 * dispatchTouchEvent opens the sheet on an upward swipe.
 */
package ir.lorritor.bourse.ui

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.lanvara.searchablemultiselectspinner.SearchableMultiSelectSpinner
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Globals
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.ActivityMarketMapBinding
import ir.tapsell.plus.ShowcaseGravity
import ir.tapsell.plus.ShowcaseView
import ir.tapsell.plus.MarketMap
import ir.tapsell.plus.MarketMapApi
import ir.tapsell.plus.SearchableItem
import ir.tapsell.plus.SelectionCompleteListener
import ir.tapsell.plus.ShowcaseDismissType
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.TreemapListener
import ir.tapsell.plus.TreemapView

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketMapActivity : AppCompatActivity() {

    /**
     * Built in onCreate and added to the frame layout; every render goes through its setData, so
     * using it before onCreate throws an uninitialized lateinit error.
     */
    lateinit var mapView: TreemapView
    private lateinit var binding: ActivityMarketMapBinding
    /**
     * Null until the filter sheet first opens with a loaded map; startIndustrySelector
     * dereferences both lists with !!, so it depends on that order.
     */
    private var groups: ArrayList<String>? = null
    private var sectors: ArrayList<String>? = null
    /**
     * The filter bottom sheet, null until first opened. showInstrument and openSettingsSheet check
     * isShowing so they do nothing while it is open.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Last response whose result flag was true. The sheet redraws from it without a network call,
     * showInstrument looks up ids in it, and a non-null value tells onResponse that a map has
     * already been shown.
     */
    var globalMarketMap: MarketMapApi.MarketMapResult? = null
    var showcase: ShowcaseView? = null
    /**
     * Read from the "option" intent extra. It is sent with every request and forces exchange
     * stocks to stay visible in showMarketMap.
     */
    private var isOption: Boolean = false
    /**
     * isInGroup and isInGroupName record a zoom into one group, so showMarketMap can find the same
     * group again after a reload.
     */
    var isInGroup: Boolean = false
    private var isInGroupName: String = ""
    /**
     * When true, showMarketMap draws a single group made of one tile per industry instead of the
     * stock tiles.
     */
    var isIndustriesMarketMap: Boolean = false
    var isInIndustry: Boolean = false
    /**
     * Taken from the first response that carries them and kept after that; the sheet spinners are
     * built from these lists and map positions back to ids through them.
     */
    private var colors: ArrayList<MarketMapApi.FilterType>? = null
    private var sizes: ArrayList<MarketMapApi.FilterType>? = null
    /**
     * Raw y coordinates of the last ACTION_DOWN and ACTION_UP, used to detect the upward swipe.
     * They are reset to 0 after each ACTION_UP and on every tile click.
     */
    var y1: Float = 0F
    var y2: Float = 0F
    /**
     * -1 means nothing chosen and is sent to the server as is; openSettingsSheet replaces it with
     * the first option's id.
     */
    private var selectedColor: Int = -1
    private var selectedSize: Int = -1
    /**
     * Keeps the interstitial to at most one load per activity instance, however many times the map
     * is redrawn.
     */
    private var adShown = false
    private lateinit var prefs: SharedPreferences
    /**
     * Null or empty means all industries; otherwise it holds the groups' sc codes parsed to Int.
     */
    var selectedIndustries: ArrayList<Int>? = null
    /**
     * True while the sheet shows its settings view. It decides what the save and cancel buttons
     * do.
     */
    private var settingsMode: Boolean = false
    /**
     * Rebuilt on every showMarketMap call; onItemClick looks up an industry's stock group in it by
     * name.
     */
    private var listGroup = arrayListOf<MarketMap>()
    /**
     * False while a zoom or pinch is running. dispatchTouchEvent uses it to ignore the first event
     * after a zoom ends.
     */
    var zoomEnded = true

    /**
     * Shows the loading state and posts the current color id, size id and isOption to the service.
     * The result arrives asynchronously in the callback, so callers must not expect the map to be
     * updated when this returns.
     */
    private fun loadMarketMap() {
        binding.error.root.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE

        val apiService = RetrofitClient.createService(MarketMapApi::class.java)

        apiService.postMarketMap(
            selectedColor,
            selectedSize,
            arrayOf(""),
            isOption
        ).enqueue(object : Callback<MarketMapApi.MarketMapResult> {

            // Network or parse failures only swap the loading view for the error view, whose retry
            // button calls this method again.
            override fun onFailure(call: Call<MarketMapApi.MarketMapResult>, t: Throwable) {
                binding.loading.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<MarketMapApi.MarketMapResult>, response: Response<MarketMapApi.MarketMapResult>) {
                try {
                    val responseMarketMap = response.body()
                    if (responseMarketMap == null) {
                        binding.loading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        return
                    } else if (responseMarketMap.result) {
                        showMarketMap(responseMarketMap)
                        binding.loading.visibility = View.GONE
                        globalMarketMap = responseMarketMap
                    } else if (responseMarketMap.membership) {
                        prefs.edit().remove("marketmap_selected_color").apply()
                        prefs.edit().remove("marketmap_selected_size").apply()
                        prefs.edit().remove("marketmap_selected_industries").apply()
                        selectedColor = -1
                        selectedSize = -1
                        selectedIndustries = null
                        // This is asynchronous, so the snackbar below appears before the new
                        // response. It appears only when a map was already on screen.
                        loadMarketMap()
                        if (globalMarketMap != null) {
                            SnackbarHelper.showMessage(binding.container, responseMarketMap.message
                                ?: "برای فیلتر باید اشتراک خریداری نمایید")
                        }
                    } else {
                        binding.loading.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * The tile name is matched against the stock names to find the instrument. If nothing matches, the
     * extras are put as null.
     */
    private fun showInstrument(stock: MarketMap.MarketItem) {
        try {
            // find returns the first stock with the same display name, or null, so duplicate names
            // resolve to the first one.
            val id = globalMarketMap?.stocks?.find { it.name == stock.name }
            val intent = Intent(this, InstrumentActivity::class.java)
            intent.putExtra("id", id?.id)
            intent.putExtra("title", id?.name)
            intent.putExtra("marketmap", true)
            // A tile tap that lands while the filter sheet is open opens nothing.
            if (dialog == null || dialog?.isShowing == false) {
                startActivity(intent)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Turns one response into treemap data. It applies the market switches and the industry
     * selection, scales sizes, and builds one MarketMap per group plus one summary tile per group.
     * Then it draws either the stock view or the industries view. It is called from onResponse
     * and, with the cached response, from the sheet.
     */
    fun showMarketMap(responseMarketMap: MarketMapApi.MarketMapResult) {
        if (AdsHub.canShowMarketMapAd() && !adShown) {
            AdsHub.loadInterstitial(this)
            adShown = true
        }
        // Only the first non-null lists are kept, so later responses cannot change the spinner
        // options or the position-to-id mapping.
        if (colors == null && responseMarketMap.colors != null) {
            colors = responseMarketMap.colors
        }
        if (sizes == null && responseMarketMap.sizes != null) {
            sizes = responseMarketMap.sizes
        }
        // The switches are read on every render, so a settings save takes effect on the next
        // showMarketMap without a network call.
        var bourse = prefs.getBoolean("marketmap_show_bourse", true)
        val farabourse = prefs.getBoolean("marketmap_show_farabourse", true)
        val faraboursebase = prefs.getBoolean("marketmap_show_faraboursebase", true)
        val warrant = prefs.getBoolean("marketmap_show_warrant", true)
        // If every switch is off, exchange stocks are shown anyway so the map is never empty for
        // that reason alone. applyFilters also refuses to save that state.
        if (!bourse && !farabourse && !faraboursebase && !warrant) {
            bourse = true
        }
        if (isOption) {
            bourse = true
        }
        val marketDetails = arrayListOf<MarketMap.MarketItem>()
        var totalSize = 0.0
        // Reset here, so a group zoom must be found again by name further down.
        listGroup = arrayListOf()
        for (group in responseMarketMap.groups) {
            // A null selection means all industries. A non-null list keeps only groups whose sc
            // parses to one of its ids.
            if (selectedIndustries != null) {
                if (selectedIndustries?.contains(group.sc.toInt()) == false) {
                    continue
                }
            }
            // Per-group accumulators. Size is summed unscaled and scaled only when the summary
            // tile is built.
            var groupSizeValue = 0.0
            var sumPrice = 0.0
            var sumDisplayPrice = 0.0
            var sumCount = 0
            val mapStocks = arrayListOf<MarketMap.MarketItem>()
            // Every stock is checked against every group by sc, so the cost grows with groups
            // times stocks. A stock whose sc matches no group is never drawn.
            for (stock in responseMarketMap.stocks) {
                if (stock.sc == group.sc) {
                    // isBazar true means the stock is left out of both the stock tiles and the
                    // group totals.
                    var isBazar = false
                    // Entries whose id starts with "IRR" and whose name contains "ح" follow only
                    // the warrant switch, whatever their stock type.
                    if (
                        (stock.id.startsWith("IRR") && stock.name.contains("ح"))
                    ) {
                        isBazar = !warrant
                    } else if (
                        (stock.getStockType() == "ExchangeStock" && !bourse)
                        ||
                        (stock.getStockType() == "FaraBourseStock" && !farabourse)
                        ||
                        (stock.getStockType() == "FaraBourseBase" && !faraboursebase)
                    ) {
                        isBazar = true
                    }
                    // Instruments without a type are hidden as soon as any market is filtered out
                    if ((!bourse || !farabourse || !faraboursebase || !warrant) && stock.getStockType().isBlank()) {
                        isBazar = true
                    }
                    if (!isBazar) {
                        // Stock tiles are scaled by 100000 and summed into totalSize on that
                        // scale. For example, size = 0.5 gives a tile of 50000.
                        mapStocks.add(MarketMap.MarketItem(stock.name, stock.size * 100000, stock.price.toDouble(), stock.color, stock.displayPrice.toDouble()))
                        totalSize += stock.size * 100000
                        // For example, kept stocks of size 0.2 and 0.3 give a groupSizeValue of
                        // 0.5 and add 20000 and 30000 to totalSize.
                        groupSizeValue += stock.size
                        sumPrice += (stock.price)
                        sumDisplayPrice += (stock.displayPrice)
                        // If no stock is kept in a group, sumCount stays 0. The summary tile then
                        // gets 0.0 / 0, which is NaN, for both price averages.
                        sumCount += 1
                    }
                }
            }
            // A group is added even when mapStocks is empty, so listGroup always has one entry per
            // response group that passes the industry filter.
            listGroup.add(MarketMap(group.name, mapStocks))
            // Group tiles for the industries map use the group's size sum times 100000. For size
            // values of 0.5 and 1.5 that is 2.0 * 100000 = 200000. Price fields are plain averages
            // over the stocks kept in the group. The final true is the flag that onItemClick in the
            // listener checks to zoom into an industry.
            marketDetails.add(MarketMap.MarketItem(group.name, groupSizeValue * 100000, sumPrice / sumCount, "", sumDisplayPrice / sumCount, true))
        }

        // Zero means no stock survived the filters in any group, for example when the selected
        // industries have no visible stocks. The dialog is shown and nothing is drawn.
        if (totalSize == 0.0) {
            val dialog = Dialog(this, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_alert_newui)
            dialog.setCancelable(false)
            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout))
            val featureFlags = Globals.getFeatureFlags()
            var messageTxt = "نقشه بازار پس از شروع معاملات قابل مشاهده خواهد بود."
            // With the feature flag off, a non-empty industry selection gets the industry message
            // instead of the market-not-open message.
            if (!featureFlags) {
                messageTxt = if (selectedIndustries != null && selectedIndustries!!.isNotEmpty())
                    "نمادی در صنعت انتخابی قابل مشاهده نیست." else "نقشه بازار پس از شروع معاملات قابل مشاهده خواهد بود."
            }
            val message = dialog.findViewById<TextView>(R.id.txt_message)
            message.text = messageTxt
            val btnClose = dialog.findViewById<Button>(R.id.btn_close)
            // onMapCloseClick either finishes the activity or reopens the filter sheet so the
            // industry choice can be changed.
            btnClose.setOnClickListener { onMapCloseClick(dialog, this, it) }
            // Showing a dialog on an activity that is finishing fails to attach its window, so it
            // is skipped then.
            if (!isFinishing) dialog.show()
            return
        }


        // While a group is zoomed, it is found again by its saved name in the new listGroup. find
        // yields null if that group is gone from the response.
        if (mapView.group != null) {
            val i = listGroup.find { it.name == isInGroupName }
            mapView.group = i
        } else
            isInGroup = false
        // The stored index is the position in the sheet's font-size spinner. For example, 3 gives
        // a scale of 0.75, and values outside 0..4 fall back to 1.
        val fontSize = prefs.getInt("marketmap_font_size", 2).let {
            when (it) {
                0 -> 1.5f
                1 -> 1.25f
                2 -> 1f
                3 -> 0.75f
                4 -> 0.5f
                else -> 1f
            }
        }
        mapView.setFontSize(fontSize)
        // The overall value is on the same 100000 scale as the stock tiles.
        mapView.setOverallValue(totalSize)
        val forceText = prefs.getBoolean("marketmap_force_text", false)
        mapView.setForceText(forceText)
        mapView.setData(listGroup)
        // The industries view replaces the data set just above and always forces text, whatever
        // the saved preference.
        if (isIndustriesMarketMap) {
            mapView.setForceText(true)
            mapView.setData(
                arrayListOf(
                    MarketMap("بازار", marketDetails)
                )
            )
        }
        if (responseMarketMap.isMarketOpening)
            binding.txtMarketOpening.visibility = View.VISIBLE
        else
            binding.txtMarketOpening.visibility = View.GONE
        // A null time leaves both labels with null text; otherwise the same timestamp is formatted
        // once as a date and once as a time.
        binding.txtDate.text = responseMarketMap.time?.let { Helpers.formatDate(it, "y/m/d") }
        binding.txtTime.text = responseMarketMap.time?.let { Helpers.formatDate(it, "H:i:s") }
        // Called after every render; showShowCase does nothing once the showcase exists in this
        // activity.
        showShowCase()
    }

    private fun showShowCase() {
        // The hint runs at most twice in total. The counter goes up only when the hint is
        // dismissed through the dismissListener, so an interrupted hint is shown again later.
        if (showcase == null) {
            // This local shadows the field but reads the same default preferences.
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val shown = prefs.getInt("showcase_marketmap2", 0)
            if (shown < 2) {
                binding.imgSwipeup.visibility = View.VISIBLE

                val builder = ShowcaseView.Builder(this)
                builder.title = "فیلتر نقشه بازار"
                builder.message = "با کشیدن نیمه پایینی صفحه به بالا، می\u200cتوانید منوی فیلتر را مشاهده نمایید."
                builder.gravity = ShowcaseGravity.center
                builder.dismissType = ShowcaseDismissType.anywhere
                // The hint points at the swipe-up image made visible just above, and that image is
                // hidden again only in dismissListener.
                builder.target = binding.imgSwipeup
                builder.messageSize = 12
                builder.titleSize = 14
                builder.titleFont = App.fontPersian
                builder.messageFont = App.fontPersian
                builder.dismissListener = View.OnClickListener { _: View? ->
                    prefs.edit().putInt("showcase_marketmap2", shown + 1).apply()
                    binding.imgSwipeup.visibility = View.GONE
                }
                showcase = builder.build()
                showcase!!.show()
            }
        }
    }

    /**
     * While mapView.isZoomed() or pinching is true, swipe-refresh is turned off and swipe detection is
     * suspended. The first event after that only re-enables refresh and sets zoomEnded back, so a
     * gesture that ends a zoom cannot open the sheet.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mapView.isZoomed() || mapView.pinching) {
            binding.swiperefresh.isEnabled = false
            zoomEnded = false
        } else if (zoomEnded) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    y1 = ev!!.y
                }
                MotionEvent.ACTION_UP -> {
                    y2 = ev!!.y
                    val deltaY = y2 - y1
                    // A third of the screen height in pixels. The swipe must end below this line.
                    val height = resources.displayMetrics.heightPixels / 3
                    // Example: down at y=1500 and up at y=1200 gives deltaY -300, which is below
                    // -250. On a 2400 px tall screen the limit is 800, and 1200 > 800, so the
                    // sheet opens.
                    if (deltaY < -250 && y2 > height && zoomEnded) {
                        binding.fabSettings.performClick()
                    }
                    y1 = 0F
                    y2 = 0F
                }
            }
            // Pull-to-refresh stays enabled only for single-pointer events, so a two-finger
            // gesture on the map does not start a refresh.
            binding.swiperefresh.isEnabled = ev?.pointerCount!! <= 1
            return super.dispatchTouchEvent(ev)
        } else {
            // This is the first event after a zoom or pinch ends. It only restores refresh and
            // zoomEnded, so it cannot count as the start of a swipe.
            binding.swiperefresh.isEnabled = true
            zoomEnded = true
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Either orientation requests the map again, so the treemap is rebuilt from a fresh response;
     * any other orientation value is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> loadMarketMap()
            Configuration.ORIENTATION_PORTRAIT -> loadMarketMap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        window.decorView.setBackgroundColor(Color.BLACK)

        val context = this@MarketMapActivity
        // Cleared again in onDestroy.
        Globals.isMarketMapOpen = true
        isOption = intent.getBooleanExtra("option", false)

        val frame = findViewById<FrameLayout>(R.id.frame)
        mapView = TreemapView(context)
        frame.addView(mapView)
        mapView.setListener(object : TreemapListener {
            // Saves the group name so a later reload can restore this zoom, then shows only that
            // group.
            override fun onGroupClick(group: MarketMap) {
                y1 = 0F
                y2 = 0F
                isInGroup = true
                isInGroupName = group.name
                val data = arrayListOf(group)
                mapView.setData(data)
            }

            override fun onItemClick(stock: MarketMap.MarketItem) {
                y1 = 0F
                y2 = 0F
                // In the industries map, a tile with highlighted set zooms into the group of the same name.
                // Stock tiles, and tiles in the regular map, open the instrument.
                if (isIndustriesMarketMap && stock.highlighted) {
                    isInIndustry = true
                    val i = listGroup.find { it.name == stock.name }
                    // The summary tiles and listGroup are built from the same group.name in
                    // showMarketMap, so a highlighted tile has a match. The !! throws if a name is
                    // missing.
                    val data = arrayListOf(i!!)
                    mapView.setData(data)
                } else {
                    showInstrument(stock)
                }
            }
        })

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // A mutable box shared by the sheet's handlers, so a change made in applyFilters is seen
        // when the sheet is opened again.
        val saveFilters = Ref.BooleanRef()
        val savedFilters = prefs.getBoolean("marketmap_save_filters", false)
        saveFilters.element = savedFilters
        if (saveFilters.element){
            selectedColor = prefs.getInt("marketmap_selected_color", -1)
            selectedSize = prefs.getInt("marketmap_selected_size", -1)
            // The stored set holds Int ids as strings. Blank entries are skipped, and a
            // non-numeric entry would make toInt throw.
            val industries = prefs.getStringSet("marketmap_selected_industries", null)
            if (industries != null) {
                selectedIndustries = arrayListOf()
                for (item in industries)
                    if (!item.isBlank())
                        selectedIndustries?.add(item.toInt())
            }
        }
        // Runs after the saved filters are restored, so the first request already carries them.
        loadMarketMap()
        Helpers.styleSwipeRefresh(binding.swiperefresh)
        // onSwipeRefresh starts a new request and hides the spinner at once.
        binding.swiperefresh.setOnRefreshListener { onSwipeRefresh(this) }
        Helpers.setButtonIcon(this, binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            loadMarketMap()
        }
        // The same handler runs for the settings button, for a tap on viewBgUp and for the upward
        // swipe detected in dispatchTouchEvent.
        binding.fabSettings.setOnClickListener { openFilterSheet(this, saveFilters, it) }
        binding.viewBgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.viewBgUp.setOnClickListener {
            binding.fabSettings.performClick()
        }
        Helpers.applyFontToViewGroup(binding.container, false)
        window.navigationBarColor = Color.BLACK

        // Back always finishes the activity, even when a group or industry is zoomed.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    private fun openSettingsSheet(saveFilters: Ref.BooleanRef) {
        try {
            settingsMode = false
            // A new sheet is built only when none is showing and a map has loaded. settingsMode was
            // reset above, so the sheet always opens on the filter view.
            if ((dialog == null || dialog?.isShowing == false) && globalMarketMap != null) {
                // The layout is inflated anew on each opening, so every listener below is bound to
                // this sheet instance only.
                val view = layoutInflater.inflate(R.layout.sheet_market_map, null)
                Helpers.applyFontToViewGroup(view as ViewGroup)
                dialog = BottomSheetDialog(this@MarketMapActivity, R.style.AppBottomSheetDialogTheme)
                dialog?.setContentView(view)
                Helpers.applyDialogWindowFlags(dialog)
                dialog?.show()
                dialog?.dismissWithAnimation = true
                val spinnerColor = view.findViewById<Spinner>(R.id.spinner_color)
                val spinnerSize = view.findViewById<Spinner>(R.id.spinner_size)
                val imgHintColor = view.findViewById<ImageView>(R.id.img_hint_color)
                val checkSaveFilters = view.findViewById<CheckBox>(R.id.check_save_filters)
                val txtAttentionMarketOpening = view.findViewById<TextView>(R.id.txt_attention_market_opening)
                val btnSettings = view.findViewById<Button>(R.id.btn_settings)
                val txtTitle = view.findViewById<TextView>(R.id.txt_title)
                val linearFilters = view.findViewById<LinearLayout>(R.id.linear_filters)
                val linearSettings = view.findViewById<LinearLayout>(R.id.linear_settings)
                val spinnerFontSize = view.findViewById<Spinner>(R.id.spinner_font_size)
                val checkShowBourse = view.findViewById<CheckBox>(R.id.check_show_bourse)
                val checkShowFaraBourse = view.findViewById<CheckBox>(R.id.check_show_farabourse)
                val checkShowFaraBourseBase = view.findViewById<CheckBox>(R.id.check_show_faraboursebase)
                val checkShowWarrant = view.findViewById<CheckBox>(R.id.check_show_warrant)
                val checkForceText = view.findViewById<CheckBox>(R.id.check_force_text)
                val btnIndustriesMarketMap = view.findViewById<Button>(R.id.btn_industries_market_map)
                val txtSelectedIndustries = view.findViewById<TextView>(R.id.txt_selected_industries)
                val linearTopButtons = view.findViewById<LinearLayout>(R.id.linear_top_buttons)
                val imgTopHorizontal = view.findViewById<ImageView>(R.id.img_top_horizontal)
                val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
                val btnSave = view.findViewById<TextView>(R.id.btn_save)

                Helpers.applyBoldFontToView(txtTitle, false)
                Helpers.applyBoldFontToView(btnCancel, false)
                Helpers.applyBoldFontToView(btnSave, false)

                // Switches to the industries view and clears any zoom, redrawing from the cached
                // response without a network request.
                btnIndustriesMarketMap.setOnClickListener {
                    if (globalMarketMap != null) {
                        isIndustriesMarketMap = true
                        isInIndustry = false
                        mapView.group = null
                        isInGroup = false
                        showMarketMap(globalMarketMap!!)
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }
                }

                // The checkbox starts from the shared flag, which applyFilters updates when
                // filters are applied.
                checkSaveFilters.isChecked = saveFilters.element

                if (globalMarketMap?.isMarketOpening!!) {
                    txtAttentionMarketOpening.visibility = View.VISIBLE
                }

                // Spinner positions follow the order of colors and sizes, which lets applyFilters
                // turn a position back into an id.
                spinnerColor.adapter = StringSpinnerAdapter(this@MarketMapActivity, colors!!.map { it.name }.toTypedArray(), true)
                spinnerSize.adapter = StringSpinnerAdapter(this@MarketMapActivity, sizes!!.map { it.name }.toTypedArray(), true)

                // Built once from the first cached response. groups and sectors are parallel
                // lists: the same index gives a group's title and its sc id.
                if (groups == null) {
                    groups = arrayListOf()
                    sectors = arrayListOf()
                    for (it in globalMarketMap!!.groups) {
                        groups?.add(it.name)
                        sectors?.add(it.sc)
                    }
                }
                // The label's text is also updated by IndustrySelectionListener when the selector
                // closes.
                txtSelectedIndustries.setOnClickListener { openIndustrySelector(this@MarketMapActivity, txtSelectedIndustries, it) }

                // Nothing chosen yet (-1), so the first option's id becomes the current value.
                if (selectedColor < 0)
                    selectedColor = colors!![0].id
                if (selectedSize < 0)
                    selectedSize = sizes!![0].id
                // An index of -1 means the saved id is not among the options, and the spinner
                // keeps its default position.
                val index = colors?.indexOfFirst { it.id == selectedColor }
                if (index!! >= 0) {
                    spinnerColor.setSelection(index)
                }
                val index2 = sizes?.indexOfFirst { it.id == selectedSize }
                if (index2!! >= 0) {
                    spinnerSize.setSelection(index2)
                }

                if (selectedIndustries == null || selectedIndustries!!.isEmpty())
                    txtSelectedIndustries.text = "همه"
                else
                    txtSelectedIndustries.text = "${selectedIndustries?.size} صنعت انتخاب شده"

                // Shows or hides the legend icon next to the color spinner each time the selected
                // color option changes.
                spinnerColor.onItemSelectedListener = SpinnerSelectionListener(spinnerColor, imgHintColor, this@MarketMapActivity)

                // In the settings view this returns to the filter view without saving; in the
                // filter view it closes the sheet.
                btnCancel.setOnClickListener {
                    restoreFiltersView(linearFilters, linearTopButtons, imgTopHorizontal, linearSettings, txtTitle, btnCancel, btnSave)
                }
                btnSave.setOnClickListener {
                    applyFilters(
                        checkShowBourse, checkShowFaraBourse, checkShowFaraBourseBase, checkShowWarrant,
                        spinnerFontSize, checkForceText, linearFilters, linearTopButtons, imgTopHorizontal,
                        linearSettings, txtTitle, btnCancel, btnSave, view, spinnerColor, spinnerSize,
                        saveFilters, checkSaveFilters
                    )
                }

                val fontSizes = arrayListOf("خیلی بزرگ", "بزرگ", "متوسط", "کوچک", "خیلی کوچک")
                spinnerFontSize.adapter = StringSpinnerAdapter(this@MarketMapActivity, fontSizes.toTypedArray())
                // The spinner order matches the index-to-scale mapping in showMarketMap, and 2 is
                // the 1.0 default.
                spinnerFontSize.setSelection(prefs.getInt("marketmap_font_size", 2))
                checkShowBourse.isChecked = prefs.getBoolean("marketmap_show_bourse", true)
                checkShowFaraBourse.isChecked = prefs.getBoolean("marketmap_show_farabourse", true)
                checkShowFaraBourseBase.isChecked = prefs.getBoolean("marketmap_show_faraboursebase", true)
                checkShowWarrant.isChecked = prefs.getBoolean("marketmap_show_warrant", true)
                checkForceText.isChecked = prefs.getBoolean("marketmap_force_text", false)
                btnSettings.setOnClickListener {
                    showSettingsView(linearSettings, linearTopButtons, imgTopHorizontal, linearFilters, txtTitle, btnCancel, btnSave)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one selectable item per group from the parallel lists and pre-ticks those in
     * selectedIndustries. The result replaces selectedIndustries as soon as the selector
     * completes, even before the sheet is saved.
     */
    private fun startIndustrySelector(txtSelectedIndustries: TextView) {
        val list = arrayListOf<SearchableItem>()
        for ((index, it) in groups!!.withIndex()) {
            val industry = SearchableItem(it, sectors!![index])
            if (selectedIndustries != null) {
                if (selectedIndustries?.contains(sectors!![index].toInt()) == true) {
                    industry.isSelected = true
                }
            }
            list.add(industry)
        }
        SearchableMultiSelectSpinner.show(
            this,
            "انتخاب صنعت:",
            "تایید",
            list,
            IndustrySelectionListener(this, txtSelectedIndustries),
            App.fontPersian
        )
    }

    /**
     * Save button of the sheet. In the settings view it stores the display preferences and redraws
     * from the cached response. In the filter view it stores the chosen color and size ids and
     * requests the map again.
     */
    private fun applyFilters(
        checkShowBourse: CheckBox,
        checkShowFaraBourse: CheckBox,
        checkShowFaraBourseBase: CheckBox,
        checkShowWarrant: CheckBox,
        spinnerFontSize: Spinner,
        checkForceText: CheckBox,
        linearFilters: LinearLayout,
        linearTopButtons: LinearLayout,
        imgTopHorizontal: ImageView,
        linearSettings: LinearLayout,
        txtTitle: TextView,
        btnCancel: TextView,
        btnSave: TextView,
        sheetView: View,
        spinnerColor: Spinner,
        spinnerSize: Spinner,
        saveFilters: Ref.BooleanRef,
        checkSaveFilters: CheckBox
    ) {
        if (settingsMode) {
            // Refuses to save with every market switch off, because showMarketMap would otherwise
            // force exchange stocks back on.
            if (!checkShowBourse.isChecked && !checkShowFaraBourse.isChecked
                && !checkShowFaraBourseBase.isChecked && !checkShowWarrant.isChecked
            ) {
                Helpers.showToast(this, "حداقل یک گروه باید انتخاب شود!")
                return
            }
            // Each value is written with its own apply. The settings view is then swapped back to
            // the filter view before the redraw.
            prefs.edit().putInt("marketmap_font_size", spinnerFontSize.selectedItemPosition).apply()
            prefs.edit().putBoolean("marketmap_show_bourse", checkShowBourse.isChecked).apply()
            prefs.edit().putBoolean("marketmap_show_farabourse", checkShowFaraBourse.isChecked).apply()
            prefs.edit().putBoolean("marketmap_show_faraboursebase", checkShowFaraBourseBase.isChecked).apply()
            prefs.edit().putBoolean("marketmap_show_warrant", checkShowWarrant.isChecked).apply()
            prefs.edit().putBoolean("marketmap_force_text", checkForceText.isChecked).apply()
            settingsMode = false
            linearFilters.visibility = View.VISIBLE
            linearTopButtons.visibility = View.VISIBLE
            imgTopHorizontal.visibility = View.VISIBLE
            linearSettings.visibility = View.GONE
            txtTitle.text = "فیلتر نقشه بازار"
            btnCancel.text = "انصراف"
            btnSave.text = "تایید"
            showMarketMap(globalMarketMap!!)
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } else {
            try {
                // Filtering while the market is open or opening is refused without a subscription. The sheet
                // stays open and nothing changes.
                if (globalMarketMap!!.isMarketOpen || globalMarketMap!!.isMarketOpening) {
                    // Filtering in these states needs an active subscription
                    if (!AppState.currentUser!!.hasMembership()) {
                        SnackbarHelper.showMessage(sheetView, "برای فیلتر باید اشتراک خریداری نمایید")
                        Helpers.logEvent("MarketMap Membership Alert")
                        return
                    }
                }
                // A new filter always returns to the stock view.
                isInIndustry = false
                isIndustriesMarketMap = false
                // Positions map back to ids because the adapters were built from these lists in
                // the same order.
                selectedColor = colors!![spinnerColor.selectedItemPosition].id
                selectedSize = sizes!![spinnerSize.selectedItemPosition].id
                saveFilters.element = checkSaveFilters.isChecked
                // Filters are written only when the box is ticked. With it unticked, older stored
                // values remain but onCreate ignores them because the flag below is false.
                if (saveFilters.element) {
                    prefs.edit().putInt("marketmap_selected_color", selectedColor).apply()
                    prefs.edit().putInt("marketmap_selected_size", selectedSize).apply()
                    if (selectedIndustries != null && selectedIndustries!!.size > 0) {
                        val industries = HashSet<String>()
                        for (industry in selectedIndustries!!) {
                            industries.add(industry.toString())
                        }
                        prefs.edit().putStringSet("marketmap_selected_industries", industries).apply()
                    } else {
                        // A null set in SharedPreferences.Editor removes the key, so an empty
                        // selection is restored as all industries.
                        prefs.edit().putStringSet("marketmap_selected_industries", null).apply()
                    }
                }
                // The flag is stored in both cases; onCreate reads it to decide whether to restore
                // the filters.
                prefs.edit().putBoolean("marketmap_save_filters", saveFilters.element).apply()
                loadMarketMap()
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Cancel button: it leaves the settings view without saving, or closes the sheet when the
     * filter view is shown.
     */
    private fun restoreFiltersView(linearFilters: LinearLayout, linearTopButtons: LinearLayout, imgTopHorizontal: ImageView, linearSettings: LinearLayout, txtTitle: TextView, btnCancel: TextView, btnSave: TextView) {
        if (settingsMode) {
            settingsMode = false
            linearFilters.visibility = View.VISIBLE
            linearTopButtons.visibility = View.VISIBLE
            imgTopHorizontal.visibility = View.VISIBLE
            linearSettings.visibility = View.GONE
            txtTitle.text = "فیلتر نقشه بازار"
            btnCancel.text = "انصراف"
            btnSave.text = "تایید"
        } else {
            dialog?.apply {
                if (this.isShowing)
                    dialog?.dismiss()
            }
        }
    }

    /**
     * Hides the filter controls and shows the settings controls. Setting settingsMode sends the
     * save button to the settings branch of applyFilters.
     */
    private fun showSettingsView(linearSettings: LinearLayout, linearTopButtons: LinearLayout, imgTopHorizontal: ImageView, linearFilters: LinearLayout, txtTitle: TextView, btnCancel: TextView, btnSave: TextView) {
        settingsMode = true
        linearFilters.visibility = View.GONE
        linearTopButtons.visibility = View.GONE
        imgTopHorizontal.visibility = View.GONE
        linearSettings.visibility = View.VISIBLE
        txtTitle.text = "تنظیمات نقشه بازار"
        btnCancel.text = "انصراف"
        btnSave.text = "ذخیره"
    }

    /**
     * Legend dialog for the color meaning. With no flag set, the labels from the layout stay. The
     * flags are checked in order, so the first true one wins, and only the last variant also swaps
     * the swatch images.
     */
    private fun showHintDialog(isBuySellPower: Boolean = false, isBuySellQueue: Boolean = false, isIndInsEnter: Boolean = false) {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_marketmap_color_price)
        dialog.setCancelable(true)
        Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout))
        Helpers.applyBoldFontToView(dialog.findViewById(R.id.txt_title), false)
        Helpers.applyBoldFontToView(dialog.findViewById(R.id.btn_cancel), false)
        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        if (isBuySellPower) {
            dialog.findViewById<TextView>(R.id.txt_buyer_high).text = "قدرت بسیار زیاد خریدار"
            dialog.findViewById<TextView>(R.id.txt_buyer).text = "قدرت نسبتا\u064b زیاد خریدار"
            dialog.findViewById<TextView>(R.id.txt_balance).text = "قدرت تقریبا\u064b متعادل"
            dialog.findViewById<TextView>(R.id.txt_seller).text = "قدرت نسبتا\u064b زیاد فروشنده"
            dialog.findViewById<TextView>(R.id.txt_seller_high).text = "قدرت بسیار زیاد فروشنده"
        } else if (isBuySellQueue) {
            dialog.findViewById<TextView>(R.id.txt_buyer_high).text = "فشار بسیار زیاد تقاضا"
            dialog.findViewById<TextView>(R.id.txt_buyer).text = "فشار نسبتا\u064b زیاد تقاضا"
            dialog.findViewById<TextView>(R.id.txt_balance).text = "فشار تقریبا\u064b متعادل"
            dialog.findViewById<TextView>(R.id.txt_seller).text = "فشار نسبتا\u064b زیاد عرضه"
            dialog.findViewById<TextView>(R.id.txt_seller_high).text = "فشار بسیار زیاد عرضه"
        } else if (isIndInsEnter) {
            dialog.findViewById<TextView>(R.id.txt_buyer_high).text = "ورود بسیار زیاد حقیقی"
            dialog.findViewById<TextView>(R.id.txt_buyer).text = "ورود حقیقی"
            dialog.findViewById<TextView>(R.id.txt_balance).text = "عدم تحرک"
            dialog.findViewById<TextView>(R.id.txt_seller).text = "ورود حقوقی"
            dialog.findViewById<TextView>(R.id.txt_seller_high).text = "ورود بسیار زیاد حقوقی"
            dialog.findViewById<ImageView>(R.id.img_buyer_high).setImageResource(R.drawable.square_marketmap_ind_enter_high)
            dialog.findViewById<ImageView>(R.id.img_buyer).setImageResource(R.drawable.square_marketmap_ind_enter)
            dialog.findViewById<ImageView>(R.id.img_seller).setImageResource(R.drawable.square_marketmap_ins_enter)
            dialog.findViewById<ImageView>(R.id.img_seller_high).setImageResource(R.drawable.square_marketmap_ins_enter_high)
        }
        dialog.show()
    }

    override fun onDestroy() {
        Globals.isMarketMapOpen = false
        super.onDestroy()
    }

    override fun onStop() {
        // The showcase is dismissed when the activity stops, but only if its isShowing flag is set.
        if (showcase?.isShowing == true) {
            showcase?.dismiss()
        }
        super.onStop()
    }

    /**
     * Receives the result of the industry multi-select and writes it straight into the activity's
     * selectedIndustries, then refreshes the sheet's label.
     */
    class IndustrySelectionListener(
        private val activity: MarketMapActivity,
        private val txtSelectedIndustries: TextView
    ) : SelectionCompleteListener {
        override fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>) {
            // An empty selection becomes null, which means all industries. Each code is parsed as an
            // Int id, the same form as the sectors values.
            activity.selectedIndustries = if (selectedItems.size > 0) arrayListOf() else null
            for (i in selectedItems.indices) {
                activity.selectedIndustries?.add(selectedItems[i].code.toInt())
            }
            if (activity.selectedIndustries == null || activity.selectedIndustries!!.isEmpty())
                txtSelectedIndustries.text = "همه"
            else
                txtSelectedIndustries.text = "${activity.selectedIndustries?.size} صنعت انتخاب شده"
        }
    }

    /**
     * Shows the legend icon only when the selected option's title contains certain keywords and
     * binds it to the matching legend variant. INVISIBLE hides the icon but keeps its space in the
     * layout.
     */
    class SpinnerSelectionListener(
        private val spinner: Spinner,
        private val imageView: ImageView,
        private val activity: MarketMapActivity
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Casts the selected item to String, which relies on the adapter holding strings.
            if ((spinner.selectedItem as String).contains("قیمت")) {
                imageView.setOnClickListener {
                    activity.showHintDialog()
                }
                imageView.visibility = View.VISIBLE
            } else if ((spinner.selectedItem as String).contains("قدرت") && (spinner.selectedItem as String).contains("خریدار")) {
                imageView.setOnClickListener {
                    activity.showHintDialog(isBuySellPower = true)
                }
                imageView.visibility = View.VISIBLE
            } else if ((spinner.selectedItem as String).contains("فشار") && (spinner.selectedItem as String).contains("عرضه")) {
                imageView.setOnClickListener {
                    activity.showHintDialog(isBuySellQueue = true)
                }
                imageView.visibility = View.VISIBLE
            } else if ((spinner.selectedItem as String).contains("تحرکات") && (spinner.selectedItem as String).contains("حقیقی") && (spinner.selectedItem as String).contains("حقوقی")) {
                imageView.setOnClickListener {
                    activity.showHintDialog(isIndInsEnter = true)
                }
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.INVISIBLE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Static helpers that take the activity explicitly and run its private members inside with().
     */
    companion object {
        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun onSwipeRefresh(screen: MarketMapActivity) {
            with(screen) {
                loadMarketMap()
                // The refresh indicator is cleared right away, not when the request finishes; the
                // loading view shows the progress instead.
                if (binding.swiperefresh.isRefreshing) {
                    binding.swiperefresh.isRefreshing = false
                }
            }
        }

        // The settings button's tap (also run by IndexedClickListener selector 10).
        fun openFilterSheet(activity: MarketMapActivity, saveFilters: Ref.BooleanRef, view: View) {
            with(activity) {
                openSettingsSheet(saveFilters)
            }
        }

        // The selected-industries label's tap (also run by IndexedClickListener selector 9).
        fun openIndustrySelector(activity: MarketMapActivity, txtSelectedIndustries: TextView, view: View) {
            with(activity) {
                startIndustrySelector(txtSelectedIndustries)
            }
        }

        // The empty-map dialog's close (also run by IndexedClickListener selector 8).
        fun onMapCloseClick(dialog: Dialog, activity: MarketMapActivity, view: View) {
            with(activity) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // With the feature flag off and industries selected, the filter sheet opens again
                // so the selection can be changed; in every other case the activity finishes.
                if (Globals.getFeatureFlags()) {
                    finish()
                } else if (selectedIndustries != null && selectedIndustries!!.size > 0) {
                    binding.fabSettings.performClick()
                } else {
                    finish()
                }
            }
        }
    }
}
