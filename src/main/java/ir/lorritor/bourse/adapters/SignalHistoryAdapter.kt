/*
 * Lists the user's signal history, one row per item, with the signal name, the instrument name and
 * the creation date. onCreateViewHolder inflates the row binding and keeps the parent's context.
 * onBindViewHolder needs that context for the date text, so binds rely on a create having run
 * first.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.databinding.SignalHistoryRowBinding

class SignalHistoryAdapter(
    private val myDataset: List<CallMySignals.SignalHistory>,
    private val navController: NavController
) : RecyclerView.Adapter<SignalHistoryAdapter.SignalHistoryViewHolder>() {
    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: SignalHistoryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: SignalHistoryViewHolder, index: Int) {
        // position holds the item at index, not an index.
        val position = myDataset[index]

        holder.binding.txtSignalName.text = position.signal_name

        // The null test comes first so isBlank is only reached with a non-null value. Otherwise the
        // row shows "-".
        if (position.instrumentNameValue == null || position.instrumentNameValue.isBlank()) {
            holder.binding.txtInstrumentName.text = "-"
        } else {
            holder.binding.txtInstrumentName.text = position.instrumentNameValue
        }

        // formatDateTimeSpannable takes context, which is why context is saved in
        // onCreateViewHolder.
        holder.binding.txtDate.text = Helpers.formatDateTimeSpannable(context, position.created_date)

        // Each of the three text views is asked to be measured and laid out again after its text
        // is set.
        holder.binding.txtSignalName.requestLayout()
        holder.binding.txtInstrumentName.requestLayout()
        holder.binding.txtDate.requestLayout()

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SignalHistoryViewHolder {
        context = parent.context
        val binding = SignalHistoryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SignalHistoryViewHolder(binding)
    }
}
