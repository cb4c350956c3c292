package ir.tapsell.plus

/**
 * The same string spinner adapter as tc4 (also used for AutoCompleteTextView suggestions).
 */
typealias mc4 = tc4
