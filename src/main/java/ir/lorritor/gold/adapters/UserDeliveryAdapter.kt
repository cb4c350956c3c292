/*
 * Lists the user's delivery requests, showing each one's status in a colour, its amount, when it
 * was created, an optional delivered date and an optional description. Rows still waiting get a
 * delete button. Pressing it opens a confirm dialog from SocialActions2. Confirming reaches
 * DeliveryCancelListener.onConfirm, which calls cancelDelivery. That sends an asynchronous
 * Retrofit request and then invokes the optional reload callback. The context stored in
 * onCreateViewHolder is shared by binding, the dialog and the failure toast.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldUserDeliveryRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.GoldDeliveryApi
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList
import java.util.Date

/**
 * When reload is left null, a finished cancel request does not refresh the list.
 */
class UserDeliveryAdapter(
    private val myDataset: ArrayList<GoldDeliveryApi.Delivery>,
    private val navController: NavController,
    private val reload: Function0<Unit>? = null
) :
    RecyclerView.Adapter<UserDeliveryAdapter.UserDeliveryViewHolder>() {

    class UserDeliveryViewHolder(val binding: GoldUserDeliveryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set in onCreateViewHolder and read by bind, onDeleteClick and the failure toast, so none of
     * them may run before a holder is created.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(
        holder: UserDeliveryViewHolder,
        position: Int
    ) {
        val value = myDataset[position]

        Helpers.applyFontToViewGroup(holder.binding.container as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtStatus, false)

        holder.binding.txtStatus.text = value.statusText()
        // isDelivered() takes precedence over isWaiting(). Neither flag gives red.
        val color: Int = context.let {
            ContextCompat.getColor(
                it, if (value.isDelivered())
                    R.color.newUIGreen
                else if (value.isWaiting())
                    R.color.newUIOrange
                else
                    R.color.newUIRed
            )
        }

        holder.binding.txtStatus.setTextColor(color)
        holder.binding.txtPrice.text =
            Helpers.Factory.formatNumber(value.volume)

        // createdAt is in seconds and is multiplied by 1000 for Date.
        holder.binding.txtDatetime.text =
            Helpers.Factory.formatDateTimeSpannable(context, Date(value.createdAt * 1000))

        // With no deliveredAt value, the header and the value are both hidden, so recycled rows never show
        // a stale paid date.
        if (value.deliveredAt != null) {
            holder.binding.txtPaidat.text =
                Helpers.Factory.formatDate(Date(value.deliveredAt!! * 1000), "y/m/d")

            holder.binding.txtPaidat.visibility = View.VISIBLE
            holder.binding.txtPaidatHeader.visibility = View.VISIBLE
        } else {
            holder.binding.txtPaidat.visibility = View.GONE
            holder.binding.txtPaidatHeader.visibility = View.GONE
        }

        // Same pattern as the paid date: a null description hides both the text and its header on
        // a recycled row.
        if (value.description != null) {
            holder.binding.txtDescription.text = value.description

            holder.binding.txtDescription.visibility = View.VISIBLE
            holder.binding.txtDescriptionHeader.visibility = View.VISIBLE
        } else {
            holder.binding.txtDescription.visibility = View.GONE
            holder.binding.txtDescriptionHeader.visibility = View.GONE
        }

        // The delete button uses the same isWaiting() flag as the orange status. It appears only for those
        // rows.
        holder.binding.btnDelete.visibility = if (value.isWaiting()) View.VISIBLE else View.GONE
        holder.binding.btnDelete.setOnClickListener {
            // The lambda captures the row and the position from this bind. If the list changes
            // without a rebind, the position can be out of date.
            onDeleteClick(this, value, position, it)
        }
    }

    /**
     * Bridges the confirm dialog to cancelDelivery. It holds the row, the adapter and the
     * bind-time position.
     */
    class DeliveryCancelListener(
        private val row: GoldDeliveryApi.Delivery?,
        private val adapter: UserDeliveryAdapter,
        private val position: Int
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            // The size check stops a cancel for a position past the end. For example, position 3
            // with only 3 items left is skipped. Only the size is checked: the row itself is not
            // matched against the list.
            if (row != null && adapter.myDataset.size > position) {
                adapter.cancelDelivery(row.id)
                Helpers.Factory.logEvent("Gold Delivery Cancel")
            }
        }

        /**
         * Dismissing the dialog sends nothing and leaves the list unchanged.
         */
        override fun onCancel() {
        }
    }

    companion object {
        /**
         * Although it sits in the companion, it can read the adapter's private context because it
         * is nested in the same class.
         */
        private fun onDeleteClick(
            adapter: UserDeliveryAdapter,
            row: GoldDeliveryApi.Delivery,
            position: Int,
            view: View
        ) {
            val actions = SocialActions2.instance
            actions.showConfirmDialog(
                adapter.context,
                "لغو تحویل فیزیکی",
                "آیا از لغو درخواست مطمئن هستید؟",
                "لغو",
                "انصراف",
                DeliveryCancelListener(row, adapter, position)
            )
        }
    }

    /**
     * Any HTTP response, including error codes, reaches onResponse and triggers reload. A network
     * failure shows a message and also triggers reload.
     */
    private fun cancelDelivery(id: Long) {
        // Only the delivery id is sent in the cancel body.
        val request = GoldDeliveryApi.CancelDeliveryBody(id)

        val call: Call<OrderApi.GeneralResult> = RetrofitClient.factory.create2(GoldDeliveryApi::class.java)
            .cancelDelivery(request)
        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, so showing the toast and reloading are done there.
        call.enqueue(object : Callback<OrderApi.GeneralResult> {
            override fun onResponse(
                call: Call<OrderApi.GeneralResult>,
                response: Response<OrderApi.GeneralResult>
            ) {
                reload?.invoke()
            }

            override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                // Uses the adapter's stored context, which belongs to the parent of the most
                // recently created holder.
                Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show()
                reload?.invoke()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDeliveryViewHolder {
        this.context = parent.context

        val binding = GoldUserDeliveryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserDeliveryViewHolder(binding)
    }
}
