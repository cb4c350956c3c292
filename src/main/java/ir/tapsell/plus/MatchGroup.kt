package ir.tapsell.plus

/**
 * A matched group: its [value] and the [range] of indices it covers.
 */
data class MatchGroup(
    /**
     * The matched text.
     */
    public val value: String,
    /**
     * Range of indices covered by the group.
     */
    public val range: IntRange)
