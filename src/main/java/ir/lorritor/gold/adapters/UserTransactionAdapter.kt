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
import ir.tapsell.plus.ev
import java.util.Date

class UserTransactionAdapter(
    private val myDataset: ArrayList<ev.q>,
    private val navController: NavController,
    private val reload: (() -> Unit)? = null
) :
    RecyclerView.Adapter<UserTransactionAdapter.UserTransactionViewHolder>() {

    private lateinit var context: Context

    class UserTransactionViewHolder(val binding: GoldUserTransactionRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: UserTransactionViewHolder, position: Int) {
        val row = myDataset.get(position)
        // C, E and D always count as positive. B counts only when o() or w() is above zero.
        val isPositive = row.C() || row.E() || row.D() || (row.B() && (row.o() > 0 || row.w() > 0.0))
        holder.binding.txtType.text = row.v()
        holder.binding.txtType.setTextColor(
            ContextCompat.getColor(
                context, if (isPositive) R.color.newUIGreen else R.color.newUIRed
            )
        )
        holder.binding.txtType.background = ContextCompat.getDrawable(
            context,
            if (isPositive) R.drawable.bg_shareholder_enter else R.drawable.bg_shareholder_exit
        )
        // If w() is zero the result is infinite or NaN, and that shows as "0". For o()=-5000000
        // and w()=2.5 the price is 2000000. toLong drops any fraction.
        val price = Math.abs(row.o() / row.w())
        holder.binding.txtPrice.text =
            if (price.isInfinite() || price.isNaN() || price <= 0.0) "0"
            else Helpers.formatNumber(price.toLong())
        // Only positive volumes get "+". Negative ones already carry "-", and zero has no sign.
        holder.binding.txtVolume.text = if (row.w() > 0) "+${row.w()}" else "${row.w()}"
        holder.binding.txtRemainingGold.text = ApiUtils.formatVolume(row.u(), 5)
        holder.binding.txtRemainingBalance.text =
            Helpers.formatNumber(row.t())
        // A null p() or r() is shown as "0".
        holder.binding.txtCommission.text = row.p()?.let { Helpers.formatNumber(it) } ?: "0"
        holder.binding.txtStatus.text = row.r()?.let { ApiUtils.formatVolume(it, 5) } ?: "0"
        holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(
            context,
            Date(row.s() * 1000)
        )
        // As with the volume, only positive amounts get an explicit "+".
        holder.binding.txtAmount.text = if (row.o() > 0) "+${Helpers.formatNumber(row.o())}" else Helpers.formatNumber(row.o())
        // C is checked before G, and rows with neither get the plain header.
        holder.binding.txtPriceHeader.text = if (row.C()) "قیمت خرید:" else if (row.G()) "قیمت فروش:" else "قیمت:"

        Helpers.applyContainerStyle(holder.binding.container)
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
        // This is needed before binding, and the same holder-creation order as the order adapter
        // applies.
        context = parent.context
        return UserTransactionViewHolder(
            GoldUserTransactionRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
