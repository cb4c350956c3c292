/*
 * Binds a list of membership packages into selectable rows, each showing a shortened name, its
 * prices, a discount and a profit line, plus a radio button that picks the package. The adapter
 * tracks one checked radio in checkedRadioButton. Each radio's check change goes through
 * onCheckedChanged, which unchecks the previously tracked radio, tracks the new one and reports
 * the matching package to the selection listener. Row taps reach onViewClicked, which checks the
 * row's radio and so takes the same path.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher6
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.MembershipApi

class MembershipPackageAdapter(
    private val myDataset: ArrayList<MembershipApi.MembershipPackage>,
    private val selectMembershipPackageListener: MembershipTypeAdapter.PackageSelectionListener,
) : RecyclerView.Adapter<MembershipPackageAdapter.MembershipPackageViewHolder>() {
    private var context: Context? = null
    /**
     * The radio last reported as selected; onCheckedChanged reads and replaces it so that only one
     * row stays checked at a time.
     */
    private var checkedRadioButton: CompoundButton? = null

    inner class MembershipPackageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtPrice: TextView = itemView.findViewById(R.id.txt_price)
        var txtPriceOld: TextView = itemView.findViewById(R.id.txt_price_old)
        var txtDiscount: TextView = itemView.findViewById(R.id.txt_discount)
        var txtProfit: TextView = itemView.findViewById(R.id.txt_profit)
        var txtProfitHeader: TextView = itemView.findViewById(R.id.txt_profit_header)
        var groupProfit: Group = itemView.findViewById(R.id.group_profit)
        var radioSelect: RadioButton = itemView.findViewById(R.id.radio_select)
        var imgHorizontal: ImageView = itemView.findViewById(R.id.img_horizontal)
    }

    override fun getItemCount(): Int {
        return myDataset?.size ?: 0
    }

    override fun onBindViewHolder(holder: MembershipPackageViewHolder, position: Int) {
        myDataset[position].apply {
            holder.txtName.text = this.name
            // The full name set above remains the fallback if the trimming below throws.
            try {
                // Show the package name without its first two words
                val name = this.name
                val index1: Int = name.indexOf(" ")
                val index2: Int = name.subSequence(index1 + 1, name.length).indexOf(" ")

                // Start index is index1 + index2 + 2; for "A B C D" that is 1 + 1 + 2 = 4, giving
                // "C D". With a single space, "A B" gives 1 + (-1) + 2 = 2, so "B".
                holder.txtName.text = name.subSequence(index1 + index2 + 2, name.length)
            } catch (e: Exception) {
            }
            holder.txtPrice.text = this.price
            if (this.oldPrice != null && !this.oldPrice!!.isBlank()) {
                // Only the first space-separated token is shown, so "120000 units" displays as
                // "120000".
                holder.txtPriceOld.text = this.oldPrice!!.split(" ")[0]
                holder.txtPriceOld.paintFlags = holder.txtPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.txtPriceOld.visibility = View.VISIBLE
            } else {
                holder.txtPriceOld.visibility = View.GONE
            }
            holder.txtDiscount.text =
                "%${discount}"
            // A null or non-numeric discount counts as 0, which hides the view.
            holder.txtDiscount.visibility =
                if ((discount?.toIntOrNull() ?: 0) > 0) View.VISIBLE else View.GONE
            if (this.profit != null && !this.profit!!
                    .isBlank()
            ) {
                holder.txtProfit.text = this.profit!!.split(" ")[0]
                holder.groupProfit.visibility = View.VISIBLE
            } else {
                holder.groupProfit.visibility = View.GONE
            }
            // The group reaches no view (they stand in a LinearLayout): the heading «تخفیف» shows only with its amount.
            holder.txtProfitHeader.visibility = holder.groupProfit.visibility
            // Every row except the last gets a divider; INVISIBLE keeps the last row's height the
            // same as the others.
            if (position < myDataset.lastIndex) {
                holder.imgHorizontal.visibility = View.VISIBLE
            } else {
                holder.imgHorizontal.visibility = View.INVISIBLE
            }
            // The package id stored here is compared as a string in onCheckedChanged to find the
            // selected package.
            holder.radioSelect.tag = this.id
            // The listener is attached before the automatic checks below, so those checks also
            // notify the selection listener.
            holder.radioSelect.setOnCheckedChangeListener { b, c -> onCheckedChanged(this@MembershipPackageAdapter, b, c) }
            // A recycled holder whose radio is already checked becomes the tracked radio.
            if (holder.radioSelect.isChecked) checkedRadioButton = holder.radioSelect
            holder.container.setOnClickListener(ClickDispatcher6(holder, 7))

            // The radio is auto-checked when the list holds one package and pollInterval is 1, or
            // for every row when pollInterval is 2.
            if (myDataset.size == 1 && AppState.pollInterval == 1) {
                holder.radioSelect.isChecked = true
            } else if (AppState.pollInterval == 2) {
                holder.radioSelect.isChecked = true
            }
        }
        Helpers.apply {
            applyFontToViewGroup(holder.container)
            applyLightFontToView(holder.txtName)
            applyFontToView(holder.txtPrice)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MembershipPackageViewHolder {
        context = parent.getContext()
        val view: View = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.membership_package_row,
            parent, false
        )
        return MembershipPackageViewHolder(view)
    }

    companion object {
        // A package row's tap checks its radio (ClickDispatcher6 kind 7).
        @JvmStatic
        fun onViewClicked(holder: MembershipPackageViewHolder, view: View) {
            holder.radioSelect.isChecked = true
        }

        /**
         * Example: row A is tracked and the user checks row B. With b true, A is set to false, B
         * becomes tracked, and the listener receives B's package. If no id matches B's tag, it
         * receives null.
         */
        fun onCheckedChanged(adapter: MembershipPackageAdapter, compoundButton: CompoundButton, b: Boolean) {
            adapter.checkedRadioButton?.isChecked = !b
            compoundButton.isChecked = b
            adapter.checkedRadioButton = compoundButton
            adapter.selectMembershipPackageListener.onPackageSelected(adapter.myDataset.firstOrNull { it.id == adapter.checkedRadioButton!!.tag.toString() })
        }
    }
}
