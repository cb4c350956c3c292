/*
 * Mutable holder of one string, null until text is assigned.
 */
package ir.tapsell.plus;

public final class StringHolder {
    public String text;

    public final String getText() {
        return text;
    }
}
