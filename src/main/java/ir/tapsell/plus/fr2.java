// Stands for kotlin.math.MathKt (v, w = roundToInt).
package ir.tapsell.plus;

import kotlin.math.MathKt;

public final class fr2 {
    public static int v(double value) {
        return MathKt.roundToInt(value);
    }

    public static int w(float value) {
        return MathKt.roundToInt(value);
    }
}
