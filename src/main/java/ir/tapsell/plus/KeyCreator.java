/*
 * Creates a symmetric key from the given parameters. It fills a SymmetricKeyBuilder with the
 * params, fresh random key bytes of the configured key size and the optional id requirement, then
 * builds it. Parameters of any other type fail the cast.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KeyCreator implements KeyCreationFunction {
   public KeyCreator() {
   }

   @Override
   public final CryptoKey createKey(KeyParams params, Integer idRequirement) throws GeneralSecurityException {
      SymmetricKeyParams keyParams = (SymmetricKeyParams) params;
      SymmetricKeyBuilder builder = new SymmetricKeyBuilder();
      builder.params = keyParams;
      builder.keyBytes = KeyBytes.random(keyParams.keySize);
      builder.idRequirement = idRequirement;
      return builder.build();
   }

   public KeyCreator(int mode) {
   }
}
