/*
 * Shows a user's gold orders in a RecyclerView and handles editing and cancelling them.
 * onBindViewHolder fills each row from myDataset and hands the adapter, position and row to click
 * listeners on the edit and delete buttons. The companion's onEditClick and onDeleteClick pass
 * these to showEditSheet, which opens a bottom sheet, and to showCancelDialog, whose
 * CancelOrderListener calls cancelOrder once the user confirms. cancelOrder sends the request
 * asynchronously and then runs the reload callback from the constructor. All these steps share the
 * context captured in onCreateViewHolder.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldUserOrderRowBinding
import ir.lorritor.bourse.ui.portfolio.GoldOrderBottomSheetFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.OrderApi
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.UserOrderClickListener

class UserOrderAdapter(
    internal val myDataset: ArrayList<OrderApi.Order>,
    private val navController: NavController,
    private val parentRoot: View,
    private val fragmentManager: FragmentManager,
    private val reload: (() -> Unit)? = null,
    private val canEdit: Boolean = true
) :
    RecyclerView.Adapter<UserOrderAdapter.UserOrderViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder, showCancelDialog and the
     * failure toast in cancelOrder read it, so none of them may run before a view holder has been
     * created.
     */
    private lateinit var context: Context

    class UserOrderViewHolder(val binding: GoldUserOrderRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Position of the row currently being edited; reset to -1 by reloadAdapter */
    private var editPosition: Int = -1

    /**
     * reload runs for any HTTP response, error codes included. A network failure shows a message
     * and also runs reload.
     */
    internal fun cancelOrder(id: Long) {
        val body = OrderApi.CancelOrderBody(id)
        // enqueue returns at once, and the callback runs later, so reload may run after the list
        // or the row's position has changed.
        RetrofitClient.factory.create2(OrderApi::class.java)
            .cancelOrder(body).enqueue(object : Callback<OrderApi.GeneralResult> {
                override fun onResponse(
                    call: Call<OrderApi.GeneralResult>,
                    response: Response<OrderApi.GeneralResult>
                ) {
                    reload?.invoke()
                }

                override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                    Toast.makeText(context, "خطا در لغو سفارش", Toast.LENGTH_SHORT).show()
                    reload?.invoke()
                }
            })
    }

    /** Reload only the row that was being edited, if captured */
    private fun reloadAdapter() {
        if (editPosition < 0) return
        notifyItemChanged(editPosition)
        editPosition = -1
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: UserOrderViewHolder, position: Int) {
        val row = myDataset.get(position)
        holder.binding.txtType.text = if (row.isBuy) "خرید" else "فروش"
        holder.binding.txtType.setTextColor(
            ContextCompat.getColor(
                context,
                if (row.isBuy) R.color.newUIGreen else R.color.newUIRed
            )
        )
        holder.binding.txtType.background = ContextCompat.getDrawable(
            context,
            if (row.isBuy) R.drawable.bg_shareholder_enter else R.drawable.bg_shareholder_exit
        )
        holder.binding.txtStatus.text = row.statusText
        // An order that was partly filled and then edited or cancelled gets a partial-fill prefix,
        // with the substring " شده" removed from its status; the cast needs the text set just
        // above to be a plain String.
        if (row.volume != row.remainingVolume && (row.isEdited || row.isCancelled))
            holder.binding.txtStatus.text =
                "بخشی انجام مابقی ${(holder.binding.txtStatus.text as String).replace(" شده", "")}"
        holder.binding.txtPrice.text = Helpers.formatNumber(row.price)
        holder.binding.txtVolume.text = "${row.volume}"
        // Share of the volume already filled: for volume 10 and remainingVolume 4, (10 - 4) * 100
        // / 10 = 60.
        val percent = (row.volume.minus(row.remainingVolume)).times(100).div(row.volume)
        holder.binding.txtRemainingVolume.text = "%${ApiUtils.accessor.formatVolume(percent, 3)}"
        holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(
            context,
            Date(row.createdAt * 1000)
        )
        // The first matching flag picks the colour, in the order open, closed, edited, cancelled,
        // with gray for an order that matches none of them.
        holder.binding.txtStatus.setTextColor(
            ContextCompat.getColor(
                context, if (row.isOpen) R.color.newUIGreen else if (row.isClosed) R.color.newUILabelBlue else if (row.isEdited) R.color.newUIOrange else if (row.isCancelled) R.color.newUIRed else R.color.newUIGray1
            )
        )
        // Only open orders can be edited or cancelled, and only when the adapter was built with
        // canEdit true.
        holder.binding.btnEdit.visibility = if (row.isOpen && canEdit) View.VISIBLE else View.GONE
        holder.binding.btnDelete.visibility =
            if (row.isOpen && canEdit) View.VISIBLE else View.GONE

        // position is fixed at bind time; if rows move without a rebind it can be stale, and
        // CancelOrderListener only checks it against the dataset size.
        holder.binding.btnEdit.setOnClickListener(UserOrderClickListener(this, position, row))

        holder.binding.btnDelete.setOnClickListener(UserOrderClickListener(row, this, position))

        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup, false)
        Helpers.applyLightFontToView(holder.binding.txtType, false)
        Helpers.applyBoldFontToView(holder.binding.txtStatus, false)
        Helpers.applyBoldFontToView(holder.binding.txtPrice, false)
        Helpers.applyBoldFontToView(holder.binding.txtVolume, false)
        Helpers.applyBoldFontToView(holder.binding.txtRemainingVolume, false)
    }

    /**
     * editPosition records the row for reloadAdapter; the sheet gets the opposite of row.isBuy,
     * the shared reload callback and the order itself.
     */
    private fun showEditSheet(position: Int, row: OrderApi.Order) {
        editPosition = position
        val goldOrderBottomSheetFragment = GoldOrderBottomSheetFragment(
            parentRoot,
            !row.isBuy,
            null,
            reload,
            row
        )
        goldOrderBottomSheetFragment.show(
            fragmentManager,
            goldOrderBottomSheetFragment.tag
        )
    }

    private fun showCancelDialog(row: OrderApi.Order, position: Int) {
        // If any volume has already been filled, the message adds a note that only the remaining
        // volume will be cancelled.
        val sub =
            if (row.volume == row.remainingVolume) "آیا از لغو سفارش مطمئن هستید؟"
            else "آیا از لغو سفارش مطمئن هستید؟\nبخشی از این سفارش انجام شده و فقط حجم باقیمانده لغو خواهد شد!"
        SocialActions2.showConfirmDialog(
            context,
            "لغو سفارش",
            sub,
            "لغو",
            "انصراف",
            CancelOrderListener(row, this, position)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserOrderViewHolder {
        // Overwritten on every holder creation, so all rows use the context of the most recent
        // parent.
        context = parent.context
        return UserOrderViewHolder(
            GoldUserOrderRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    companion object {
        @JvmStatic
        fun onEditClick(adapter: UserOrderAdapter, position: Int, row: OrderApi.Order, view: View) {
            adapter.showEditSheet(position, row)
        }

        @JvmStatic
        fun onDeleteClick(adapter: UserOrderAdapter, position: Int, row: OrderApi.Order, view: View) {
            adapter.showCancelDialog(row, position)
        }
    }
}
