/*
 * Lists saved chart templates and lets the user pick one, rename it in a dialog or delete it after
 * a confirmation, and renames and deletions are sent to the server through Retrofit. Row taps and
 * taps on the default radio hand the row to the select callback. The edit and delete buttons get a
 * ChartClickListener that carries the adapter, the row, the bound position and a 0 or 1 flag, the
 * same values that onEditClick and onDeleteClick take. A rename changes the row in place and
 * enqueues editTemplate. A delete is finished by DeleteConfirmListener, which reaches the internal
 * myDataset, delete and deleteChartTemplate.
 */
package ir.lorritor.bourse.adapters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.ChartTemplateRowBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.CallChartTemplate
import ir.tapsell.plus.ChartClickListener

/**
 * When showDefault is false, every row's radio is bound unchecked whatever its isSelected says.
 */
class ChartTemplateAdapter(
    internal val myDataset: ArrayList<CallChartTemplate.Template>,
    private val select: (row: CallChartTemplate.Template) -> Unit,
    private val edit: (oldId: String) -> Unit,
    internal val delete: (id: String) -> Unit,
    private val showDefault: Boolean
) : RecyclerView.Adapter<ChartTemplateAdapter.ChartTemplateViewHolder>() {

    /**
     * Set when a holder is created; both dialogs read it through the adapter, and a row must have
     * been bound before its buttons can be tapped.
     */
    private lateinit var context: Context

    companion object {
        @JvmStatic
        fun onEditClick(
            adapter: ChartTemplateAdapter,
            row: CallChartTemplate.Template,
            position: Int,
            view: View
        ) {
            // Reuses the new-template dialog layout: the title text is replaced and the radio
            // group hidden, so only the name field stays, filled with the current name.
            val dialog = Dialog(adapter.context, R.style.DialogTheme)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_new_chart_template)
            dialog.setCancelable(true)
            val layout = dialog.findViewById<View>(R.id.constraint_layout)
            val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
            txtTitle.text = "تغییر نام قالب"
            val radioGroup = dialog.findViewById<RadioGroup>(R.id.radiogroup_template)
            radioGroup.visibility = View.GONE
            val editName = dialog.findViewById<EditText>(R.id.edit_name)
            editName.setText(row.name)
            Helpers.applyFontToViewGroup(dialog.findViewById(R.id.constraint_layout) as ViewGroup)
            val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
            btnConfirm.setOnClickListener {
                // Trimming first means a name of only spaces counts as blank, and the dialog then
                // stays open and shows a message.
                val name = editName.text.trim().toString()
                if (name.isBlank()) {
                    SnackbarHelper.messenger.showMessage(layout, "نام قالب را وارد نکرده اید!")
                } else {
                    // The row is changed in place before the request is sent, so the list shows
                    // the new name at once; EditCallback does nothing with the server's reply.
                    row.name = name
                    adapter.editChartTemplate(row)
                    adapter.notifyItemChanged(position)
                    // Rebinding from position onward refreshes the listeners, which captured row
                    // positions when they were bound.
                    adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
                    Helpers.logEvent("ChartTemplate Edit Name")
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }

                }

            }
            val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
            btnCancel.setOnClickListener { cancelView -> onDialogCancel(dialog, cancelView) }
            dialog.show()
        }

        /**
         * Only the cancel button uses this; it closes the dialog without touching the row.
         */
        private fun onDialogCancel(dialog: Dialog, view: View) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onDeleteClick(
            adapter: ChartTemplateAdapter,
            row: CallChartTemplate.Template,
            position: Int,
            view: View
        ) {
            // Nothing is removed here; DeleteConfirmListener does the removal only if the user
            // confirms.
            SocialActions2.instance.showConfirmDialog(
                adapter.context,
                "حذف قالب",
                "آیا از حذف قالب مطمئن هستید؟",
                "حذف",
                "انصراف",
                DeleteConfirmListener(position, adapter, row)
            )
        }
    }

    private fun onRootClick(
        adapter: ChartTemplateAdapter,
        row: CallChartTemplate.Template,
        view: View
    ) {
        adapter.select(row)
    }

    /**
     * Has the same effect as a row tap; the radio's checked state is reset from row.isSelected and
     * showDefault on the next bind.
     */
    private fun onDefaultRadioClick(
        adapter: ChartTemplateAdapter,
        row: CallChartTemplate.Template,
        view: View
    ) {
        adapter.select(row)

    }


    internal fun deleteChartTemplate(id: String?) {
        // A null or blank id sends no request, but the caller still removes the row locally.
        if (!id.isNullOrBlank()) {
            val templateApi = RetrofitClient.factory.createService(CallChartTemplate::class.java)
            val call = templateApi.deleteTemplate(id)
            call.enqueue(DeleteCallback())
        }
    }

    private fun editChartTemplate(chartTemplate: CallChartTemplate.Template) {
        val templateApi = RetrofitClient.factory.createService(CallChartTemplate::class.java)
        val call = templateApi.editTemplate(chartTemplate)
        call.enqueue(EditCallback())
    }


    override fun getItemCount() = myDataset?.size ?: 0

    override fun onBindViewHolder(holder: ChartTemplateViewHolder, position: Int) {

        val row = myDataset[position]
        holder.binding.txtFilterName.text = row.name.toString()
        holder.binding.txtFilterName.requestLayout()
        holder.binding.radioDefault.isChecked = row.isSelected && showDefault
        // Flag 0 goes on the edit button and flag 1 on the delete button, and both capture the
        // position at bind time.
        holder.binding.btnEdit.setOnClickListener(ChartClickListener(this, row, position, 0))
        holder.binding.btnDelete.setOnClickListener(ChartClickListener(this, row, position, 1))
        holder.binding.root.setOnClickListener { view -> onRootClick(this, row, view) }
        holder.binding.radioDefault.setOnClickListener { view -> onDefaultRadioClick(this, row, view) }
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartTemplateViewHolder {
        context = parent.context
        val binding = ChartTemplateRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ChartTemplateViewHolder(binding)
    }

    class ChartTemplateViewHolder(val binding: ChartTemplateRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
