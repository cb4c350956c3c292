package ir.tapsell.plus

/**
 * The same string spinner adapter as StringSpinnerAdapter (also used for AutoCompleteTextView suggestions).
 */
typealias mc4 = StringSpinnerAdapter
