package ir.tapsell.plus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

/**
 * Spinner adapter over plain strings, in the app's font. newUi picks the new-look row. When d is
 * set, the closed spinner shows d's short label for the selected item while the open list shows
 * the full items.
 */
open class StringSpinnerAdapter(context: Context, items: Array<out String?>, newUi: Boolean = false) :
    ArrayAdapter<String?>(context, if (newUi) R.layout.list_spinner_newui else R.layout.list_spinner, items) {
    var d: Array<String>? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val labels = d
        if (labels != null && position < labels.size && view is TextView) {
            view.text = labels[position]
        }
        Helpers.applyFontToView(view)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        Helpers.applyFontToView(view)
        return view
    }
}
