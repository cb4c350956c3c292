/*
 * Shows shareholder questions as rows whose answer can be folded open or shut. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder fills both texts and sets the answer's visibility
 * and the arrow from each item's expanded flag. onQuestionClick flips that flag for the tapped
 * item, and opening one item collapses every other expanded item.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.ShareholderQuestionRowBinding
import ir.tapsell.plus.ShareholderQuestion

/**
 * Clicks change the items of myDataset in place, so the caller's list holds each item's expanded value
 * between binds.
 */
class ShareholderQuestionAdapter(private val myDataset: ArrayList<ShareholderQuestion>) :
    RecyclerView.Adapter<ShareholderQuestionAdapter.ShareholderQuestionViewHolder>() {
    private lateinit var context: Context

    class ShareholderQuestionViewHolder(val binding: ShareholderQuestionRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: ShareholderQuestionViewHolder, position: Int) {
        val question: ShareholderQuestion = myDataset[position]

        holder.binding.txtQuestion.text = question.question
        holder.binding.txtAnswer.text = question.answer

        // The listener captures this holder and this item, and it is set again on every bind, so a
        // recycled holder never keeps a former item's listener.
        val expandListener = View.OnClickListener { onQuestionClick(question, holder, this, it) }
        holder.binding.txtQuestion.setOnClickListener(expandListener)
        holder.binding.imgArrow.setOnClickListener(expandListener)

        // Visibility and arrow are set in both branches because a recycled holder may still show
        // the previous item's state.
        if (!question.expanded) {
            holder.binding.txtAnswer.visibility = View.GONE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
        } else {
            holder.binding.txtAnswer.visibility = View.VISIBLE
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
        }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.applyBoldFontToView(holder.binding.txtQuestion, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareholderQuestionViewHolder {
        context = parent.context
        val binding = ShareholderQuestionRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShareholderQuestionViewHolder(binding)
    }

    companion object {
        // The question's and arrow's tap (also run by SharedClickListener kind 10).
        @JvmStatic
        fun onQuestionClick(question: ShareholderQuestion, holder: ShareholderQuestionViewHolder, adapter: ShareholderQuestionAdapter, view: View) {
            // with(adapter) reaches the private myDataset and notifyItemChanged from the
            // companion.
            with(adapter) {
                if (question.expanded) {
                    holder.binding.txtAnswer.visibility = View.GONE
                    holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down)
                    question.expanded = false
                } else {
                    holder.binding.txtAnswer.visibility = View.VISIBLE
                    holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up)
                    // Collapse whichever item is currently expanded
                    var position = 0
                    // position counts the index by hand, and each collapsed item is rebound
                    // through notifyItemChanged so that its row hides its answer. For example, if
                    // A at 0 is expanded and C at 2 is tapped, A turns false, row 0 rebinds, and
                    // then C becomes true.
                    for (element in myDataset) {
                        if (element.expanded) {
                            element.expanded = false
                            notifyItemChanged(position)
                        }
                        position += 1
                    }
                    // This is set only after the loop, so the loop cannot clear it. The tapped
                    // row's views were already changed directly, so it is not notified.
                    question.expanded = true
                }
            }
        }
    }
}
