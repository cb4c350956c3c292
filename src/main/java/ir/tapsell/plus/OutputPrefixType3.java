/*
 * Four named constant instances whose toString returns the name. equals is not overridden, so
 * comparisons are by identity and a newly built instance never equals a constant.
 */
package ir.tapsell.plus;

public final class OutputPrefixType3 {
    public static final OutputPrefixType3 TINK = new OutputPrefixType3("TINK");
    public static final OutputPrefixType3 CRUNCHY = new OutputPrefixType3("CRUNCHY");
    public static final OutputPrefixType3 LEGACY = new OutputPrefixType3("LEGACY");
    public static final OutputPrefixType3 NO_PREFIX = new OutputPrefixType3("NO_PREFIX");
    public final String name;

    public OutputPrefixType3(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
