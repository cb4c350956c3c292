/*
 * Immutable pairing of an int code and a String label, both fixed by the constructor, which takes
 * the code first.
 */
package ir.tapsell.plus;

public class ValueTag {
    public final String label;
    public final int code;

    public ValueTag(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCode() {
        return code;
    }
}
