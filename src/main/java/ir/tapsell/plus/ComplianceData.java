/*
 * Immutable value that pairs a privacy context with an override type and exposes them as the
 * parent config's primary and secondary values. Equality compares against any OverrideConfig
 * through its getters, so a different subclass with equal primary and secondary values counts as
 * equal. Either field may be null.
 */
package ir.tapsell.plus;

public final class ComplianceData extends OverrideConfig {
    public final PrivacyContext privacyContext;
    public final OverrideType productIdOrigin;

    public ComplianceData(PrivacyContext privacyContext2, OverrideType productIdOrigin2) {
        super(0);
        this.privacyContext = privacyContext2;
        this.productIdOrigin = productIdOrigin2;
    }

    @Override
    public final PrivacyContext getPrimary() {
        return this.privacyContext;
    }

    @Override
    public final OverrideType getSecondary() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OverrideConfig)) {
            return false;
        }
        OverrideConfig overrideConfig = (OverrideConfig) obj;
        PrivacyContext privacyContext2 = this.privacyContext;
        // Null-safe comparison: a null field matches only a null getter result, and a non-null
        // field delegates to its own equals.
        if (privacyContext2 == null) {
            if (overrideConfig.getPrimary() != null) {
                return false;
            }
        } else if (!privacyContext2.equals(overrideConfig.getPrimary())) {
            return false;
        }
        OverrideType overrideType = this.productIdOrigin;
        if (overrideType == null) {
            if (overrideConfig.getSecondary() != null) {
                return false;
            }
        } else if (!overrideType.equals(overrideConfig.getSecondary())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PrivacyContext privacyContext2 = this.privacyContext;
        int i = 0;
        // Computes (h1 ^ 1000003) * 1000003 ^ h2, counting a null field as 0. With both fields
        // null this is 1000003 * 1000003, which is larger than an int and wraps around.
        int hashCode = ((privacyContext2 == null ? 0 : privacyContext2.hashCode()) ^ 1000003) * 1000003;
        OverrideType overrideType = this.productIdOrigin;
        if (overrideType != null) {
            i = overrideType.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
