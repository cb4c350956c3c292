/*
 * Shows a list of credit requests in a RecyclerView, one row per CreditApi.Credit, with its status
 * colour, amounts, times and buttons to cancel or settle. The companion functions open a
 * confirmation dialog whose listener, on confirm, calls the private cancelCredit or settleCredit.
 * Those enqueue asynchronous Retrofit calls whose callbacks either invoke the optional reload
 * callback or show an error snackbar on root. The context field is filled only in
 * onCreateViewHolder, so binding and both dialogs depend on a holder having been created first.
 * The adapter never changes myDataset itself; new data arrives only through whatever reload does.
 */
package ir.lorritor.gold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.GoldUserCreditRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialActions2.ConfirmListener
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.CreditApi
import ir.tapsell.plus.CreditClickListener
import ir.tapsell.plus.OrderApi
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCreditAdapter(
    private val myDataset: ArrayList<CreditApi.Credit>,
    private val navController: NavController,
    private val root: View,
    private val reload: (() -> Unit)? = null,
) : RecyclerView.Adapter<UserCreditAdapter.UserCreditViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder call. Reading it before any holder exists throws
     * Kotlin's UninitializedPropertyAccessException, and the companion dialog functions read it
     * through the adapter.
     */
    private lateinit var context: Context

    /**
     * Confirm acts only when the row is non-null and the position captured at bind time is still
     * below the dataset size. For example, position 3 with three rows sends nothing. The check
     * compares sizes only and sends the id of the row it was built with.
     */
    class CancelCreditListener(
        private val row: CreditApi.Credit?,
        private val adapter: UserCreditAdapter,
        private val position: Int
    ) : ConfirmListener {
        override fun onConfirm() {
            row?.let {
                if (adapter.myDataset.size > position) {
                    adapter.cancelCredit(it.id)
                    Helpers.logEvent("Gold Credit Cancel")
                }
            }
        }

        /**
         * Declining the dialog sends no request.
         */
        override fun onCancel() {
        }
    }

    /**
     * Uses the same size guard as CancelCreditListener, but passes the whole row to settleCredit
     * rather than just its id.
     */
    class SettleCreditListener(
        private val row: CreditApi.Credit?,
        private val adapter: UserCreditAdapter,
        private val position: Int
    ) : ConfirmListener {
        override fun onConfirm() {
            row?.let {
                if (adapter.myDataset.size > position) {
                    adapter.settleCredit(it)
                    Helpers.logEvent("Gold Credit Settlement")
                }
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Holds the generated view binding so onBindViewHolder reaches row views without lookups.
     */
    class UserCreditViewHolder(val binding: GoldUserCreditRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The parent's context is kept for colour lookup, date formatting and the confirmation
     * dialogs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCreditViewHolder {
        context = parent.context
        return UserCreditViewHolder(
            GoldUserCreditRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: UserCreditViewHolder, position: Int) {
        val row = myDataset[position]
        // Fonts are reapplied on every bind, so a recycled holder gets the same styling as a new
        // one.
        Helpers.applyFontToViewGroup(holder.binding.container, false)
        Helpers.applyBoldFontToView(holder.binding.txtStatus, false)
        Helpers.applyLightFontToView(holder.binding.txtPrice, false)

        holder.binding.txtStatus.apply {
            text = row.statusText
            setTextColor(
                ContextCompat.getColor(
                    this@UserCreditAdapter.context, when {
                        // The order sets priority: a row both approved and settled shows green.
                        row.isApproved -> R.color.newUIGreen
                        row.isSettled -> R.color.newUIBlue
                        row.isPending -> R.color.newUIOrange
                        else -> R.color.newUIRed
                    }
                )
            )
        }

        // If neither balanceReq nor goldReq is positive, no branch runs. The six header, unit and
        // amount views then keep the text from whatever row this recycled holder showed before.
        row.balanceReq.let {
            when {
                // The rial amount is checked before the gold amount, so a row with both positive uses the rial layout. The
                // headers and unit labels swap between the two branches.
                it > 0 -> {
                    holder.binding.txtPriceHeader.text = "مبلغ دریافتی:"
                    holder.binding.txtPriceRial.text = "ریالء"
                    holder.binding.txtPrice.text = Helpers.formatNumber(it)
                    holder.binding.txtGoldHeader.text = "طلای بلوکه شده:"
                    holder.binding.txtGoldGram.text = "گرم"
                    holder.binding.txtGold.text = row.goldBlock.toString()
                }

                row.goldReq > 0 -> {
                    holder.binding.txtPriceHeader.text = "طلای دریافتی:"
                    holder.binding.txtPriceRial.text = "گرم"
                    holder.binding.txtPrice.text = row.goldReq.toString()
                    holder.binding.txtGoldHeader.text = "مبلغ بلوکه شده:"
                    holder.binding.txtGoldGram.text = "ریالء"
                    holder.binding.txtGold.text = Helpers.formatNumber(row.balanceBlock)
                }
            }

        }
        // Stored times are seconds, and Date wants milliseconds. For example, 1,700,000,000
        // becomes 1,700,000,000,000. The settlement text then has its last three characters
        // removed, while the creation time below is shown in full.
        holder.binding.txtSettlement.text = Helpers.formatDateTimeSpannable(
            context,
            Date(row.settlementTime * 1000)
        ).dropLast(3)
        holder.binding.txtDatetime.text =
            Helpers.formatDateTimeSpannable(context, Date(row.createdAt * 1000))

        // Cancel appears only for pending rows and settle only for approved rows, the same flags that
        // choose the status colour.
        holder.binding.btnDelete.visibility = if (row.isPending) View.VISIBLE else View.GONE
        // Both buttons use the same listener type, told apart by the last argument: 0 for delete
        // and 1 for settlement. The position is the one current at bind time.
        holder.binding.btnDelete.setOnClickListener(CreditClickListener(this, row, position, 0))
        holder.binding.btnSettlement.visibility = if (row.isApproved) View.VISIBLE else View.GONE
        holder.binding.btnSettlement.setOnClickListener(CreditClickListener(this, row, position, 1))
    }

    /**
     * The row count follows the list's current size.
     */
    override fun getItemCount() = myDataset.size

    /**
     * Only the row's id, wrapped in CreditApi.CancelCreditBody, is sent. The list is not changed here; it refreshes only
     * through reload, which may be null.
     */
    private fun cancelCredit(id: Long) {
        val body = CreditApi.CancelCreditBody(id)
        RetrofitClient.factory.create2(CreditApi::class.java).cancelCredit(body)
            .enqueue(object : Callback<OrderApi.GeneralResult> {

                override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                    SnackbarHelper.showError(root, "مشکلی در لغو درخواست اعتبار به وجود آمد!")
                }

                override fun onResponse(
                    call: Call<OrderApi.GeneralResult>,
                    response: Response<OrderApi.GeneralResult>
                ) {
                    // Success needs both a 2xx status and a non-null body. A 2xx with an empty
                    // body falls through to the error parsing below.
                    response.body()?.let {
                        if (response.isSuccessful) {
                            reload?.invoke()
                            return
                        }
                    }

                    // A server message that is non-blank is shown as is. A null or blank result
                    // falls back to the generic cancel error.
                    val errMsg = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (!errMsg.isNullOrBlank()) {
                        SnackbarHelper.showError(root, errMsg)
                        return
                    }

                    SnackbarHelper.showError(root, "مشکلی در لغو درخواست اعتبار به وجود آمد!")
                }
            })
    }

    /**
     * Sends the whole Credit object as the request body. Only a successful response both reloads
     * and shows the success snackbar.
     */
    private fun settleCredit(dataset: CreditApi.Credit) {
        RetrofitClient.factory.create2(CreditApi::class.java).settleCredit(dataset)
            .enqueue(object : Callback<OrderApi.GeneralResult> {

                override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                    SnackbarHelper.showError(root, "مشکلی در تسویه اعتبار به وجود آمد!")
                }

                override fun onResponse(
                    call: Call<OrderApi.GeneralResult>,
                    response: Response<OrderApi.GeneralResult>
                ) {
                    // Same rule as in cancelCredit: a non-null body and a 2xx status. Here reload
                    // runs before the success snackbar.
                    response.body()?.let {
                        if (response.isSuccessful) {
                            reload?.invoke()
                            SnackbarHelper.showSuccess(root, "اعتبار تسویه شد!")
                            return
                        }
                    }

                    // Parsing and fallback match cancelCredit, with the generic settlement error
                    // as the last resort.
                    val errMsg = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (!errMsg.isNullOrBlank()) {
                        SnackbarHelper.showError(root, errMsg)
                        return
                    }

                    SnackbarHelper.showError(root, "مشکلی در تسویه اعتبار به وجود آمد!")
                }
            })
    }

    companion object {
        /**
         * Shows a confirmation dialog with a title, a message and confirm and dismiss labels. Only
         * confirming reaches settleCredit, through SettleCreditListener's size guard.
         */
        @JvmStatic
        fun onSettleClick(
            adapter: UserCreditAdapter,
            dataset: CreditApi.Credit,
            position: Int,
            v: View
        ) {
            SocialActions2.showConfirmDialog(
                adapter.context,
                "تسویه اعتبار",
                "آیا از تسویه اعتبار مطمئن هستید؟",
                "تسویه", "انصراف",
                SettleCreditListener(
                    dataset, adapter, position
                )
            )
        }

        /**
         * Same dialog flow as onSettleClick, but the listener is CancelCreditListener, which sends
         * only the row's id.
         */
        @JvmStatic
        fun onCancelClick(
            adapter: UserCreditAdapter,
            row: CreditApi.Credit,
            position: Int,
            v: View
        ) {
            SocialActions2.showConfirmDialog(
                adapter.context,
                "لغو درخواست اعتبار",
                "آیا از لغو درخواست مطمئن هستید؟",
                "لغو", "انصراف",
                CancelCreditListener(
                    row, adapter, position
                )
            )
        }
    }
}
