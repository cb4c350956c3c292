/*
 * Named constants TINK, CRUNCHY and NO_PREFIX. equals is not overridden, so instances compare by
 * identity and print as their name.
 */
package ir.tapsell.plus;

public final class OutputPrefixType5 {
    public static final OutputPrefixType5 TINK = new OutputPrefixType5("TINK");
    public static final OutputPrefixType5 CRUNCHY = new OutputPrefixType5("CRUNCHY");
    public static final OutputPrefixType5 NO_PREFIX = new OutputPrefixType5("NO_PREFIX");
    public final String name;

    public OutputPrefixType5(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
