/*
 * Shows a watchlist in a RecyclerView. Each Watcher becomes a row with its name, status icon,
 * volume figures, a price component and a one-line buy/sell queue, and a single footer comes after
 * the last entry. Binding builds a fresh queue view through populateBuySellRow and puts it in
 * place of the one a recycled row held before. The delete button asks for confirmation, removes
 * the row from the local list at once, and sends a delete request whose callback later clears the
 * matching entry from AppState.watchlist. When a drag listener is given, rows switch to a compact
 * layout with a drag handle, and onItemMove reorders myDataset in place.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher5
import ir.tapsell.plus.TouchListenerDispatcher
import ir.tapsell.plus.ClickDispatcher9
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.InstrumentPricesComponent
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.calls.WatcherApi.Watcher
import ir.lorritor.bourse.calls.WatcherApi.Result
import ir.lorritor.bourse.databinding.BuySellRowBinding
import ir.lorritor.bourse.ui.instrument.InstrumentFragment.BuySellRow
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialActions2.ConfirmListener
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Collections
import kotlin.math.roundToLong

/**
 * myDataset is the caller's list, and delete, dismiss and move all change it in place. A non-null
 * mDragStartListener selects the compact reorder layout, and new is run when the footer is tapped.
 */
class WatcherAdapter(
    private val myDataset: ArrayList<Watcher>,
    private val navController: NavController,
    private var pricesViews: ArrayList<InstrumentPricesComponent>,
    private var buySellRowViews: ArrayList<View>,
    private val mDragStartListener: OnStartDragListener? = null,
    private val new: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * The ordinals serve as the view type ints: footer is 0 and row is 1.
     */
    enum class ViewType {
        VIEW_TYPE_FOOTER,
        VIEW_TYPE_ROW
    }

    /**
     * A null or blank id sends no request. The request is asynchronous, so the bound row is
     * already gone from myDataset before any response comes.
     */
    fun deleteWatcher(id: String?) {
        if (id.isNullOrBlank()) return
        val calls = RetrofitClient.createService(WatcherApi::class.java)
        val call = calls.deleteWatcher(id)
        call.enqueue(DeleteCallback(id))
    }

    /**
     * AppState.watchlist changes only when a body arrives with result set to true. Every entry
     * whose _id matches is removed, so duplicates go as well. A response with no body or a false
     * result leaves the shared list as it was.
     */
    class DeleteCallback internal constructor(val id: String) : Callback<WatcherApi.Result> {
        override fun onResponse(call: Call<WatcherApi.Result>, response: Response<WatcherApi.Result>) {
            val body = response.body()
            if (body != null && body.result) {
                AppState.watchlist.removeAll { row -> row._id == id }
                Helpers.logEvent("Watcher Delete")
            }
        }

        override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {

        }
    }

    /**
     * Each holder carries two layouts, the full one (container) and the compact one (container2,
     * with the drag handle), and onBindViewHolder shows one of them.
     */
    inner class WatcherViewHolder
    internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var imgStatus: ImageView = itemView.findViewById(R.id.img_status)
        var viewPrices: InstrumentPricesComponent = itemView.findViewById(R.id.view_prices)
        var linearBuySellTable: LinearLayout = itemView.findViewById(R.id.linear_buy_sell_table)
        var buySellHeader: View = itemView.findViewById(R.id.buy_sell_header)
        var linearPrices: LinearLayout = itemView.findViewById(R.id.linear_prices)
        var linearVolume: LinearLayout = itemView.findViewById(R.id.linear_volume)
        var container2: ConstraintLayout = itemView.findViewById(R.id.container2)
        var txtName2: TextView = itemView.findViewById(R.id.txt_name2)
        var imgStatus2: ImageView = itemView.findViewById(R.id.img_status2)
        var imgDrag: ImageView = itemView.findViewById(R.id.img_drag)
        var txtTTV: TextView = itemView.findViewById(R.id.txt_ttv)
        var txtBaseVol: TextView = itemView.findViewById(R.id.txt_base_vol)
        var imgBaseVolComplete: ImageView = itemView.findViewById(R.id.img_base_vol_complete)
        var txtAvgVol: TextView = itemView.findViewById(R.id.txt_avg_vol)
        var imgAvgVolComplete: ImageView = itemView.findViewById(R.id.img_avg_vol_complete)
        var btnDelete: ImageView = itemView.findViewById(R.id.btn_delete)
        var buySellHeaderTxtBuy: TextView = itemView.findViewById(R.id.txt_buy)
        var buySellHeaderTxtSell: TextView = itemView.findViewById(R.id.txt_sell)
        var buySellHeaderImgDivider: ImageView = itemView.findViewById(R.id.img_divider)
        var buySellHeaderGroup: Group = itemView.findViewById(R.id.group_header)
    }

    inner class WatcherFooterViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
    }

    /**
     * One slot more than the list, for the footer. An empty list gives 1, the footer alone, and
     * three watchers give 4.
     */
    override fun getItemCount(): Int {
        if (myDataset == null) {
            return 0
        } else if (myDataset.size == 0) {
            return 1
        } else {
            return myDataset.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position after the last row holds the footer
        if (position == myDataset.lastIndex + 1) {
            // With an empty list lastIndex is -1, so position 0 is the footer. With three rows,
            // position 3 is.
            return ViewType.VIEW_TYPE_FOOTER.ordinal
        } else {
            return ViewType.VIEW_TYPE_ROW.ordinal
        }
    }

    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val holder = holderGeneral as WatcherFooterViewHolder
            holder.container.setOnClickListener(ClickDispatcher5(this, 18))
            Helpers.applyBoldFontToViewGroup(holder.container, true)

        } else {

            val holder = holderGeneral as WatcherViewHolder
            // Only positions below the list size get the row type, so this index is in range.
            val row = myDataset[position]

            holder.txtName.text = row.instrument_name
            holder.txtName.requestLayout()
            holder.imgStatus.setImageResource(
                Helpers.statusIconRes(row.instrument_state, row.instrument_state_code)
            )
            // The text is set only for a positive base volume, and the visibility line below hides
            // the whole line otherwise, so stale text from a recycled row stays out of sight.
            if (row.instrument_baseVolume > 0) {
                holder.txtBaseVol.text = Helpers.formatCount(row.instrument_baseVolume)
            }
            // Without a base volume its line (heading, value, tick) is hidden, on a recycled row too.
            (holder.txtBaseVol.parent as View).visibility = if (row.instrument_baseVolume > 0) View.VISIBLE else View.GONE
            // The average is rounded for display, for example 1234.6 is shown as 1235.
            holder.txtAvgVol.text = Helpers.formatCount(row.instrument_avgVol1m.roundToLong())
            holder.txtTTV.text = Helpers.formatCount(
                row.instrument_vol
            )
            // The tick shows once today's volume reaches the base volume.
            if (row.instrument_vol >= row.instrument_baseVolume) {
                holder.imgBaseVolComplete.visibility = View.VISIBLE
            } else {
                holder.imgBaseVolComplete.visibility = View.GONE
            }
            // The unrounded average is compared here, so a volume of 1234 against an average of
            // 1234.4 shows no tick even though the shown average reads 1234.
            if (row.instrument_vol >= row.instrument_avgVol1m) {
                holder.imgAvgVolComplete.visibility = View.VISIBLE
            } else {
                holder.imgAvgVolComplete.visibility = View.GONE
            }
            holder.viewPrices.suppressTagUpdates()
            holder.viewPrices.updatePrices(
                row.instrument_p,
                row.instrument_lap,
                row.instrument_hap,
                row.instrument_lp,
                row.instrument_hp,
                row.instrument_ltp,
                row.instrument_fp,
                row.instrument_vol
            )
            holder.viewPrices.hideRangeLabels()
            holder.viewPrices.showPercentages()

            val rows = arrayListOf(
                BuySellRow(
                    row.instrument_bq,
                    row.instrument_sq,
                    0
                )
            )
            // The queue view is bounded by instrument_lap and instrument_hap, marked against
            // instrument_p, and scaled by instrument_qmaxvol.
            val buySellPackageView = populateBuySellRow(
                rows,
                row.instrument_lap,
                row.instrument_hap,
                row.instrument_p,
                row.instrument_qmaxvol
            )

            // Child 0 is kept and every later child is removed. A recycled holder then ends with
            // exactly one queue view instead of piling them up.
            holder.linearBuySellTable.removeViews(1, holder.linearBuySellTable.childCount - 1)
            holder.linearBuySellTable.addView(buySellPackageView)
            // The header's buy/sell captions, divider and group are hidden in this list, so the
            // queue line appears with no heading.
            holder.buySellHeaderTxtBuy.visibility = View.GONE
            holder.buySellHeaderTxtSell.visibility = View.GONE
            holder.buySellHeaderImgDivider.visibility = View.GONE
            holder.buySellHeaderGroup.visibility = View.GONE


            // The row is captured for this bind, and onRowClick in the companion uses it to
            // navigate.
            holder.container.setOnClickListener(ClickDispatcher9(5, row, this))


            // A new listener replaces the old one on each bind, so a recycled holder's button
            // always refers to its current row.
            holder.btnDelete.setOnClickListener { view: View? ->
                SocialActions2.showConfirmDialog(
                    context,
                    "حذف نماد",
                    "آیا از حذف نماد مطمئن هستید؟",
                    "حذف",
                    "انصراف",
                    object : ConfirmListener {
                        override fun onConfirm() {
                            // position was captured when this row was bound, so the list may have
                            // shrunk or been reordered since. The row's current index is looked up
                            // instead.
                            val currentPosition = myDataset.indexOfFirst { it === row }
                            if (currentPosition >= 0) {

                                // The server request starts first, and then the row leaves the
                                // local list. The range change rebinds the rows after it and the
                                // footer.
                                deleteWatcher(
                                    row._id
                                )
                                myDataset.removeAt(currentPosition)
                                notifyItemRemoved(currentPosition)
                                notifyItemRangeChanged(currentPosition, myDataset.size)
                            }

                        }

                        override fun onCancel() {

                        }
                    }
                )

            }

            // Reorder mode shows the compact layout. Without a listener, container2 keeps whatever
            // visibility the layout file gives it.
            if (mDragStartListener != null) {
                holder.txtName2.text = row.instrument_name
                holder.txtName2.requestLayout()
                holder.imgStatus2.setImageResource(
                    Helpers.statusIconRes(
                        row.instrument_state,
                        row.instrument_state_code
                    )
                )
                Helpers.applyFontToViewGroup(holder.container2, false)
                holder.container.visibility = View.GONE
                holder.container2.visibility = View.VISIBLE

                // The dispatcher sends the handle's touches to onDragTouch along with this holder.
                holder.imgDrag.setOnTouchListener(TouchListenerDispatcher(4, this, holder))
            }
            // Fonts are applied again on every bind to both name views, even the hidden one.
            Helpers.applyFontToViewGroup(holder.container, false)
            Helpers.applyFontToView(holder.txtName)
            Helpers.applyFontToView(holder.txtName2)
        }
    }

    /**
     * This is set in onCreateViewHolder and read by populateBuySellRow and the delete dialog.
     * Using it before any holder exists throws, because it is lateinit.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.watcher_footer_row, parent, false)
            return WatcherFooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.watcher_row, parent, false)
            return WatcherViewHolder(view)
        }
    }

    /**
     * The row is removed only from the local list. Unlike the delete button, no server request is
     * sent, and the position is not checked against the footer.
     */
    override fun onItemDismiss(position: Int) {
        myDataset.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * A move from or onto the footer slot is refused. Neighbour swaps carry the item step by step:
     * from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 and the two rows it passed each
     * move up one.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == myDataset.lastIndex + 1) return false
        if (toPosition == myDataset.lastIndex + 1) return false
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(myDataset, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                if (i > 0) {
                    Collections.swap(myDataset, i, i - 1)
                }
            }
        }
        // One move notice covers the whole swap chain, because only the moved item changed its
        // relative order.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Builds one queue line from the first entry and returns it right away, so any later entries
     * are ignored. An empty list gives a blank View.
     */
    fun populateBuySellRow(
        buySellRows: ArrayList<BuySellRow>,
        priceMin: Int,
        priceMax: Int,
        price: Int,
        maxVolume: Long
    ): View {
        // Only the first row is shown
        for (buySellRow: BuySellRow in buySellRows) {
            val binding =
                BuySellRowBinding.inflate(LayoutInflater.from(context))
            val buySellPackageView = binding.root
            val buyCount = buySellRow.buyCount
            val buyVolume = buySellRow.buyVolume
            val buyPrice = buySellRow.buyPrice
            val sellCount = buySellRow.sellCount
            val sellVolume = buySellRow.sellVolume
            val sellPrice = buySellRow.sellPrice
            binding.txtBuyCount.text = buyCount.toString()
            TextHelpers.setFormattedNumber(buyVolume, Helpers, binding.txtBuyVolume)
            binding.txtBuyPrice.text = Helpers.formatNumber(buyPrice)
            binding.txtSellCount.text = sellCount.toString()
            TextHelpers.setFormattedNumber(sellVolume, Helpers, binding.txtSellVolume)
            binding.txtSellPrice.text = Helpers.formatNumber(sellPrice)
            // A zero buy price leaves the percentage blank. Otherwise its colour follows the sign:
            // green above price, red below, and the primary label colour when equal.
            if (buyPrice == 0) {
                binding.txtBuyPricePercent.text = ""
            } else {
                val percent = ScreenHelpers.roundScaled(buyPrice - price, price, 10000.0f) / 100.0f
                TextHelpers.setPrefixedValue("%", percent, binding.txtBuyPricePercent)
                binding.txtBuyPricePercent.setTextColor(
                    if (percent > 0.0f) {
                        ContextCompat.getColor(context, R.color.newUIGreen)
                    } else if (percent < 0.0f) {
                        ContextCompat.getColor(context, R.color.newUIRed)
                    } else {
                        ContextCompat.getColor(context, R.color.newUILabelPrimary)
                    }
                )
            }
            if (sellPrice == 0) {
                binding.txtSellPricePercent.text = ""
            } else {
                val percent = ScreenHelpers.roundScaled(sellPrice - price, price, 10000.0f) / 100.0f
                TextHelpers.setPrefixedValue("%", percent, binding.txtSellPricePercent)
                binding.txtSellPricePercent.setTextColor(
                    if (percent > 0.0f) {
                        ContextCompat.getColor(context, R.color.newUIGreen)
                    } else if (percent < 0.0f) {
                        ContextCompat.getColor(context, R.color.newUIRed)
                    } else {
                        ContextCompat.getColor(context, R.color.newUILabelPrimary)
                    }
                )
            }

            // Volume bars are scaled by their share of the largest queue volume
            val buyVolRatio = buyVolume / maxVolume.toDouble()
            // The buy bar's guideline spans 0.675 to 0.9. A ratio of 0.5 gives 0.5*0.225+0.675 =
            // 0.7875. When volume and max are both zero, 0/0 is NaN and is treated as 0, which
            // gives 0.675.
            binding.guidelineBuyVolume.setGuidelinePercent(
                ((if (buyVolRatio.isNaN()) 0.0 else buyVolRatio) * 0.225f + 0.675f).toFloat()
            )

            // The sell bar mirrors the buy bar, running from 0.325 down to 0.1. A ratio of 1 gives
            // 0.325-0.225 = 0.1.
            val sellVolRatio = sellVolume / maxVolume.toDouble()
            binding.guidelineSellVolume.setGuidelinePercent(
                (0.325f - (if (sellVolRatio.isNaN()) 0.0 else sellVolRatio) * 0.225f).toFloat()
            )

            // A bid below the allowed minimum, or one that is not positive, is greyed out, and its
            // volume text takes the price's colour.
            if (buyPrice < priceMin || buyPrice <= 0) {
                binding.imgBuyDisable.visibility = View.VISIBLE
                binding.imgBuyDisable.setImageResource(R.drawable.bg_buy_sell_row_disable2)
                binding.txtBuyVolume.setTextColor(binding.txtBuyPrice.currentTextColor)
            }
            // An ask above the allowed maximum, or one that is not positive, is greyed out in the
            // same way.
            if (sellPrice > priceMax || sellPrice <= 0) {
                binding.imgSellDisable.visibility = View.VISIBLE
                binding.imgSellDisable.setImageResource(R.drawable.bg_buy_sell_row_disable2)
                binding.txtSellVolume.setTextColor(binding.txtSellPrice.currentTextColor)
            }
            binding.containerBuySell.setPadding(0, 0, 0, 0)
            Helpers.applyFontToViewGroup(buySellPackageView as ViewGroup)
            return buySellPackageView
        }
        // Returned only when buySellRows is empty.
        return View(context)
    }

    /**
     * These static handlers hold the click and touch logic that the dispatcher objects set up in
     * onBindViewHolder call into.
     */
    companion object {
        // The drag handle's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 4).
        @JvmStatic
        fun onDragTouch(adapter: WatcherAdapter, holder: WatcherViewHolder, v: View?, event: MotionEvent): Boolean {
            // With no drag listener, the touch is consumed (true) and no drag starts.
            val listener = adapter.mDragStartListener ?: return true
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        // The footer's tap runs the callback passed in as new (also run by ClickDispatcher5 kind 18).
        fun onListenerClick(adapter: WatcherAdapter, view: View) {
            // The footer only runs the callback, and the adapter's data is left as it is.
            adapter.new.invoke()
        }

        // A row's tap (also run by ClickDispatcher9 type 5).
        fun onRowClick(row: Watcher, adapter: WatcherAdapter, view: View) {
            // Navigation sends instrument_irid under "id", while deletion uses the watcher's _id.
            // The two identifiers are kept apart.
            val bundle = Bundle()
            bundle.putString(
                "id",
                row.instrument_irid
            )
            bundle.putString(
                "title",
                row.instrument_name
            )
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
