package ir.tapsell.plus

/**
 * Groups of a regex match. Index 0 is the whole match; a group that did not take part in the match is null.
 */
class RegexGroupCollection(
    /** Returns the match result used by this groups collection. */
    private val matchResult: MatcherMatchResult,
) : AbstractCollection<MatchGroup?>(), MatchNamedGroupCollection {

    /**
     * groupCount() excludes the whole match, hence the +1: a pattern with 2 groups gives size 3.
     */
    override val size: Int
        get() = matchResult.matcher.groupCount() + 1

    override fun iterator(): Iterator<MatchGroup?> {
        return indices.asSequence().map { this[it] }.iterator()
    }

    override fun get(index: Int): MatchGroup? {
        val range = matchGroupRange(matchResult.matcher, index)
        // A negative start means the group took no part in the match, so null is returned.
        return if (range.first >= 0) {
            MatchGroup(matchResult.matcher.group(index), range)
        } else {
            return null
        }
    }

    override fun get(name: String): MatchGroup? {
        return RegexSupport.instance.namedGroup(matchResult.matcher, name)
    }

    override fun isEmpty(): Boolean {
        // Always false, because size is at least 1 for group 0.
        return false
    }
}
