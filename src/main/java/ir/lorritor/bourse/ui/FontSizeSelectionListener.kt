/*
 * Wraps FontPreferenceListener for the font-size spinner: it shows the attention view for
 * positions 0 and 1, flags the fragment for reload, then hands the save to the delegate.
 */
package ir.lorritor.bourse.ui

import android.view.View
import android.widget.AdapterView

class FontSizeSelectionListener(private val fragment: SettingsFragment, private val listener: FontPreferenceListener) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        if (this.fragment.binding.spinnerFontSize.getSelectedItemPosition() < 2) {
            this.fragment.binding.relativeAttention.setVisibility(0)
        } else {
            this.fragment.binding.relativeAttention.setVisibility(8)
        }
        // Must be set before delegating, because the delegate reads reload and clears it.
        this.fragment.reload = true
        this.listener.onItemSelected(parentView, selectedItemView, position, id)
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }
}
