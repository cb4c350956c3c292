/*
 * Handles the reply to a strategy search by updating the views of the given StrategyBottomSheet. A
 * true result stores the entries, sets the header and title texts, derives efficiencyChecked from
 * the time frame and binds the results. A false result shows its message in the limit view and
 * hides the search layouts, or shows the error view when there is no message. Any exception during
 * these updates is passed to onFailure.
 */
package ir.tapsell.plus

import android.view.View
import android.widget.TextView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyCallback2(
    private val screen: StrategyBottomSheet,
    private val strategyName: String
) : Callback<CallStrategy.StrategySearchResult> {
    /**
     * A failed call shows the error view in place of the loading view.
     */
    override fun onFailure(call: Call<CallStrategy.StrategySearchResult>, t: Throwable) {
        screen.loadingView.visibility = View.GONE
        screen.errorView.visibility = View.VISIBLE
    }

    override fun onResponse(
        call: Call<CallStrategy.StrategySearchResult>,
        response: Response<CallStrategy.StrategySearchResult>
    ) {
        // If reading the body throws, the method returns at once and no view changes.
        val result = try {
            response.body()
        } catch (e: Exception) {
            return
        }
        try {
            if (result != null) {
                if (result.result) {
                    screen.searchResults = result.strategyEnterExits
                    // A null end date throws here; the outer catch then shows the error view
                    // in place of the loading view.
                    val endDate = result.endDate!!

                    screen.headerStatText.text = "وضعیت در تاریخ $endDate"
                    // Map the time frame to its validity period; an unknown frame gives null
                    val timePeriod = result.timeFrame
                    // A null timeFrame falls back to DAY_1 rather than null.
                    var validity: FilterTimeFrame?
                    validity =
                        if (timePeriod != null) FilterTimeFrame.values()
                            .firstOrNull { vp -> vp.minutes == timePeriod }
                        else FilterTimeFrame.DAY_1

                    // This is true for any validity other than the three day frames, including
                    // null: DAY_7 gives false, and an unmatched frame gives true.
                    screen.efficiencyChecked =
                        !(validity == FilterTimeFrame.DAY_1 || validity == FilterTimeFrame.DAY_7 || validity == FilterTimeFrame.DAY_30)
                    screen.bindSearchResults()

                    screen.titleText.text = "نتیجه استراتژی $strategyName"
                } else {
                    if (!result.message.isNullOrBlank()) {
                        val textView = screen.limitView.findViewById<TextView>(
                            R.id.txt_limit
                        )

                        textView.text = result.message

                        // The purchase button inside the limit view is hidden, so only the message
                        // shows.
                        screen.limitView.visibility = View.VISIBLE
                        screen.limitView.findViewById<TextView>(
                            R.id.btn_purchase
                        ).visibility = View.GONE

                        // INVISIBLE keeps the selection layout and list taking up space, while
                        // GONE removes the search views from the layout.
                        screen.selectStrategyLayout.visibility = View.INVISIBLE
                        screen.strategiesRecyclerView.visibility = View.INVISIBLE
                        screen.searchStrategyLayout.visibility = View.GONE
                        screen.searchStrategySwitchLayout.visibility = View.GONE
                        screen.searchStrategyHeaderLayout.visibility = View.GONE
                        screen.searchRecyclerView.visibility = View.GONE
                    } else {
                        screen.errorView.visibility = View.VISIBLE
                    }
                }
            } else {
                screen.errorView.visibility = View.VISIBLE
            }

            // These steps run on every branch that does not throw, so loading is hidden after a
            // result, a message or an error view.
            screen.loadingView.visibility = View.GONE
            screen.myStrategiesText.visibility = View.GONE
            screen.backText.visibility = View.VISIBLE
        } catch (e: Exception) {
            // Any exception in the updates above ends the same way as a failed call.
            onFailure(call, e)
        }
    }
}
