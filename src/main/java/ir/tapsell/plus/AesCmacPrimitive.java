/*
 * Guards creation of an AES-CMAC primitive: the constructor throws GeneralSecurityException unless
 * FipsCompatibility accepts the mode it checks.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class AesCmacPrimitive implements MacPrimitive {

    public AesCmacPrimitive(CmacKey keyBytes) throws GeneralSecurityException {
        if (!FipsCompatibility.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
