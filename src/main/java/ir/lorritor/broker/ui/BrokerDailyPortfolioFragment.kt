/*
 * Shows the user's current stock holdings in a list, together with account balance figures and a
 * bottom sheet of portfolio value and profit totals. onCreateView restores a stored session cookie
 * into a fresh BrokerApi kept in BrokerState, or opens the login screen, and then starts two
 * independent loads: the account remain and the portfolio. The portfolio load chains into a price
 * request for the held instruments. The returned prices fill the value and profit totals and
 * reorder the list before a new adapter is attached. Each callback re-checks detached and
 * _binding, because a response can arrive after the view or the fragment is gone; the retry button
 * and swipe refresh rerun both loads.
 */
package ir.lorritor.broker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerDailyPortfolioBinding
import ir.lorritor.broker.BrokerPrefs
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.MainBrokerActivity
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.adapters.DailyPortfolioAdapter
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerMarketDataApi
import ir.tapsell.plus.BrokerAccountRemainResponse
import ir.tapsell.plus.BrokerSymbolPrice
import ir.tapsell.plus.BrokerPortfolioItem
import ir.tapsell.plus.BrokerDailyPortfolioResponse
import ir.tapsell.plus.TextHelpers
import okhttp3.Cookie

class BrokerDailyPortfolioFragment : Fragment() {
    private var _binding: FragmentBrokerDailyPortfolioBinding? = null
    /**
     * Rebuilt in response order by showDailyPortfolio, then filled with prices and reordered by
     * showStockPrice; until that reorder, its index order is the order of the ids sent for prices.
     */
    private var dailyPortfolioStocks = arrayListOf<DailyPortfolioStock>()
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * _binding is set in onCreateView and cleared in onDestroyView, so this getter throws outside
     * that window; that is why every callback tests _binding == null before touching views.
     */
    private val binding get() = _binding!!

    /**
     * Set true in onDetach and never reset, so callbacks arriving after detachment return early.
     */
    private var detached = false
    /**
     * These three totals are recomputed from zero on every price load and are read later by
     * showBalanceSheet.
     */
    private var portfolioValue: Long = 0
    private var todayProfit: Long = 0
    private var totalProfit: Long = 0
    /**
     * A fragment field rather than view state, so it keeps its value when the view is rebuilt;
     * onCreateView reads it to choose between opening login and finishing the activity.
     */
    private var showLogin = false

    /**
     * Requests the account remain; on success the shared BrokerState.account is updated first, and
     * then the balance views are filled if the view still exists.
     */
    private fun loadAccountingRemain() {
        if (detached || _binding == null)
            return

        BrokerState.apiConfig?.account(object : BrokerApi.AccountListener() {
            override fun onSuccess(accountResponse: BrokerAccountRemainResponse?) {
                // Stored before the guard, so the shared account is updated even when this screen
                // no longer has a view; showBalanceSheet reads it from here.
                BrokerState.account = accountResponse?.e

                if (detached || _binding == null)
                    return

                // Navigate to the pending symbol, if any
                BrokerState.token?.let {
                    val data = Bundle().apply {
                        putString("id", BrokerState.token)
                        putString("title", BrokerState.username)
                    }
                    findNavController().navigate(R.id.navigation_symbol, data)
                    BrokerState.token = null
                }

                if (detached || _binding == null)
                    return

                showAccountingRemain(accountResponse!!.e)
            }

            // Transport failures leave the screen unchanged; no message or error panel is shown.
            override fun onFailure(t: Throwable?) {}
            override fun onError(errorNo: String?, errorMessage: String?) {
                if (detached || _binding == null)
                    return

                // When handleUnauthorized reports true, the streamer is stopped and showLogin is
                // set, so a later onCreateView that finds no cookie finishes the activity instead
                // of opening login again.
                if (OrderStatusMessages.handleUnauthorized(errorNo, errorMessage, findNavController())) {
                    val mainActivity = activity as? MainBrokerActivity
                    mainActivity?.finishStreamer()
                    showLogin = true
                }
            }
        })
    }

    /**
     * Shows the loading view and hides the error and empty views, then requests the holdings; on
     * success the items go to showDailyPortfolio and the price request follows, and that request
     * hides the loading view when it ends.
     */
    private fun loadDailyPortfolio() {
        if (detached || _binding == null)
            return

        if (BrokerState.apiConfig == null)
            return

        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        BrokerState.apiConfig!!.portfolio(object : BrokerApi.PortfolioListener() {
            override fun onSuccess(p0: BrokerDailyPortfolioResponse?) {
                if (isDetached || _binding == null)
                    return

                showDailyPortfolio(p0!!.e)
                loadStockPrice()
            }

            override fun onFailure(t: Throwable) {
                if (isDetached || _binding == null)
                    return

                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در دریافت پرتفوی به وجود آمد!"
                )
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onError(errorNo: String?, errorMessage: String?) {
                if (detached || _binding == null)
                    return

                // An unauthorized result is left to handleUnauthorized here; no snackbar or error
                // panel is shown for it.
                if (OrderStatusMessages.handleUnauthorized(errorNo, errorMessage, null))
                    return

                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    errorMessage ?: "مشکلی در دریافت پرتفوی به وجود آمد!"
                )
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Requests prices for every held instrument in a single call; the response is matched back to
     * stocks by position in showStockPrice.
     */
    private fun loadStockPrice() {
        if (detached || _binding == null)
            return

        if (BrokerState.apiConfig == null)
            return

        val instruments = arrayListOf<String>()
        // Ids are added in list order, which is the order showStockPrice relies on when it indexes
        // dailyPortfolioStocks.
        dailyPortfolioStocks.forEach { instruments.add(it.instrument.id) }

        BrokerState.profile!!.prices(instruments.toTypedArray(), object : BrokerMarketDataApi.PricesListener() {
            override fun onSuccess(dailyPortfolioStockPrices: List<BrokerSymbolPrice>?) {
                if (detached || _binding == null)
                    return

                showStockPrice(dailyPortfolioStockPrices!!)
                binding.loading.root.visibility = View.GONE
            }

            // Failures reuse onError with null values, so the fixed fallback message and the error
            // panel are shown.
            override fun onFailure(t: Throwable?) = onError(null, null)

            override fun onError(errorNo: Int?, errorMessage: String?) {
                if (detached || _binding == null)
                    return

                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    errorMessage ?: "مشکلی در دریافت پرتفوی به وجود آمد!"
                )
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Fills the balance texts and copies two response fields into BrokerState.cookieDomain and
     * BrokerState.cookieName.
     */
    private fun showAccountingRemain(data: BrokerAccountRemainResponse.a) {
        binding.txtUserBalance.text = Helpers.formatNumber(data.c)
        binding.txtUserBalanceBlocked.text = Helpers.formatNumber(data.b)
        BrokerState.cookieDomain = data.l
        BrokerState.cookieName = data.j

        // Zero counts as non-negative: a value of 0 is shown in green, while -500 is shown in red.
        if (data.c.toLong() >= 0) {
            binding.txtUserBalance.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIGreen
                )
            )
        } else if (data.c.toLong() < 0) {
            binding.txtUserBalance.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIRed
                )
            )
        }
    }

    /**
     * Inflates a new sheet on each tap. Value and profit come from the fields last set by
     * showStockPrice, which are 0 until prices load, and the account rows come from
     * BrokerState.account.
     */
    private fun showBalanceSheet() {
        val view = layoutInflater.inflate(R.layout.broker_balance_sheet, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val txtValue = view.findViewById<TextView>(R.id.txt_value)
        val txtProfitToday = view.findViewById<TextView>(R.id.txt_profit_today)
        val txtProfitTotal = view.findViewById<TextView>(R.id.txt_profit_total)
        val txtProfitTodayHeader = view.findViewById<TextView>(R.id.txt_profit_today_header)
        val txtProfitTotalHeader = view.findViewById<TextView>(R.id.txt_profit_total_header)
        val txtUsername = view.findViewById<TextView>(R.id.txt_username)
        val txtConditions = view.findViewById<TextView>(R.id.txt_conditions)
        val txtShareCode = view.findViewById<TextView>(R.id.txt_share_code)
        val txtBuyDate = view.findViewById<TextView>(R.id.txt_buy_date)
        val txtConfirm = view.findViewById<TextView>(R.id.txt_confirm)
        val container = view.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)
        Helpers.applyLightFontToView(txtValue, false)
        Helpers.applyBoldFontToView(txtProfitToday, false)
        Helpers.applyBoldFontToView(txtProfitTotal, false)
        Helpers.applyBoldFontToView(txtUsername, false)
        Helpers.applyBoldFontToView(txtConditions, false)
        Helpers.applyBoldFontToView(txtShareCode, false)
        Helpers.applyBoldFontToView(txtBuyDate, false)
        Helpers.applyBoldFontToView(txtConfirm, false)

        TextHelpers.setFormattedNumber(portfolioValue, Helpers, txtValue)
        TextHelpers.setFormattedNumber(todayProfit, Helpers, txtProfitToday)
        TextHelpers.setFormattedNumber(totalProfit, Helpers, txtProfitTotal)
        txtUsername.text = Helpers.formatNumber(BrokerState.account?.c)
        txtConditions.text = Helpers.formatNumber(BrokerState.account?.b)
        txtShareCode.text = Helpers.formatNumber(BrokerState.account?.o)
        txtBuyDate.text = Helpers.formatNumber(BrokerState.account?.a)

        // Positive is green, negative is red and the header text is swapped, and zero is neutral;
        // the header is changed only on the negative path, and a freshly inflated sheet starts
        // each tap from the layout's own text.
        if (todayProfit > 0) {
            txtProfitToday.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIGreen
                )
            )
        } else if (todayProfit < 0) {
            txtProfitToday.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIRed
                )
            )
            txtProfitTodayHeader.text = "زیان امروز:"
        } else {
            txtProfitToday.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUILabelPrimary
                )
            )
        }

        if (totalProfit > 0) {
            txtProfitTotal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIGreen
                )
            )
        } else if (totalProfit < 0) {
            txtProfitTotal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUIRed
                )
            )
            txtProfitTotalHeader.text = "زیان کل:"
        } else {
            txtProfitTotal.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.newUILabelPrimary
                )
            )
        }

        // The confirm text only dismisses the sheet, through the companion helper.
        txtConfirm.setOnClickListener { dismissBalanceSheet(dialog, it) }

        dialog.show()
    }

    /**
     * Replaces the list contents, wrapping each item with no price yet. An empty result shows the
     * empty text and hides loading here; the price request that follows still runs with no ids.
     */
    private fun showDailyPortfolio(dailyPortfolio: List<BrokerPortfolioItem>) {
        dailyPortfolioStocks.clear()

        dailyPortfolio.forEach {
            dailyPortfolioStocks.add(
                DailyPortfolioStock(it)
            )
        }

        if (dailyPortfolio.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.loading.root.visibility = View.GONE
        } else
            binding.txtEmpty.visibility = View.GONE
    }

    /**
     * Matches each price to the stock at the same index and accumulates the totals, deducting a
     * commission share from each. For example, with ltp 1000, count 10, a commission rate of
     * 0.005, pcp 980 and unitSize 900: the value is 10000 - 50 = 9950, today's profit is 200 - 1 =
     * 199, and the total profit is 10000 - 50 - 9000 = 950.
     */
    private fun showStockPrice(stockPrices: List<BrokerSymbolPrice>) {
        portfolioValue = 0
        todayProfit = 0
        totalProfit = 0

        stockPrices.forEachIndexed { index, info ->
            val stock = dailyPortfolioStocks[index]
            stock.stockPriceInfo = info

            // The price is truncated to a whole number, so 1000.7 becomes 1000.
            val stockPrice = info.ltp.toDouble().toLong()
            val stockInstrument = stock.instrument
            val count = stockInstrument.runTimeShareCount!!
            val commission =
                BrokerState.session!!.sumCommissionRate(stockInstrument.id, false, null).toDouble()

            val portfolioStockValue = (stockPrice * count)
            portfolioValue += portfolioStockValue - (portfolioStockValue * commission).toLong()

            // The difference is truncated toward zero before multiplying by count, so a pcp of
            // 980.5 against 1000 gives 19 per share.
            val todayStockProfit = (stockPrice - stock.stockPriceInfo!!.pcp.toDouble()).toLong() * count
            todayProfit += todayStockProfit - (todayStockProfit * commission).toLong()

            // The buy cost is taken as unitSize per share times the share count.
            val buyValue = stockInstrument.unitSize!!.toLong() * count
            val profitValue = stockPrice * count
            totalProfit += profitValue - (profitValue * commission).toLong() - buyValue
        }

        // Largest holdings (count * last price) first
        dailyPortfolioStocks = dailyPortfolioStocks.sortedWith(compareByDescending<DailyPortfolioStock> {
            it.instrument.runTimeShareCount!!.toDouble() * (it.stockPriceInfo?.ltp ?: 0.0)
        }).toMutableList() as ArrayList<DailyPortfolioStock>
        // A new adapter is created on every price load, over the reordered list, and replaces the
        // previous one.
        viewAdapter = DailyPortfolioAdapter(dailyPortfolioStocks, findNavController())
        recyclerView.adapter = viewAdapter
    }

    /**
     * Creates shared API objects, restores the session cookie or redirects, sets up the list,
     * retry and refresh handlers, and then starts both loads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrokerDailyPortfolioBinding.inflate(inflater, container, false)
        val root = binding.root
        // Fresh API instances replace any earlier shared ones each time the view is created; the
        // load functions depend on apiConfig being non-null from this point.
        BrokerState.profile = BrokerMarketDataApi()
        BrokerState.apiConfig = BrokerApi()

        val cookie = BrokerPrefs.getCookie()
        val cookieName = cookie.first
        val cookieValue = cookie.second
        val cookieDomain = cookie.third

        // A null cookie name, value or domain, or one that isBlank flags, sends the user to login
        // instead of attaching the cookie.
        if (cookieName == null || cookieName.isBlank() || cookieValue == null || cookieValue.isBlank() || cookieDomain == null || cookieDomain.isBlank()) {
            // On a second pass without a cookie, for example after returning from login with
            // nothing stored, the activity is finished and no view is returned.
            if (showLogin) {
                requireActivity().finish()
                return null
            } else {
                findNavController().navigate(R.id.navigation_login)
                showLogin = true
            }
        } else {
            // The stored name, value and domain are rebuilt into an OkHttp cookie and handed to
            // the API before any request starts.
            val okhttpCookie = Cookie.Builder()
                .domain(cookieDomain)
                .name(cookieName)
                .value(cookieValue)
                .build()
            BrokerState.apiConfig!!.restoreSessionCookie(okhttpCookie)
        }

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerPortfolio.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener {
            loadAccountingRemain()
            loadDailyPortfolio()
        }

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { refreshPortfolio(this) }

        // The two loads run independently, and nothing orders their responses relative to each
        // other.
        loadAccountingRemain()
        loadDailyPortfolio()

        binding.linearBalance.setOnClickListener { showBalanceSheet() }

        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks arriving after this point see a null _binding and return without touching
        // views.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Pairs a held item with its price; stockPriceInfo stays null until showStockPrice assigns it.
     */
    data class DailyPortfolioStock(
        val instrument: BrokerPortfolioItem,
        var stockPriceInfo: BrokerSymbolPrice? = null
    )

    companion object {
        // The balance sheet's confirm (also run by DialogClickListener2).
        @JvmStatic
        fun dismissBalanceSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun refreshPortfolio(screen: BrokerDailyPortfolioFragment) {
            // The refresh indicator is cleared right after the loads are started, not when they
            // finish.
            with(screen) {
                loadAccountingRemain()
                loadDailyPortfolio()
                if (binding.swiperefresh.isRefreshing)
                    binding.swiperefresh.isRefreshing = false
            }
        }
    }
}
