/*
 * Registers the KMS envelope AEAD key type. The static block builds the key-manager, key-creator
 * and primitive-constructor specs once at class load. register then installs these shared specs
 * into the global serialization, key-creation, primitive and key-manager registries, in that
 * order.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadRegistrar {
    public static final KeyManagerSpec KEY_MANAGER;
    public static final PrimitiveConstructorSpec PRIMITIVE_CONSTRUCTOR;
    public static final KeyCreator2 PRIMITIVE_WRAPPER;
    public static final int VERSION = 0;

    static {
        // Runs once at class load, so each register call reuses the same three spec objects.
        KeyMaterialKind keyMaterialKind = KeyMaterialKind.SYMMETRIC;
        KmsEnvelopeKeyMessage.getDefaultInstance();
        KEY_MANAGER = new KeyManagerSpec("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", AeadCipher.class, keyMaterialKind);
        PRIMITIVE_WRAPPER = new KeyCreator2(0);
        AeadFactoryFunction factoryFunction = new AeadFactoryFunction(0);
        PRIMITIVE_CONSTRUCTOR = new PrimitiveConstructorSpec(factoryFunction, KmsEnvelopeKey.class, AeadCipher.class);
    }

    public static void register(boolean registerAsNewKeyType) throws GeneralSecurityException {
        // The check runs before any registry is touched, so a refused call leaves all registries
        // unchanged.
        if (!FipsCompatibility.isCompatible(1)) {
            throw new GeneralSecurityException("Registering KMS Envelope AEAD is not supported in FIPS mode");
        }
        SerializerBundle serializers = SerializationRegistration.serializers;
        SerializationRegistration.register(SerializationRegistry.GLOBAL);
        // Makes PRIMITIVE_WRAPPER the creator for keys requested with KmsEnvelopeParameters.
        KeyCreationRegistry.GLOBAL.add(PRIMITIVE_WRAPPER, KmsEnvelopeParameters.class);
        PrimitiveRegistry.GLOBAL.registerConstructor(PRIMITIVE_CONSTRUCTOR);
        KeyManagerRegistry keyManagerRegistry = KeyManagerRegistry.GLOBAL;
        // Registered last, after serialization, key creation and the primitive constructor are in
        // place.
        keyManagerRegistry.registerKeyManager(KEY_MANAGER, true);
    }
}
