/*
 * Creates a prefixed primitive from a PrefixedKey: the raw primitive built from the key's bytes is
 * wrapped with the key's prefix.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory implements PrimitiveCreator {
    public PrimitiveFactory() {}

    @Override
    public final Object create(CryptoKey key) throws GeneralSecurityException {
        // Throws ClassCastException unless the key is a PrefixedKey.
        PrefixedKey hmacKey = (PrefixedKey) key;
        KeyParameters hmacKeyParams = KeyParameterDefaults.DEFAULT;
        return PrefixedPrimitive.createWithRawPrefix(RawPrimitives.fromKeyData(hmacKey.keyData.value).toPrimitive(), hmacKey.prefix);
    }

    /**
     * The int argument is ignored.
     */
    public PrimitiveFactory(int i) {}
}
