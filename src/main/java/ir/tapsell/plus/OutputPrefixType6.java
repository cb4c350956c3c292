package ir.tapsell.plus;

public final class OutputPrefixType6 {

    /**
     * Shared constants. equals is not overridden, so compare them by reference.
     */
    public final static OutputPrefixType6 TINK = new OutputPrefixType6("TINK");
    public final static OutputPrefixType6 CRUNCHY = new OutputPrefixType6("CRUNCHY");
    public final static OutputPrefixType6 NO_PREFIX = new OutputPrefixType6("NO_PREFIX");

    public final String prefixName;

    public OutputPrefixType6(String prefixName) {
        this.prefixName = prefixName;
    }

    @Override
    public final String toString() {
        return prefixName;
    }
}
