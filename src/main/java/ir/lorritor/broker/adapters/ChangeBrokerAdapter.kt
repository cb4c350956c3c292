/*
 * Shows broker change requests in a RecyclerView, one row per BrokerChange, with a delete button
 * that appears only when canEdit is true. Tapping delete opens a confirmation dialog. Its
 * DeleteConfirmListener calls back into deleteOrder, which sends a delete request through
 * BrokerState.apiConfig. A response whose b is true runs the reload callback so the owner can
 * supply a fresh list, since the shown code never changes myDataset itself. The dialog's context
 * is captured in onCreateViewHolder, so a delete can only start after at least one holder has been
 * created.
 */
package ir.lorritor.broker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.BrokerChangeRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.broker.BrokerState
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerChange
import ir.tapsell.plus.BrokerDeleteChangeRequest
import ir.tapsell.plus.BrokerDeleteChangeResponse

class ChangeBrokerAdapter(
    val myDataset: List<BrokerChange>,
    private val navController: NavController,
    private val parentRoot: View,
    private val fragmentManager: FragmentManager,
    private val reload: Function0<Unit>? = null,
    private val canEdit: Boolean = true,
) : RecyclerView.Adapter<ChangeBrokerAdapter.TodayOrderViewHolder>() {
    private var editPosition: Int = -1
    /**
     * Assigned from the parent in every onCreateViewHolder call; because it is lateinit, reading
     * it before any holder exists throws.
     */
    private lateinit var context: Context

    class TodayOrderViewHolder(
        val binding: BrokerChangeRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    fun deleteOrder(id: Long) {
        // Without an API configuration the delete request is dropped and reload is not called.
        if (BrokerState.apiConfig == null) return
        BrokerState.apiConfig!!.deleteChange(
            BrokerDeleteChangeRequest(
                id
            ), object : BrokerApi.DeleteChangeListener {
                override fun onSuccess(dataResponse: BrokerDeleteChangeResponse?) {
                    // Only a response whose b is true triggers reload; the failure and error
                    // callbacks leave the list as it is shown.
                    if (dataResponse?.b!!)
                        reload?.invoke()
                }

                override fun onFailure(throwable: Throwable?) {
                }

                override fun onError(code: String?, msg: String?) {
                }

            })
    }

    /**
     * Connects the confirm dialog to the adapter by keeping the row and its bind-time position,
     * then deleting by the row's requestedId on confirm.
     */
    class DeleteConfirmListener internal constructor(
        row: BrokerChange?,
        adapter: ChangeBrokerAdapter,
        position: Int
    ) :
        SocialActions2.ConfirmListener {
        private val row: BrokerChange?
        private val position: Int
        private val adapter: ChangeBrokerAdapter

        init {
            this.row = row
            this.adapter = adapter
            this.position = position
        }

        override fun onConfirm() {
            if (row == null) return
            // Skips the delete when the stored position is past the end of the current list; with
            // 3 rows, position 3 returns here.
            if (adapter.myDataset.size <= this.position)
                return
            // requestedId is widened with toLong because deleteOrder takes a Long id.
            adapter.deleteOrder(row.requestedId.toLong())
        }

        override fun onCancel() {
        }
    }

    private fun onDeleteClick(row: BrokerChange, position: Int, v: View) {
        SocialActions2.showConfirmDialog(
            context,
            "حذف درخواست",
            "آیا از حذف درخواست مطمئن هستید؟",
            "حذف",
            "انصراف",
            DeleteConfirmListener(row, this, position)
        )
    }

    /**
     * A negative editPosition means no row is marked; otherwise only that row is redrawn and the
     * marker is reset to -1, so a second call does nothing.
     */
    private fun reloadAdapter() {
        if (editPosition < 0)
            return
        notifyItemChanged(editPosition)
        editPosition = -1
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: TodayOrderViewHolder, position: Int) {
        val data = myDataset[position]
        holder.binding.txtName.text = data.c
        holder.binding.txtVolume.text = data.h
        holder.binding.txtPrice.text = data.g
        holder.binding.txtDatetime.text = data.e

        // Both buttons are set on every bind, the delete button following canEdit, so a reused
        // holder never keeps a previous row's visibility.
        holder.binding.btnEdit.visibility = View.GONE
        holder.binding.btnDelete.visibility = if (canEdit) View.VISIBLE else View.GONE
        // The lambda captures this bind's data and position, so the dialog acts on the row as it
        // was when it was bound.
        holder.binding.btnDelete.setOnClickListener {
            onDeleteClick(
                data, position, it
            )
        }

        Helpers.Factory.applyFontToViewGroup(
            holder.binding.container
        )
        Helpers.Factory.applyLightFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtType, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPrice, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolume, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayOrderViewHolder {
        context = parent.context
        val binding = BrokerChangeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayOrderViewHolder(binding)
    }
}
