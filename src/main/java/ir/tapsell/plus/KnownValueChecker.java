/*
 * Shared stateless verifier that accepts an int exactly when AdInfo.fromValue returns non-null for
 * it.
 */
package ir.tapsell.plus;

public final class KnownValueChecker implements IntVerifier {
    public static final KnownValueChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isKnownValue(int i) {
        return AdInfo.fromValue(i) != null;
    }
}
