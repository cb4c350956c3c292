/*
 * Key deriver that casts its input to ProtoKeyData, so other types throw, and delegates to
 * KeyConverter; the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class CompositeFactory2 implements KeyDeriver {
    public CompositeFactory2() {
    }

    @Override
    public final KeyMaterial deriveKey(SerializedData serializedData, SecretAccess secretAccess) {
        return KeyConverter.parse((ProtoKeyData) serializedData, secretAccess);
    }

    public CompositeFactory2(int i) {
    }
}
