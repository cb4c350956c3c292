package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyFactory implements CryptoPrimitive {
    /**
     * The primitive is looked up in the registry first, so an unregistered key type fails before
     * any prefix handling.
     */
    public static CryptoPrimitive create(LegacyKey legacyKey) throws GeneralSecurityException {
        ProtoKeySerialization serialization = legacyKey.serialization;
        serialization.keyMaterialType.ordinal();
        KeyDataBuilder keyDataBuilder = KeyDataMessage.newBuilder();
        keyDataBuilder.setTypeUrl(serialization.typeUrl);
        keyDataBuilder.setValue(serialization.value);
        keyDataBuilder.setKeyMaterialType(serialization.keyMaterialType);
        CryptoPrimitive primitive = (CryptoPrimitive) PrimitiveRegistry.getPrimitive((KeyDataMessage) keyDataBuilder.build(), CryptoPrimitive.class);
        int iOrdinal = serialization.outputPrefixType.ordinal();
        ProtoKeySerialization serialization2 = legacyKey.serialization;
        // Only output prefix ordinals 1 to 4 are accepted; any other ordinal throws.
        if (iOrdinal != 1) {
            if (iOrdinal != 2) {
                if (iOrdinal == 3) {
                    // Ordinal 3 uses an empty prefix. Ordinals 2 and 4 tag the key id with zero,
                    // and ordinal 1 with one.
                    FrameEncoder.EMPTY_BYTES.toBytes();
                } else {
                    if (iOrdinal != 4) {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    FrameEncoder.encodeZeroTagged(serialization2.idRequirement).toBytes();
                }
            } else {
                FrameEncoder.encodeZeroTagged(serialization2.idRequirement).toBytes();
            }
        } else {
            FrameEncoder.encodeOneTagged(serialization2.idRequirement).toBytes();
        }
        return new PrimitiveKeyFactory();
    }
}
