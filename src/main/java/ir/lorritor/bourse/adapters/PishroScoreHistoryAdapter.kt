/*
 * Shows a history of score changes, one row per entry: its date and signed score, green with a
 * gain background for non-negative scores and red with a loss background otherwise, with the
 * description shown only for negative scores. The context stored in onCreateViewHolder supplies
 * the colors and drawables.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.PishroScoreApi
import ir.lorritor.bourse.databinding.PishroScoreHistoryRowBinding

class PishroScoreHistoryAdapter(
    private val myDataset: ArrayList<PishroScoreApi.PishroScore>,
    private val navController: NavController
) : RecyclerView.Adapter<PishroScoreHistoryAdapter.ScoreViewHolder>() {

    private lateinit var context: Context
    class ScoreViewHolder(val binding: PishroScoreHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ScoreViewHolder {
        context = parent.context
        val binding = PishroScoreHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScoreViewHolder(binding)
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        val item = myDataset[position]

        // date must hold at least 8 characters laid out as yyyyMMdd, which become "yyyy/MM/dd"; a
        // shorter string throws StringIndexOutOfBoundsException.
        val year = item!!.date.substring(0, 4)
        val month = item!!.date.substring(4, 6)
        val day = item!!.date.substring(6, 8)
        holder.binding.txtDatetime.text = "$year/$month/$day"
        // Zero counts as a gain: it prints as "+0" in green and its description stays hidden.
        if(item.score >= 0) {
            holder.binding.txtScore.text = "+${item.score}"
            holder.binding.txtScore.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtScore.background = ContextCompat.getDrawable(context, R.drawable.bg_shareholder_enter)
            // Visibility is set on both branches because recycled rows keep the previous item's
            // state.
            holder.binding.txtDescription.visibility = View.GONE
        } else {
            holder.binding.txtScore.text = "${item.score}"
            holder.binding.txtScore.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtScore.background = ContextCompat.getDrawable(context, R.drawable.bg_shareholder_exit)
            holder.binding.txtDescription.text = item.desc
            holder.binding.txtDescription.visibility = View.VISIBLE
        }
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.applyFontToView(holder.binding.txtScore)
    }
}
