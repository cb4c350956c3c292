/*
 * Builds AES-GCM keys: createKey takes the key size from the parameters and rejects the 192-bit
 * size. It then fills an AesGcmKeyBuilder with the parameters, the optional ID requirement and new
 * secret bytes of that length, and builds the key.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class AesGcmKeyCreator implements KeyCreator {
    public AesGcmKeyCreator() {
    }

    @Override
    public final CryptoKey createKey(KeyParameters keyParameters, Integer idRequirement) throws GeneralSecurityException {
        // Parameters of any other class fail here with ClassCastException.
        AesGcmParameters parameters = (AesGcmParameters) keyParameters;
        PrimitiveRegistry registry = AesGcmSupport.registry;
        int keySize = parameters.keySizeBytes;
        // Only 24 bytes is refused here; any other size goes straight to SecretBytes.generate.
        if (keySize == 24) {
            throw new GeneralSecurityException("192 bit AES GCM Parameters are not valid");
        }
        AesGcmKeyBuilder builder = new AesGcmKeyBuilder();
        builder.parameters = parameters;
        builder.idRequirement = idRequirement;
        builder.keyBytes = SecretBytes.generate(keySize);
        return builder.build();
    }

    public AesGcmKeyCreator(int i) {
    }
}
