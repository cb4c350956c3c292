/*
 * Shows a gold order book screen that loads its parts with parallel Retrofit requests: the order
 * book, wallet, chart periods and chart, the user's orders and the recent trades, each callback
 * filling its own views. TrackingManager pushes live data into onData (price, book, last trade)
 * and into onDirectMsg (the user's orders and wallet), which edit the cached lists
 * globalUserOrders and globalLastTrades in place and notify their adapters. The view binding is
 * nulled in onDestroyView and detached is set in onDetach, and async callbacks check these before
 * touching views. onCreateView inflates the views and starts the first load, and onStart
 * subscribes to the stream. onStop unsubscribes and resets the selection sentinels, so the next
 * load picks default tabs and registers the segment listeners again.
 */
package ir.lorritor.gold.ui

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.DispatchRunnable3
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentGoldOrdersBinding
import ir.lorritor.bourse.databinding.GoldBuySellRowBinding
import ir.lorritor.bourse.ui.portfolio.GoldOrderBottomSheetFragment
import ir.lorritor.gold.adapters.LastTradeAdapter
import ir.lorritor.gold.adapters.UserOrderAdapter
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.c61
import ir.tapsell.plus.fc0
import ir.tapsell.plus.o43
import ir.tapsell.plus.ExchangeApi
import ir.tapsell.plus.t43
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.OrderApi
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.TrackingManager
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.ApiUtils
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment registers itself with TrackingManager under both o43 and t43 in subscribeStream and
 * removes both registrations in onStop.
 */
class GoldOrdersFragment : Fragment(), o43, t43 {
    /**
     * Set in onDetach and never cleared. Async callbacks and stream callbacks return early once it
     * is true, because the fragment no longer has a host.
     */
    var detached = false
    /**
     * Rows with an index below this go into linearBuySellTable. Rows at or past it go into
     * linearBuySellTableMore.
     */
    private val buySellRowsMinShowCount = 5
    private val buySellRowsMaxCount = 15
    /**
     * The number of book rows that populateTableBuySell scans for the largest volume and then
     * draws. It starts at the minimum of 5.
     */
    private var buySellRowsShowCount = buySellRowsMinShowCount
    /**
     * The price handed to the buy sheet: the first sell level, set by showGold. It stays null
     * until a book with a positive price arrives, so the sheet can open with no price.
     */
    private var buyPrice: Long? = null
    /**
     * The price handed to the sell sheet: the first buy level, with the same fallback rules in
     * showGold.
     */
    private var sellPrice: Long? = null
    /**
     * Nullable holder for the view binding. It is cleared in onDestroyView so views are not held
     * after the view is gone.
     */
    var _binding: FragmentGoldOrdersBinding? = null
    /**
     * Menu group 0 stays visible only when this is non-blank. It starts empty.
     */
    private var _id = ""
    /**
     * When true, startRefreshLoopTick returns before reloading and before rescheduling, which ends
     * the polling loop.
     */
    private var streamSubscribed = false
    /**
     * Bound to the main looper, so refresh ticks can touch views directly.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Created once by startRefreshLoop and reposted by each tick. stopRefreshLoop removes its
     * pending posts.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * True until showGold first draws. loadGold uses it to choose the full-screen loading view
     * over the small progress bar.
     */
    private var firstLoad = true

    private lateinit var recyclerView: RecyclerView

    private lateinit var mOptionsMenu: Menu
    /**
     * The adapter over globalUserOrders' list. It is replaced on each user-order load, and
     * onDirectMsg notifies it after editing that list in place.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private lateinit var recyclerViewLastTrades: RecyclerView
    /**
     * Rebuilt by showLastTrades and notified by onData after a streamed trade is put into
     * globalLastTrades.
     */
    private lateinit var viewAdapterLastTrades: RecyclerView.Adapter<*>
    private lateinit var viewManagerLastTrades: RecyclerView.LayoutManager

    /**
     * -1 means the tabs have not been set up since onStop. loadGold then selects tab 0 (open
     * orders) and registers the segment listener once.
     */
    private var selectedUserOrderType = -1
    /**
     * A -1 sentinel like selectedUserOrderType. generateDayChart then defaults it to 1, the line
     * chart, and registers the listener.
     */
    private var selectedChartType = -1

    /**
     * The cached order book. reloadMain skips the request while it is non-null, and every manual
     * reload sets it to null first.
     */
    var globalGoldOrders: ExchangeApi.GoldOrdersResult? = null
    /**
     * The list behind recyclerUserOrders. Stream messages insert, replace and remove entries of
     * this same list, so the positions they notify match the adapter's rows.
     */
    private var globalUserOrders: OrderApi.OrderListResult? = null
    /**
     * onData keeps this list at its loaded size by putting each streamed trade first and dropping
     * the last one.
     */
    private var globalLastTrades: ExchangeApi.LastTrades? = null
    /**
     * The chart periods for the spinner. loadChart fetches them first when they are null, and then
     * reads the selected item's resolution and fromTime.
     */
    private var globalChartParams: ExchangeApi.ChartParams? = null

    /**
     * A non-null view of _binding. It throws if read between onDestroyView and the next
     * onCreateView, so async code checks _binding first.
     */
    val binding get() = _binding!!

    override fun onNewMessages(messages: String?) {
    }

    /**
     * For each field in event.b(), field.a picks the branch and field.c carries the payload. Any
     * exception is caught and drops the rest of the batch, such as a null event or a value that
     * does not parse as a Long or as JSON.
     */
    override fun onData(event: c61?) {
        try {
            for (field in event!!.b()) {
                // key and msgType read the same property, so the three branches all match on one
                // string: "price", "orders" or "last_trade".
                val key = field.a
                val msgType = field.a
                val value = field.c

                if (key == "price") {
                    // Formatting the number first lets the change check compare it with the text
                    // already displayed.
                    val newPrice = Helpers.formatNumber(value.toLong())
                    if (binding.txtLastPrice.text != newPrice) {
                        // This call must run before the text is replaced, since setBlinkAnimation
                        // parses the old price from the view to choose the color.
                        setBlinkAnimation(binding.txtLastPrice, value.toLong())
                    }
                    binding.txtLastPrice.text = newPrice
                    AppConfig.userId = value.toLong()
                } else if (msgType == "orders") {
                    // The payload is JSON for the whole book. showGold redraws the table from it
                    // with streamUpdate set to true.
                    val orders: ExchangeApi.GoldOrdersResult =
                        Gson().fromJson(value, ExchangeApi.GoldOrdersResult::class.java)
                    showGold(orders, true)
                } else if (msgType == "last_trade") {
                    val lastTrade =
                        Gson().fromJson(value, ExchangeApi.LastTrade::class.java)
                    // Puts the new trade first and removes the last one, so the list keeps its
                    // size. When globalLastTrades is null, both safe calls are skipped and the
                    // list is left as it is.
                    globalLastTrades?.items?.add(0, lastTrade)
                    globalLastTrades?.items?.removeAt(globalLastTrades!!.items.lastIndex)
                    // If no trade list has been drawn yet, the lateinit adapter is uninitialized
                    // and throws, and the catch drops the rest of the batch.
                    viewAdapterLastTrades.notifyDataSetChanged()
                    // Passing false refetches the chart for the selected period without hiding it
                    // behind the progress view.
                    loadChart(false)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Decodes the bytes as UTF-8 JSON into VmsMessageModel and branches on type 2 to 6. Each order
     * branch edits globalUserOrders in place and notifies viewAdapter at the matching index.
     * Exceptions are swallowed, including the one from an uninitialized viewAdapter before the
     * first order load.
     */
    override fun onDirectMsg(message: ByteArray?) {
        try {
            val wsMsg =
                Gson().fromJson(
                    String(
                        message!!,
                        Charset.forName("UTF-8")
                    ), TrackingManager.VmsMessageModel::class.java
                )
            when (wsMsg.type) {
                2 -> {
                    // new order
                    globalUserOrders?.orders?.add(0, wsMsg.order)
                    viewAdapter.notifyItemInserted(0)
                    viewAdapter.notifyDataSetChanged()
                    SnackbarHelper.showSuccess(binding.root, "سفارش ارسال شد")
                }
                3 -> {
                    // order canceled
                    val orders = findMatchingOrders(globalUserOrders, wsMsg)
                    if (!orders.isNullOrEmpty()) {
                        val itemIndex = globalUserOrders?.orders?.indexOf(orders[0])
                        globalUserOrders?.orders?.removeAt(itemIndex!!)
                        viewAdapter.notifyItemRemoved(itemIndex!!)
                        viewAdapter.notifyDataSetChanged()
                        SnackbarHelper.showSuccess(binding.root, "سفارش لغو شد")
                    }
                }
                4 -> {
                    // order updated
                    val orders = findMatchingOrders(globalUserOrders, wsMsg)
                    if (!orders.isNullOrEmpty()) {
                        // Puts the message's copy of the order at the same index, so that row
                        // rebinds with the new values.
                        val itemIndex = globalUserOrders!!.orders.indexOf(orders[0])
                        globalUserOrders!!.orders[itemIndex] = wsMsg.order
                        viewAdapter.notifyItemChanged(itemIndex)
                    }
                }
                5 -> {
                    // order completed
                    val orders = findMatchingOrders(globalUserOrders, wsMsg)
                    if (!orders.isNullOrEmpty()) {
                        val itemIndex = globalUserOrders!!.orders.indexOf(orders[0])
                        // Same replacement as an update. The completion snackbar below shows even
                        // when no listed order matches the id.
                        globalUserOrders!!.orders[itemIndex] = wsMsg.order
                        viewAdapter.notifyItemChanged(itemIndex)
                    }
                    SnackbarHelper.showSuccess(binding.root, "سفارش انجام شد")
                }
                6 -> {
                    // wallet updated
                    AppConfig.wallet = wsMsg.userCapital
                    showUserCapital(wsMsg.userCapital)
                }
            }
            // Runs after every message type, so an emptied list shows the empty text instead of
            // the list.
            if (globalUserOrders?.orders.isNullOrEmpty()) {
                binding.recyclerUserOrders.visibility = View.GONE
                binding.txtUserOrdersEmpty.visibility = View.VISIBLE
            } else {
                binding.recyclerUserOrders.visibility = View.VISIBLE
                binding.txtUserOrdersEmpty.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the orders whose id equals the message order's id, as a new ArrayList. It returns
     * null when data or its order list is null, and an empty list when nothing matches.
     */
    private fun findMatchingOrders(
        data: OrderApi.OrderListResult?,
        wsMsg: TrackingManager.VmsMessageModel,
    ): ArrayList<OrderApi.Order>? {
        return data?.orders?.filter { order ->
            order.id == wsMsg.order.id
        }?.let { ArrayList(it) }
    }

    /**
     * Clears both sentinels so the next load picks the default tabs and registers the segment
     * listeners again. It then stops the refresh loop and unregisters from TrackingManager under
     * both interface types, and drops the three fields that onData reads.
     */
    override fun onStop() {
        selectedUserOrderType = -1
        selectedChartType = -1
        // Stop the Runnable to prevent memory leaks
        stopRefreshLoop()
        TrackingManager.accessor.let { tracking ->
            tracking.removeListener(this as o43)
            tracking.removeListener(this as t43)
            tracking.removeFields("price", "orders", "last_trade")
        }
        super.onStop()
    }

    override fun onStart() {
        // Listeners and fields are added back on each start, pairing with their removal in onStop.
        // The binding must exist here, which holds after onCreateView.
        subscribeStream()
        super.onStart()
    }

    /**
     * Reload if data is empty
     */
    fun reloadMain() {
        if (globalGoldOrders != null) {
            // do not reload if data available.
            return
        }
        // With no cached book, for example after a retry or a swipe, the full loadGold chain runs
        // with all of its requests.
        loadGold()
    }

    fun subscribeStream() {
        // Registers this fragment for the "price", "orders" and "last_trade" fields and shows the
        // current connection state in imgStatus. The callback then swaps the icon on each connect
        // and disconnect.
        TrackingManager.accessor.let { tracking ->
            tracking.addListener(this as o43)
            tracking.addListener(this as t43)
            tracking.addFields("price", "orders", "last_trade")
            binding.imgStatus.setImageResource(if (tracking.isTracking) R.drawable.newic_status_open_24dp else R.drawable.newic_status_close_24dp)
            tracking.setCallback(object : fc0 {
                override fun onDisconnected() {
                    // The callback can outlive the view, so it skips the update once the fragment
                    // is detached or the binding is gone.
                    if (detached || _binding == null) {
                        return
                    }
                    binding.imgStatus.setImageResource(R.drawable.newic_status_close_24dp)
                }

                override fun onConnected() {
                    if (detached || _binding == null) {
                        return
                    }
                    binding.imgStatus.setImageResource(R.drawable.newic_status_open_24dp)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets late callbacks detect the missing view through _binding
        // == null.
        _binding = null
    }

    override fun onDetach() {
        // Marks the fragment so that late async callbacks and stream events leave it alone.
        detached = true
        super.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the instrument menu and hides group 0 unless _id is set. _id starts blank, so
        // the group is hidden by default.
        mOptionsMenu = menu
        inflater.inflate(R.menu.instrument_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        if (_id.isNotBlank()) {
            return
        }
        mOptionsMenu.setGroupVisible(0, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The three actions are consumed by returning true, with no further work. Any other item
        // goes to the default handling.
        return when (item.itemId) {
            R.id.action_signal -> {
                true
            }

            R.id.action_note -> {
                true
            }

            R.id.action_star -> {
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Retrofit delivers its callbacks on the main thread after this method returns. That is
        // why the lateinit recycler fields the callbacks use can be assigned further down, after
        // loadGold has started.
        _binding = FragmentGoldOrdersBinding.inflate(inflater, container, false)
        val root: SwipeRefreshLayout = binding.root
        // Reset for each new view, so a recreated view shows the full loading view again.
        firstLoad = true
        loadGold()

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        // Delegates to the companion's onSwipeRefresh, which reloads and hides the spinner.
        binding.swiperefresh.setOnRefreshListener { onSwipeRefresh(this) }
        val context = requireContext()
        Helpers.setButtonIcon(context, binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            // Clears the cached book so that reloadMain will not treat the old book as current.
            globalGoldOrders = null  // do not use old data
            loadGold()
        }

        // buy button
        binding.btnBuy.setOnClickListener {
            // Trading needs a logged-in user whose isLevelOne is true. Otherwise the user is sent
            // to the profile screen.
            if (AppConfig.userInfo == null) {
                // If not logged in, shows an error snackbar and navigates to the profile screen.
                // The order sheet is not opened.
                SnackbarHelper.showError(
                    binding.root,
                    "برای معامله ثبت نام کنید یا وارد شوید"
                )
                this@GoldOrdersFragment.findNavController().navigate(R.id.navigation_profile)
                return@setOnClickListener
            }

            val userInfo: ApiService.UserInfoResult = AppConfig.userInfo!!
            // If logged in but isLevelOne is false, takes the same snackbar-and-profile path with
            // a different message.
            if (!userInfo.isLevelOne) {
                SnackbarHelper.showError(
                    binding.root,
                    "برای معامله باید احراز هویت شوید"
                )
                this@GoldOrdersFragment.findNavController().navigate(R.id.navigation_profile)
                return@setOnClickListener
            }

            // Opens the order sheet in buy mode with buyPrice, the first sell level's price. It
            // can still be null before a book has been drawn.
            val orderBottomSheet = GoldOrderBottomSheetFragment(
                parentRoot = root,
                isSell = false,
                price = buyPrice,
            )
            // Casts the context to FragmentActivity to reach its fragment manager. The cast throws
            // for any other host.
            orderBottomSheet.show(
                (context as FragmentActivity).supportFragmentManager,
                orderBottomSheet.tag
            )
        }

        // sell button
        binding.btnSell.setOnClickListener {
            // Same login and isLevelOne checks as the buy button.
            if (AppConfig.userInfo == null) {
                SnackbarHelper.showError(
                    binding.root,
                    "برای معامله ثبت نام کنید یا وارد شوید"
                )
                this@GoldOrdersFragment.findNavController().navigate(R.id.navigation_profile)
                return@setOnClickListener
            }

            val userInfo: ApiService.UserInfoResult = AppConfig.userInfo!!
            if (!userInfo.isLevelOne) {
                SnackbarHelper.showError(
                    binding.root,
                    "برای معامله باید احراز هویت شوید"
                )
                this@GoldOrdersFragment.findNavController().navigate(R.id.navigation_profile)
                return@setOnClickListener
            }

            // Sell opens the sheet with isSell = true at sellPrice, the best buy level.
            val orderBottomSheet = GoldOrderBottomSheetFragment(
                parentRoot = root,
                isSell = true,
                price = sellPrice,
            )
            orderBottomSheet.show(
                (context as FragmentActivity).supportFragmentManager,
                orderBottomSheet.tag
            )
        }

        // recyclerview
        viewManager = LinearLayoutManager(context)
        val rv: RecyclerView =
            binding.recyclerUserOrders
        rv.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = viewManager
        }
        recyclerView = rv
        // The later setHasFixedSize(false) is the value that stays in effect.
        recyclerView!!.setHasFixedSize(false)

        // recyclerview
        viewManagerLastTrades = LinearLayoutManager(context)
        val rv2: RecyclerView =
            binding.recyclerTrades
        rv2.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = viewManagerLastTrades
        }
        recyclerViewLastTrades = rv2
        // As with the orders list, false is the value that stays in effect.
        recyclerViewLastTrades!!.setHasFixedSize(false)

        // technical chart
        binding.btnTechnical.setOnClickListener {
            // Opens GoldChartActivity with the fixed id "GOLD18" and the title currently shown in
            // txtName, then logs the event.
            val chartIntent = Intent(
                context,
                GoldChartActivity::class.java
            )
            chartIntent.putExtra("id", "GOLD18");
            chartIntent.putExtra("title", binding.txtName.text)
            startActivity(chartIntent)
            Helpers.logEvent("Gold Technical Chart")
        }

        // Applied to the whole inflated tree before it is returned.
        Helpers.setRtlLayoutRecursively(root)
        return root
    }

    private fun loadGold() {
        // Hides the error view and shows a loading indicator, then starts the order book, wallet,
        // chart, user-order and last-trade requests without waiting for each other. Only the order
        // book request turns the page into the error view when it fails.
        binding.error.root.setVisibility(View.GONE)
        // The first load, and a reload after a failed one (the page hidden), cover the screen with the
        // loading view, and later reloads show only the small progress bar. showGold clears firstLoad.
        if (firstLoad || binding.scrollInstrument.visibility != View.VISIBLE) {
            // For example, after a failure hid scrollInstrument, the retry uses the full loading
            // view again even though firstLoad is already false.
            binding.loading.root.setVisibility(View.VISIBLE)
        } else {
            binding.progressRefresh.setVisibility(View.VISIBLE)
        }

        val call = RetrofitClient.factory.create2(ExchangeApi::class.java).fetchOrders()
        call.enqueue(object : Callback<ExchangeApi.GoldOrdersResult?> {
            // A network failure hides both indicators, the content and the buttons, leaving only
            // the error view with its retry button.
            override fun onFailure(call: Call<ExchangeApi.GoldOrdersResult?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.setVisibility(View.GONE)
                binding.progressRefresh.setVisibility(View.GONE)
                binding.error.root.setVisibility(View.VISIBLE)
                binding.scrollInstrument.setVisibility(View.GONE)
                binding.linearButtons.setVisibility(View.GONE)
            }

            override fun onResponse(
                call: Call<ExchangeApi.GoldOrdersResult?>,
                response: Response<ExchangeApi.GoldOrdersResult?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                val goldOrdersResult: ExchangeApi.GoldOrdersResult? = response.body()
                if (goldOrdersResult != null) {
                    // A non-null book is handed to DispatchRunnable3 with mode 3, posted on the
                    // main looper 100 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(3, this@GoldOrdersFragment, goldOrdersResult), 100)

                } else {
                    // An empty body is handled like a failure.
                    binding.loading.root.setVisibility(View.GONE)
                    binding.progressRefresh.setVisibility(View.GONE)
                    binding.error.root.setVisibility(View.VISIBLE)
                    binding.scrollInstrument.setVisibility(View.GONE)
                    binding.linearButtons.setVisibility(View.GONE)
                }
            }
        })

        // These run right after the book request is enqueued, not after its response.
        loadUserCapital()
        loadChart()
        // As selectedChartType: after onStop the open orders are picked and the listener is set again.
        if (selectedUserOrderType == -1) {
            selectedUserOrderType = 0
            binding.segmentedUserOrdersType.setSelectedIndex(selectedUserOrderType)
            binding.segmentedUserOrdersType.setOnSegmentSelectedListener { position ->
                selectedUserOrderType = position
                // The listener chooses the request by tab position: 0 loads the open orders, and
                // any other tab loads all orders.
                if (position == 0) loadUserOpenOrders() else loadUserOrders()
            }
        }
        // Reloads whichever tab is currently selected, so a refresh keeps the user's tab.
        if (selectedUserOrderType == 0) loadUserOpenOrders() else loadUserOrders()
        loadLastTrades()
    }

    private fun loadLastTrades() {
        // Fetches the recent trades. A non-null body becomes globalLastTrades and is drawn.
        // Failures and empty bodies leave the old list on screen.
        val call = RetrofitClient.factory.create2(ExchangeApi::class.java).getLastTrades()
        call.enqueue(object : Callback<ExchangeApi.LastTrades?> {
            override fun onFailure(call: Call<ExchangeApi.LastTrades?>, t: Throwable) {
                if (detached) {
                    return
                }
            }

            override fun onResponse(
                call: Call<ExchangeApi.LastTrades?>,
                response: Response<ExchangeApi.LastTrades?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                val tradeListResult = response.body()
                if (tradeListResult != null) {
                    globalLastTrades = tradeListResult
                    showLastTrades(tradeListResult)
                }
            }
        })
    }

    private fun loadChart(loading: Boolean = true) {
        // Shows the chart for the period selected in spinnerChartType. If no periods are loaded
        // yet, it fetches them and returns, and loadChartParams calls back here. With loading set
        // to false, the current chart stays visible during a stream-driven refresh.
        if (loading) {
            binding.daychart.visibility = View.INVISIBLE
            binding.progressDaychart.visibility = View.VISIBLE
        }

        // Either null params or null items route to the params request.
        if (globalChartParams != null && globalChartParams?.items != null) {
            // load selected chart with selected params
        } else {
            loadChartParams()
            return
        }

        // The spinner gets its adapter only once, so later calls keep the user's selection.
        if (binding.spinnerChartType.adapter == null) {
            showChartParams()
        }

        // An empty period list draws an empty chart, which hides cardDaychart.
        if (globalChartParams == null || globalChartParams?.items == null || globalChartParams!!.items
                .isEmpty()
        ) {
            generateDayChart(ExchangeApi.TradeStatsList(arrayListOf()))
            return
        }

        // selectedItemPosition is -1 when nothing is selected. Any index outside the list falls
        // back to the first period, so -1 becomes 0.
        val selectedChartParamIndex: Int = binding.spinnerChartType.selectedItemPosition
        var chartParamIndex = 0
        if (selectedChartParamIndex >= 0 && selectedChartParamIndex <= globalChartParams!!.items
                .lastIndex
        ) {
            chartParamIndex = selectedChartParamIndex
        }
        val selectedChartParam = globalChartParams!!.items[chartParamIndex]

        // Requests the chart data from the period's fromTime, with System.currentTimeMillis() as
        // the end.
        val call =
            RetrofitClient.factory.create2(ExchangeApi::class.java)
                .getChart(selectedChartParam.resolution, selectedChartParam.fromTime, System.currentTimeMillis())
        call.enqueue(object : Callback<ExchangeApi.TradeStatsList?> {
            // On failure the previous chart is shown again and its progress view is hidden.
            override fun onFailure(call: Call<ExchangeApi.TradeStatsList?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.daychart.visibility = View.VISIBLE
                binding.progressDaychart.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<ExchangeApi.TradeStatsList?>,
                response: Response<ExchangeApi.TradeStatsList?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                val tradeStatsResult = response.body()
                if (tradeStatsResult != null) {
                    // The period is passed on so the x labels can choose the short or the long
                    // date format.
                    generateDayChart(tradeStatsResult, selectedChartParam)
                }
                binding.daychart.visibility = View.VISIBLE
                binding.progressDaychart.visibility = View.GONE
            }
        })
    }

    private fun loadChartParams() {
        // On success this stores the periods, builds the spinner, then loads the chart for the
        // first period.
        val call = RetrofitClient.factory.create2(ExchangeApi::class.java).getChartParams()
        call.enqueue(object : Callback<ExchangeApi.ChartParams?> {
            override fun onFailure(call: Call<ExchangeApi.ChartParams?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
            }

            override fun onResponse(
                call: Call<ExchangeApi.ChartParams?>,
                response: Response<ExchangeApi.ChartParams?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                val chartParams = response.body()
                if (chartParams != null) {
                    globalChartParams = chartParams
                    showChartParams()
                    loadChart()
                }
            }
        })
    }

    private fun loadUserCapital() {
        // Without a non-blank token, the balance rows are hidden and no request is made.
        val accessToken = TokenStore.accessor.getToken()
        if (accessToken == null || accessToken.isBlank()) {
            hideUserCapital()
            return
        }

        val call = RetrofitClient.factory.create2(ApiService::class.java).getUserCapital()
        call.enqueue(object : Callback<ApiService.UserCapitalResult?> {
            override fun onFailure(call: Call<ApiService.UserCapitalResult?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                hideUserCapital()
            }

            override fun onResponse(
                call: Call<ApiService.UserCapitalResult?>,
                response: Response<ApiService.UserCapitalResult?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                // A non-null body is also stored in AppConfig.wallet. A null body hides the
                // balance rows.
                response.body()?.let {
                    AppConfig.wallet = it
                    showUserCapital(it)
                } ?: hideUserCapital()
            }
        })
    }

    private fun loadUserOpenOrders() {
        // Without a non-blank token, the sign-in prompt is shown instead of making a request.
        val accessToken = TokenStore.accessor.getToken()
        if (accessToken == null || accessToken.isBlank()) {
            hideUserOpenOrders()
            return
        }

        // The list stays hidden behind progressUserOrders until the response arrives.
        binding.progressUserOrders.setVisibility(View.VISIBLE)
        binding.recyclerUserOrders.visibility = View.GONE

        val call: Call<OrderApi.OrderListResult> =
            RetrofitClient.factory.create2(OrderApi::class.java).listOpenOrders()
        call.enqueue(object : Callback<OrderApi.OrderListResult?> {
            override fun onFailure(call: Call<OrderApi.OrderListResult?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                hideUserOpenOrders()
                binding.progressUserOrders.setVisibility(View.GONE)
            }

            override fun onResponse(
                call: Call<OrderApi.OrderListResult?>,
                response: Response<OrderApi.OrderListResult?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                response.body()?.let {
                    // The adapter is built over it.orders, the same list stored next, so later
                    // stream edits to globalUserOrders show up in the adapter.
                    showUserOpenOrders(it)
                    globalUserOrders = it
                } ?: hideUserOpenOrders()
                binding.progressUserOrders.setVisibility(View.GONE)
            }
        })
    }

    private fun loadUserOrders() {
        // Same flow as loadUserOpenOrders, but calls listOrders for the other tab, and reuses the
        // same show and sign-in helpers.
        val accessToken = TokenStore.accessor.getToken()
        if (accessToken == null || accessToken.isBlank()) {
            hideUserOpenOrders()
            return
        }

        binding.progressUserOrders.setVisibility(View.VISIBLE)
        binding.recyclerUserOrders.visibility = View.GONE

        val call: Call<OrderApi.OrderListResult> =
            RetrofitClient.factory.create2(OrderApi::class.java).listOrders()
        call.enqueue(object : Callback<OrderApi.OrderListResult?> {
            override fun onFailure(call: Call<OrderApi.OrderListResult?>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                hideUserOpenOrders()
                binding.progressUserOrders.setVisibility(View.GONE)
            }

            override fun onResponse(
                call: Call<OrderApi.OrderListResult?>,
                response: Response<OrderApi.OrderListResult?>
            ) {
                if (detached || _binding == null) {
                    return
                }
                response.body()?.let {
                    showUserOpenOrders(it)
                    globalUserOrders = it
                } ?: hideUserOpenOrders()
                binding.progressUserOrders.setVisibility(View.GONE)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showGold(
        goldOrdersResult: ExchangeApi.GoldOrdersResult,
        streamUpdate: Boolean = false
    ) {
        // Draws the order book. Row i pairs the i-th buy level with the i-th sell level, up to the
        // longer side, and the percentages are relative to the price in txtLastPrice. It also
        // shows the content and buttons and clears firstLoad.
        if (detached || _binding == null) {
            return
        }

        firstLoad = false
        binding.scrollInstrument.visibility = View.VISIBLE
        binding.linearButtons.visibility = View.VISIBLE

        val list: ArrayList<BuySellRow> = ArrayList()
        // For example, 3 buy levels and 5 sell levels give 5 rows, and rows 3 and 4 have zero buy
        // fields.
        var maxSize = goldOrdersResult.buy.size
        if (goldOrdersResult.sell.size > maxSize) {
            maxSize = goldOrdersResult.sell.size
        }
        var i = 0
        while (i < maxSize) {
            list.add(
                BuySellRow(
                    ArrayList(goldOrdersResult.buy),
                    ArrayList(goldOrdersResult.sell),
                    i
                )
            )
            i += 1
        }

        // current ltp
        val lastPrice = binding.txtLastPrice.text.toString().replace(",", "").toLongOrNull()

        // generate table
        this.populateTableBuySell(list, 1, 20, lastPrice ?: 0L)

        // trace buy & sell price
        if (list.isNotEmpty()) {
            if (list[0].sellPrice > 0) {
                buyPrice = list[0].sellPrice
            }
            if (list[0].buyPrice > 0) {
                sellPrice = list[0].buyPrice
            }
            if (buyPrice == null) {
                buyPrice = sellPrice
            }
            if (sellPrice == null) {
                sellPrice = buyPrice
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLastTrades(tradeListResult: ExchangeApi.LastTrades) {
        // Draws the trades with a new adapter, or hides the whole trades card when there are none.
        // If no price is shown yet, the first trade's price fills txtLastPrice, and the cached
        // book is drawn again so the table gets its percentages.
        if (detached || _binding == null) {
            return
        }

        // generate table
        if (tradeListResult.items != null && !tradeListResult.items.isEmpty()) {
            viewAdapterLastTrades = LastTradeAdapter(tradeListResult.items)
            recyclerViewLastTrades!!.adapter = viewAdapterLastTrades
            binding.recyclerTrades.visibility = View.VISIBLE
            if (tradeListResult.items!!.isEmpty()) {
                binding.txtTradesEmpty.visibility = View.VISIBLE
            } else {
                binding.txtTradesEmpty.visibility = View.GONE
            }

            val lastPrice = binding.txtLastPrice.text.toString()
            val lastPriceLong = lastPrice.replace(",", "").toLongOrNull()
            if (lastPriceLong == null || lastPriceLong <= 0) {
                if (!tradeListResult.items.isEmpty()) {
                    val priceTrade = tradeListResult.items[0].price
                    binding.txtLastPrice.text = Helpers.formatNumber(priceTrade)
                    if (globalGoldOrders != null) {
                        showGold(globalGoldOrders!!, true)
                    }
                    AppConfig.userId = priceTrade
                }
            }
        } else {
            binding.cardTrades.visibility = View.GONE
        }
    }

    private fun showUserCapital(userCapital: ApiService.UserCapitalResult) {
        // Shows the available amounts (total minus blocked) and the blocked amounts separately.
        // For example, a balance of 1,000,000 with 250,000 blocked shows 750,000 and 250,000. Gold
        // amounts go through formatVolume with 7.
        if (detached || _binding == null) {
            return
        }

        val balance = (userCapital.balance - userCapital.blockedBalance)
        val gold = (userCapital.gold - userCapital.blockedGold)
        binding.txtUserBalance.text = Helpers.formatNumber(balance)
        binding.txtUserBalanceBlocked.text = Helpers.formatNumber(userCapital.blockedBalance)
        binding.txtUserGold.text = ApiUtils.accessor.formatVolume(gold, 7)
        binding.txtUserGoldBlocked.text = ApiUtils.accessor.formatVolume(userCapital.blockedGold, 7)
        binding.relativeUserBalance.visibility = View.VISIBLE
        binding.relativeUserGold.visibility = View.VISIBLE
    }

    private fun showUserOpenOrders(orderListResult: OrderApi.OrderListResult) {
        if (detached || _binding == null) {
            return
        }

        // The adapter wraps the result's own list and gets the nav controller, the root view and
        // the activity's fragment manager. The empty text replaces the list when there are no
        // orders.
        val orders: ArrayList<OrderApi.Order> = orderListResult.orders
        viewAdapter =
            UserOrderAdapter(
                orders,
                this@GoldOrdersFragment.findNavController(),
                binding.root,
                (context as FragmentActivity).supportFragmentManager,
            )
        recyclerView.adapter = viewAdapter

        if (orderListResult.orders.isNullOrEmpty()) {
            binding.recyclerUserOrders.visibility = View.GONE
            binding.txtUserOrdersEmpty.visibility = View.VISIBLE
        } else {
            binding.recyclerUserOrders.visibility = View.VISIBLE
            binding.txtUserOrdersEmpty.visibility = View.GONE
        }
    }

    private fun hideUserCapital() {
        // With no wallet to show, hides both capital rows and imgHorizontal2, adds 36 dp of bottom
        // padding to the scroll view, and gives the button bar the fade background and new
        // padding.
        binding.relativeUserBalance.visibility = View.GONE
        binding.relativeUserGold.visibility = View.GONE
        binding.imgHorizontal2.visibility = View.GONE
        binding.scrollInstrument.setPadding(0, 0, 0, Helpers.dpToPx(36))
        binding.linearButtons.setBackgroundResource(R.drawable.bg_bottom_fade)
        binding.linearButtons.setPadding(
            Helpers.dpToPx(12),
            Helpers.dpToPx(24),
            Helpers.dpToPx(12),
            Helpers.dpToPx(12)
        )
    }

    private fun hideUserOpenOrders() {
        // Turns the empty-orders text into a blue sign-in link that opens the profile screen.
        binding.txtUserOrdersEmpty.text = "وارد شوید >"
        binding.txtUserOrdersEmpty.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.newUILabelBlue
            )
        )
        binding.txtUserOrdersEmpty.setOnClickListener {
            this@GoldOrdersFragment.findNavController().navigate(R.id.navigation_profile)
        }
        binding.txtUserOrdersEmpty.visibility = View.VISIBLE
    }

    private fun populateTableBuySell(
        buySellRows: ArrayList<BuySellRow>,
        buyPriceMin: Int,
        sellPriceMin: Int,
        lastPriceGold: Long
    ) {
        // find max volume
        var maxVolume = 0f
        // For example, buy volumes 2 and 4 with sell volumes 6 and 1 give a maxVolume of 6.
        for ((i, item) in buySellRows.withIndex()) {
            if (i >= buySellRowsShowCount) {
                break
            }
            if (item.sellVolume > maxVolume) {
                maxVolume = item.sellVolume
            }
            if (item.buyVolume > maxVolume) {
                maxVolume = item.buyVolume
            }
        }
        for ((i, item) in buySellRows.withIndex()) {
            if (i >= buySellRowsShowCount) {
                break
            }
            val rowView: View?
            var binder: GoldBuySellRowBinding? = null
            if (i < buySellRowsMinShowCount) {
                val linearBuySellTableChildCount = (i + 1)
                // Child 0 of the main table is left in place, so row 0 binds child 1. When that
                // child does not exist, a new row is inflated below.
                rowView = if (linearBuySellTableChildCount < binding.linearBuySellTable.childCount) {
                    binding.linearBuySellTable.getChildAt(linearBuySellTableChildCount)
                } else {
                    null
                }
                if (rowView != null) {
                    binder = GoldBuySellRowBinding.bind(rowView)
                }
            } else {
                val linearBuySellTableMoreChildCount = i
                rowView = if (linearBuySellTableMoreChildCount < binding.linearBuySellTableMore.childCount) {
                    binding.linearBuySellTableMore.getChildAt(linearBuySellTableMoreChildCount - buySellRowsMinShowCount)
                } else {
                    null
                }
                if (rowView != null) {
                    binder = GoldBuySellRowBinding.bind(rowView)
                }
            }
            if (rowView == null) {
                // New rows are added to the matching table and get the app font, with the two
                // prices in bold.
                binder = GoldBuySellRowBinding.inflate(LayoutInflater.from(context))
                val newView = binder.root
                if (i < buySellRowsMinShowCount) {
                    binding.linearBuySellTable.addView(newView)
                } else {
                    binding.linearBuySellTableMore.addView(newView)
                }
                Helpers.applyFontToViewGroup(newView)
                Helpers.applyBoldFontToView(binder.txtBuyPrice)
                Helpers.applyBoldFontToView(binder.txtSellPrice)
            }
            val buyVolume = item.buyVolume
            val buyPrice = item.buyPrice
            val sellVolume = item.sellVolume
            val sellPrice = item.sellPrice
            binder!!.txtBuyVolume.text = buyVolume.toString()
            binder.txtBuyPrice.text = Helpers.formatNumber(buyPrice)
            binder.txtSellVolume.text = sellVolume.toString()
            binder.txtSellPrice.text = Helpers.formatNumber(sellPrice)
            // The percent is the gap from the last price: 10,100 against 10,000 gives 1.00, shown
            // as "%1.00" in green. A negative gap is red and zero uses the secondary color. A zero
            // price or no last price leaves the cell blank.
            if (buyPrice != 0L && lastPriceGold > 0) {
                val percent = 100f * ((buyPrice - lastPriceGold).toFloat()) / lastPriceGold.toFloat()
                binder.txtBuyPricePercent.text = "%" + String.format("%.2f", percent)
                if (percent > 0) {
                    binder.txtBuyPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
                } else if (percent < 0) {
                    binder.txtBuyPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
                } else {
                    binder.txtBuyPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary))
                }
            } else {
                binder.txtBuyPricePercent.text = ""
            }
            if (sellPrice != 0L && lastPriceGold > 0) {
                val percent = 100f * ((sellPrice - lastPriceGold).toFloat()) / lastPriceGold.toFloat()
                binder.txtSellPricePercent.text = "%" + String.format("%.2f", percent)
                if (percent > 0) {
                    binder.txtSellPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
                } else if (percent < 0) {
                    binder.txtSellPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
                } else {
                    binder.txtSellPricePercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary))
                }
            } else {
                binder.txtSellPricePercent.text = ""
            }
            // Maps the buy volume share onto 0.8 to 1.0: a volume of 3 against a max of 6 is 0.5,
            // giving 0.2*0.5+0.8 = 0.9. 0/0 gives NaN, which is treated as 0, so an all-zero book
            // puts the guideline at 0.8.
            var volPercentage = buyVolume / maxVolume.toDouble()
            if (volPercentage.isNaN()) {
                volPercentage = 0.0
            }
            val volPercentageDouble = 0.2f
            volPercentage = (volPercentageDouble * volPercentage) + 0.8f
            var volPercentageLast: Float
            // The tag holds the percent set on the previous draw. A new row has no tag and starts
            // at its target, so it does not move.
            if (binder.guidelineBuyVolume.tag != null) {
                val buyVolumePerLast = binder.guidelineBuyVolume.tag.toString()
                volPercentageLast = buyVolumePerLast.toFloat()
            } else {
                volPercentageLast = volPercentage.toFloat()
            }
            setEfficiencyAnimation(
                binder.guidelineBuyVolume,
                volPercentageLast,
                volPercentage.toFloat()
            )
            binder.guidelineBuyVolume.tag = volPercentage.toFloat()

            // sell side of the buy-sell table
            var volPercentageSell = sellVolume / maxVolume.toDouble()
            if (volPercentageSell.isNaN()) {
                volPercentageSell = 0.0
            }
            volPercentageSell = volPercentageDouble - (volPercentageDouble * volPercentageSell)
            val volPercentageLastSell: Float
            if (binder.guidelineSellVolume.tag != null) {
                val sellVolumePerLast = binder.guidelineSellVolume.tag.toString()
                volPercentageLastSell = sellVolumePerLast.toFloat()
            } else {
                volPercentageLastSell = volPercentageSell.toFloat()
            }
            setEfficiencyAnimation(
                binder.guidelineSellVolume,
                volPercentageLastSell,
                volPercentageSell.toFloat()
            )
            binder.guidelineSellVolume.tag = volPercentageSell.toFloat()
        }
        val childCount = binding.linearBuySellTable.childCount
        // Keeps child 0 plus one child per row. For example, 6 children with 3 rows give a diff of
        // 2, so the children from index 4 on are removed.
        val diff = (childCount - 1) - (buySellRows.size)
        if (diff > 0) {
            binding.linearBuySellTable.removeViews(buySellRows.size + 1, diff)
        }
    }

    /**
     * last trade blink animation
     *
     * @param view Textview
     */
    private fun setBlinkAnimation(view: TextView, newValue: Long) {
        val blinkAnimation: Animation = AlphaAnimation(0f, 1f)
        blinkAnimation.duration = 1000 // Time for animation
        blinkAnimation.interpolator = LinearInterpolator()
        // Tints the last price by direction and then fades it back to the primary color over 1200
        // ms, with ArgbEvaluator blending the two colors.
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
        val currentColor: Int
        // An empty text (no price shown yet) counts as 0.
        val oldValue =
            view.text.toString().replace(",", "", ignoreCase = false).toLongOrNull() ?: 0L
        // Compares against the text currently shown: an old "12,000" with a new 12500 starts
        // green, a lower price starts red, and an equal one starts primary.
        if (newValue > oldValue) {
            // increase!
            currentColor = R.color.newUIGreen
        } else if (newValue < oldValue) {
            // decrease!
            currentColor = R.color.newUIRed
        } else {
            currentColor = R.color.newUILabelPrimary
        }
        val colorAnimation = ValueAnimator()
        colorAnimation.setIntValues(
            ContextCompat.getColor(requireContext(), currentColor),
            defaultColor
        )
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.addUpdateListener { animator -> onBlinkAnimationUpdate(view, animator) }
        colorAnimation.duration = 1200
        colorAnimation.start()
    }

    /**
     * last trade blink animation
     *
     * @param view Textview
     */
    private fun setBlinkAnimation2(view: TextView, currentColor: Int) {
        // Fades the view in over 500 ms. The listener applies currentColor at the start and
        // restores the color captured here at the end.
        val blinkAnimation: Animation = AlphaAnimation(0f, 1f)
        blinkAnimation.duration = 500 // Time for animation
        blinkAnimation.interpolator = LinearInterpolator()
        val defaultColor = view.currentTextColor
        blinkAnimation.setAnimationListener(
            BlinkAnimationListener(
                view,
                this,
                currentColor,
                defaultColor
            )
        )
        view.startAnimation(blinkAnimation)
    }

    /**
     * Increase position of guideline with animation
     *
     * @param guideline guideline object
     */
    private fun setEfficiencyAnimation(
        guideline: Guideline,
        fromPercent: Float,
        toPercent: Float
    ) {
        // Moves the guideline from the old percent to the new one over 300 ms, and each frame goes
        // through onEfficiencyAnimationUpdate.
        val animator = ValueAnimator()
        animator.setFloatValues(fromPercent, toPercent)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { anim -> onEfficiencyAnimationUpdate(guideline, anim) }
        animator.duration = 300
        animator.start()
    }

    private fun showChartParams() {
        if (detached || _binding == null) {
            return
        }
        // Spinner items are the period titles, in order.
        val spinnerItems: ArrayList<String?> = ArrayList()
        for (item in globalChartParams!!.items) {
            spinnerItems.add(item.title)
        }
        binding.spinnerChartType.adapter =
            StringSpinnerAdapter(requireContext(), spinnerItems.toTypedArray<String?>())
        // Selects the first period without animation, before the listener is attached. The
        // listener then reloads the chart on each selection.
        binding.spinnerChartType.setSelection(0, false)
        binding.spinnerChartType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    loadChart()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun generateDayChart(tradeStatsListResult: ExchangeApi.TradeStatsList?, selectedChartParam: ExchangeApi.ChartParam? = null) {
        // Builds the combined chart, or hides cardDaychart when there are no items. Each kept item
        // adds one x index to the labels, line, candle, bar and both color lists, so all of them
        // stay aligned.
        if (tradeStatsListResult?.items == null || tradeStatsListResult.items.size == 0) {
            // hide parent card
            binding.cardDaychart.visibility = View.GONE
            return
        }
        binding.cardDaychart.visibility = View.VISIBLE
        binding.daychart.clear() // clear canvas
        val labels = ArrayList<String>()
        val listLine = ArrayList<Entry>()
        val listCandle = ArrayList<CandleEntry>()
        val listBar = ArrayList<BarEntry>()
        val listGreen = ArrayList<Int>()
        val listColors = ArrayList<String>()
        var high = Long.MIN_VALUE
        var low = Long.MAX_VALUE
        var index = 0
        var prev = 0.toLong()
        // Reads from last to first, so the item at lastIndex becomes x = 0.
        for (i in tradeStatsListResult.items.lastIndex downTo 0) {
            val close = tradeStatsListResult.items[i].close
            val free = tradeStatsListResult.items[i].time

            // Skips closes that are not positive and any item whose time equals the last kept one.
            // Skipped items do not advance index.
            if (close <= 0 || free == prev) {
                // skip
                continue
            }
            // time is in seconds, so ×1000 gives the Date millis. The short "H:i" format is used
            // when now in seconds minus fromTime is at most 108000 s, which is 30 hours. A
            // fromTime 24 h back gives 86400 s and short labels.
            var dateFormat: Long = 1000
            // short labels for charts starting within the last 30 hours
            labels.add(
                Helpers.formatDate(
                    Date(free * dateFormat),
                    if (selectedChartParam != null && System.currentTimeMillis() / dateFormat - selectedChartParam.fromTime <= 108000L) "H:i" else "m/d H:i"
                )
            )

            listLine.add(Entry(index.toFloat(), close.toFloat()))
            listCandle.add(
                CandleEntry(
                    index.toFloat(),
                    tradeStatsListResult.items[i].high.toFloat(),
                    tradeStatsListResult.items[i].low.toFloat(),
                    tradeStatsListResult.items[i].open.toFloat(),
                    close.toFloat()
                )
            )

            if (tradeStatsListResult.items[i].low < low) {
                low = tradeStatsListResult.items[i].low
            }
            if (tradeStatsListResult.items[i].high > high) {
                high = tradeStatsListResult.items[i].high
            }

            listBar.add(
                BarEntry(
                    index.toFloat(),
                    tradeStatsListResult.items[i].volume.toFloat(),
                    0
                )
            )
            // Candles with close >= open take the first ARGB string and the green resource, the
            // rest take the second string and red. Both lists grow in step with the bars.
            listColors.add(
                if (close >= tradeStatsListResult.items[i].open)
                    "#C843A047" else "#C8e53935"
            )
            listGreen.add(
                if (close >= tradeStatsListResult.items[i].open)
                    ContextCompat.getColor(requireContext(), R.color.colorChartCandleGreen)
                else
                    ContextCompat.getColor(requireContext(), R.color.colorChartCandleRed)
            )

            index++
            prev = free
        }

        binding.daychart.clear() // clear canvas

        binding.daychart.invalidate()

        // On the first draw after onStop the type defaults to 1 (line) and the segment listener is
        // registered. The listener stores the chosen type and reloads the chart with the selected
        // chart param.
        if (selectedChartType == -1) {
            selectedChartType = 1
            binding.segmentedChartType.setSelectedIndex(selectedChartType)
            binding.segmentedChartType.setOnSegmentSelectedListener { position ->
                selectedChartType = position
                loadChart()
            }
        }
        // Type 1 draws the close line and type 0 draws candles when at least one exists. Any other
        // value draws nothing.
        if (selectedChartType == 1) { // line chart
            MyChart.setupCombinedChart(
                binding.daychart,
                labels,
                null,
                listLine,
                listBar,
                null,
                colors = listGreen,
                colorStrings = listColors,
                isLineChart = true,
                isGold = true,
            )
        } else if (selectedChartType == 0) { // candle chart
            if (listCandle.size > 0) {
                MyChart.setupCombinedChart(
                    binding.daychart,
                    labels,
                    listCandle,
                    null,
                    listBar,
                    null,
                    colors = listGreen,
                    colorStrings = listColors,
                    isGold = true,
                )
            }
        }

        // Pads the right axis: a low of 1,000 and a high of 2,000 give bounds of 985 and 2,020.
        val lowMarginBottom = 0.985f
        val highMarginTop = 1.01f
        binding.daychart.axisRight.setAxisMinimum(low * lowMarginBottom)
        binding.daychart.axisRight.setAxisMaximum(high * highMarginTop)
    }

    fun getSelectedChartType(): Int {
        // A value of -1 makes the next chart draw apply the defaults and register the listener.
        return this.selectedChartType
    }

    fun setSelectedChartType(position: Int) {
        this.selectedChartType = position
    }

    data class BuySellRow(
        var buyQueue: ArrayList<ExchangeApi.OrderQueue>?,
        var sellQueue: ArrayList<ExchangeApi.OrderQueue>?,
        var i: Int
    ) {
        /**
         * Row fields start at zero. init fills a side from element i of its queue. An index past
         * the end of a queue, or a null element, leaves that side's count, volume and price at 0.
         */
        var buyCount: Long = 0
        var buyVolume: Float = 0f
        var buyPrice: Long = 0
        var sellCount: Long = 0
        var sellVolume: Float = 0f
        var sellPrice: Long = 0

        init {
            if (this.buyQueue != null && this.buyQueue!!.size > this.i) {
                if (this.buyQueue!![this.i] != null) {
                    this.buyCount = buyQueue!![this.i].count
                    this.buyVolume = buyQueue!![this.i].volume
                    this.buyPrice = buyQueue!![this.i].price
                }
            }
            if (this.sellQueue != null && this.sellQueue!!.size > this.i) {
                if (this.sellQueue!![this.i] != null) {
                    this.sellCount = sellQueue!![this.i].count
                    this.sellVolume = sellQueue!![this.i].volume
                    this.sellPrice = sellQueue!![this.i].price
                }
            }
        }
    }

    private fun startRefreshLoop() {
        // Queues the first tick 10 s out. The runnable is created only once, and a repeated call
        // removes the pending posts first, so only one post is queued.
        if (this.refreshRunnable == null) {
            refreshRunnable = DispatchRunnable2(this, 17)
        } else {
            stopRefreshLoop()
        }
        refreshHandler.postDelayed(refreshRunnable!!, 10 * 1000)
    }

    private fun startRefreshLoopTick(delayMillis: Long) {
        // Clears the cached book, reloads everything, then reposts refreshRunnable after
        // delayMillis. Exceptions from the reload are swallowed so the loop continues.
        // refreshRunnable must already be set by startRefreshLoop.
        try {
            if (streamSubscribed) {
                // This return leaves the try and the whole method, so no repost happens and the
                // loop stops.
                return
            }

            globalGoldOrders = null  // do not use old data
            loadGold()
        } catch (ignored: Exception) {
        }

        refreshHandler.postDelayed(refreshRunnable!!, delayMillis)
    }

    private fun stopRefreshLoop() {
        if (refreshRunnable != null) {
            // Removes any queued tick. Called from onStop.
            refreshHandler.removeCallbacks(refreshRunnable!!)
        }
    }

    /**
     * Tints the text while the blink animation runs and restores its color afterwards.
     */
    class BlinkAnimationListener(
        private val textView: TextView,
        private val fragment: GoldOrdersFragment,
        private val colorRes: Int,
        private val defaultColor: Int,
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // colorRes is a color resource resolved when the animation starts, while defaultColor
            // is already a color int.
            val color = ContextCompat.getColor(fragment.requireContext(), colorRes)
            textView.setTextColor(color)
        }

        override fun onAnimationEnd(animation: Animation?) {
            textView.setTextColor(defaultColor)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    companion object {
        /** One refresh tick, rescheduled 10 s later (DispatchRunnable2 mode 17). */
        @JvmStatic
        fun runRefreshTick(fragment: GoldOrdersFragment) {
            // The next tick is posted 10 000 ms after this one.
            fragment.startRefreshLoopTick(10 * 1000)
        }

        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun onSwipeRefresh(screen: GoldOrdersFragment) {
            // Clears the cache, reloads, and stops the swipe spinner at once, leaving loadGold's
            // own indicators to show progress.
            with(screen) {
                globalGoldOrders = null  // do not use old data
                loadGold()
                if (binding.swiperefresh.isRefreshing()) {
                    binding.swiperefresh.setRefreshing(false)
                }
            }
        }

        /** The last price's colour step (also run by TextColorAnimationListener mode 0). */
        fun onBlinkAnimationUpdate(view: TextView, animator: ValueAnimator) {
            // animatedValue is the blended ARGB int produced by ArgbEvaluator.
            view.setTextColor(animator.animatedValue as Int)
        }

        fun onEfficiencyAnimationUpdate(guideline: Guideline, anim: ValueAnimator) {
            // Applies the animated Float as the guideline's position, a fraction of its parent.
            guideline.setGuidelinePercent(
                anim.animatedValue as Float
            )
        }
    }
}
