/*
 * Creates a new key with random bytes from AES parameters and an optional ID requirement, and
 * rejects 24-byte sizes. The parameters must be an AesEaxParameters instance, or the cast throws
 * ClassCastException.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class AesGcmKeyFactory implements KeyCreator {
    public AesGcmKeyFactory() {
    }

    public AesGcmKeyFactory(int i) {
    }

    @Override
    public final Key createKey(Parameters parameters, Integer num) throws GeneralSecurityException {
        AesEaxParameters aesParameters = (AesEaxParameters) parameters;
        SerializerEntry serializer = AesGcmSerialization.SERIALIZER;
        int keySizeBytes = aesParameters.keySizeBytes;
        // Only 24 bytes (192 bits) is refused here. Other sizes, such as 16 or 32, go to the
        // builder, which gets as many random bytes as keySizeBytes.
        if (keySizeBytes == 24) {
            throw new GeneralSecurityException("192 bit AES GCM Parameters are not valid");
        }
        AesGcmKeyBuilder builder = new AesGcmKeyBuilder();
        builder.parameters = aesParameters;
        builder.idRequirement = num;
        builder.keyBytes = KeyBytes.random(keySizeBytes);
        return builder.build();
    }
}
