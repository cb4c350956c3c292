/*
 * Derives a CryptoKey from a serialized key, with an optional access token.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
    CryptoKey deriveKey(SerializedKey serializedKey, @MaybeNull KeyAccessToken accessToken) throws GeneralSecurityException;
}
