/*
 * Collects a key size and an output-prefix variant, then builds AesGcmSivParameters from them.
 * Each setter returns the builder so calls can be chained, and build fails if either value is
 * missing.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesKeyParametersBuilder {
    public Integer keySize = null;
    /**
     * Starts as NO_PREFIX, so build only reports a missing variant after an explicit
     * setVariant(null).
     */
    public OutputPrefixType variant = OutputPrefixType.NO_PREFIX;

    public final AesKeyParametersBuilder setKeySize(int i) throws GeneralSecurityException {
        // Sizes are in bytes, so 16 and 32 mean 128- and 256-bit keys. Any other value, such as
        // 24, throws and leaves keySize as it was.
        if (i == 16 || i == 32) {
            this.keySize = Integer.valueOf(i);
            return this;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(i)}));
    }

    public final AesKeyParametersBuilder setVariant(OutputPrefixType variant) {
        this.variant = variant;
        return this;
    }

    public final AesGcmSivParameters build() throws GeneralSecurityException {
        Integer num = this.keySize;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        } else if (this.variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        } else {
            return new AesGcmSivParameters(num, this.variant);
        }
    }
}
