/*
 * A key creation function that builds a FormatKey from the parameters and key id; parameters that
 * are not FormatKeyParameters throw ClassCastException.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory3 implements KeyCreationFunction {
    public PrimitiveFactory3() {}

    @Override
    public final CryptoKey createPrimitive(KeyParameters parameters, Integer keyId) throws GeneralSecurityException {
        return FormatKey.create((FormatKeyParameters) parameters, keyId);
    }

    public PrimitiveFactory3(int i) {}
}
