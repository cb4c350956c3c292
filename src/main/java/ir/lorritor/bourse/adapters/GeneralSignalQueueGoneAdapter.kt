/*
 * Binds general signals into queue-gone rows: the title, the market name in parentheses, a
 * date-time, a queue-type label colored green or red, and the queue volume. The context captured
 * in onCreateViewHolder is used for date formatting and colors while binding, so a holder must be
 * created before it is bound. Each bind gives the row a ClickDispatcher7 built with 27, the signal
 * and this adapter. openInstrument opens the instrument screen with the signal's id and title as
 * bundle strings.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.view.View

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.databinding.GeneralSignalQueueGoneRowBinding

class GeneralSignalQueueGoneAdapter(
    private val myDataset: List<ApiCallbacks.GeneralSignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<GeneralSignalQueueGoneAdapter.GeneralSignalViewHolder>() {
    private lateinit var context: Context

    class GeneralSignalViewHolder(val binding: GeneralSignalQueueGoneRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun populateQueueGone(
        signalRow: GeneralSignalQueueGoneRowBinding,
        generalSignal: ApiCallbacks.GeneralSignal
    ) {
        /**
         * Only queueType 1 picks the first label and green. Every other value, such as 0, 2 or a
         * negative, picks the second label and red.
         */
        signalRow.txtQgQueuetype.text =
            if (generalSignal.queueGone
                    .queueType == 1
            ) "خرید" else "فروش"
        signalRow.txtQgQueuetype.setTextColor(
            ContextCompat.getColor(
                context, if (generalSignal.queueGone
                        .queueType == 1
                ) R.color.newUIGreen else R.color.newUIRed
            )
        )
        signalRow.txtQgVolume.text = Helpers.formatNumber(generalSignal.queueGone.volume)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GeneralSignalViewHolder, position: Int) {
        val a = myDataset[position]

        holder.binding.txtName.text = a.title
        // An empty market name clears the field so a recycled row does not keep the previous text.
        if (a.bazar.isNotEmpty()) {
            holder.binding.txtBazar.text = "(${a.bazar})"
        } else {
            holder.binding.txtBazar.text = ""
        }
        holder.binding.txtDatetime.text =
            Helpers.formatDateTimeSpannable(
                context,
                a.dateTime
            )

        populateQueueGone(holder.binding, a)

        // The dispatcher is rebuilt on every bind so it holds this row's current signal.
        holder.binding.root.setOnClickListener(ClickDispatcher7(27, a, this))

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)

        // The bold font is applied after the group-wide call, so these three views end with it.
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtQgVolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtQgQueuetype, false)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GeneralSignalViewHolder {
        // Each creation overwrites the shared context; binding reads it afterwards for colors and
        // dates.
        context = parent.context
        val adapterLayout =
            GeneralSignalQueueGoneRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return GeneralSignalViewHolder(adapterLayout)
    }

    companion object {
        // A row's tap (also run by ClickDispatcher7).
        @JvmStatic
        fun openInstrument(signal: ApiCallbacks.GeneralSignal, adapter: GeneralSignalQueueGoneAdapter, view: View) {
            val bundle = Bundle()
            bundle.putString("id", signal.id)
            bundle.putString("title", signal.title)
            // The companion may read the adapter's private navController, so navigation goes
            // through the passed adapter.
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
