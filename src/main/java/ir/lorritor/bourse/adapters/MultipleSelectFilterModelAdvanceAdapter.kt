/*
 * Shows one editable row per advance filter model in the caller's list and writes edits straight
 * back into that list. Each row shows the item's name and a time-frame picker. Changing the picker
 * sets the item's timeFrame field. The delete button removes the item from the same list. The
 * context is captured in onCreateViewHolder, so it is only set once the first holder has been
 * created.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.SelectFiltermodelMultipleAdvanceRowBinding

class MultipleSelectFilterModelAdvanceAdapter (
    private val myDataset: ArrayList<CallFilterModel.FilterModelMultipleAdvance>,
    private val filterModels: ArrayList<CallFilterModel.FilterModels>,
    private val navController: NavController,
    private val root: View,
    private val setHidden: () -> Unit,) :
    RecyclerView.Adapter<MultipleSelectFilterModelAdvanceAdapter.SignalHistoryViewHolder>() {
    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: SelectFiltermodelMultipleAdvanceRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: SignalHistoryViewHolder, position: Int) {

        val f1=myDataset[position]
        holder.binding.txtName.text=f1.name
        holder.binding.componentTimeframe.setTimeFrameMinutes(f1.timeFrame)

        // The listener writes into the list item itself, so whoever owns myDataset sees the new
        // minutes with no extra callback.
        holder.binding.componentTimeframe.setTimeFrameChangeListener(object : TimeFrameComponent.TimeFrameChangeListener{
            override fun onTimeFrameChanged(minutes: Int) {
                f1.timeFrame=minutes
            }

        })

        holder.binding.btnDelete.setOnClickListener {
            // position is the value captured when the row was bound, so the size check stops
            // removeAt from running past the end of the shrunken list.
            if(myDataset.size>position){
                myDataset.removeAt(position)
                notifyItemRemoved(position)
                // Rebinding every later row refreshes their click handlers with their shifted
                // positions.
                notifyItemRangeChanged(position, myDataset.size)
            }
        }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalHistoryViewHolder {


        context = parent.context
        val binding = SelectFiltermodelMultipleAdvanceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignalHistoryViewHolder(binding)
    }
}
