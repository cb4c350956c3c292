package ir.tapsell.plus;

public class LabeledValue {
    public final String label;
    public final int code;

    public LabeledValue(Object obj, int i) {
        // Uses string concatenation, so a null object becomes the label "null".
        this.label = "" + obj;
        this.code = i;
    }
}
