/*
 * On first use of the class, registers crypto primitive constructors, a wrapper and key managers
 * with the shared primitive registry. A registration failure becomes an
 * ExceptionInInitializerError. The extra key manager is added only when restricted mode is off.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class CryptoInitializer {
    static {
        // reading the field makes sure the bootstrap class is initialized first
        int i = CryptoBootstrap.loadMarker;
        try {
            registerConfigs();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerConfigs() throws GeneralSecurityException {
        PrimitiveRegistry registryInstance = PrimitiveRegistry.instance;
        registryInstance.registerConstructor(AeadPrimitives.constructor);
        registryInstance.registerWrapper(AeadPrimitives.wrapper);
        registryInstance.registerConstructor(SecondaryPrimitives.constructor);
        KeyManagerRegistrar.register(true);
        if (RestrictedMode.isActive()) {
            return;
        }
        ExtraKeyManager.register(true);
    }
}
