package ir.tapsell.plus

/** A table cell's text; negative marks a value shown in the negative colour. */
class FormattedValue(val text: String, val negative: Boolean)
