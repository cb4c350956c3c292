/*
 * AEAD that decrypts with whichever key in a keyset succeeds. It picks candidate primitives by the
 * ciphertext's prefix, tries each in turn and moves on when one throws. When the keyset has
 * annotations, the constructor also creates encrypt and decrypt loggers from the keyset info.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class MultiKeyAead implements AeadCipher {
    public final PrimitiveCollection keyset;

    public MultiKeyAead(PrimitiveCollection keyset) {
        this.keyset = keyset;
        if (keyset.hasAnnotations()) {
            RequestFactory2 requestFactory = ServiceHolder.INSTANCE.get();
            KeysetInfo intrinsic = KeysetInfoUtil.fromKeyset(keyset);
            requestFactory.createLogger(intrinsic, "aead", "encrypt");
            requestFactory.createLogger(intrinsic, "aead", "decrypt");
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        PrimitiveCollection primitives = this.keyset;
        // Try the keys matching the 5-byte output prefix first, then the keys without a prefix.
        if (length > 5) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitives.getPrimitivesByPrefix(Arrays.copyOf(ciphertext, 5))) {
                try {
                    // The whole ciphertext, prefix included, is passed to the primitive.
                    return ((AeadCipher) entry.primitive).decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException ignored) {
                }
            }
        }
        // Raw keys are tried even after prefixed keys fail, so a raw-key ciphertext whose first
        // bytes happen to look like a prefix still decrypts.
        for (PrimitiveEntry rawEntry : (List<PrimitiveEntry>) primitives.getPrimitivesByPrefix(PrefixFormat.RAW_PREFIX)) {
            try {
                return ((AeadCipher) rawEntry.primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
            }
        }
        // Reached when every candidate failed or none matched; the individual errors are not kept.
        throw new GeneralSecurityException("decryption failed");
    }
}
