/*
 * Fills a RecyclerView with a daily portfolio list: a header at position 0 and one row per held
 * stock after it, so a stock's data index is its adapter position minus one. onCreateViewHolder
 * picks a layout and holder by the view-type ordinal and keeps the parent's context, which
 * onBindViewHolder later uses to look up colors. Each stock row shows trading status, last price
 * and its change, profit against cost with a percent, and the stock's value and share of the
 * portfolio, worked out by getCurrentValue and getShare over the shared dataset. Tapping a row
 * passes the item and adapter to a dispatcher, and onRowClick opens the symbol screen with the
 * instrument's id and title.
 */
package ir.lorritor.broker.adapters

import ir.tapsell.plus.OnClickDispatcher
import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment.DailyPortfolioStock
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The dataset is read on every bind, both for the row itself and, through getShare, for the
 * portfolio total; navController is read from the companion's onRowClick.
 */
class DailyPortfolioAdapter(private val myDataset: ArrayList<DailyPortfolioStock>,private val navController:NavController) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context

    /**
     * The ordinals, not the enum values, are what getItemViewType returns and onCreateViewHolder
     * compares, so reordering the constants changes the ints on both sides together.
     */
    enum class ViewType{
        VIEW_TYPE_HEADER,
        VIEW_TYPE_FOOTER,
        VIEW_TYPE_ROW

    }
    /**
     * Each value column has a main text and a second smaller text ("2" suffix); binding fills both
     * and then decides which are shown.
     */
    inner class PortfolioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var imgStatus: ImageView = itemView.findViewById(R.id.img_status)
        var txtLtp: TextView = itemView.findViewById(R.id.txt_ltp)
        var txtLtpPercent: TextView = itemView.findViewById(R.id.txt_ltp_percent)
        var txtProfitPercent: TextView = itemView.findViewById(R.id.txt_profit_percent)
        var txtPortfolioShare: TextView = itemView.findViewById(R.id.txt_portfolio_share)
        var imgMore: ImageView = itemView.findViewById(R.id.img_more)
        var imgDrag: ImageView = itemView.findViewById(R.id.img_drag)
        var linearName:LinearLayout=itemView.findViewById(R.id.linear_name)
        var linearLtp:LinearLayout=itemView.findViewById(R.id.linear_ltp)
        var linearProfitPercent:LinearLayout=itemView.findViewById(R.id.linear_profit_percent)
        var linearPortfolioShare:LinearLayout=itemView.findViewById(R.id.linear_portfolio_share)
        var linearMore:LinearLayout=itemView.findViewById(R.id.linear_more)
        var txtLtpPercent2: TextView = itemView.findViewById(R.id.txt_ltp_percent2)
        var txtProfitPercent2: TextView = itemView.findViewById(R.id.txt_profit_percent2)
        var txtPortfolioShare2: TextView = itemView.findViewById(R.id.txt_portfolio_share2)
        var txtCount: TextView = itemView.findViewById(R.id.txt_count)
    }
    /**
     * Uses the same column layout ids as the stock row so that the header's weights can be set to
     * the same values and the columns line up.
     */
    inner class PortfolioHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var linearName:LinearLayout=itemView.findViewById(R.id.linear_name)
        var linearLtp:LinearLayout=itemView.findViewById(R.id.linear_ltp)
        var linearProfitPercent:LinearLayout=itemView.findViewById(R.id.linear_profit_percent)
        var linearPortfolioShare:LinearLayout=itemView.findViewById(R.id.linear_portfolio_share)
        var linearMore:LinearLayout=itemView.findViewById(R.id.linear_more)
    }
    inner class PortfolioFooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)

    }

    // Market value of the row at the last price, net of commission and tax
    private fun getCurrentValue(row: DailyPortfolioStock): Long {
        // toLong drops any fraction of the last price before multiplying. Throws if stockPriceInfo
        // or the broker session is null, so callers bind it only inside the stockPriceInfo check.
        val price = row.stockPriceInfo!!.ltp.toLong()
        val count = row.instrument.runTimeShareCount
        val sumPrice = price * count
        val commissionAndTax =
            BrokerState.session!!.sumCommissionRate(row.instrument.id, false, null)
        // The rate is applied as a fraction of the gross amount: 500 shares at 1,000 give 500,000,
        // and a rate of 0.005 takes off 2,500, leaving 497,500.
        val finalPrice =
            sumPrice - (sumPrice * commissionAndTax).toLong()
        return finalPrice
    }
    // Percentage of the whole portfolio held in this row
    private fun getShare(row: DailyPortfolioStock): Double {
        // The total is recomputed from all priced rows on each call, so binding n rows walks the
        // list n times; rows without price info are left out of the total.
        val sigma = myDataset.indices.filter { myDataset[it].stockPriceInfo != null }.sumOf { f ->
            myDataset[f].instrument.runTimeShareCount * myDataset[f].stockPriceInfo!!.price / 1000
        }.toDouble()
        val total = (row.instrument.runTimeShareCount * row.stockPriceInfo!!.price / 1000).toDouble()

        // Multiplying by 1000 and dividing by 10 turns the ratio into a percent: row 300 of total
        // 1,000 gives 0.3 * 100 = 30. With a zero total the Double division gives NaN or Infinity
        // instead of throwing.
        return (total / sigma) * 1000 / 10
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Stored here because onBindViewHolder needs a context for ContextCompat.getColor, and
        // RecyclerView always creates a holder before binding it.
        context = parent.context
        return if (viewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.portfolio_header_row,
                    parent, false)
            PortfolioHeaderViewHolder(view)
        } else if (viewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.portfolio_footer_row,
                    parent, false)
            PortfolioFooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.broker_daily_portfolio_row,
                    parent, false)
            PortfolioViewHolder(view)
        }

    }

    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
            val holder = holderGeneral as PortfolioHeaderViewHolder

            // These weights repeat the ones set on stock rows further down; changing one side
            // without the other misaligns the header with its columns.
            val paramsLinearLtp=holder.linearLtp.layoutParams as LinearLayout.LayoutParams
            paramsLinearLtp.weight= 0.24f
            val paramsLinearProfit=holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams
            paramsLinearProfit.weight= 0.26f

            val paramsLinearShare=holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams
            paramsLinearShare.weight= 0.24f

            Helpers.applyBoldFontToViewGroup(holder.container, true)
        }else if(holderGeneral.itemViewType == ViewType.VIEW_TYPE_FOOTER.ordinal){
            val holder = holderGeneral as PortfolioFooterViewHolder


            holder.container.setOnClickListener(OnClickDispatcher(5))

            Helpers.applyBoldFontToViewGroup(holder.container,true)
        }else{
            val holder = holderGeneral as PortfolioViewHolder

            // Position 0 is the header, so row positions start at 1 and are shifted back to index
            // the dataset.
            val item = myDataset[position - 1]

            holder.txtName.text = ""
            holder.txtName.text = item.instrument.title

            holder.txtCount.text= Helpers.formatNumber(item.instrument.runTimeShareCount)

            (item.stockPriceInfo)?.let {
                // The rounded status code picks the icon: 1 is open, 2 is opening, and any other
                // value shows the closed icon.
                holder.imgStatus.setImageResource(when {
                    it.ss.roundToInt() == 1 -> {
                        R.drawable.newic_status_open_24dp
                    }
                    it.ss.roundToInt() == 2 -> {
                        R.drawable.newic_status_opening_24dp
                    }
                    else -> {
                        R.drawable.newic_status_close_24dp
                    }
                })
                holder.txtLtp.text= Helpers.formatNumber((it.ltp.roundToInt()))
                // Fills txtLtpPercent from last price against the previous close; its text and
                // color are copied into txtLtpPercent2 later in this method, so this call must
                // come first.
                Helpers.showPercentChange(
                    holder.txtLtpPercent,
                    it.ltp.roundToInt(),
                    it.pcp.roundToInt()
                )


                val unitSize=item.instrument.unitSize.toLong()
                val count=item.instrument.runTimeShareCount.toLong()
                // Cost basis is unit size times share count; profit is the net current value minus
                // that cost.
                val price=(unitSize*count)
                val profit=getCurrentValue(item)-price
                // Guards the division; with a zero cost the percent text is cleared.
                if(price>0){
                    // Scaling by 10000, rounding, then dividing by 100 keeps two decimals: a
                    // profit of 25,000 on a cost of 1,000,000 gives 250 / 100 = 2.5, shown as
                    // "%2.50".
                    val profitPercent: Float =((profit.toDouble() / price) * 10000f).roundToInt()/100f
                    holder.txtProfitPercent2.text="%"+ String.format("%.2f", profitPercent)
                } else {
                    holder.txtProfitPercent2.text = ""
                }
                // The amount is shown unsigned; its sign is carried only by the color chosen
                // below.
                holder.txtProfitPercent.text = Helpers.formatCount(abs(profit))



                if (profit > 0) {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
                } else if (profit < 0) {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
                } else {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
                }

                // The value column shows this row's net value, while its percent comes from
                // getShare, which uses price rather than last price and ignores commission.
                val percentCountValue: Double = getShare(item)

                holder.txtPortfolioShare.text = Helpers.formatCount(getCurrentValue(item))
                holder.txtPortfolioShare2.text = "%"+String.format("%.2f", percentCountValue)


            }
            // The dispatcher gets the item and this adapter so that onRowClick can reach
            // navController.
            holder.container.setOnClickListener(ClickDispatcher7(15, item, this))




            // Copies whatever text txtLtpPercent holds, with parentheses stripped, then hides the
            // original; the profit percent takes the profit amount's color set above.
            var ltpPercentValue=holder.txtLtpPercent.text.toString()
            holder.txtLtpPercent2.text=ltpPercentValue.replace("(","").replace(")","")
            holder.txtLtpPercent2.setTextColor(holder.txtLtpPercent.currentTextColor)
            holder.txtProfitPercent2.setTextColor(holder.txtProfitPercent.currentTextColor)




            // Sizes are first set in dip and then reset in pixels to the floor of the result, so
            // each text lands on a whole pixel size: 14dp at density 2.625 is 36.75px, stored as
            // 36px.
            holder.txtLtp.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            holder.txtProfitPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            holder.txtPortfolioShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            holder.txtLtpPercent2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11f)
            holder.txtProfitPercent2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            holder.txtPortfolioShare2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11f)

            holder.txtLtp.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtLtp.textSize.toDouble()).toFloat())
            holder.txtProfitPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtProfitPercent.textSize.toDouble()).toFloat())
            holder.txtPortfolioShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtPortfolioShare.textSize.toDouble()).toFloat())
            holder.txtLtpPercent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtLtpPercent2.textSize.toDouble()).toFloat())
            holder.txtProfitPercent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtProfitPercent2.textSize.toDouble()).toFloat())
            holder.txtPortfolioShare2.setTextSize(TypedValue.COMPLEX_UNIT_PX, kotlin.math.floor(holder.txtPortfolioShare2.textSize.toDouble()).toFloat())

            holder.txtLtpPercent2.includeFontPadding=false
            holder.txtProfitPercent2.includeFontPadding=false
            holder.txtPortfolioShare2.includeFontPadding=false

            // Shows the compact layout: the parenthesized change is hidden and the three
            // second-line percents are shown.
            holder.txtLtpPercent.visibility=View.GONE
            holder.txtLtpPercent2.visibility=View.VISIBLE
            holder.txtProfitPercent2.visibility=View.VISIBLE
            holder.txtPortfolioShare2.visibility=View.VISIBLE

            val paramsLinearLtp=holder.linearLtp.layoutParams as LinearLayout.LayoutParams
            paramsLinearLtp.weight= 0.24f
            val paramsLinearProfit=holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams
            paramsLinearProfit.weight= 0.26f

            val paramsLinearShare=holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams
            paramsLinearShare.weight= 0.24f



            // The group-wide font is applied first so the per-view calls after it decide the final
            // font of those views.
            Helpers.applyFontToViewGroup(holder.container,false)



            Helpers.applyFontToView(holder.txtName)
            Helpers.applyFontToView(holder.txtPortfolioShare)
            Helpers.applyFontToView(holder.txtLtp)
            Helpers.applyFontToView(holder.txtLtpPercent)
            Helpers.applyFontToView(holder.txtProfitPercent)




        }

    }

    override fun getItemCount(): Int {
        if(myDataset==null)  {
            return 0
        }
        // An empty dataset still yields one item, so the header is shown alone.
        return if(myDataset.size==0)  {
            1
        }
        else{
            myDataset.size + 1
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Only the first position is the header; every other position is bound as a stock row.
        return if(position==0)
            ViewType.VIEW_TYPE_HEADER.ordinal
         else {
            ViewType.VIEW_TYPE_ROW.ordinal
         }
    }

    companion object {
        // The footer takes taps without acting on them (OnClickDispatcher 5).
        @JvmStatic
        fun onFooterClick(view: View) {
        }

        // A stock row's tap (ClickDispatcher7 case 15).
        @JvmStatic
        fun onRowClick(item: DailyPortfolioStock, adapter: DailyPortfolioAdapter, view: View) {
            // The symbol screen receives the instrument's id and title under the keys "id" and
            // "title"; the private navController is reachable here because the companion sits
            // inside the class.
            val bundle = Bundle()
            bundle.putString("id", item.instrument.id)
            bundle.putString("title", item.instrument.title)
            adapter.navController.navigate(R.id.navigation_symbol, bundle)

        }
    }
}
