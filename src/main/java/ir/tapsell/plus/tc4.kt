package ir.tapsell.plus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.databinding.ListSpinnerCompactNewuiBinding
import ir.lorritor.bourse.databinding.ListSpinnerNewuiBinding

/**
 * The app's spinner adapter: the open list shows items; the closed spinner shows the short label
 * of d at the same position when d is set, else the item. compact draws the closed spinner in the
 * compact row.
 */
class tc4 @JvmOverloads constructor(
    context: Context,
    private val items: Array<String>,
    private val compact: Boolean = false
) : ArrayAdapter<String>(context, 0, items) {

    var d: Array<String>? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val text = if (compact) ListSpinnerCompactNewuiBinding.inflate(inflater, parent, false).txtSpinner
        else ListSpinnerNewuiBinding.inflate(inflater, parent, false).txtSpinner
        text.text = d?.getOrNull(position) ?: items[position]
        Helpers.applyFontToView(text)
        return text
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val text = ListSpinnerNewuiBinding.inflate(LayoutInflater.from(parent.context), parent, false).txtSpinner
        text.text = items[position]
        Helpers.applyFontToView(text)
        return text
    }
}
