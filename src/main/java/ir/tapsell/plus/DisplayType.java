/*
 * Display kinds, each with a label that toString returns instead of the constant name.
 */
package ir.tapsell.plus;

public enum DisplayType {
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video");

    private final String value;

    DisplayType(String s) {
        value = s;
    }

    @Override
    public final String toString() {
        return value;
    }
}
