/*
 * Shows a RecyclerView list of live strategies, one row per CallStrategy.StrategyLive, with the
 * instrument, a time-frame name and a blinking live marker. The adapter reads and changes the
 * caller's ArrayList directly, so that list is state shared with the caller. Pressing a row's stop
 * button sends a delete request through RetrofitClient. Only a response whose result is true
 * removes the item from the list. Then kFunction2 is called with the item's _id and instrument, so
 * the caller hears of the removal after the list has changed.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.StrategyLiveRowBinding
import ir.tapsell.plus.FilterTimeFrame
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyLiveAdapter(private val myDataset: ArrayList<CallStrategy.StrategyLive>,private val kFunction2: (String,String) -> Unit) :
    RecyclerView.Adapter<StrategyLiveAdapter.FilterModelViewHolder>() {

    private lateinit var context: Context

    class FilterModelViewHolder(val binding: StrategyLiveRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset?.size ?: 0
    }

    override fun onBindViewHolder(holder: FilterModelViewHolder, position: Int) {
        val item = myDataset[position]

        holder.binding.txtSymbol.text = item.instrument.toString()

        // Picks the FilterTimeFrame entry whose minutes equals timeFrameValue. If none matches, the row shows
        // "-".
        val selectedPeriod = FilterTimeFrame.values().find { it.minutes == item.time_frame }
        holder.binding.txtTimeframe.text = selectedPeriod?.timeframeName ?: "-"

        // Each bind builds one animation that fades alpha from 1.0 to 0.2 over 750 ms and reverses
        // forever, so the marker pulses. The image and the text share it, so they blink in step.
        val anim: Animation = AlphaAnimation(1.0f, 0.2f)
        anim.setDuration(750) //You can manage the time of the blink with this parameter
        anim.setInterpolator(LinearInterpolator())
        anim.setRepeatCount(Animation.INFINITE)
        anim.setRepeatMode(Animation.REVERSE)

        holder.binding.imgLive.startAnimation(anim)
        holder.binding.txtLive.startAnimation(anim)

        holder.binding.btnStop.setOnClickListener {
            // The row is removed only after the server accepts the request. idValue must not be
            // null here.
            RetrofitClient.createService(CallStrategy::class.java).deleteStrategyLive(item.strategy_id,item._id!!).enqueue(object :
                Callback<CallStrategy.Result> {
                override fun onFailure(call: Call<CallStrategy.Result>, t: Throwable) {
                }

                override fun onResponse(call: Call<CallStrategy.Result>,response: Response<CallStrategy.Result>) {
                    if (response.body()?.result != true) return
                    // The position is found again by identity instead of using the bound position,
                    // because rows may have shifted while the request was in flight. A result of
                    // -1 means the item is already gone, for example when an earlier stop response
                    // removed it.
                    val index = myDataset.indexOfFirst { it === item }
                    if (index == -1) return
                    myDataset.removeAt(index)
                    notifyItemRemoved(index)
                    // Refreshes the rows after the gap. For example, removing index 2 of 5 leaves
                    // 4 items, so rows 2 and 3 are refreshed.
                    notifyItemRangeChanged(index, myDataset.size - index)
                    kFunction2.invoke(item._id!!,item.instrument)
                }
            })

            // The event is logged on every press, right after the request is queued and whatever
            // the server answers.
            Helpers.logEvent("Live Strategy Stop")
        }

        Helpers.applyBoldFontToView(holder.binding.root)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterModelViewHolder {
        context = parent.context
        val adapterLayout = StrategyLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FilterModelViewHolder(adapterLayout)
    }
}
