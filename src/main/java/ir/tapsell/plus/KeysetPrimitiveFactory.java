/*
 * Maps a key object to a primitive by passing it to PrimitiveKeyFactory.create. A key that is not
 * a TypedKey throws ClassCastException. The int constructor ignores its argument.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KeysetPrimitiveFactory implements KeyPrimitiveMapper {
    public KeysetPrimitiveFactory() {
    }

    @Override // ir.tapsell.plus.KeyPrimitiveMapper
    public final Object toPrimitive(KeyObject key) throws GeneralSecurityException {
        return PrimitiveKeyFactory.create((TypedKey) key);
    }

    public KeysetPrimitiveFactory(int i) {
    }
}
