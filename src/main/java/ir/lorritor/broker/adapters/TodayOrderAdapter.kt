/*
 * Lists the day's broker orders: each row shows side, status, price, volume, and u as a percentage
 * of s, plus edit and delete buttons. Tapping a row navigates to the symbol screen. Edit also
 * stores the row in the static BrokerSymbolFragment.editOrder and passes edit=true. Delete first
 * shows a confirmation dialog; its DeleteConfirmListener calls deleteOrder, which sends the
 * request through BrokerState.apiConfig and on success runs the owner's reload callback. The
 * adapter never changes its read-only list itself, so new data must come from the owner through
 * reload.
 */
package ir.lorritor.broker.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BrokerTodayOrderRowBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.ui.BrokerSymbolFragment
import ir.lorritor.gold.ApiUtils
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerDeleteOrderResponse
import ir.tapsell.plus.BrokerTodayOrder

class TodayOrderAdapter(
    private val myDataset: List<BrokerTodayOrder>,
    private val navController: NavController,
    private val parentRoot: View,
    private val fragmentManager: FragmentManager,
    private val reload: Function0<Unit>? = null,
    private val canEdit: Boolean = true
) : RecyclerView.Adapter<TodayOrderAdapter.TodayOrderViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before binding a row, so
     * onBindViewHolder can use it for colors and drawables.
     */
    private lateinit var context: Context
    /**
     * -1 means no row is waiting for a refresh; reloadAdapter acts only on a value of zero or
     * above.
     */
    private var editPosition = -1

    class TodayOrderViewHolder(val binding: BrokerTodayOrderRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TodayOrderViewHolder, position: Int) {
        val row = myDataset[position]
        /**
         * The side is decided by comparing q with the buy label; any other value, including an
         * unexpected one, is shown as a sell.
         */
        val isBuy = row.q == "خرید"
        /**
         * Edit and delete are offered only while E is "onboard" or "onmodifyboard"; the button
         * visibility below reads this local value.
         */
        val canEdit = row.E == "onboard" || row.E == "onmodifyboard"
        holder.binding.txtName.text = row.a
        holder.binding.txtType.text = if (isBuy) "خرید" else "فروش"
        holder.binding.txtType.setTextColor(
            ContextCompat.getColor(
                context,
                if (isBuy)
                    R.color.newUIGreen
                else
                    R.color.newUIRed
            )
        )
        holder.binding.txtType.background = ContextCompat.getDrawable(
            context, if (isBuy) R.drawable.bg_shareholder_enter else R.drawable.bg_shareholder_exit
        )
        holder.binding.txtStatus.text = row.v
        holder.binding.txtPrice.text = Helpers.formatNumber(row.g.toInt())
        holder.binding.txtVolume.text = Helpers.formatNumber(row.s)
        /**
         * Percentage of s that u represents: for example, u=250 and s=1000 give 250*100/1000 =
         * 25.0, which is formatted with 2 decimals inside parentheses after a percent sign.
         */
        val numbers = row.u.toDouble() * 100 / row.s.toDouble()
        holder.binding.txtRemainingVolumePercent.text = "(%${ApiUtils.accessor.formatVolume(numbers, 2)})"
        holder.binding.txtRemainingVolume.text = Helpers.formatNumber(row.u)
        holder.binding.txtDatetime.text = "${row.f} - ${row.e}"
        holder.binding.container.setOnClickListener {
            openOrder(row)
        }
        holder.binding.btnEdit.visibility = if (canEdit) View.VISIBLE else View.GONE
        holder.binding.btnDelete.visibility = if (canEdit) View.VISIBLE else View.GONE
        holder.binding.btnEdit.setOnClickListener {
            editOrder(row)
        }
        holder.binding.btnDelete.setOnClickListener {
            // The index from bind time goes to the dialog listener, which checks it against the
            // list size when the user confirms.
            confirmDeleteOrder(row, position)
        }
        Helpers.applyFontToViewGroup(holder.binding.container, false)
        Helpers.applyLightFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtType, false)
        Helpers.applyBoldFontToView(holder.binding.txtPrice, false)
        Helpers.applyBoldFontToView(holder.binding.txtVolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtRemainingVolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtRemainingVolumePercent, false)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayOrderViewHolder {
        context = parent.getContext()
        val binding = BrokerTodayOrderRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TodayOrderViewHolder(binding)
    }

    private fun openOrder(row: BrokerTodayOrder) {
        val bundle = Bundle()
        bundle.putString("id", row.b)
        bundle.putString("title", row.a)
        navController.navigate(R.id.navigation_symbol, bundle)
    }

    private fun confirmDeleteOrder(row: BrokerTodayOrder, position: Int) {
        SocialActions2.showConfirmDialog(
            context,
            "حذف سفارش",
            "آیا از حذف سفارش مطمئن هستید؟",
            "حذف",
            "انصراف",
            DeleteConfirmListener(row, this@TodayOrderAdapter, position)
        )
    }

    /**
     * Sends no request when BrokerState.apiConfig is null. Error and failure callbacks do nothing,
     * so the list changes only when the response's b is true and reload then runs.
     */
    internal fun deleteOrder(orderId: String) {
        val api = BrokerState.apiConfig ?: return
        api.deleteOrder(orderId, object : BrokerApi.DeleteOrderListener {
            override fun onSuccess(result: BrokerDeleteOrderResponse?) {
                if (result?.b!!) {
                    reload?.invoke()
                }
            }

            override fun onError(code: String?, message: String?) {
            }

            override fun onFailure(e: Throwable?) {
            }

        })
    }

    /**
     * Carries the row, the adapter and the bind-time position, so that confirming in the dialog
     * calls back into this adapter's deleteOrder.
     */
    class DeleteConfirmListener(
        private val row: BrokerTodayOrder,
        private val adapter: TodayOrderAdapter,
        private val position: Int
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            // The size check only compares the index with the current list; the order to delete is
            // always identified by row.k, not by its position.
            if (adapter.myDataset.size > position)
                adapter.deleteOrder(row.k)
        }

        /**
         * Cancelling leaves both the order and the list untouched.
         */
        override fun onCancel() {
        }

    }

    private fun editOrder(row: BrokerTodayOrder) {
        val bundle = Bundle()
        bundle.putString("id", row.b)
        bundle.putString("title", row.a)
        bundle.putBoolean("edit", true)
        // The order goes into a static field before navigating, because the Bundle carries only
        // id, title and the edit flag.
        BrokerSymbolFragment.editOrder = row
        navController.navigate(R.id.navigation_symbol, bundle)
    }

    /**
     * Refreshes the single row at editPosition, then resets it to -1 so that a repeated call does
     * nothing.
     */
    private fun reloadAdapter() {
        if (editPosition < 0) return
        notifyItemChanged(editPosition)
        editPosition = -1
    }
}
