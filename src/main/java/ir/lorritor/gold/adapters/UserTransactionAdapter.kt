/*
 * Shows a user's gold transactions in a RecyclerView, one read-only row each. onBindViewHolder
 * colours the row green or red by whether the transaction counts as positive. It also derives a
 * unit price from amount and gold and fills the balance, commission and date fields. The context
 * captured in onCreateViewHolder is used by every bind.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldUserTransactionRowBinding
import ir.lorritor.gold.ApiUtils
import ir.tapsell.plus.ApiService
import java.util.Date

class UserTransactionAdapter(
    private val myDataset: ArrayList<ApiService.Transaction>,
    private val navController: NavController,
    private val reload: (() -> Unit)? = null
) :
    RecyclerView.Adapter<UserTransactionAdapter.UserTransactionViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent and read during binding; it must be set
     * before any row is bound.
     */
    private lateinit var context: Context

    class UserTransactionViewHolder(val binding: GoldUserTransactionRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: UserTransactionViewHolder, position: Int) {
        val row = myDataset.get(position)
        // Buys, deposits and credit grants always count as positive. Admin rows count only when the amount or gold is above zero.
        val isPositive = row.isBuy || row.isDeposit || row.isCreditGrant || (row.isAdmin && (row.amount > 0 || row.gold > 0.0))
        holder.binding.txtType.text = row.typeLabel
        holder.binding.txtType.setTextColor(
            ContextCompat.getColor(
                context, if (isPositive) R.color.newUIGreen else R.color.newUIRed
            )
        )
        holder.binding.txtType.background = ContextCompat.getDrawable(
            context,
            if (isPositive) R.drawable.bg_shareholder_enter else R.drawable.bg_shareholder_exit
        )
        // If the gold is zero the result is infinite or NaN, and that shows as "0". For amount=-5000000
        // and gold=2.5 the price is 2000000. toLong drops any fraction.
        val price = Math.abs(row.amount / row.gold)
        holder.binding.txtPrice.text =
            if (price.isInfinite() || price.isNaN() || price <= 0.0) "0"
            else Helpers.formatNumber(price.toLong())
        // Positive gold gets an explicit "+", negative values keep their own minus sign, and zero
        // is shown with no sign.
        holder.binding.txtVolume.text = if (row.gold > 0) "+${row.gold}" else "${row.gold}"
        // The balance of gold after this transaction is formatted with 5, the same argument used
        // for the commission volume below.
        holder.binding.txtRemainingGold.text = ApiUtils.accessor.formatVolume(row.currentGold, 5)
        holder.binding.txtRemainingBalance.text =
            Helpers.formatNumber(row.currentBalance)
        // A null commission or commission volume is shown as "0".
        holder.binding.txtCommission.text = row.commission?.let { Helpers.formatNumber(it) } ?: "0"
        // Despite the field name, this view shows the commission volume rather than a status.
        holder.binding.txtStatus.text = row.commissionVolume?.let { ApiUtils.accessor.formatVolume(it, 5) } ?: "0"
        holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(
            context,
            Date(row.createdAt * 1000)
        )
        // Positive amounts get a "+" like the gold volume; a zero or negative amount is formatted
        // as it is.
        holder.binding.txtAmount.text = if (row.amount > 0) "+${Helpers.formatNumber(row.amount)}" else Helpers.formatNumber(row.amount)
        // Buy is checked before sell, and rows with neither get the plain header.
        holder.binding.txtPriceHeader.text = if (row.isBuy) "قیمت خرید:" else if (row.isSell) "قیمت فروش:" else "قیمت:"

        // Fonts are reapplied on every bind with the helpers' default arguments, unlike the order
        // rows, which pass false.
        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.applyLightFontToView(holder.binding.txtType)
        Helpers.applyBoldFontToView(holder.binding.txtStatus)
        Helpers.applyLightFontToView(holder.binding.txtAmount)
        Helpers.applyBoldFontToView(holder.binding.txtPrice)
        Helpers.applyBoldFontToView(holder.binding.txtVolume)
        Helpers.applyBoldFontToView(holder.binding.txtRemainingGold)
        Helpers.applyBoldFontToView(holder.binding.txtCommission)
        Helpers.applyBoldFontToView(holder.binding.txtRemainingBalance)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserTransactionViewHolder {
        context = parent.context
        return UserTransactionViewHolder(
            GoldUserTransactionRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
