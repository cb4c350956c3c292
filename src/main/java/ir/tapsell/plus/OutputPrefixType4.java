/*
 * Named constants TINK, CRUNCHY and NO_PREFIX, each holding its name string, which toString
 * returns. There is no equals override, so instances compare by identity, and the public
 * constructor allows further instances.
 */
package ir.tapsell.plus;

public final class OutputPrefixType4 {
    public static final OutputPrefixType4 TINK = new OutputPrefixType4("TINK");
    public static final OutputPrefixType4 CRUNCHY = new OutputPrefixType4("CRUNCHY");
    public static final OutputPrefixType4 NO_PREFIX = new OutputPrefixType4("NO_PREFIX");

    public final String name;

    public OutputPrefixType4(String name) {
        this.name = name;
    }

    /**
     * @return a user-friendly description of this value.
     */
    @Override
    public final String toString() {
        return name;
    }
}
