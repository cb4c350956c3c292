/*
 * Marker callback with no behaviour; the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class NoOpCallback3 implements CallbackMarker {
    public NoOpCallback3() {
    }

    public NoOpCallback3(int i) {
        this();
    }
}
