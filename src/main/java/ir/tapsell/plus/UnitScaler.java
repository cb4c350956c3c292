/*
 * scale ignores both arguments and returns 1.0 unless a subclass overrides it.
 */
package ir.tapsell.plus;

public class UnitScaler {
    public float scale(float f, float f2) {
        return 1.0f;
    }
}
