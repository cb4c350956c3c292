package ir.lorritor.bourse.ui.user

import android.widget.EditText
import ir.tapsell.plus.EventListener2
import ir.tapsell.plus.PickerDate

class DatePickListener(private val text: EditText) : EventListener2 {
    override fun onStart() {
    }

    /**
     * Writes the picked date as year, month and day joined by "/", in that order.
     */
    override fun onEvent(persianPickerDate: PickerDate) {
        val date =
            persianPickerDate.year.toString() + "/" + persianPickerDate.month + "/" + persianPickerDate.day
        text.setText(date)
    }
}
