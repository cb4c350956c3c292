package ir.tapsell.plus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A StringSpinnerAdapter whose rows also show the drawable of the same position (e.g. line thickness samples)
 * at the start of the label. labels and icons are paired by index.
 */
class IconSpinnerAdapter(context: Context, labels: Array<String>, private val icons: Array<Int>) : StringSpinnerAdapter(context, labels) {

    private fun withIcon(view: View, position: Int): View {
        if (view is TextView && position < icons.size) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(icons[position], 0, 0, 0)
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withIcon(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withIcon(super.getDropDownView(position, convertView, parent), position)
}
