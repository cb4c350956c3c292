/*
 * Shows option stocks as a checkbox list in which each box mirrors the row's `selected` flag.
 * Toggling a box writes the new state straight back into that `OptionStock`, so the caller's list
 * holds the current selection. Because holders are recycled, binding first detaches the old
 * listener, then sets the checked state, then attaches a listener for the new row.
 */
package ir.lorritor.bourse.adapters

import android.widget.CompoundButton
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.OptionApi.OptionStock
import ir.lorritor.bourse.databinding.OptionStockRowBinding
import androidx.recyclerview.widget.RecyclerView

class OptionStockAdapter(
    private val myDataset: ArrayList<OptionStock>
) : RecyclerView.Adapter<OptionStockAdapter.OptionStockViewHolder>() {
    private lateinit var context: Context

    class OptionStockViewHolder(val binding: OptionStockRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionStockViewHolder {
        context = parent.context
        val binding = OptionStockRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionStockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionStockViewHolder, position: Int) {
        val row = myDataset[position]
        holder.binding.checkOptionStock.text = row.name
        // Without clearing the listener first, setting `isChecked` on a recycled holder would fire
        // the previous row's listener and write this row's state into that other `OptionStock`.
        holder.binding.checkOptionStock.setOnCheckedChangeListener(null)
        holder.binding.checkOptionStock.isChecked = row.selected
        holder.binding.checkOptionStock.setOnCheckedChangeListener { b, c -> onCheckedChanged(row, b, c) }

        //-----------Common--------------------
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.applyFontToView(holder.binding.checkOptionStock, false)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    companion object {
        /**
         * Mutates the row object shared with `myDataset`; the button argument is not read.
         */
        fun onCheckedChanged(row: OptionStock, button: CompoundButton, isChecked: Boolean) {
            row.selected = isChecked
        }
    }
}
