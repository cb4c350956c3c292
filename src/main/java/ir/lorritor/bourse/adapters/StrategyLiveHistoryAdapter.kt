/*
 * Fills a read-only RecyclerView list of past live-strategy signals, one row per
 * CallStrategy.LiveStrategyHistory. Each row shows the strategy and stock names, the price in
 * parentheses, the date, an optional time frame and a buy or sell badge. onCreateViewHolder stores
 * the parent's context in the context field. onBindViewHolder needs that context for the date
 * text, colours and drawables, so binding depends on a holder having been created first.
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
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.databinding.FiltermodelLiveHistoryRowBinding
import ir.tapsell.plus.FilterTimeFrame

class StrategyLiveHistoryAdapter(private val myDataset: List<CallStrategy.LiveStrategyHistory>,private val navController: NavController) :
    RecyclerView.Adapter<StrategyLiveHistoryAdapter.SignalHistoryViewHolder>() {

    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: FiltermodelLiveHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: SignalHistoryViewHolder, position: Int) {
        val item = myDataset[position]

        holder.binding.txtFilterName.text = item.strategy_name

        holder.binding.txtInstrumentName.text = item.stock_name

        holder.binding.txtPrice.text = "(" + Helpers.formatNumber(item.price) + ")"

        holder.binding.txtDate.text = Helpers.formatDateTimeSpannable(context,item.created_date)

        // FilterTimeFrame entry whose minutes equals timeFrameValue. It may be absent.
        val selectedPeriod = FilterTimeFrame.values().find { it.minutes == item.time_frame }

        // When no FilterTimeFrame has minutes equal to item.time_frame, the label is hidden with
        // GONE instead of being shown empty. On a match it is set back to VISIBLE, because a
        // recycled holder may still be hidden from an earlier row.
        if (selectedPeriod != null){
            holder.binding.txtTimeframe.text = "(تایم فریم: ${selectedPeriod.timeframeName})"
            holder.binding.txtTimeframe.visibility = View.VISIBLE
        }
        else
            holder.binding.txtTimeframe.visibility = View.GONE

        // is_buy picks the label, text colour and background together. Each branch sets all three,
        // so a recycled row never keeps the other side's colour or drawable.
        if (item.is_buy){
            holder.binding.txtIsBuy.text = "خرید"
            holder.binding.txtIsBuy.setTextColor(ContextCompat.getColor(context,R.color.newUIGreen))
            holder.binding.txtIsBuy.background = ContextCompat.getDrawable(context,R.drawable.bg_shareholder_enter)
        }
        else{
            holder.binding.txtIsBuy.text = "فروش"
            holder.binding.txtIsBuy.setTextColor(ContextCompat.getColor(context,R.color.newUIRed))
            holder.binding.txtIsBuy.background = ContextCompat.getDrawable(context,R.drawable.bg_shareholder_exit)
        }

        // Asks these text views to be measured again now that their contents have changed.
        holder.binding.txtFilterName.requestLayout()
        holder.binding.txtInstrumentName.requestLayout()
        holder.binding.txtIsBuy.requestLayout()
        holder.binding.txtPrice.requestLayout()
        holder.binding.txtDate.requestLayout()


        Helpers.applyBoldFontToView(holder.binding.root)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignalHistoryViewHolder {
        // Saved here because onBindViewHolder reads context, and the lateinit field would be
        // uninitialized otherwise.
        context = parent.context
        val adapterLayout = FiltermodelLiveHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SignalHistoryViewHolder(adapterLayout)
    }
}
