package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FiltermodelLiveRowBinding
import ir.tapsell.plus.FilterTimeFrame
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists running live filter models. A stop the server accepts drops its row and reports the live
 * id to kFunction2 with an empty second argument.
 */
class FilterModelLiveAdapter(
    private val myDataset: ArrayList<CallFilterModel.FilterModelLive>,
    private val kFunction2: (String, String) -> Unit

) : RecyclerView.Adapter<FilterModelLiveAdapter.FilterModelViewHolder>() {

    private lateinit var context: Context

    class FilterModelViewHolder(val binding: FiltermodelLiveRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: FilterModelViewHolder, position: Int) {
        val row = myDataset[position]

        // time_frame is matched against FilterTimeFrame minutes; a value with no matching period
        // shows "-".
        val enum = FilterTimeFrame.values().firstOrNull { f -> f.minutes == row.time_frame }
        holder.binding.txtTimeframe.text = enum?.timeframeName ?: "-"

        // Frequency, its header and the divider are shown or hidden together, only when frequency
        // is positive.
        if (row.frequency > 0) {
            holder.binding.txtFrequency.text = row.frequency.toString() + " دقیقه"
            holder.binding.txtFrequency.visibility = View.VISIBLE
            holder.binding.txtFrequencyHeader.visibility = View.VISIBLE
            holder.binding.imgVertical.visibility = View.VISIBLE
        } else {
            holder.binding.txtFrequency.visibility = View.GONE
            holder.binding.txtFrequencyHeader.visibility = View.GONE
            holder.binding.imgVertical.visibility = View.GONE
        }

        // One animation instance drives both views so the icon and text blink in step: 750 ms down
        // to 0.2 alpha, then back, forever.
        val anim: Animation = AlphaAnimation(
            1.0f,
            0.2f
        ) // Fade from fully visible to mostly transparent
        anim.duration = 750 // duration in milliseconds
        anim.interpolator = LinearInterpolator() // do not alter animation rate
        anim.repeatCount = Animation.INFINITE // Repeat animation infinitely
        anim.repeatMode = Animation.REVERSE
        holder.binding.imgLive.startAnimation(anim)
        holder.binding.txtLive.startAnimation(anim)

        // The listener is reset on every bind, so it carries this bind's row and position.
        holder.binding.btnStop.setOnClickListener {
            onStopClick(row, position)
        }

        Helpers.setRtlLayoutRecursively(holder.binding.root)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterModelViewHolder {
        context = parent.context
        val binding = FiltermodelLiveRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterModelViewHolder(binding)
    }

    private fun onStopClick(
        fn: CallFilterModel.FilterModelLive, position: Int
    ) {
        // _id must be non-null here; a null one throws before any request is sent.
        val retrofit = RetrofitClient.factory.createService(CallFilterModel::class.java)
        retrofit.deleteLiveFilterModel(
            fn.filtermodel_id, fn._id!!
        ).enqueue(StopCallback(fn))

        Helpers.logEvent("Live Strategy Stop")
    }

    // The row is removed only after the server accepts the stop, at its index at that time.
    inner class StopCallback(private val fn: CallFilterModel.FilterModelLive) : Callback<CallFilterModel.Result> {
        override fun onResponse(
            call: Call<CallFilterModel.Result>,
            response: Response<CallFilterModel.Result>
        ) {
            if (response.body()?.result != true) return
            val index = myDataset.indexOfFirst { it === fn }
            if (index == -1) return
            myDataset.removeAt(index)
            notifyItemRemoved(index)
            // Rebinds the rows after the removed one so their click listeners pick up their shifted
            // positions.
            notifyItemRangeChanged(index, myDataset.size)

            kFunction2(fn._id!!, "")
        }

        override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
        }
    }
}
