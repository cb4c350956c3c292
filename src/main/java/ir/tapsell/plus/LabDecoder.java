/*
 * Turns a key into a primitive through the extra key manager; any key that is not a TypedCryptoKey
 * fails the cast.
 */
package ir.tapsell.plus;

public final class LabDecoder implements KeyDecoder {
    public LabDecoder() {
    }

    @Override
    public final Object decode(CryptoKey key) {
        return ExtraKeyManager.createPrimitive((TypedCryptoKey) key);
    }

    public LabDecoder(int i) {
    }
}
