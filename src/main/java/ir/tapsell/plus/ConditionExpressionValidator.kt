package ir.tapsell.plus

/**
 * Checks a condition-combination expression such as "(1 and 2) or not 3": numbers name the
 * conditions 1..count, joined by and/or (also &, &&, |, ||, و, یا), negated by not (or !),
 * grouped by parentheses.
 */
class ConditionExpressionValidator {
    private var tokens: List<String> = emptyList()
    private var pos = 0
    private var count = 0

    fun isValid(exp: String, count: Int): Boolean {
        this.count = count
        tokens = Regex("\\d+|&&|\\|\\||[&|!()]|\\p{L}+|\\S").findAll(exp).map { it.value.lowercase() }.toList()
        pos = 0
        return tokens.isNotEmpty() && parseOr() && pos == tokens.size
    }

    private fun peek(): String? = tokens.getOrNull(pos)

    private fun parseOr(): Boolean {
        if (!parseAnd()) return false
        while (peek() == "or" || peek() == "|" || peek() == "||" || peek() == "یا") {
            pos++
            if (!parseAnd()) return false
        }
        return true
    }

    private fun parseAnd(): Boolean {
        if (!parseUnary()) return false
        while (peek() == "and" || peek() == "&" || peek() == "&&" || peek() == "و") {
            pos++
            if (!parseUnary()) return false
        }
        return true
    }

    private fun parseUnary(): Boolean {
        val t = peek() ?: return false
        pos++
        return when {
            t == "not" || t == "!" -> parseUnary()
            t == "(" -> parseOr() && peek() == ")" && pos++ >= 0
            t.all { it.isDigit() } -> t.toIntOrNull()?.let { it in 1..count } ?: false
            else -> false
        }
    }
}
