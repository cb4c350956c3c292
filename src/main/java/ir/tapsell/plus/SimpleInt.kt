package ir.tapsell.plus

/**
 * The digit a character code stands for (Latin, Persian or Arabic digits alike), as the gold
 * national-code check reads it: '5' and '۵' both give 5.
 */
fun Int.toSimpleInt(): Int = Character.getNumericValue(this)
