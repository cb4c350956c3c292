/*
 * Describes one regex match: its range, text and groups, and a next() that gives the following
 * match or null.
 */
package ir.tapsell.plus

interface RegexMatch {
    val range: IntRange

    val value: String
    val groups: MatchGroupCollection

    val groupValues: List<String>

    val destructured: Destructured
        get() = Destructured(this)

    fun next(): RegexMatch?

    public class Destructured(val match: RegexMatch) {
        // Drops the first group value; for example, ["ab", "a", "b"] gives ["a", "b"].
        public val subgroups: List<String> get() = match.groupValues.subList(1, match.groupValues.size)
    }
}
