/*
 * Shows each Withdraw as a row: the status text is coloured by paid/waiting state, then come the
 * amount, sheba number and creation time, and the optional paid date, operator note and reference
 * code, each shown or hidden together with its header. Rows that are still waiting get a delete
 * button that opens a confirmation dialog. Confirming sends a cancel request through PaymentApi.
 * The context saved in onCreateViewHolder is reused during binding, so binding relies on a view
 * holder having been created first.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldUserWithdrawRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.OrderApi.GeneralResult
import ir.tapsell.plus.PaymentApi
import ir.tapsell.plus.PaymentApi.CancelWithdrawBody
import ir.tapsell.plus.PaymentApi.Withdraw
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Lists withdrawal rows. If reload is given, it runs after a cancel request gets an HTTP response or fails.
 */
class UserWithdrawAdapter(private val myDataset: ArrayList<Withdraw>, private val navController: NavController, private val reload: (() -> Unit)? = null) :
  RecyclerView.Adapter<UserWithdrawAdapter.UserWithdrawViewHolder>() {
  /**
   * Keeps the row and the position it was bound at. onConfirm sends the cancel only while the list
   * still has more than position items; for example, position 3 needs a size of at least 4.
   * Dismissing the dialog does nothing.
   */
  class CancelWithdrawListener(private val row: Withdraw, private val adapter: UserWithdrawAdapter, private val position: Int) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
      if (adapter.myDataset.size > position) {
        adapter.cancelWithdraw(row.id)
        Helpers.logEvent("Gold Withdraw Cancel")
      }
    }

    override fun onCancel() {}
  }

  /**
   * Set in onCreateViewHolder and read in onBindViewHolder. Reading it before any holder has been
   * created throws UninitializedPropertyAccessException.
   */
  private lateinit var context: Context

  class UserWithdrawViewHolder(val binding: GoldUserWithdrawRowBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * Enqueues the request asynchronously. Neither callback inspects the GeneralResult or the error,
   * so refreshing the list is left entirely to reload.
   */
  private fun cancelWithdraw(id: Long) {
    val body = CancelWithdrawBody(id)
    RetrofitClient.factory.create2(PaymentApi::class.java).cancelWithdraw(body).enqueue(object : Callback<GeneralResult> {
      override fun onResponse(call: Call<GeneralResult>, response: Response<GeneralResult>) {
        reload?.invoke()
      }

      override fun onFailure(call: Call<GeneralResult>, t: Throwable) {
        reload?.invoke()
      }
    })
  }

  override fun getItemCount(): Int = myDataset.size

  override fun onBindViewHolder(holder: UserWithdrawViewHolder, position: Int) {
    val row = myDataset[position]
    Helpers.setRtlLayoutRecursively(holder.binding.container)
    Helpers.applyBoldFontToView(holder.binding.txtStatus, false)
    holder.binding.txtStatus.text = row.statusText
    // isPaid is checked first, so a row that is both paid and waiting shows green. Waiting-only
    // rows are orange, and every other row is red.
    holder.binding.txtStatus.setTextColor(
      ContextCompat.getColor(context, if (row.isPaid) R.color.newUIGreen else if (row.isWaiting) R.color.newUIOrange else R.color.newUIRed)
    )
    holder.binding.txtPrice.text = Helpers.formatNumber(row.amount)
    holder.binding.txtVolume.text = row.shebaNumber
    // createdAt is treated as seconds and scaled to milliseconds for Date; for example, 1700000000
    // becomes 1700000000000.
    holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(context, Date(row.createdAt * 1000))

    // Each optional field sets its value and header visibility in both branches, because recycled
    // holders keep the visibility from the row they showed before.
    if (row.paiedAt != null) {
      holder.binding.txtPaidat.text = Helpers.formatDate(Date(row.paiedAt!! * 1000), "y/m/d")
      holder.binding.txtPaidat.isVisible = true
      holder.binding.txtPaidatHeader.isVisible = true
    } else {
      holder.binding.txtPaidat.isVisible = false
      holder.binding.txtPaidatHeader.isVisible = false
    }

    if (row.operatorDescription != null) {
      holder.binding.txtDescription.text = row.operatorDescription
      holder.binding.txtDescription.isVisible = true
      holder.binding.txtDescriptionHeader.isVisible = true
    } else {
      holder.binding.txtDescription.isVisible = false
      holder.binding.txtDescriptionHeader.isVisible = false
    }
    if (row.referenceCode != null) {
      holder.binding.txtReference.text = row.referenceCode
      holder.binding.txtReference.isVisible = true
      holder.binding.txtReferenceHeader.isVisible = true
    } else {
      holder.binding.txtReference.isVisible = false
      holder.binding.txtReferenceHeader.isVisible = false
    }

    // GONE also removes the button's space, so only waiting rows can start a cancel.
    holder.binding.btnDelete.visibility = if (row.isWaiting) View.VISIBLE else View.GONE
    // The listener captures this bind's position, which CancelWithdrawListener checks against the
    // list size when the user confirms.
    holder.binding.btnDelete.setOnClickListener {
      SocialActions2.showConfirmDialog(context, "لغو واریز", "آیا از لغو واریز مطمئن هستید؟", "لغو", "انصراف", CancelWithdrawListener(row, this, position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWithdrawViewHolder {
    context = parent.context

    val binding = GoldUserWithdrawRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return UserWithdrawViewHolder(binding)
  }
}
