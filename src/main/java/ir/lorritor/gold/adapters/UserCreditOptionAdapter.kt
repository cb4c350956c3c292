/*
 * Shows credit options as selectable rows in a list, each with its leverage, a received amount and
 * a blocked amount in rials or grams, and a settlement time. Only one row is meant to be checked
 * at a time. Two fields make that work: selectedPosition decides which row binds as checked, and
 * checkedRadioButton holds the radio view to uncheck when a new row is picked. A pick is passed to
 * the CreditOptionListener. onCreateViewHolder stores the context that binding then uses for date
 * formatting.
 */
package ir.lorritor.gold.adapters

import ir.tapsell.plus.ClickDispatcher5
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.GoldUserCreditOptionRowBinding
import ir.lorritor.gold.ApiUtils
import ir.tapsell.plus.CreditApi

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Date

class UserCreditOptionAdapter(
    private val myDataset: ArrayList<CreditApi.Credit>,
    private val selectCreditOptionListener: CreditOptionListener
) :
    RecyclerView.Adapter<UserCreditOptionAdapter.UserCreditOptionViewHolder>() {
    /**
     * Called only when a radio changes to checked, with the credit at the position that row had
     * when it was bound.
     */
    interface CreditOptionListener {
        fun onCreditOptionSelected(creditOption: CreditApi.Credit?)
    }

    /**
     * Holds a recycled view, not a data row, so it can point at a view that now shows a different
     * item.
     */
    private var checkedRadioButton: CompoundButton? = null
    /**
     * Starts at NO_POSITION, so no row binds as checked until the user picks one.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private lateinit var context: Context

    class UserCreditOptionViewHolder(val binding: GoldUserCreditOptionRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: UserCreditOptionViewHolder, position: Int) {
        val value = myDataset[position]

        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtLeverage, false)
        Helpers.Factory.applyLightFontToView(holder.binding.txtPrice, false)

        holder.binding.txtLeverage.text = "X" + value.leverage

        // A positive rial amount shows the rial layout and a positive gold amount shows the gram layout. If
        // neither is positive, no branch runs and the fields keep their earlier text.
        if (value.balanceReq > 0L) {
            holder.binding.txtPriceHeader.text = "مبلغ دریافتی:"
            holder.binding.txtPriceRial.text = "ریالء"
            holder.binding.txtPrice.text =
                Helpers.Factory.formatNumber(value.balanceReq)
            holder.binding.txtGoldHeader.text = "طلای بلوکه شده:"
            holder.binding.txtGoldGram.text = "گرم"
            holder.binding.txtGold.text = ApiUtils.accessor.formatVolume(value.goldBlock, 7)
        } else if (value.goldReq > 0.0) {
            holder.binding.txtPriceHeader.text = "طلای دریافتی:"
            holder.binding.txtPriceRial.text = "گرم"
            holder.binding.txtPrice.text = ApiUtils.accessor.formatVolume(value.goldReq, 7)

            holder.binding.txtGoldHeader.text = "مبلغ بلوکه شده:"
            holder.binding.txtGoldGram.text = "ریالء"
            holder.binding.txtGold.text =
                Helpers.Factory.formatNumber(value.balanceBlock)
        }

        // The settlement time holds seconds and Date expects milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        holder.binding.txtSettlement.text =
            Helpers.Factory.formatDateTimeSpannable(context, Date(value.settlementTime * 1000)).dropLast(3)

        // The old listener is removed first. Otherwise setting isChecked on a recycled view would
        // fire the previous row's listener and report a selection nobody made.
        holder.binding.radioSelect.setOnCheckedChangeListener(null)
        holder.binding.radioSelect.isChecked = position == selectedPosition
        // On a change to checked, the remembered button is set unchecked and this button becomes
        // the remembered one. Then the position is stored and the listener is told. On a change to
        // unchecked, neither the position nor the listener is updated.
        holder.binding.radioSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedRadioButton?.isChecked = !isChecked
            buttonView.isChecked = isChecked
            checkedRadioButton = buttonView

            val credit = myDataset[position]
            if (isChecked) {
                selectedPosition = position
                selectCreditOptionListener.onCreditOptionSelected(credit)
            }
        }

        // The row bound as the selected one is remembered, so the next selection unchecks it.
        if (holder.binding.radioSelect.isChecked) {
            checkedRadioButton = holder.binding.radioSelect
        }

        holder.binding.container.setOnClickListener(ClickDispatcher5(holder, 15))
    }

    companion object {
        /**
         * Only ever sets the radio to true, so tapping a row that is already selected leaves it
         * selected.
         */
        fun selectRadioOnClick(holder: UserCreditOptionViewHolder, view: View) {
            holder.binding.radioSelect.isChecked = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCreditOptionAdapter.UserCreditOptionViewHolder {
        // Kept for onBindViewHolder, which uses it to format the settlement date. Binding
        // therefore depends on a holder having been created first.
        this.context = parent.context

        val binding = GoldUserCreditOptionRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserCreditOptionViewHolder(binding)
    }
}
