/*
 * KeyDeriver that casts the material to TypedKeyMaterial and delegates to KeyDerivations.derive;
 * the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class TypedKeyDeriver implements KeyDeriver {
    public TypedKeyDeriver() {
    }

    @Override
    public final DerivedKey deriveKey(KeyMaterial keyMaterial, KeyAccess keyAccess) {
        return KeyDerivations.derive((TypedKeyMaterial) keyMaterial, keyAccess);
    }

    public TypedKeyDeriver(int i) {
    }
}
