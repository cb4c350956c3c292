/*
 * Shows a list of question-and-answer rows in a RecyclerView, where each answer can be expanded or
 * collapsed. The expanded flag is stored on each FAQ item rather than in the view.
 * onBindViewHolder redraws a recycled row from that flag, and handleRowClick changes the views and
 * the flag together so the two stay in step. Binding also applies the app fonts and attaches one
 * click listener to both the question and the arrow.
 */
package ir.lorritor.gold.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldFaqRowBinding
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.ApiService

class FAQAdapter(private val myDataset: ArrayList<ApiService.FAQ>) :
    RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class FAQViewHolder(val binding: GoldFaqRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
    }

    /**
     * Runs on every bind, including for recycled holders, so the answer visibility and arrow icon
     * must be reset here from row.expanded; otherwise a recycled view could keep the state of
     * another row.
     */
    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val row = myDataset[position]

        holder.binding.txtQuestion.text = row.question
        holder.binding.txtAnswer.text = row.answer

        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtQuestion, false)

        // A new listener is made on each bind so it holds the current row and holder; the same
        // instance is set on both the question and the arrow, so tapping either has the same
        // effect.
        val clickListener = ClickDispatcher7(19, row, holder)
        holder.binding.txtQuestion.setOnClickListener(clickListener)
        holder.binding.imgArrow.setOnClickListener(clickListener)

        if (row.expanded) {
            holder.binding.txtAnswer.visibility = View.VISIBLE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
        } else {
            holder.binding.txtAnswer.visibility = View.GONE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        context = parent.context
        val binding = GoldFaqRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FAQViewHolder(binding)
    }

    companion object {
        // Toggles the answer of a row and remembers its expanded state (ClickDispatcher7 case 19)
        @JvmStatic
        fun handleRowClick(row: ApiService.FAQ, holder: FAQViewHolder, view: View) {
            if (row.expanded) {
                holder.binding.txtAnswer.visibility = View.GONE
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
                row.expanded = false
            } else {
                holder.binding.txtAnswer.visibility = View.VISIBLE
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
                Helpers.logEvent("Gold FAQ Show Answer", "Question", row.question)
                row.expanded = true
            }
        }
    }
}
