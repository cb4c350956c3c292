package ir.tapsell.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

/**
 * The chart template's title dialog (ChartTemplateManager's "new" button): opens with the title
 * given to bind, and confirming hands the typed title to returnListener.
 */
class SaveTemplateDialog : DialogFragment() {

    private var title: String = ""
    var returnListener: ReturnListener? = null

    fun bind(title: String): SaveTemplateDialog {
        this.title = title
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_save_chart_template, container, false)
        view.findViewById<TextView>(R.id.txt_title).text = "عنوان قالب"
        val editName = view.findViewById<EditText>(R.id.edit_name)
        editName.setText(title)
        val btnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        btnConfirm.text = "ثبت"
        btnConfirm.setOnClickListener {
            returnListener?.onReturn(editName.text.toString())
            dismiss()
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        btnCancel.text = "انصراف"
        btnCancel.setOnClickListener { dismiss() }
        Helpers.applyFontToViewGroup(view as ViewGroup)
        return view
    }

    interface ReturnListener {
        fun onReturn(title: String)
    }

    companion object {
        const val TAG = "SaveTemplateDialog"
    }
}
