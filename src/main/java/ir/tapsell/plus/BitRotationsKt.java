/*
 * Rotates the bits of a byte or short left or right, taking the count modulo the type's width (8
 * or 16).
 */
package ir.tapsell.plus;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public abstract class BitRotationsKt extends BitOperations {
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateLeftByte(byte value, int bitCount) {
        // Only the low three bits of bitCount are used, so 9 acts like 1 and -1 acts like 7.
        int shift = bitCount & 7;
        // The 0xff mask keeps sign bits out of the right shift; e.g. 0x81 rotated left by 1: (0x81
        // >>> 7) = 1, OR the shifted value, cast to byte, gives 0x03. A shift of 0 shifts right by
        // 8, giving 0 and leaving the value unchanged.
        return (byte) (((value & 0xff) >>> (8 - shift)) | (value << shift));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateLeftShort(short value, int bitCount) {
        int shift = bitCount & 15;
        return (short) (((value & 0xffff) >>> (16 - shift)) | (value << shift));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateRightByte(byte value, int bitCount) {
        int shift = bitCount & 7;
        return (byte) (((value & 0xff) >>> shift) | (value << (8 - shift)));
    }

    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateRightShort(short value, int bitCount) {
        int shift = bitCount & 15;
        return (short) (((value & 0xffff) >>> shift) | (value << (16 - shift)));
    }
}
