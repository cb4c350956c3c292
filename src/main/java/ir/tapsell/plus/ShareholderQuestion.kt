/*
 * A mutable question-answer pair. expanded is declared in the body, so equals, hashCode, copy and
 * toString ignore it.
 */
package ir.tapsell.plus

data class ShareholderQuestion(
    var question: String,
    var answer: String
) {
    var expanded = false
}
