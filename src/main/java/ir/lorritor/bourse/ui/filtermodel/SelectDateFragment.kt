package ir.lorritor.bourse.ui.filtermodel

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Picks a day up to today and hands it to the listener as epoch milliseconds at noon of that day.
 * The default allows no-argument re-creation; a re-created instance has lost its listener and
 * dismisses itself in onCreate without showing.
 */
class SelectDateFragment(private val listener: OnDateSelectedListener? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val picked = Calendar.getInstance()
                picked.set(year, month, day, 12, 0, 0)
                picked.set(Calendar.MILLISECOND, 0)
                listener?.onDateSelected(picked.timeInMillis)
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = today.timeInMillis
        return dialog
    }
}
