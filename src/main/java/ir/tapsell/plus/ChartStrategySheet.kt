package ir.tapsell.plus

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.WatcherStrategyAdapter
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * The chart's strategy sheet (sheet_xchart_strategies): lists the user's strategies, and picking
 * one runs it on this instrument (sent by its name, as the watcher sheet sends names) from
 * startTime to endTime at the chart's time frame (in minutes). The strategy and its result go to
 * the listener, which draws the entry and exit markers, and the sheet closes.
 */
class ChartStrategySheet(
    private val activity: Activity,
    private val anchor: View,
    private val navController: NavController?,
    private val inflater: LayoutInflater,
    private val instrumentId: String,
    private val title: String,
    private val startTime: Long,
    private val endTime: Long,
    private val timeFrameMinutes: Int,
    private val listener: Listener
) {
    interface Listener {
        fun onStrategyRun(row: CallStrategy.Strategy, strategySearchResult: CallStrategy.StrategySearchResult?)
    }

    private lateinit var dialog: BottomSheetDialog
    private lateinit var loading: View
    private lateinit var error: View
    private lateinit var empty: TextView
    private lateinit var recycler: RecyclerView

    fun show(view: View) {
        Helpers.applyFontToViewGroup(view as ViewGroup)
        dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()

        loading = view.findViewById(R.id.loading)
        error = view.findViewById(R.id.error)
        empty = view.findViewById(R.id.txt_empty)
        recycler = view.findViewById(R.id.recycler_strategies)
        recycler.layoutManager = LinearLayoutManager(activity)
        view.findViewById<View>(R.id.limit)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dialog.dismiss() }
        error.findViewById<Button>(R.id.btn_retry)?.setOnClickListener { loadStrategies() }
        loadStrategies()
    }

    private fun loadStrategies() {
        error.visibility = View.GONE
        empty.visibility = View.GONE
        loading.visibility = View.VISIBLE
        RetrofitClient.createService(CallStrategy::class.java).getStrategies(Date())
            .enqueue(object : Callback<CallStrategy.StrategyResult> {
                override fun onResponse(call: Call<CallStrategy.StrategyResult>, response: Response<CallStrategy.StrategyResult>) {
                    loading.visibility = View.GONE
                    val strategies = response.body()?.strategies
                    if (strategies == null) {
                        error.visibility = View.VISIBLE
                        return
                    }
                    if (strategies.isEmpty()) empty.visibility = View.VISIBLE
                    recycler.adapter = WatcherStrategyAdapter(strategies, { _, _ -> }, {}, ::runStrategy)
                }

                override fun onFailure(call: Call<CallStrategy.StrategyResult>, t: Throwable) {
                    loading.visibility = View.GONE
                    error.visibility = View.VISIBLE
                }
            })
    }

    private fun runStrategy(strategy: CallStrategy.Strategy) {
        val id = strategy._id ?: return
        loading.visibility = View.VISIBLE
        RetrofitClient.createService(CallStrategy::class.java)
            .searchStrategy(id, arrayOf(title), startTime, endTime, 0, 0, xch = true, xchtf = timeFrameMinutes)
            .enqueue(object : Callback<CallStrategy.StrategySearchResult> {
                override fun onResponse(call: Call<CallStrategy.StrategySearchResult>, response: Response<CallStrategy.StrategySearchResult>) {
                    loading.visibility = View.GONE
                    val result = response.body()
                    if (result != null && !result.result && result.message.isNotBlank()) {
                        SnackbarHelper.showWarning(anchor, result.message)
                        return
                    }
                    listener.onStrategyRun(strategy, result)
                    dialog.dismiss()
                }

                override fun onFailure(call: Call<CallStrategy.StrategySearchResult>, t: Throwable) {
                    loading.visibility = View.GONE
                    error.visibility = View.VISIBLE
                }
            })
    }
}
