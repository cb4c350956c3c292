/*
 * Lists rule texts in a RecyclerView, each shown as a line prefixed with a dash.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.databinding.GoldRuleRowBinding
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.ApiService

class RuleAdapter(private val myDataset: ArrayList<ApiService.Rule>) :
    RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class RuleViewHolder(val binding: GoldRuleRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        val row = myDataset[position]

        // The dash is added only at display time, so the stored rule text stays without it; an
        // empty text shows as just the dash and a space.
        holder.binding.txtRule.text = "- " + row.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        context = parent.context
        val binding = GoldRuleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val viewHolder = RuleViewHolder(binding)
        // Fonts are applied once when the holder is created rather than on each bind, since
        // recycled views keep their font when they are rebound.
        Helpers.applyFontToViewGroup(viewHolder.binding.root as ViewGroup)

        return viewHolder
    }
}
