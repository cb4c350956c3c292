/*
 * Lists a shareholder's changes in stock holdings, one row per list entry, with no header. Each
 * row shows the old and new volume and percent, the size of the change, and a green or red colour
 * and arrow for its direction. It also shows a badge when the position was newly entered or fully
 * exited, plus the date. onCreateViewHolder stores the context that onBindViewHolder needs for
 * colours and drawables. A tap on a row goes through the companion's handleRowClick to the
 * instrument screen.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.ShareholderHistoryRowBinding
import java.text.SimpleDateFormat

class ShareholderInfoHistoryAdapter(
    private val myDataset: List<CallShareholder.ShareholderInfoHistory>,
    private val navController: NavController,
) :
    RecyclerView.Adapter<ShareholderInfoHistoryAdapter.ShareholderInfoHistoryViewHolder>() {

    private lateinit var context: Context


    override fun getItemCount(): Int {
        return myDataset.size
    }


    override fun onBindViewHolder(holder: ShareholderInfoHistoryViewHolder, position: Int) {
        val shareholder = myDataset[position]

        holder.binding.txtName.text = shareholder.stockName
        holder.binding.txtVolumeOld.text =Helpers.Factory.formatNumber(shareholder.valueOld)
        holder.binding.txtVolumeNew.text = Helpers.Factory.formatNumber(shareholder.valueNew)
        holder.binding.txtPercentOld.text = "(%" + shareholder.percentOld.toString() + ")"
        holder.binding.txtPercentNew.text = "(%" + shareholder.percentNew.toString() + ")"

        // The change is shown as an absolute amount, and the colour and arrow below carry its
        // direction. For example, old 5,000,000 and new 3,000,000 show 2,000,000.
        val trade = Math.abs(shareholder.valueNew - shareholder.valueOld).toLong()
        holder.binding.txtVolumeTrade.text = Helpers.Factory.formatNumber(trade)

        // The signed percent change is formatted to three decimals. For example, 1.5 new minus
        // 2.25 old gives -0.75, shown as "%-0.750".
        val tradePercent = shareholder.percentNew - shareholder.percentOld
        holder.binding.txtPercentTrade.text = "%" + String.format("%.3f", tradePercent)
        holder.binding.txtValueTrade.text = holder.binding.txtPercentTrade.text

        // The test uses >=, so an unchanged holding counts as a rise: a zero change still shows
        // green with the up arrow.
        if (shareholder.valueNew >= shareholder.valueOld) {
            holder.binding.txtVolumeTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtPercentTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtValueTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up_green)
        } else {
            holder.binding.txtVolumeTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtPercentTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtValueTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down_red)
        }

        // The entry check runs first, so a row where both percents are 0 shows the new-entry badge
        // rather than the exit badge.
        if(shareholder.percentOld ==  0F){
            holder.binding.txtEnterExit.text = "ورود جدید"
            holder.binding.txtEnterExit.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtEnterExit.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shareholder_enter))
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        } else if(shareholder.percentNew == 0F){
            holder.binding.txtEnterExit.text = "خروج کامل"
            holder.binding.txtEnterExit.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtEnterExit.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shareholder_exit))
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        } else {
            // The badge is hidden explicitly, so a recycled view does not keep the badge from the
            // row it showed before.
            holder.binding.txtEnterExit.visibility = View.GONE
        }

        // The numeric date is turned into a string and parsed as eight digits, year then month
        // then day. Text that does not match makes parse throw ParseException.
        val dateObj = SimpleDateFormat("yyyyMMdd").parse(shareholder.date.toString())

        // The parsed date goes to the shared helper with the pattern "Y/m/d" for display.
        holder.binding.txtDatetime.text =  Helpers.Factory.formatDate(dateObj,  "Y/m/d")

        // Attach click listener for navigation
        holder.binding.root.setOnClickListener(ClickDispatcher3(12, shareholder, this))


        // The whole row gets the group font call first, and then the name, new values and change
        // fields get their own calls.
        Helpers.Factory.applyBoldFontToViewGroup(holder.binding.root, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolumeNew, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPercentNew, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolumeTrade, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPercentTrade, false)
    }


    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): ShareholderInfoHistoryViewHolder {
        // onBindViewHolder reads this context for colours and drawables. RecyclerView creates a
        // holder before binding it, so the context is assigned before the first bind.
        context = parent.context

        val binding = ShareholderHistoryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ShareholderInfoHistoryViewHolder(binding)
    }

    /**
     * The holder is a plain nested class that only keeps the generated view binding, and rows
     * reach their views through it.
     */
    class ShareholderInfoHistoryViewHolder(val binding: ShareholderHistoryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // A row's tap (also run by ClickDispatcher3 kind 12).
        fun handleRowClick(shareholder: CallShareholder.ShareholderInfoHistory, adapter: ShareholderInfoHistoryAdapter, view: View) {
            // with(adapter) lets the companion reach the adapter's private navController, since a
            // companion may use its class's private members.
            with(adapter) {
                val bundle = Bundle().apply {
                    putString("id", "")
                    putString("title", shareholder.stockName) // Pass instrument title
                }
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
