/*
 * Lists option strategy names as plain text rows. Tapping a row's root view calls
 * `onStrategyClick`, which hands that row's string to the `runStrategy` callback supplied by the
 * adapter's owner. The adapter keeps no selection state, so each tap simply runs the callback once
 * with the tapped name.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.OptionStrategyRowBinding
import androidx.recyclerview.widget.RecyclerView

class OptionStrategyAdapter(
    private val myDataset: ArrayList<String>,
    private val runStrategy: (String) -> Unit
) : RecyclerView.Adapter<OptionStrategyAdapter.OptionStockViewHolder>() {
    private lateinit var context: Context

    class OptionStockViewHolder(val binding: OptionStrategyRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: OptionStockViewHolder, position: Int) {
        val row = myDataset[position]
        holder.binding.txtTitle.text = row
        // The whole row is clickable, and the lambda captures the name string bound here, so a
        // recycled holder runs the strategy it currently shows.
        holder.binding.root.setOnClickListener { onStrategyClick(this, row, it) }

        //-----------Common--------------------
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.applyFontToView(holder.binding.txtTitle, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionStockViewHolder {
        context = parent.context
        val binding = OptionStrategyRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionStockViewHolder(binding)
    }

    companion object {
        // A row's tap (also run by IndexedClickListener selector 22).
        fun onStrategyClick(adapter: OptionStrategyAdapter, row: String, view: View) {
            // `with(adapter)` reaches the private `runStrategy` property; the view argument is not
            // used.
            with(adapter) {
                runStrategy(row)
            }
        }
    }
}
