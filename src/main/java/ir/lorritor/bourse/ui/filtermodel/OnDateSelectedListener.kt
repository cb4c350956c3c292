package ir.lorritor.bourse.ui.filtermodel

/** Receives the day picked in SelectDateFragment, as epoch milliseconds. */
interface OnDateSelectedListener {
    fun onDateSelected(date: Long)
}
