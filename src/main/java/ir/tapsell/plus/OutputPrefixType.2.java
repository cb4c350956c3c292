package ir.tapsell.plus;

public final class OutputPrefixType {

    /**
     * Shared constants. equals is not overridden, so compare them by reference.
     */
    public final static OutputPrefixType TINK = new OutputPrefixType("TINK");
    public final static OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
    public final static OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

    public final String prefixName;

    public OutputPrefixType(String prefixName) {
        this.prefixName = prefixName;
    }

    @Override
    public final String toString() {
        return prefixName;
    }
}
