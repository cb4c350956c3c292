/*
 * Shows one row per signal with its title, market, date, lastLtp and lastFp, each price paired
 * with a percent change measured against the same basePrice. onCreateViewHolder inflates the row
 * and stores the context that onBindViewHolder needs for date formatting. Each bound row gets a
 * ClickDispatcher7 listener built with code 29 and this adapter. onQueueRowClick sends the
 * signal's id and title to the instrument screen through the NavController passed in.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.databinding.GeneralSignalTomorrowQueuesRowBinding

class GeneralSignalTomorrowQueuesAdapter
/**
 * Adapter for tomorrow queue signal rows.
 *
 * @param myDataset list of signals containing the data to populate views to be used by RecyclerView.
 */ (
    private val myDataset: List<GeneralSignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<GeneralSignalTomorrowQueuesAdapter.GeneralSignalViewHolder>() {

    // Set in onCreateViewHolder and read when formatting the date, so binding relies on a prior
    // create.
    private lateinit var context: Context

    class GeneralSignalViewHolder(val binding: GeneralSignalTomorrowQueuesRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return myDataset.size
    }


    override fun onBindViewHolder(holder: GeneralSignalViewHolder, position: Int) {
        val generalSignal = myDataset[position]
        holder.binding.txtName.text = generalSignal.title

        // An empty bazar clears the text, so a recycled row does not keep an old market name.
        if (generalSignal.bazar.isNotEmpty()) {
            holder.binding.txtBazar.text = "(" + generalSignal.bazar + ")"
        } else {
            holder.binding.txtBazar.text = ""
        }

        // Formats generalSignal.date, whereas the resistance/support adapter formats dateTime.
        holder.binding.txtDatetime.text =
            Helpers.Factory.formatDateTimeSpannable(
                context,
                generalSignal.date
            )

        holder.binding.txtLtp.text = Helpers.Factory.formatNumber(generalSignal.lastLtp)
        // Both percent views use basePrice as the reference, so the two changes can be compared
        // directly.
        Helpers.Factory.showPercentChange(
            holder.binding.txtLtpPercent,
            generalSignal.lastLtp,
            generalSignal.basePrice
        )
        holder.binding.txtFp.text = Helpers.Factory.formatNumber(generalSignal.lastFp)
        Helpers.Factory.showPercentChange(
            holder.binding.txtFpPercent,
            generalSignal.lastFp,
            generalSignal.basePrice
        )

        holder.binding.root.setOnClickListener(ClickDispatcher7(29, generalSignal, this))

        // Passes false here, while the resistance/support adapter calls this with its default
        // argument.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup, false)

        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtLtp, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtFp, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtLtpPercent, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtFpPercent, false)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneralSignalViewHolder {
        // Overwritten on every inflation with the current parent's context.
        context = parent.context
        val binding =
            GeneralSignalTomorrowQueuesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneralSignalViewHolder(binding)
    }

    companion object {
        // A row's tap (ClickDispatcher7's default case).
        @JvmStatic
        fun onQueueRowClick(generalSignal: GeneralSignal, adapter: GeneralSignalTomorrowQueuesAdapter, view: View) {
            // Only id and title are sent, the same two keys that onBindRowClick in the
            // resistance/support adapter sends to the same destination.
            val bundle = Bundle()
            bundle.putString("id", generalSignal.id)
            bundle.putString("title", generalSignal.title)

            adapter.navController.navigate(
                R.id.navigation_instrument, bundle
            )
        }
    }
}
