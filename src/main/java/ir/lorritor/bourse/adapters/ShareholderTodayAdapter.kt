/*
 * Lists shareholder holding changes, one row per item, and opens the instrument screen when a row
 * is tapped. onCreateViewHolder keeps the parent's context, which onBindViewHolder needs for
 * colours and drawables, so a bind is only valid after a create has run. Each bind derives the
 * traded volume, percent change and value from the old and new holdings. It colours them green or
 * red by direction and tags new entries and complete exits. onItemClick passes the row's stockIc
 * and instrumentName to navController.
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
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.ShareholderTodayRowBinding
import java.text.SimpleDateFormat
import kotlin.math.abs

class ShareholderTodayAdapter(
    private val myDataset: List<CallShareholder.ShareholderHistory>,
    private val navController: NavController
) : RecyclerView.Adapter<ShareholderTodayAdapter.ShareholderTodayViewHolder>() {
    /**
     * This is set in onCreateViewHolder and read in onBindViewHolder. Reading it before any create
     * throws, as it does for any lateinit property.
     */
    private lateinit var context: Context

    class ShareholderTodayViewHolder(val binding: ShareholderTodayRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = myDataset.size

    override fun onBindViewHolder(holder: ShareholderTodayViewHolder, position: Int) {
        val shareholderHistory: CallShareholder.ShareholderHistory = myDataset[position]

        holder.binding.txtName.text = shareholderHistory.instrumentName
        // An empty bazarDisplayName clears the text rather than leaving it, since a recycled row
        // may still hold the previous item's market name.
        if (shareholderHistory.bazarDisplayName.length > 0) {
            holder.binding.txtBazar.text = "(" + shareholderHistory.bazarDisplayName + ")"
        } else {
            holder.binding.txtBazar.text = ""
        }
        holder.binding.txtHolder.text = shareholderHistory.holderName
        holder.binding.txtVolumeOld.text = Helpers.formatCount(shareholderHistory.valueOld)
        holder.binding.txtPercentOld.text =
            "(%" + shareholderHistory.percentOld.toString() + ")"
        holder.binding.txtVolumeNew.text = Helpers.formatCount(shareholderHistory.valueNew)
        holder.binding.txtPercentNew.text =
            "(%" + shareholderHistory.percentNew.toString() + ")"

        // The traded volume is the size of the change whatever its direction, so valueOld 1000 and
        // valueNew 400 give 600.
        var volumeDifference: Long =
            abs(shareholderHistory.valueNew - shareholderHistory.valueOld)
        holder.binding.txtVolumeTrade.text = ""
        holder.binding.txtVolumeTrade.text = Helpers.formatCount(volumeDifference)
        // Unlike the volume, the percent change keeps its sign and shows three decimals, so
        // percentOld 2.5 and percentNew 1.0 give (%-1.500).
        var percentDifference: Float = shareholderHistory.percentNew - shareholderHistory.percentOld
        holder.binding.txtPercentTrade.text = "(%" + String.format("%.3f", percentDifference) + ")"
        // The traded value uses the unsigned volume, so a sale and a purchase of the same size
        // show the same value.
        holder.binding.txtValueTrade.text =
            Helpers.formatCount(volumeDifference * shareholderHistory.instrumentP)

        // Equal old and new values count as an increase and show green with the up arrow.
        if (shareholderHistory.valueNew >= shareholderHistory.valueOld) {
            holder.binding.txtVolumeTrade.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIGreen
                )
            )
            holder.binding.txtPercentTrade.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIGreen
                )
            )
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up_green)
        } else {
            holder.binding.txtVolumeTrade.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIRed
                )
            )
            holder.binding.txtPercentTrade.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIRed
                )
            )
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down_red)
        }

        // percentOld is tested first, so an item with both percents at zero is tagged as a new
        // entry. Rows with both percents non-zero hide the tag.
        if (shareholderHistory.percentOld == 0f) {
            holder.binding.txtEnterExit.text = "ورود جدید"
            holder.binding.txtEnterExit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIGreen
                )
            )
            holder.binding.txtEnterExit.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_shareholder_enter
            )
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        } else if (shareholderHistory.percentNew == 0f) {
            holder.binding.txtEnterExit.text = "خروج کامل"
            holder.binding.txtEnterExit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.newUIRed
                )
            )
            holder.binding.txtEnterExit.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_shareholder_exit
            )
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        } else {
            holder.binding.txtEnterExit.visibility = View.GONE
        }

        // date is read through its string form with the yyyyMMdd pattern in the default locale.
        // SimpleDateFormat.parse throws on text it cannot read.
        var date =
            SimpleDateFormat("yyyyMMdd").parse(shareholderHistory.date.toString())
        holder.binding.txtDatetime.text = Helpers.formatDate(date!!, "Y/m/d")

        // The listener is built anew on each bind with this row's item, so a recycled row never
        // reports its former item.
        holder.binding.root.setOnClickListener(ClickDispatcher3(13, shareholderHistory, this))

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtHolder, false)
        Helpers.applyBoldFontToView(holder.binding.txtVolumeNew, false)
        Helpers.applyBoldFontToView(holder.binding.txtPercentNew, false)
        Helpers.applyBoldFontToView(holder.binding.txtVolumeTrade, false)
        Helpers.applyBoldFontToView(holder.binding.txtPercentTrade, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareholderTodayViewHolder {
        context = parent.context
        val binding = ShareholderTodayRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShareholderTodayViewHolder(binding)
    }

    companion object {
        // A row's tap (also run by ClickDispatcher3 kind 13).
        fun onItemClick(shareholderHistory: CallShareholder.ShareholderHistory, adapter: ShareholderTodayAdapter, view: View) {
            with(adapter) {
                // navController is the one given to the constructor, reached here through
                // with(adapter).
                val bundle = Bundle()
                bundle.putString("id", shareholderHistory.stockIc)
                bundle.putString("title", shareholderHistory.instrumentName)
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
