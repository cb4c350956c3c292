/*
 * Stores one immutable key/value string pair as a TraceEvents.Attribute. Equality goes through the
 * Attribute getters, so any Attribute with the same key and value is equal to this one.
 */
package ir.tapsell.plus;

public final class CustomAttribute extends TraceEvents.Attribute {
    public final String key;
    public final String value;

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }

    public CustomAttribute(String str, String str2) {
        super(0);
        this.key = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TraceEvents.Attribute) {
                TraceEvents.Attribute attribute = (TraceEvents.Attribute) obj;
                if (this.key.equals(attribute.getKey()) && this.value.equals(attribute.getValue())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * XORs the key hash with 1000003, multiplies by 1000003, then XORs in the value hash. Both
     * fields must be non-null, because equals and hashCode call methods on them.
     */
    @Override
    public final int hashCode() {
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }
}
