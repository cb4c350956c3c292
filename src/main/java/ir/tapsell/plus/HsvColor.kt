/*
 * A mutable HSV color whose three components live in one float array and convert to and from an
 * Android color int through Color.HSVToColor and Color.colorToHSV. The constructor, the property
 * setters and setHsv pass hue through normalizeHue and saturation and value through clampUnit.
 */
package ir.tapsell.plus

import android.graphics.Color

public class HsvColor(
    hue: Float = 0f,
    saturation: Float = 0f,
    value: Float = 0f
) {
    private val hsv = floatArrayOf(
        normalizeHue(hue),
        clampUnit(saturation),
        clampUnit(value),
    )

    public var hue: Float
        get() = hsv[0]

        set(newValue) {
            hsv[0] = normalizeHue(newValue)
        }

    public var saturation: Float
        get() = hsv[1]

        set(newValue) {
            hsv[1] = clampUnit(newValue)
        }

    public var value: Float
        get() = hsv[2]

        set(newValue) {
            hsv[2] = clampUnit(newValue)
        }

    /**
     * Each default is the current component, so setHsv(value = 0.5f) changes only value, and all
     * three components still go through the clamps.
     */
    public fun setHsv(hue: Float = hsv[0], saturation: Float = hsv[1], value: Float = hsv[2]) {
        hsv[0] = normalizeHue(hue)
        hsv[1] = clampUnit(saturation)
        hsv[2] = clampUnit(value)
    }

    public fun toColorInt(): Int {
        return Color.HSVToColor(hsv)
    }

    public fun setRgb(rgb: Int) {
        // colorToHSV overwrites the shared array in place, and the alpha of rgb is dropped.
        Color.colorToHSV(rgb, hsv)
    }

    public companion object {
        // Generic Comparable overload, under which NaN compares above every bound
        public fun normalizeHue(hue: Float): Float {
            // Hue is clamped, not wrapped: 370 becomes 360 and -10 becomes 0.
            return hue.coerceIn<Float>(0f, 360f)
        }

        public fun clampUnit(value: Float): Float {
            return value.coerceIn<Float>(0f, 1f)
        }
    }
}
