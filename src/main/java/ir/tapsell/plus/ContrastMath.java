/*
 * Contrast helpers that work on tones from 0 to 100. ColorConverter turns each tone into a Y
 * value, and a ratio is (lighter Y + 5) / (darker Y + 5). The solve methods invert that formula to
 * find a tone that reaches a target ratio against a given tone, returning -1 when none is valid.
 * The clamped variants turn that failure into 100 or 0.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ContrastMath {
    public static final double CONSTANT_FOUR_POINT_FIVE = 4.5d;
    public static final double CONSTANT_ONE = 1.0d;
    public static final double CONSTANT_SEVEN = 7.0d;
    public static final double CONSTANT_THREE = 3.0d;
    public static final double CONSTANT_TWENTY_ONE = 21.0d;

    public static double contrastBetween(double d, double d2) {
        return contrastRatio(ColorConverter.lightnessToY(d), ColorConverter.lightnessToY(d2));
    }

    public static double contrastRatio(double d, double d2) {
        double max = Math.max(d, d2);
        // The smaller value becomes the denominator; equal inputs give a ratio of exactly 1.
        double d3 = max == d2 ? d : d2;
        return (max + 5.0d) / (d3 + 5.0d);
    }

    public static double solveLighter(double d, double d2) {
        if (d < 0.0d || d > 100.0d) {
            return -1.0d;
        }
        double lightnessToY = ColorConverter.lightnessToY(d);
        // Solves (Y + 5) / (y + 5) = ratio for the lighter Y. For example, y = 20 and ratio 3 give
        // 3 * 25 - 5 = 70.
        double d3 = ((lightnessToY + 5.0d) * d2) - 5.0d;
        if (d3 < 0.0d || d3 > 100.0d) {
            return -1.0d;
        }
        double contrastRatio = contrastRatio(d3, lightnessToY);
        double abs = Math.abs(contrastRatio - d2);
        // A computed ratio below the target is tolerated only when it is within 0.04.
        if (contrastRatio < d2 && abs > 0.04d) {
            return -1.0d;
        }
        // The 0.4 offset moves the returned tone further from the input tone, to the lighter side.
        double yToLightness = ColorConverter.yToLightness(d3) + 0.4d;
        if (yToLightness < 0.0d || yToLightness > 100.0d) {
            return -1.0d;
        }
        return yToLightness;
    }

    public static double solveLighterClamped(double d, double d2) {
        double solveLighter = solveLighter(d, d2);
        // A failure (-1) becomes 100, the lightest tone.
        return solveLighter < 0.0d ? 100.0d : solveLighter;
    }

    public static double solveDarker(double d, double d2) {
        if (d < 0.0d || d > 100.0d) {
            return -1.0d;
        }
        double lightnessToY = ColorConverter.lightnessToY(d);
        // Mirrors the lighter case by dividing instead of multiplying. For example, Y = 70 and
        // ratio 3 give 75 / 3 - 5 = 20.
        double d3 = ((lightnessToY + 5.0d) / d2) - 5.0d;
        if (d3 < 0.0d || d3 > 100.0d) {
            return -1.0d;
        }
        double contrastRatio = contrastRatio(lightnessToY, d3);
        double abs = Math.abs(contrastRatio - d2);
        if (contrastRatio < d2 && abs > 0.04d) {
            return -1.0d;
        }
        // Here the 0.4 offset moves the tone darker.
        double yToLightness = ColorConverter.yToLightness(d3) - 0.4d;
        if (yToLightness < 0.0d || yToLightness > 100.0d) {
            return -1.0d;
        }
        return yToLightness;
    }

    public static double solveDarkerClamped(double d, double d2) {
        // Math.max turns the -1 failure into 0, the darkest tone.
        return Math.max(0.0d, solveDarker(d, d2));
    }
}
