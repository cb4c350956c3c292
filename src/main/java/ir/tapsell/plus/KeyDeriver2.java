/*
 * Creates a symmetric key from key parameters. It uses the parameters' format, key material of
 * length 32 and the caller's ID requirement.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KeyDeriver2 implements KeyDerivationStrategy {
    public KeyDeriver2() {
    }

    @Override
    public final CryptoKey deriveKey(KeyParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        // Parameters of any other type throw ClassCastException before any key is made.
        SymmetricKeyParameters keyParameters = (SymmetricKeyParameters) parameters;
        RegistryEntry entry = KeyRegistryHolder.entry;
        return SymmetricKey.create(keyParameters.format, KeyMaterial.ofLength(32), idRequirement);
    }

    public KeyDeriver2(int i) {
    }
}
