/*
 * Parser that turns serialized key data into an object through ProtoFormConverter. Input that is
 * not a ProtoForm fails the cast. GeneralSecurityException from the conversion is passed on to the
 * caller.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class SerializedKeyParser implements SerializationParser {
    public SerializedKeyParser() {
    }

    @Override
    public final Object parse(SerializedForm keyData) throws GeneralSecurityException {
        return ProtoFormConverter.convert((ProtoForm) keyData);
    }

    public SerializedKeyParser(int unused) {
    }
}
