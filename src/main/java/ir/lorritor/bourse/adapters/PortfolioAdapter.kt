/*
 * Lists portfolio holdings between a header row and an add footer row, and lets the user inspect,
 * edit, delete and reorder them. Adapter position 0 is the header, the last position is the
 * footer, and a row at position p shows myDataset[p - 1]. Tapping a row builds a bottom sheet
 * filled by calcValues; edits post through CallPortfolio.addPortfolio and deletions through
 * deletePortfolio, and both also change myDataset locally and call the owner's reload or delete
 * callbacks. With a drag listener the rows show a handle, onItemMove reorders myDataset, and name
 * taps stop navigating.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.TouchListenerDispatcher
import ir.tapsell.plus.ClickDispatcher6
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.ShareDialogClickListener

/**
 * priceType 0 values holdings at instrumentLtp, any other value at instrumentFp; commission
 * subtracts a sell commission from that value; a non-null mDragStartListener switches rows to
 * reorder mode; percent = false replaces the profit-percent and share columns with absolute
 * amounts and moves the percentages into smaller secondary labels.
 */
class PortfolioAdapter(private val myDataset: ArrayList<CallPortfolio.Portfolio>,
                       private val navController: NavController,
                       private val delete: (data: String?) -> Unit,
                       private val priceType: Int,
                       private val commission: Boolean,
                       private val mDragStartListener: OnStartDragListener? = null,
                       private val collapse: Boolean = false,
                       private val percent: Boolean = true,
                       private val root: View,
                       private val reload: () -> Unit,
                       private val new: () -> Unit,
                       private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Ordinals double as the view-type ints; getItemViewType, onCreateViewHolder and
     * onBindViewHolder all compare against .ordinal.
     */
    enum class ViewType {
        VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER, VIEW_TYPE_ROW
    }

    /**
     * Assigned in onCreateViewHolder; calcValues, cancelEditMode, showFeeInfo and the delete
     * dialog read it, so they work only after a holder has been created, using the last parent
     * context seen.
     */
    private lateinit var context: Context

    /**
     * Sends the delete request and ignores its outcome: both callbacks are empty, and callers
     * remove the row locally right after calling this without waiting. A null or blank id sends
     * nothing.
     */
    private fun deletePortfolio(irid: String?) {
        if (!irid.isNullOrBlank()) {
            RetrofitClient.createService(CallPortfolio::class.java).deletePortfolio(irid)
                    .enqueue(object : Callback<CallPortfolio.Result> {
                        override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
                        }

                        override fun onResponse(call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>) {
                        }

                    })
        }
    }

    /**
     * Value = price × count, with price instrumentLtp when priceType is 0 and instrumentFp
     * otherwise; with commission on, value × rate is subtracted, the rate being the holding's
     * commissionValue when positive, else PortfolioFragment.commissionPercent. E.g. 1,000 × 500 =
     * 500,000, at rate 0.005 minus 2,500 gives 497,500.
     */
    private fun getCurrentValue(portfolio: CallPortfolio.Portfolio): Long {
        var currentValue = (if (priceType == 0) portfolio.instrumentLtp.toLong() * portfolio.countValue else portfolio.instrumentFp.toLong() * portfolio.countValue)
        if (commission)
            // toLong truncates the commission toward zero, e.g. 2,500.7 becomes 2,500.
            currentValue -= (currentValue * (if (portfolio.commissionValue > 0) portfolio.commissionValue else PortfolioFragment.commissionPercent)).toLong()
        return currentValue
    }

    /**
     * This holding's weight by instrumentFp × count as a percentage of the whole list, whatever
     * priceType is; the /1000 scaling cancels out and ×1000/10 equals ×100. With A 100 × 2,000 and
     * B 300 × 1,000 the scaled total is 200 + 300 = 500, so A gets 40.0. A zero total makes the
     * result NaN. The total is re-summed on every call, so binding n rows costs n² additions.
     */
    private fun getShare(portfolio: CallPortfolio.Portfolio): Double {
        var total = 0.0
        for (i in 0 until myDataset.size) {
            total += ((myDataset[i].countValue.toDouble() * myDataset[i].instrumentFp) / 1000.0)
        }
        val share = (((portfolio.countValue.toDouble() * portfolio.instrumentFp) / 1000.0) / total) * 1000 / 10.0
        return share
    }

    /**
     * Fills the holding sheet: name, purchase date, count and price, current value from
     * getCurrentValue, gain or loss with its percentage, the share from getShare, both prices with
     * their change percentages, and the buy fee. It runs when the sheet opens and again after a
     * save, so it sets every view fully rather than relying on earlier state; editMode is only
     * handed on to the fee row's listener.
     */
    internal fun calcValues(txtName: TextView,
                            portfolio: CallPortfolio.Portfolio,
                            txtDate: TextView,
                            txtPrice: TextView,
                            txtCount: TextView,
                            adapter: PortfolioAdapter,
                            txtValue: TextView,
                            txtLtp: TextView,
                            txtLtpPercent: TextView,
                            txtFp: TextView,
                            txtFpPercent: TextView,
                            txtProfitShare: TextView,
                            txtProfit: TextView,
                            txtProfitPercent: TextView,
                            txtProfitHeader: TextView,
                            txtTransactionFee: TextView,
                            linearTransactionFee: LinearLayout,
                            editMode: Ref.BooleanRef) {
        txtName.text = portfolio.instrumentName
        txtDate.text = "تاریخ خرید: " + Helpers.formatDate(portfolio.createdDate, "Y/m/d")
        txtPrice.text = Helpers.formatNumber(portfolio.priceValue)
        txtCount.text = Helpers.formatNumber(portfolio.countValue)
        // Cost basis; converting to Long before multiplying keeps price × count in range, e.g.
        // 50,000 × 100,000 = 5,000,000,000 would overflow Int.
        val priceValue = (portfolio.priceValue.toLong()) * (portfolio.countValue)
        val currentValue = adapter.getCurrentValue(portfolio)
        val profit = currentValue - priceValue
        // Percentage rounded to two decimals via ×10000, roundToInt, ÷100: cost 500,000 with
        // profit 25,000 gives 0.05 × 10000 = 500, then 5.00. Zero profit returns 0 directly, which
        // also avoids 0/0 when the cost is zero.
        val profitPercent = if (profit == 0L) 0f else ((profit.toDouble() / priceValue.toDouble()) * 10000f).roundToInt() / 100f
        val share = adapter.getShare(portfolio)
        txtValue.text = Helpers.formatCount(currentValue)
        txtLtp.text = Helpers.formatNumber(portfolio.instrumentLtp)
        Helpers.showPercentChange(txtLtpPercent, portfolio.instrumentLtp, portfolio.instrumentP)
        txtFp.text = Helpers.formatNumber(portfolio.instrumentFp)
        Helpers.showPercentChange(txtFpPercent, portfolio.instrumentFp, portfolio.instrumentP)
        txtProfitShare.text = "%" + String.format("%.2f", share)
        // Shown unsigned; gain or loss is told by the header text and the colors set below.
        txtProfit.text = Helpers.formatCount(Math.abs(profit))
        txtProfitPercent.text = "(%" + String.format("%.2f", profitPercent) + ")"
        // Zero profit keeps the gain header but uses the neutral label color.
        if (profit > 0) {
            txtProfitHeader.text = "سود:"
            txtProfit.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUIGreen))
            txtProfitPercent.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUIGreen))
        } else if (profit < 0) {
            txtProfitHeader.text = "ضرر:"
            txtProfit.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUIRed))
            txtProfitPercent.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUIRed))
        } else {
            txtProfitHeader.text = "سود:"
            txtProfit.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUILabelPrimary))
            txtProfitPercent.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUILabelPrimary))
        }
        val value = portfolio.priceValue * portfolio.countValue.toDouble()
        // Buy fee = price × count × commissionBuyValue, rounded to the nearest whole number: 1,000
        // × 500 at 0.0035 gives 1,750.
        txtTransactionFee.text = Helpers.formatNumber((value * portfolio.commissionBuyValue).roundToLong())
        // Replaced on each call, so showFeeInfo gets the current portfolio object and this sheet's
        // shared editMode flag.
        linearTransactionFee.setOnClickListener { showFeeInfo(editMode, portfolio, adapter, it) }
    }

    /**
     * Returns the sheet to display mode: hides the edit fields and their background, shows the
     * count and price texts, and restores both buttons' labels and the delete button's red color.
     * It leaves the edit-mode flag alone; each caller clears it itself.
     */
    internal fun cancelEditMode(editCount: EditText, editPrice: EditText, viewBgEdit: View, txtCount: TextView,
                                txtPrice: TextView, btnEdit: Button, btnDelete: Button, adapter: PortfolioAdapter) {
        editCount.visibility = View.GONE
        editPrice.visibility = View.GONE
        viewBgEdit.visibility = View.GONE
        txtCount.visibility = View.VISIBLE
        txtPrice.visibility = View.VISIBLE
        btnEdit.text = "ویرایش"
        btnDelete.text = "حذف نماد"
        btnDelete.setTextColor(ContextCompat.getColor(adapter.context, R.color.newUIRed))
    }

    /**
     * Header and footer are always present, so an empty list gives 2 positions and n holdings give
     * n + 2.
     */
    override fun getItemCount(): Int {
        return if (myDataset == null) 0 else if (myDataset.size == 0) 2 else myDataset.size + 2
    }

    /**
     * The footer sits at lastIndex + 2, which is size + 1, the last position: with 3 holdings, 0
     * is the header, 1..3 are rows and 4 is the footer; with none the footer is at 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ViewType.VIEW_TYPE_HEADER.ordinal else if (position == myDataset.lastIndex + 2) ViewType.VIEW_TYPE_FOOTER.ordinal else ViewType.VIEW_TYPE_ROW.ordinal
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class PortfolioHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var linearName: LinearLayout = itemView.findViewById(R.id.linear_name)
        var linearLtp: LinearLayout = itemView.findViewById(R.id.linear_ltp)
        var linearProfitPercent: LinearLayout = itemView.findViewById(R.id.linear_profit_percent)
        var linearPortfolioShare: LinearLayout = itemView.findViewById(R.id.linear_portfolio_share)
        var linearMore: LinearLayout = itemView.findViewById(R.id.linear_more)
    }

    /**
     * The "2" labels are smaller secondary lines that the percent = false layout fills with
     * percentages while the primary labels show amounts.
     */
    inner class PortfolioViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var imgStatus: ImageView = itemView.findViewById(R.id.img_status)
        var txtLtp: TextView = itemView.findViewById(R.id.txt_ltp)
        var txtLtpPercent: TextView = itemView.findViewById(R.id.txt_ltp_percent)
        var txtProfitPercent: TextView = itemView.findViewById(R.id.txt_profit_percent)
        var txtPortfolioShare: TextView = itemView.findViewById(R.id.txt_portfolio_share)
        var imgMore: ImageView = itemView.findViewById(R.id.img_more)
        var imgDrag: ImageView = itemView.findViewById(R.id.img_drag)
        var linearName: LinearLayout = itemView.findViewById(R.id.linear_name)
        var linearLtp: LinearLayout = itemView.findViewById(R.id.linear_ltp)
        var linearProfitPercent: LinearLayout = itemView.findViewById(R.id.linear_profit_percent)
        var linearPortfolioShare: LinearLayout = itemView.findViewById(R.id.linear_portfolio_share)
        var linearMore: LinearLayout = itemView.findViewById(R.id.linear_more)
        var txtLtpPercent2: TextView = itemView.findViewById(R.id.txt_ltp_percent2)
        var txtProfitPercent2: TextView = itemView.findViewById(R.id.txt_profit_percent2)
        var txtPortfolioShare2: TextView = itemView.findViewById(R.id.txt_portfolio_share2)
    }

    inner class PortfolioFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.portfolio_header_row, parent, false)
            PortfolioHeaderViewHolder(view)
        } else if (viewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.portfolio_footer_row, parent, false);
            PortfolioFooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.portfolio_row, parent, false)
            PortfolioViewHolder(view)
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
                val holder: PortfolioHeaderViewHolder = holderGeneral as PortfolioHeaderViewHolder
                // Header columns get the same weights as rows in drag mode and in the percent =
                // false layout, so header titles line up with row values.
                if (mDragStartListener != null) {
                    holder.linearMore.visibility = View.GONE
                    (holder.linearName.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                    (holder.linearLtp.layoutParams as LinearLayout.LayoutParams).weight = 0.25f
                    (holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams).weight = 0.255f
                    (holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams).weight = 0.255f
                } else if (!percent) {
                    (holder.linearLtp.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                    (holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams).weight = 0.26f
                    (holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                }
                Helpers.applyBoldFontToViewGroup(holder.container, true)
            } else if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_FOOTER.ordinal) {
                val holder: PortfolioFooterViewHolder = holderGeneral as PortfolioFooterViewHolder
                holder.container.setOnClickListener(ClickDispatcher6(this, 17))
                Helpers.applyBoldFontToViewGroup(holder.container, true)
            } else {
                val holder: PortfolioViewHolder = holderGeneral as PortfolioViewHolder
                // Row positions are offset by the header, so position 1 is myDataset[0].
                val portfolio = myDataset[position - 1]
                holder.txtName.text = ""
                holder.txtName.text = portfolio.instrumentName
                holder.imgStatus.setImageResource(Helpers.statusIconRes(portfolio.instrumentState, portfolio.instrumentStateCode))
                // Same cost, profit and rounded-percent arithmetic as calcValues, repeated for the
                // list row.
                val priceValue = (portfolio.priceValue.toLong()) * (portfolio.countValue)
                val profit = this.getCurrentValue(portfolio) - priceValue
                val profitPercent = if (profit == 0L) 0f else ((profit.toDouble() / priceValue.toDouble()) * 10000f).roundToInt() / 100f
                holder.txtProfitPercent.text = "%" + String.format("%.2f", profitPercent)
                if (profit > 0) {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
                } else if (profit < 0) {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
                } else {
                    holder.txtProfitPercent.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
                }
                holder.txtLtp.text = Helpers.formatNumber(portfolio.instrumentLtp)
                Helpers.showPercentChange(holder.txtLtpPercent, portfolio.instrumentLtp, portfolio.instrumentP)
                val share = getShare(portfolio)
                holder.txtPortfolioShare.text = "%" + String.format("%.2f", share)
                holder.linearName.setOnClickListener { openInstrument(this, portfolio, it) }
                // Each tap builds a fresh sheet with its own editMode flag and listeners, so
                // nothing from an earlier sheet carries over.
                holder.container.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.sheet_portfolio_instrument_info, null)
                    val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeAdjustResize);
                    dialog.setContentView(contentView);
                    ScreenHelpers.showSheet(Helpers, dialog, true, 3)
                    val coordinatorLayout: CoordinatorLayout = contentView.findViewById(R.id.coordinator_layout);
                    val container: ConstraintLayout = contentView.findViewById(R.id.container);
                    val txtName: TextView = contentView.findViewById(R.id.txt_name);
                    val txtDate: TextView = contentView.findViewById(R.id.txt_date);
                    val txtCount: TextView = contentView.findViewById(R.id.txt_count);
                    val txtPrice: TextView = contentView.findViewById(R.id.txt_price);
                    val txtValue: TextView = contentView.findViewById(R.id.txt_value);
                    val txtLtp: TextView = contentView.findViewById(R.id.txt_ltp);
                    val txtLtpPercent: TextView = contentView.findViewById(R.id.txt_ltp_percent);
                    val txtFp: TextView = contentView.findViewById(R.id.txt_fp);
                    val txtFpPercent: TextView = contentView.findViewById(R.id.txt_fp_percent);
                    val txtTransactionFee: TextView = contentView.findViewById(R.id.txt_transaction_fee);
                    val linearTransactionFee: LinearLayout = contentView.findViewById(R.id.linear_transaction_fee);
                    val txtProfitShare: TextView = contentView.findViewById(R.id.txt_profit_share);
                    val txtProfitHeader: TextView = contentView.findViewById(R.id.txt_profit_header);
                    val txtProfit: TextView = contentView.findViewById(R.id.txt_profit);
                    val txtProfitPercent: TextView = contentView.findViewById(R.id.txt_profit_percent);
                    val btnEdit: Button = contentView.findViewById(R.id.btn_edit);
                    val btnDelete: Button = contentView.findViewById(R.id.btn_delete);
                    val progressEdit: ProgressBar = contentView.findViewById(R.id.progress_edit);
                    val txtConfirm: TextView = contentView.findViewById(R.id.txt_confirm);
                    val editCount: EditText = contentView.findViewById(R.id.edit_count);
                    val editPrice: EditText = contentView.findViewById(R.id.edit_price);
                    val viewBgEdit: View = contentView.findViewById(R.id.view_bg_edit);
                    Helpers.applyFontToViewGroup(container, false)
                    Helpers.applyLightFontToView(txtName, false)
                    Helpers.applyBoldFontToView(txtCount, false)
                    Helpers.applyBoldFontToView(txtPrice, false)
                    Helpers.applyBoldFontToView(txtValue, false)
                    Helpers.applyBoldFontToView(txtLtp, false)
                    Helpers.applyBoldFontToView(txtFp, false)
                    Helpers.applyBoldFontToView(txtTransactionFee, false)
                    Helpers.applyBoldFontToView(txtProfitShare, false)
                    Helpers.applyBoldFontToView(txtProfit, false)
                    Helpers.applyBoldFontToView(txtConfirm, false)

                    // A BooleanRef so the edit lambda, the delete listener and showFeeInfo all
                    // read and write one flag for this sheet.
                    val editMode = Ref.BooleanRef()
                    this.calcValues(txtName, portfolio, txtDate, txtPrice, txtCount, this, txtValue, txtLtp, txtLtpPercent, txtFp, txtFpPercent, txtProfitShare, txtProfit, txtProfitPercent, txtProfitHeader, txtTransactionFee, linearTransactionFee, editMode)
                    // First tap enters edit mode, second tap validates and saves; editMode decides
                    // which.
                    btnEdit.setOnClickListener {
                        if (!editMode.element) {
                            // Commas are stripped from the displayed numbers so the later
                            // toIntOrNull check can parse them.
                            editCount.setText(txtCount.text.toString().replace(",", ""))
                            editPrice.setText(txtPrice.text.toString().replace(",", ""))
                            editCount.visibility = View.VISIBLE
                            editPrice.visibility = View.VISIBLE
                            viewBgEdit.visibility = View.VISIBLE
                            txtCount.visibility = View.GONE
                            txtPrice.visibility = View.GONE
                            // While editing, the second button turns into a neutral-colored
                            // cancel; cancelEditMode restores it.
                            btnEdit.text = "ثبت تغییرات"
                            btnDelete.text = "انصراف"
                            btnDelete.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
                            editMode.element = true
                        } else {
                            Helpers.hideKeyboard(context as Activity?, container)
                            // toIntOrNull rejects empty, non-numeric and out-of-Int input such as
                            // "12a" or "3000000000"; price is checked first, so only the first
                            // problem is reported.
                            if (editPrice.text.isEmpty() || editPrice.text.toString().toIntOrNull() == null) {
                                SnackbarHelper.showMessage(coordinatorLayout, "قیمت را وارد نکرده اید!")
                            } else if (editCount.text.isEmpty() || editCount.text.toString().toIntOrNull() == null) {
                                SnackbarHelper.showMessage(coordinatorLayout, "تعداد را وارد نکرده اید!")
                            } else {
                                // Progress shows and the button stays disabled until a callback
                                // runs, blocking a second save while one is in flight.
                                progressEdit.visibility = View.VISIBLE
                                btnEdit.isEnabled = false
                                val symbol = txtName.text.toString()
                                val price = editPrice.text.toString().toInt()
                                val count = editCount.text.toString().toInt()
                                // The symbol is read back from the sheet's name text, and the
                                // holding's own id and groupId go with the new count and price.
                                val obj = CallPortfolio.Portfolio(portfolio.id, symbol, portfolio.groupId, count, price)
                                RetrofitClient.createService(CallPortfolio::class.java).addPortfolio(obj)
                                        .enqueue(object : Callback<CallPortfolio.Result> {
                                            override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
                                                progressEdit.visibility = View.GONE
                                                btnEdit.isEnabled = true
                                                SnackbarHelper.showMessage(coordinatorLayout, Helpers.getError(t))
                                            }

                                            override fun onResponse(call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>) {
                                                // Success needs both an HTTP success code and
                                                // resultValue == true; only then is the holding
                                                // changed, so a rejected save leaves the old
                                                // figures.
                                                if (response.isSuccessful && response.body()?.resultValue == true) {
                                                    // Count and price are written before calcValues so
                                                    // the refreshed sheet shows them; reload then asks
                                                    // the owner to refresh the list.
                                                    portfolio.countValue = count
                                                    portfolio.priceValue = price
                                                    progressEdit.visibility = View.GONE
                                                    btnEdit.isEnabled = true
                                                    txtPrice.text = Helpers.formatNumber(portfolio.priceValue)
                                                    txtCount.text = Helpers.formatNumber(portfolio.countValue)
                                                    editMode.element = false
                                                    cancelEditMode(editCount, editPrice, viewBgEdit, txtCount, txtPrice, btnEdit, btnDelete, this@PortfolioAdapter)
                                                    calcValues(txtName, portfolio, txtDate, txtPrice, txtCount, this@PortfolioAdapter, txtValue, txtLtp, txtLtpPercent,
                                                            txtFp, txtFpPercent, txtProfitShare, txtProfit, txtProfitPercent, txtProfitHeader, txtTransactionFee,
                                                            linearTransactionFee, editMode)
                                                    reload()
                                                } else {
                                                    progressEdit.visibility = View.GONE
                                                    btnEdit.isEnabled = true
                                                    SnackbarHelper.showMessage(coordinatorLayout, Helpers.getError(response))
                                                }
                                            }
                                        })
                            }
                        }
                    }
                    // Bound with the sheet's state and the row's adapter position as read when the
                    // sheet opened; the arguments follow handleDialogClick's parameter order.
                    btnDelete.setOnClickListener(ShareDialogClickListener(editMode, this, editCount, editPrice, viewBgEdit, txtCount, txtPrice, btnEdit, btnDelete, portfolio, holder.adapterPosition, dialog))
                    txtConfirm.setOnClickListener { onDetailsConfirmClick(dialog, it) }
                }
                // Must run after the percent and share texts above, because it copies them into
                // the "2" labels before overwriting the primary labels with the unsigned profit
                // and the current value. The LTP percent loses its parentheses in the copy.
                if (!percent) {
                    holder.txtLtpPercent2.text = holder.txtLtpPercent.text.toString().replace("(", "").replace(")", "")
                    holder.txtLtpPercent2.setTextColor(holder.txtLtpPercent.currentTextColor)

                    holder.txtProfitPercent2.text = holder.txtProfitPercent.text
                    holder.txtProfitPercent2.setTextColor(holder.txtProfitPercent.currentTextColor)

                    holder.txtPortfolioShare2.text = holder.txtPortfolioShare.text

                    holder.txtProfitPercent.text = Helpers.formatCount(Math.abs(profit))
                    holder.txtPortfolioShare.text = Helpers.formatCount(this.getCurrentValue(portfolio))

                    // Each size is set in dp, then re-set in px rounded down to a whole pixel: at
                    // density 2.625, 14 dp = 36.75 px becomes 36 px.
                    holder.txtLtp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    holder.txtProfitPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    holder.txtPortfolioShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    holder.txtLtpPercent2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    holder.txtProfitPercent2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    holder.txtPortfolioShare2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    holder.txtLtp.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtLtp.textSize.toDouble()).toFloat())
                    holder.txtProfitPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtProfitPercent.textSize.toDouble()).toFloat())
                    holder.txtPortfolioShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtPortfolioShare.textSize.toDouble()).toFloat())
                    holder.txtLtpPercent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtLtpPercent2.textSize.toDouble()).toFloat())
                    holder.txtProfitPercent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtProfitPercent2.textSize.toDouble()).toFloat())
                    holder.txtPortfolioShare2.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(holder.txtPortfolioShare2.textSize.toDouble()).toFloat())
                    holder.txtLtpPercent2.includeFontPadding = false
                    holder.txtProfitPercent2.includeFontPadding = false
                    holder.txtPortfolioShare2.includeFontPadding = false
                    holder.txtLtpPercent.visibility = View.GONE
                    holder.txtLtpPercent2.visibility = View.VISIBLE
                    holder.txtProfitPercent2.visibility = View.VISIBLE
                    holder.txtPortfolioShare2.visibility = View.VISIBLE
                    (holder.linearLtp.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                    (holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams).weight = 0.26f
                    (holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                }
                // Drag mode hides the more column, shows the handle and uses the header's drag
                // weights.
                if (mDragStartListener != null) {
                    holder.linearMore.visibility = View.GONE
                    holder.imgDrag.visibility = View.VISIBLE
                    (holder.linearName.layoutParams as LinearLayout.LayoutParams).weight = 0.24f
                    (holder.linearLtp.layoutParams as LinearLayout.LayoutParams).weight = 0.25f
                    (holder.linearProfitPercent.layoutParams as LinearLayout.LayoutParams).weight = 0.255f
                    (holder.linearPortfolioShare.layoutParams as LinearLayout.LayoutParams).weight = 0.255f
                    holder.imgDrag.setOnTouchListener(TouchListenerDispatcher(1, this, holder))
                }
                Helpers.applyFontToViewGroup(holder.container, false)
                Helpers.applyFontToView(holder.txtName)
                Helpers.applyFontToView(holder.txtPortfolioShare)
                Helpers.applyFontToView(holder.txtLtp)
                Helpers.applyFontToView(holder.txtLtpPercent)
                Helpers.applyFontToView(holder.txtProfitPercent)
            }
        }

        /**
         * Header and footer can neither move nor be a target. Dataset indices are one below
         * adapter positions, and the loops bubble the item one slot at a time: moving 1→3 over
         * [A,B,C], i=1 swaps 0,1 giving [B,A,C], i=2 swaps 1,2 giving [B,C,A]; moving 3→1, i=3
         * swaps 2,1 and i=2 swaps 1,0.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            if (fromPosition == 0 || fromPosition == myDataset.lastIndex + 2) return false
            if (toPosition == 0 || toPosition == myDataset.lastIndex + 2) return false
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    if (i > 0)
                        Collections.swap(myDataset, i - 1, i)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    if (i > 1)
                        Collections.swap(myDataset, i - 1, i - 2);
                }
            }
            // Only the local list changes; nothing here sends the new order anywhere.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * Removes only locally, mapping the adapter position to index position - 1; unlike the
         * sheet's delete, it sends no request.
         */
        override fun onItemDismiss(position: Int) {
            myDataset.removeAt(position - 1);
            notifyItemRemoved(position);
        }

    /**
     * Save callback holding the sheet's views and state. Results arriving after the dialog closed
     * are ignored; otherwise a failure or a missing or false result shows an error, and success
     * reloads, logs "Portfolio Edit", leaves edit mode, stores the new count and price and
     * recalculates the views. Every path past the isShowing check hides the progress bar and
     * re-enables the save button.
     */
    class PortfolioSaveCallback(
        private val dialog: BottomSheetDialog,
        private val layout: CoordinatorLayout,
        private val adapter: PortfolioAdapter,
        private val portfolio: CallPortfolio.Portfolio,
        private val count: Int,
        private val price: Int,
        private val editState: Ref.BooleanRef,
        private val progressBar: ProgressBar,
        private val saveButton: Button,
        private val txtPrice: EditText,
        private val txtCount: EditText,
        private val layInputs: View,
        private val txtAveragePrice: TextView,
        private val txtAveragePurchases: TextView,
        private val btnEdit: Button,
        private val txtPortfolioValue: TextView,
        private val txtTotalFee: TextView,
        private val totalValue: TextView,
        private val profit: TextView,
        private val profitPercent: TextView,
        private val benefit: TextView,
        private val averageBenefit: TextView,
        private val layCommission: TextView,
        private val txtProportionalTax: TextView,
        private val txtBrokerageFee: TextView,
        private val txtTotalExtraSpending: TextView,
        private val txtTotalPortfolioResult: TextView,
        private val laySaleFees: LinearLayout,
    ) : Callback<CallPortfolio.Result?> {
        override fun onFailure(call: Call<CallPortfolio.Result?>, t: Throwable) {
            // The views belong to a dismissed sheet, so the late result is dropped and progress
            // and button are left as they are.
            if (!dialog.isShowing) {
                return
            }
            SnackbarHelper.showError(
                layout,
                "مشکلی در ثبت نماد به وجود آمد!"
            )

            progressBar.visibility = View.GONE
            saveButton.isEnabled = true
        }

        override fun onResponse(call: Call<CallPortfolio.Result?>, response: Response<CallPortfolio.Result?>) {
            if (!dialog.isShowing) {
                return
            }
            if (response.body() != null) {
                if (response.body()!!.resultValue) {
                    SnackbarHelper.showSuccess(
                        layout,
                        "تغییرات ذخیره شد"
                    )

                    adapter.reload()
                    Helpers.logEvent("Portfolio Edit")
                    adapter.cancelEditMode(
                        txtPrice, txtCount, layInputs,
                        txtAveragePrice, txtAveragePurchases, saveButton, btnEdit, adapter
                    )
                    // Updated before calcValues so the recalculated figures use the new count and
                    // price; editState is cleared last.
                    portfolio.countValue = count
                    portfolio.priceValue = price
                    adapter.calcValues(
                        txtPortfolioValue,
                        portfolio,
                        txtTotalFee,
                        txtAveragePurchases,
                        txtAveragePrice,
                        adapter,
                        totalValue,
                        profit,
                        profitPercent,
                        benefit,
                        averageBenefit,
                        layCommission,
                        txtProportionalTax,
                        txtBrokerageFee,
                        txtTotalExtraSpending,
                        txtTotalPortfolioResult,
                        laySaleFees,
                        editState
                    )
                    editState.element = false
                } else {
                    SnackbarHelper.showError(
                        layout,
                        "مشکلی در ثبت نماد به وجود آمد!"
                    )
                }
            } else {
                SnackbarHelper.showError(
                    layout,
                    "مشکلی در ثبت نماد به وجود آمد!"
                )
            }
            progressBar.visibility = View.GONE
            saveButton.isEnabled = true
        }

    }

    /**
     * Ignores both outcomes.
     */
    class PortfolioNoOpCallback : Callback<CallPortfolio.Result?> {
        override fun onFailure(call: Call<CallPortfolio.Result?>, t: Throwable) {
        }

        override fun onResponse(call: Call<CallPortfolio.Result?>, response: Response<CallPortfolio.Result?>) {
        }
    }

    class PortfolioDeleteCallback(
        private val portfolio: CallPortfolio.Portfolio?,
        private val adapter: PortfolioAdapter,
        private val position: Int,
        private val dialog: BottomSheetDialog,
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            // Acts only with a holding and while position - 1 is below the list size. It then
            // sends the delete, removes the row, notifies the removal plus a range change so later
            // rows rebind, passes the holding id to the owner's delete callback and closes the
            // sheet.
            if (portfolio != null && adapter.myDataset.size > position - 1) {
                adapter.deletePortfolio(portfolio.id)
                adapter.myDataset.removeAt(position - 1)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
                Helpers.logEvent("Portfolio Delete")
                adapter.delete(portfolio.id!!)
                dialog.dismiss()
            }
        }

        override fun onCancel() {
        }

    }

    /**
     * Static entry points for row, footer and sheet events; each gets the adapter explicitly, and
     * some use with(adapter) to reach its private members.
     */
    companion object {
        // The drag handle's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 1).
        @JvmStatic
        fun onDragTouch(adapter: PortfolioAdapter, holder: PortfolioViewHolder, v: View?, event: MotionEvent): Boolean {
            // Without a drag listener the touch is consumed and no drag starts.
            val listener = adapter.mDragStartListener ?: return true
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        // The footer's tap runs the new-holding callback (ClickDispatcher6 kind 17).
        @JvmStatic
        fun onViewClicked(adapter: PortfolioAdapter, view: View) {
            adapter.new.invoke()
        }

        /**
         * Handles the sheet's second button: in edit mode it acts as cancel, clearing the flag and
         * restoring display mode; otherwise it asks for confirmation, then sends the delete,
         * removes myDataset[position - 1], refreshes the whole list, closes the sheet and passes
         * the instrument name to the owner's delete callback, where PortfolioDeleteCallback passes
         * the holding id.
         */
        @JvmStatic
        fun handleDialogClick(editMode: Ref.BooleanRef, adapter: PortfolioAdapter, editCount: EditText, editPrice: EditText, viewBgEdit: View, txtCount: TextView, txtPrice: TextView, btnEdit: Button, btnDelete: Button, portfolio: CallPortfolio.Portfolio, position: Int, dialog: BottomSheetDialog, view: View) {
            with(adapter) {
                if (editMode.element) {
                    editMode.element = false
                    cancelEditMode(editCount, editPrice, viewBgEdit, txtCount, txtPrice, btnEdit, btnDelete, adapter)
                } else {
                    SocialActions2.showConfirmDialog(context, "حذف نماد", "آیا از حذف نماد مطمئن هستید؟", "حذف", "انصراف", object : SocialActions2.ConfirmListener {
                        override fun onConfirm() {
                            deletePortfolio(portfolio.id)
                            adapter.myDataset.removeAt(position - 1)
                            adapter.notifyDataSetChanged()
                            dialog.dismiss()
                            delete(portfolio.instrumentName)
                        }

                        override fun onCancel() {}
                    })
                }
            }
        }

        // The holding sheet's confirm (also run by DialogClickListener).
        @JvmStatic
        fun onDetailsConfirmClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The fee row's tap (also run by SharedClickListener kind 3).
        @JvmStatic
        fun showFeeInfo(editMode: Ref.BooleanRef, portfolio: CallPortfolio.Portfolio, adapter: PortfolioAdapter, view: View) {
            // No explanation appears while editing. BigDecimal is built from the value's string,
            // so a rate such as 0.0035 prints as 0.0035 rather than a long binary expansion.
            if (editMode.element) return
            val buyCommission = BigDecimal(portfolio.commissionBuyValue.toString())
            val sellCommission = BigDecimal(portfolio.commissionValue.toString())
            Helpers.showToast(adapter.context, "هزینه معامله همان کارمزد خرید است که هنگام معامله در کارگزاری از شما کسر گردیده است.\n" +
                    "برای این سهم کارمزد خرید $buyCommission و کارمزد فروش $sellCommission است.")
        }

        // The name's tap (also run by IndexedClickListener selector 25).
        fun openInstrument(adapter: PortfolioAdapter, portfolio: CallPortfolio.Portfolio, view: View) {
            // No navigation in drag mode, so a tap while reordering stays a tap. The instrument
            // screen gets instrumentIrid as "id", whereas the pattern list passes its pattern's
            // id.
            with(adapter) {
                if (mDragStartListener != null) return
                val args = Bundle()
                args.putString("id", portfolio.instrumentIrid)
                args.putString("title", portfolio.instrumentName)
                navController.navigate(R.id.navigation_instrument, args)
            }
        }
    }
}
