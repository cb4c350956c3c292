/*
 * A key serialization function that casts the key to SerializableKey, so other key types throw
 * ClassCastException, and passes it with the access token to KeySerializerHelper.
 */
package ir.tapsell.plus;

public final class ParamsFactory implements KeySerializationFunction {
    public ParamsFactory() {}

    @Override
    public final SerializedKey createParameters(CryptoKey key, KeyAccessToken access) {
        return KeySerializerHelper.serialize((SerializableKey) key, access);
    }

    public ParamsFactory(int i) {}
}
