/*
 * Reformats an EditText's digits with thousands separators after each edit, then restores the
 * cursor by counting the non-comma characters before it. The watcher removes itself before setText
 * and adds itself back afterwards, so its own change does not re-trigger it; the catch path also
 * re-adds it.
 */
package ir.tapsell.plus

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ir.lorritor.bourse.Helpers

class CommaSeparatorTextWatcher (var editText: EditText?) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        try {
            var value = editText?.text.toString().replace(",".toRegex(), "")
            // Input that is blank after stripping commas, or that holds a dot or minus sign, is
            // left unformatted.
            if (value.isBlank() || value.contains(".")
                || value.contains("-")
            ) return
            // Counts the non-comma characters before the cursor; for "1,234" with the cursor at
            // index 4, the prefix "1,23" gives 3.
            val originalSelectionBeforeChange =
                editText?.text.toString().substring(
                    0,
                    (editText?.selectionStart ?: editText?.text.toString().length).coerceIn(
                        0,
                        editText?.text.toString().length
                    )
                ).count { it != ',' }
            editText?.removeTextChangedListener(this)
            value = Helpers.Factory.formatNumber(value.toDouble())
            // Drops a trailing ".00" so whole numbers show no decimal part.
            if (value.endsWith(".00"))
                value = value.substring(0, value.length - ".00".length)
            editText?.setText(value)
            // place the cursor after as many non-comma characters as preceded it before formatting
            var selection = 0
            var digitCount = 0
            while (selection < value.length && digitCount < originalSelectionBeforeChange) {
                if (value[selection] != ',')
                    digitCount++
                selection++
            }
            editText?.setSelection(selection)
            editText?.addTextChangedListener(this)
        } catch (e: Exception) {
            // Re-registers the watcher if reading, parsing or formatting threw.
            editText?.addTextChangedListener(this)
        }
    }
}
