/*
 * Converts packed ARGB ints to and from CIE XYZ and L*a*b* against the D65 white point. Linear RGB
 * and XYZ values use a 0 to 100 scale, matching the white point's Y of 100. The forward path is
 * channel extraction, gammaExpandChannel, SRGB_TO_XYZ, then labF. The reverse path is labFInverse,
 * XYZ_TO_SRGB, linearToGammaChannel, then rgbToColor, which rounds and clamps each channel to
 * 0..255 and sets full alpha.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ColorConverter {
    // Each row gives X, Y or Z as a weighted sum of linear R, G and B. Each row sums to the
    // matching D65_WHITE entry divided by 100, so linear white (100, 100, 100) lands on the white
    // point.
    public static final double[][] SRGB_TO_XYZ = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}
    };
    // Inverse of SRGB_TO_XYZ, used by xyzToColor to return from XYZ to linear RGB.
    public static final double[][] XYZ_TO_SRGB = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
    };
    // X, Y and Z are divided by these before companding in colorToLab, and multiplied back in
    // labToColor.
    public static final double[] D65_WHITE = {95.047d, 100.0d, 108.883d};

    public static double[] getWhitePoint() {
        return D65_WHITE;
    }

    // The 0xFF mask keeps the result in 0..255 even though the arithmetic shift copies the sign
    // bit of colours with alpha at or above 128.
    public static int alpha(int c) {
        return (c >> 24) & 0xFF;
    }

    public static int red(int c) {
        return (c >> 16) & 0xFF;
    }

    public static int green(int c) {
        return (c >> 8) & 0xFF;
    }

    public static int blue(int c) {
        return c & 0xFF;
    }

    public static boolean isOpaque(int c) {
        // True only for alpha 255, since alpha can never exceed 255.
        return alpha(c) >= 255;
    }

    public static int rgbToColor(int r, int g, int b) {
        // Each channel is masked to 8 bits, so values out of range wrap instead of spilling into
        // the next channel; alpha is always 0xFF.
        return (b & 0xFF) | 0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8;
    }

    public static double[] colorToXyz(int color) {
        double[] linear = {gammaExpandChannel(red(color)), gammaExpandChannel(green(color)), gammaExpandChannel(blue(color))};
        return NumericUtils.matrixMultiply(linear, SRGB_TO_XYZ);
    }

    public static double[] colorToLab(int color) {
        double r = gammaExpandChannel(red(color));
        double g = gammaExpandChannel(green(color));
        double b = gammaExpandChannel(blue(color));
        double[][] dArr = SRGB_TO_XYZ;
        // This is the same matrix product as colorToXyz, written out inline.
        double x = (dArr[0][0] * r) + (dArr[0][1] * g) + (dArr[0][2] * b);
        double y = (dArr[1][0] * r) + (dArr[1][1] * g) + (dArr[1][2] * b);
        double z = (r * dArr[2][0]) + (g * dArr[2][1]) + (b * dArr[2][2]);
        double[] dArr2 = D65_WHITE;
        double fx = labF(x / dArr2[0]);
        double fy = labF(y / dArr2[1]);
        double fz = labF(z / dArr2[2]);
        // Example: 0xFFFFFFFF gives linear 100 per channel, XYZ (95.047, 100, 108.883), and each
        // ratio 1, so every f is 1 and the result is L 100, a 0, b 0.
        return new double[]{(116.0d * fy) - 16.0d, (fx - fy) * 500.0d, (fy - fz) * 200.0d};
    }

    public static int labToColor(double l, double a, double b) {
        double[] dArr = D65_WHITE;
        double fy = (l + 16.0d) / 116.0d;
        // fy comes from L alone; a moves fx above it and b moves fz below it before each is
        // inverted and scaled by the white point.
        return xyzToColor(dArr[0] * labFInverse((a / 500.0d) + fy), dArr[1] * labFInverse(fy), dArr[2] * labFInverse(fy - (b / 200.0d)));
    }

    public static double colorToLightness(int color) {
        // Only Y is used, because L* depends on luminance alone.
        return (labF(colorToXyz(color)[1] / 100.0d) * 116.0d) - 16.0d;
    }

    public static double yToLightness(double y) {
        return (labF(y / 100.0d) * 116.0d) - 16.0d;
    }

    public static int lightnessToGray(double lightness) {
        // A single gamma-encoded value from L* is reused for all three channels, giving a neutral
        // gray.
        int component = linearToGammaChannel(lightnessToY(lightness));
        return rgbToColor(component, component, component);
    }

    public static double lightnessToY(double lightness) {
        return labFInverse((lightness + 16.0d) / 116.0d) * 100.0d;
    }

    public static int linearRgbToColor(double[] rgbLinear) {
        return rgbToColor(linearToGammaChannel(rgbLinear[0]), linearToGammaChannel(rgbLinear[1]), linearToGammaChannel(rgbLinear[2]));
    }

    public static int xyzToColor(double x, double y, double z) {
        double[][] dArr = XYZ_TO_SRGB;
        return rgbToColor(linearToGammaChannel((dArr[0][0] * x) + (dArr[0][1] * y) + (dArr[0][2] * z)), linearToGammaChannel((x * dArr[1][0]) + (y * dArr[1][1]) + (z * dArr[1][2])), linearToGammaChannel((x * dArr[2][0]) + (y * dArr[2][1]) + (z * dArr[2][2])));
    }

    public static double gammaExpandChannel(int channel) {
        double scaled = ((double) channel) / 255.0d;
        // 0.040449936 splits the linear segment from the power curve. Example: 255 gives 1.0, then
        // (1.055/1.055)^2.4 = 1, scaled to 100.
        if (scaled <= 0.040449936d) {
            return (scaled / 12.92d) * 100.0d;
        }
        return (Math.pow((scaled + 0.055d) / 1.055d, 2.4d)) * 100.0d;
    }

    public static int linearToGammaChannel(double value) {
        double scaled = value / 100.0d;
        // This inverts gammaExpandChannel: the threshold 0.0031308 is in linear space, and 0.41666
        // is 1/2.4.
        double gammaEncoded = scaled <= 0.0031308d ? scaled * 12.92d : (Math.pow(scaled, 0.4166666666666667d) * 1.055d) - 0.055d;
        // Out-of-gamut input, negative or above 100, is clamped to 0 or 255 after rounding rather
        // than wrapping.
        return NumericUtils.clampInt(0, 255, (int) Math.round(gammaEncoded * 255.0d));
    }

    // CIE L*a*b* companding: cube root above the linear-segment threshold.
    public static double labF(double t) {
        if (t > 0.008856451679035631d) {
            return Math.pow(t, 0.3333333333333333d);
        }
        // At the threshold both branches give about 0.2069: 0.008856 × 903.3 ≈ 8, and (8 + 16)/116
        // ≈ 0.2069, so the curve is continuous.
        return ((t * 903.2962962962963d) + 16.0d) / 116.0d;
    }

    public static double labFInverse(double fx) {
        double fx3 = fx * fx * fx;
        // The test is on fx cubed with the same constant as labF, so each branch inverts the
        // matching branch of labF.
        if (fx3 > 0.008856451679035631d) {
            return fx3;
        }
        return ((fx * 116.0d) - 16.0d) / 903.2962962962963d;
    }
}
