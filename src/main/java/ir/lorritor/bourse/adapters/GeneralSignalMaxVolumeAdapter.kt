/*
 * Binds general signals into max-volume rows: the title, the market name in parentheses, a
 * date-time, the traded and average volume, and a multiplier colored by the move from the first
 * price to the last. Each row also shows the last price and its change from yesterday as a colored
 * percent. The context captured in onCreateViewHolder is read by every color lookup and date
 * format during binding, so creation must come first. Each bind gives the row's tap to a
 * ClickDispatcher7 built with 26, the signal and this adapter, and openInstrument navigates to the
 * instrument screen with the signal's id and title.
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
import ir.lorritor.bourse.databinding.GeneralSignalMaxVolumeRowBinding
import ir.tapsell.plus.ScreenHelpers
import java.math.BigDecimal

class GeneralSignalMaxVolumeAdapter(
    private val myDataset: List<ApiCallbacks.GeneralSignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<GeneralSignalMaxVolumeAdapter.GeneralSignalViewHolder>() {
    private lateinit var context: Context

    class GeneralSignalViewHolder(val binding: GeneralSignalMaxVolumeRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun populateMaxVolume(
        signalRow: GeneralSignalMaxVolumeRowBinding,
        generalSignal: ApiCallbacks.GeneralSignal
    ) {
        signalRow.txtMvVolume.text = Helpers.formatNumber(generalSignal.maxVolume.volume)
        signalRow.txtMvAvgvolume.text = Helpers.formatNumber(generalSignal.maxVolume.avgVolume)
        /**
         * The multiplier uses plain toString, without the number formatting applied to the volumes
         * above.
         */
        signalRow.txtMvMulti.text = generalSignal.maxVolume.multiplier.toString()
        /**
         * The color follows lastPrice minus firstPrice: first 1000 and last 1050 give 50 and
         * green, the reverse gives red, and equal prices give gray. Every branch sets a color, so
         * a recycled row never keeps an old one.
         */
        val diff =
            generalSignal.lastPrice - generalSignal.firstPrice
        if (diff > 0) {
            signalRow.txtMvMulti.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIGreen
                )
            )
        } else if (diff < 0) {
            signalRow.txtMvMulti.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIRed
                )
            )
        } else {
            signalRow.txtMvMulti.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIGray1
                )
            )
        }

        signalRow.txtMvPrice.text =
            Helpers.formatNumber(generalSignal.lastPrice)
        /**
         * This change is measured against yesterdayPrice, not against firstPrice as the multiplier
         * color above is.
         */
        val persentDiff =
            (generalSignal.lastPrice - generalSignal.yesterdayPrice).toFloat()
        /**
         * roundScaled receives the change, yesterdayPrice and 10000f, and its result is divided by
         * 100 to give the percent shown.
         */
        val percent =
            ScreenHelpers.roundScaled(
                persentDiff, generalSignal.yesterdayPrice
                .toFloat(), 10000f
            ) / 100f
        /**
         * Converting through BigDecimal(percent.toString()) and toPlainString keeps small floats
         * out of exponent form, so 1.0E-4 prints as 0.00010. The percent sign goes before the
         * number, inside the parentheses.
         */
        signalRow.txtMvPercent.text = "(%" + BigDecimal(percent.toString()).toPlainString() + ")"
        /**
         * Zero falls through to gray; only a strictly positive or strictly negative percent gets
         * green or red.
         */
        signalRow.txtMvPercent.setTextColor(ContextCompat.getColor(
            context, if (percent > 0) R.color.newUIGreen else
                if (percent < 0) R.color.newUIRed else R.color.newUIGray1
        ))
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

        populateMaxVolume(holder.binding, a)

        // The dispatcher is rebuilt on every bind so it holds this row's current signal.
        holder.binding.root.setOnClickListener(ClickDispatcher7(26, a, this))

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)

        // The bold font is applied after the group-wide call, so these six views end with it.
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtMvVolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtMvAvgvolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtMvMulti, false)
        Helpers.applyBoldFontToView(holder.binding.txtMvPrice, false)
        Helpers.applyBoldFontToView(holder.binding.txtMvPercent, false)


    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GeneralSignalViewHolder {
        // Each creation overwrites the shared context; binding and color lookups read it
        // afterwards.
        context = parent.context
        val adapterLayout =
            GeneralSignalMaxVolumeRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return GeneralSignalViewHolder(adapterLayout)
    }

    companion object {
        // A row's tap (also run by ClickDispatcher7).
        @JvmStatic
        fun openInstrument(signal: ApiCallbacks.GeneralSignal, adapter: GeneralSignalMaxVolumeAdapter, view: View) {
            val bundle = Bundle()
            bundle.putString("id", signal.id)
            bundle.putString("title", signal.title)
            // A companion object may read the adapter's private navController, which is why this
            // works from outside an instance.
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
