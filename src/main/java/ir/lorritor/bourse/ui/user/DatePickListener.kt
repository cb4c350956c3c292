package ir.lorritor.bourse.ui.user

import android.widget.EditText
import ir.tapsell.plus.df3
import ir.tapsell.plus.ef3

class DatePickListener(private val text: EditText) : ef3 {
    override fun a() {
    }

    /**
     * Writes the picked date as o, g and e joined by "/", in that order.
     */
    override fun b(persianPickerDate: df3) {
        val date =
            persianPickerDate.o().toString() + "/" + persianPickerDate.g() + "/" + persianPickerDate.e()
        text.setText(date)
    }
}
