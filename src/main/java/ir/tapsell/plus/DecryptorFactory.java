/*
 * Primitive constructor that casts the given key to SymmetricKey and delegates building the
 * primitive, with the supplied options, to PrimitiveFactory. Any other key type fails the cast.
 */
package ir.tapsell.plus;

public final class DecryptorFactory implements PrimitiveConstructor {
   public DecryptorFactory() {
   }

   @Override
   public final CryptoPrimitive create(CryptoKey key, PrimitiveOptions options) {
      return PrimitiveFactory.create((SymmetricKey) key, options);
   }

   public DecryptorFactory(int mode) {
   }
}
