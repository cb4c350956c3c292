/*
 * Turns a list of BrokerTransaction records into RecyclerView rows. onCreateViewHolder inflates a
 * row and stores the parent's context, which onBindViewHolder then uses for colors and drawables.
 * onBindViewHolder maps g to a title and two flags, the flags choose the styling, and the other
 * fields fill the remaining text views.
 */
package ir.lorritor.broker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BrokerTransactionRowBinding
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.BrokerTransaction

class TransactionAdapter(private val myDataset: List<BrokerTransaction>,
                         private val navController: NavController,
                         private val parentRoot: View)
    : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so binding a row before any holder was created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var editPosition: Int = -1

    class TransactionViewHolder(val binding: BrokerTransactionRowBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val title: String
        val isPayment: Boolean
        val isBuy: Boolean
        // 3 sets isBuy, 2 and 0 share one payment title, 1 gets another payment title, and any
        // other value, negatives included, takes the case where neither flag is set.
        when(myDataset[position].g) {
            3 -> {
                isPayment = false
                isBuy = true
                title = "خرید"
            }
            2, 0 -> {
                isPayment = true
                isBuy = false
                title = "واریز وجه"
            }
            1 -> {
                isPayment = true
                isBuy = false
                title = "برداشت وجه"
            }
            else -> {
                isPayment = false
                isBuy = false
                title = "فروش"
            }
        }

        // Trades get the text between the parentheses of the description, without its last character
        var extra_title = ""
        val open = myDataset[position].d.indexOf("(")
        // The search for ")" starts after "(", so a ")" that appears only before the first "("
        // does not count, and with no "(" close stays -1.
        val close = if (open >= 0) myDataset[position].d.indexOf(")", open + 1) else -1
        if (!isPayment && close >= 0) {
            // Descriptions without "(" followed by ")" leave the extra text empty. For
            // example, "x (abcd) y" yields "abcd", which is then cut to "abc".
            extra_title = myDataset[position].d.substring(
                    open + 1,
                    close
            ).let {
                // Empty bracket text, as in "()", stays empty, because cutting it would need an
                // end index of -1 and throw.
                if (it.isNotEmpty()) it.substring(0, it.length - 1)
                else it
            }
        }

        // Non-payment rows always get a space after the title, even when extra_title is empty.
        val txtName = if (isPayment) title else "$title $extra_title"

        holder.binding.txtName.text = txtName
        // Color and background follow the same priority, isBuy first, then isPayment, then the
        // third choice. No branch above sets both flags.
        holder.binding.txtName.setTextColor(ContextCompat.getColor(context, if(isBuy) R.color.newUIGreen else if(isPayment) R.color.newUIBlue else R.color.newUIRed))
        holder.binding.txtName.background = ContextCompat.getDrawable(context, if(isBuy) R.drawable.bg_shareholder_enter else if(isPayment) R.drawable.bg_shareholder_blue else R.drawable.bg_shareholder_exit)

        holder.binding.txtDetail.text = myDataset[position].d
        holder.binding.txtStatus.text = Helpers.formatNumber(myDataset[position].c)
        // For a = 0 and b = 500, the row shows 500 formatted. A negative a also falls back to b.
        holder.binding.txtVolume.text = Helpers.formatNumber(if(myDataset[position].a > 0) myDataset[position].a else myDataset[position].b)
        holder.binding.txtDatetime.text = myDataset[position].e
        Helpers.applyFontToViewGroup(holder.binding.container)
        Helpers.applyFontToView(holder.binding.txtName)
        Helpers.applyBoldFontToView(holder.binding.txtStatus)
        Helpers.applyBoldFontToView(holder.binding.txtVolume)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        context = parent.context

        val binding = BrokerTransactionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

}
