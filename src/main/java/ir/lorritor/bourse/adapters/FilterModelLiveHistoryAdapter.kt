/*
 * Displays past live filter model signals as read-only rows showing filter name, instrument, price
 * and creation date. onCreateViewHolder stores the parent's context, and onBindViewHolder later
 * uses it to format dates, so binding depends on a holder having been created first.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FiltermodelLiveHistoryRowBinding

class FilterModelLiveHistoryAdapter(
    private val myDataset: List<CallFilterModel.LiveFilterModelHistory>,
    private val navController: NavController
) : RecyclerView.Adapter<FilterModelLiveHistoryAdapter.SignalHistoryViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; reading it before any holder is
     * created throws.
     */
    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: FiltermodelLiveHistoryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: SignalHistoryViewHolder, position: Int) {
        val live = myDataset[position]

        holder.binding.txtFilterName.text = live.filtermodel_name
        holder.binding.txtInstrumentName.text = live.stock_name
        // The formatted price is wrapped in parentheses.
        holder.binding.txtPrice.text = "(" + Helpers.formatNumber(live.price) + ")"
        holder.binding.txtDate.text =
            Helpers.formatDateTimeSpannable(context, live.created_date)
        // Hidden on every bind, so no history row shows this label.
        holder.binding.txtIsBuy.visibility = View.GONE

        // Runs after the texts are set, on every bind.
        Helpers.setRtlLayoutRecursively(holder.binding.root)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignalHistoryViewHolder {
        context = parent.context
        val binding = FiltermodelLiveHistoryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SignalHistoryViewHolder(binding)
    }
}
