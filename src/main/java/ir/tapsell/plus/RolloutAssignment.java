/*
 * Immutable value holding one rollout assignment, made of four string ids and a template version
 * that are read through the getters of AbstractRolloutAssignment. equals, hashCode and toString
 * all use the five values, so equal assignments hash alike.
 */
package ir.tapsell.plus;

public final class RolloutAssignment extends AbstractRolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * The version comes first in the argument list even though it is the last field and the last
     * getter, and super(0) is passed to the base class as given.
     */
    public RolloutAssignment(long templateVersion, String rolloutId, String variantId, String parameterKey, String parameterValue) {
        super(0);
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        // The comparison goes through the getters of any AbstractRolloutAssignment, so another
        // implementation holding the same five values is equal to this one.
        if (obj instanceof AbstractRolloutAssignment) {
            AbstractRolloutAssignment other = (AbstractRolloutAssignment) obj;
            // The string fields are dereferenced here and in hashCode, so all four are expected to
            // be non-null.
            if (this.rolloutId.equals(other.getRolloutId()) && this.variantId.equals(other.getVariantId()) && this.parameterKey.equals(other.getParameterKey()) && this.parameterValue.equals(other.getParameterValue()) && this.templateVersion == other.getTemplateVersion()) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    public final int hashCode() {
        // Each string hash is XOR-ed in and the running value multiplied by 1000003, so swapping
        // rolloutId and variantId gives a different hash.
        int hash = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long version is folded by XOR-ing its high and low 32 bits, so a version of 5 folds
        // to 5.
        return ((int) (version ^ (version >>> 32))) ^ hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append("}");
        return sb.toString();
    }
}
