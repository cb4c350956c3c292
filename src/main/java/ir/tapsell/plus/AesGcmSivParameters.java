/*
 * Immutable value pairing an AES-GCM-SIV key size with an output-prefix variant. Equality, hashing
 * and printing all use just these two fields. Instances come from the constructor or from the
 * builder that newBuilder returns.
 */
package ir.tapsell.plus;

import j$.util.Objects;

public final class AesGcmSivParameters extends ParametersBase {
    public final int keySize;
    public final OutputPrefixType4 variant;

    public AesGcmSivParameters(int keySize, OutputPrefixType4 variant) {
        super(0);
        this.keySize = keySize;
        this.variant = variant;
    }

    public static AesKeyParametersBuilder newBuilder() {
        return new AesKeyParametersBuilder();
    }

    @Override
    public final boolean hasIdRequirement() {
        // False only for NO_PREFIX; every other variant reports an id requirement.
        return this.variant != OutputPrefixType4.NO_PREFIX;
    }

    public final int getKeySize() {
        return this.keySize;
    }

    public final OutputPrefixType4 getVariant() {
        return this.variant;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) o;
        // Both fields must match, and the variant is compared by identity rather than by equals.
        return aesGcmSivParameters.keySize == this.keySize && aesGcmSivParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashing the class object in as well keeps these hashes apart from other parameter types
        // that share the same size and variant.
        return Objects.hash(AesGcmSivParameters.class, Integer.valueOf(this.keySize), this.variant);
    }

    @Override
    public final String toString() {
        return BundleHelper.withNumber(io.netty.util.internal.SharedHelpers.builderOf("AesGcmSiv Parameters (variant: ", String.valueOf(this.variant), ", "), "-byte key)", this.keySize);
    }
}
