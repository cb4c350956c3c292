/*
 * Keeps an AutoCompleteTextView's suggestion list showing while the user types: each non-empty
 * text change closes the dropdown and opens it again.
 */
package ir.lorritor.bourse.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView

class DropdownWatcher(private val dropdown: AutoCompleteTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the field to empty text leaves the dropdown in whatever state it was already
        // in.
        if (s!!.isNotEmpty()) {
            // Reopen the dropdown so it reflects the new text
            dropdown.dismissDropDown()
            dropdown.showDropDown()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
