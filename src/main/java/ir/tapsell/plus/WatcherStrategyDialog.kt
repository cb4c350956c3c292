/*
 * Bottom-sheet dialog that lists strategies and runs a chosen one against a single instrument over
 * the start, end and time frame given at construction. bindView must be called first: it assigns
 * the lateinit views, shows the sheet expanded and starts the list request through reload.
 * setStrategyList must run before bindAdapter, which reads the list with !!. The adapter gets
 * edit, reload and run actions, the run action being a (Strategy) -> Unit built from
 * runWatcherStrategy's name and signature. Both reload and runWatcherStrategy share the error,
 * empty and loading views, and onStrategySelected passes the outcome to the Listener and closes
 * the sheet.
 */
package ir.tapsell.plus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.WatcherStrategyAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.CallStrategy.Strategy
import ir.lorritor.bourse.calls.CallStrategy.StrategyResult
import ir.lorritor.bourse.calls.CallStrategy.StrategySearchResult
import java.util.Date

class WatcherStrategyDialog(
    private val context: Context,
    private val root: View,
    navController: NavController?,
    layoutInflater: LayoutInflater,
    instrumentId: String,
    private val instrumentName: String,
    private val strategyStartTime: Long,
    private val strategyEndTime: Long,
    private val strategyTimeFrame: Int,
    private val listener: Listener
) {
    /**
     * Null until setStrategyList runs.
     */
    private var strategyList: StrategyResult? = null
    lateinit var recyclerView: RecyclerView
    private lateinit var rootView: View
    @Suppress("PropertyName")
    private lateinit var dialog: BottomSheetDialog
    lateinit var loading: View
    lateinit var error: View
    private lateinit var txt_users_strategies: TextView
    lateinit var limitView: View
    private lateinit var txt_empty: TextView
    private lateinit var txt_title: TextView
    private lateinit var viewManager: LinearLayoutManager
    private lateinit var txt_cancel: TextView

    /**
     * Every lateinit view is assigned here, so reload and the other view-touching methods must not
     * run before this.
     */
    fun bindView(view: View) {
        rootView = view
        Helpers.applyBoldFontToViewGroup(view as ViewGroup)

        error = view.findViewById(R.id.error)
        txt_empty = view.findViewById(R.id.txt_empty)
        loading = view.findViewById(R.id.loading)
        limitView = view.findViewById(R.id.limit)
        txt_title = view.findViewById(R.id.txt_title)
        txt_cancel = view.findViewById(R.id.txt_cancel)
        txt_users_strategies = view.findViewById(R.id.txt_users_strategies)

        viewManager = LinearLayoutManager(context)
        recyclerView = view.findViewById(R.id.recycler_strategies)
        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // The sheet is shown before reload so the loading view is already on screen while the
        // first request runs.
        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme).apply {
            setContentView(view)
            Helpers.applyDialogWindowFlags(this)
            show()
            setDismissWithAnimation(true)
            // Opens the sheet fully rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        reload()

        // The retry button sits inside the error view and repeats the same list request as the
        // first load.
        view.findViewById<View>(R.id.error).findViewById<Button>(R.id.btn_retry).run {
            Helpers.setButtonIcon(this@WatcherStrategyDialog.context, this, R.drawable.ic_refresh_black_24dp)
            setOnClickListener { reload() }
        }

        txt_users_strategies.setOnClickListener {
            openUsersStrategies()
            dialog.dismiss()
        }
        txt_cancel.setOnClickListener {
            dialog.dismiss()
        }

        Helpers.applyLightFontToView(txt_title, false)
    }

    private fun openUsersStrategies() {

    }

    /**
     * Each call resets the views to a loading state, asks for strategies as of the current Date,
     * and hands this dialog to StrategiesCallback.
     */
    fun reload() {
        error.visibility = View.GONE
        txt_empty.visibility = View.GONE
        loading.visibility = View.VISIBLE
        RetrofitClient.factory.createService(CallStrategy::class.java)
            .getStrategies(Date())
            .enqueue(StrategiesCallback(this))
    }

    fun setStrategyList(strategies: StrategyResult) {
        strategyList = strategies
    }

    /**
     * Builds a new adapter from strategyList on each call; txt_empty is shown only when the list
     * is empty, so zero strategies makes it VISIBLE.
     */
    fun bindAdapter() {
        val adapter = WatcherStrategyAdapter(
            strategyList!!.strategies,
            ::editWatcherGroup,
            ::reload,
            StrategyCallback(1, this, WatcherStrategyDialog::class.java, "runWatcherStrategy", "runWatcherStrategy(Lir/lorritor/bourse/calls/CallStrategy${'$'}Strategy;)V", 0) as (Strategy) -> Unit
        )
        recyclerView.adapter = adapter
        if (strategyList!!.strategies.isNotEmpty()) {
            txt_empty.visibility = View.GONE
        } else {
            txt_empty.visibility = View.VISIBLE
        }
    }

    private fun editWatcherGroup(id: String?, strategyName: String) {

    }

    /**
     * Searches the chosen strategy over this dialog's single instrument name with grouping on and
     * strategyTimeFrame as wtf; strategy._id must be non-null.
     */
    fun runWatcherStrategy(strategy: Strategy) {
        val instruments = arrayOf(instrumentName)
        error.visibility = View.GONE
        txt_empty.visibility = View.GONE
        loading.visibility = View.VISIBLE
        RetrofitClient.factory.createService(CallStrategy::class.java)
            .searchStrategy(
                strategy._id!!,
                instruments,
                strategyStartTime,
                strategyEndTime,
                0L,
                0L,
                withGrouping = true,
                wtf = strategyTimeFrame
            )
            .enqueue(StrategyRunCallback(this, strategy))
    }

    /**
     * A null result and one with an empty strategyEnterExits list both reach the listener as null,
     * and the sheet is dismissed only after the listener returns.
     */
    fun onStrategySelected(
        strategy: Strategy,
        strategySearchResult: StrategySearchResult?
    ) {
        listener.onSelected(
            strategy,
            strategySearchResult?.takeIf { it.strategyEnterExits.isNotEmpty() }
        )
        dialog.dismiss()
    }

    /**
     * Declared as a fun interface so a lambda can receive the chosen strategy and its optional
     * search result.
     */
    fun interface Listener {
        fun onSelected(row: Strategy, strategySearchResult: StrategySearchResult?)
    }
}
