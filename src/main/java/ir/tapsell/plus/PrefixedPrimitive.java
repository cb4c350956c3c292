/*
 * Wraps an AEAD cipher so that ciphertexts carry a key-identifying prefix of 0 or 5 bytes.
 * createFromKeyset rebuilds the key data, obtains the cipher from PrimitiveRegistry, and derives
 * the prefix from the key's prefix type. decrypt checks the prefix and passes only the remainder
 * to the wrapped cipher.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** PRIMITIVE FOR PREFIXED KEYS. */
public final class PrefixedPrimitive implements AeadCipher {
    public final AeadCipher primitive;
    public final byte[] prefix;

    public PrefixedPrimitive(AeadCipher primitive, byte[] prefix) {
        this.primitive = primitive;
        // Any other prefix length is rejected, which keeps decrypt's fixed 5-byte strip
        // consistent.
        if (prefix.length == 0 || prefix.length == 5) {
            this.prefix = prefix;
        } else {
            throw new IllegalArgumentException("identifier has an invalid length");
        }
    }

    /** Creates a {@code PrefixedPrimitive} from a {@code keyset}. */
    public static AeadCipher createFromKeyset(KeyHandle keyset) throws GeneralSecurityException {
        KeyInfo primaryKey = keyset.keyInfo;
        primaryKey.materialType.ordinal();
        KeyDataBuilder parameters = KeyDataMessage.newBuilder();
        parameters.setTypeUrl(primaryKey.typeUrl);
        parameters.setValue(primaryKey.value);
        parameters.setMaterialType(primaryKey.materialType);
        // The cipher is looked up from the rebuilt key data, not from the keyset itself.
        AeadCipher primitive = (AeadCipher)
                PrimitiveRegistry.getPrimitive((KeyDataMessage) parameters.build(), AeadCipher.class);
        PrefixType prefixType = primaryKey.prefixType;
        byte[] constructedPrefix;
        KeyInfo keyInfo = keyset.keyInfo;
        // The prefix written before each output depends on the key's prefix type.
        switch (prefixType.ordinal()) {
            case 1:
                constructedPrefix = FrameEncoder.encodeOneTagged(keyInfo.keyId).toByteArray();
                break;
            case 2:
                constructedPrefix = FrameEncoder.encodeZeroTagged(keyInfo.keyId).toByteArray();
                break;
            case 3:
                constructedPrefix = FrameEncoder.EMPTY.toByteArray();
                break;
            case 4:
                constructedPrefix = FrameEncoder.encodeZeroTagged(keyInfo.keyId).toByteArray();
                break;
            default:
                // Ordinal 0 and any ordinal above 4 fall here and throw GeneralSecurityException.
                throw new GeneralSecurityException("unknown output prefix type ".concat(String.valueOf(prefixType)));
        }
        // A prefix that is not 0 or 5 bytes long makes the constructor throw
        // IllegalArgumentException.
        return new PrefixedPrimitive(primitive, constructedPrefix);
    }

		/**
		 * Creates a {@code PrefixedPrimitive} with the given prefix as long as the length of the
		 * prefix is 0 or 5 bytes.
		 */
	public static AeadCipher createWithRawPrefix(AeadCipher primitive, ImmutableBytes prefix) {
		return new PrefixedPrimitive(primitive, prefix.toByteArray());
	}

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        // With an empty prefix, the whole ciphertext goes to the wrapped cipher unchanged.
        if ( prefix.length == 0) {
            return primitive.decrypt(ciphertext, associatedData);
        }
        if (!ByteUtil.startsWith(prefix, ciphertext)) {
            throw new GeneralSecurityException("wrong prefix");
        }
        // With a 5-byte prefix and a 25-byte ciphertext, bytes 5 through 24 (20 bytes) are
        // decrypted.
        return primitive.decrypt(
                Arrays.copyOfRange(
                        ciphertext, 5, ciphertext.length),
                associatedData);
    }
}
