// Stands for kotlin.jvm.internal.Intrinsics (under its own name). Only ImageSliderTouchListener still calls it: its
// throwUninitialized() throws UninitializedPropertyAccessException without a message, which no real member does.
package ir.tapsell.plus;

public final class Intrinsics {
    public static void throwUninitialized() {
        throw new kotlin.UninitializedPropertyAccessException();
    }
}
