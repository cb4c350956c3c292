/*
 * Chart value formatter that maps a float axis value to a label in a string array. count mirrors
 * the array length, and setValues keeps the two in step and turns null into an empty array.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collection;

public class StringValueSet extends ValueFormatter {
    public String[] values = new String[0];
    public int count = 0;

    public StringValueSet() {
        super();
    }

    @Override
    public final String getFormattedValue(float value) {
        // Rounding and truncation must agree, so only values in [n, n+0.5) within range pass. With
        // count 3, 1.2 gives values[1] but 1.7 gives "".
        int index = Math.round(value);
        // Index 0 also takes small negatives: -0.3 rounds to 0 and truncates to 0, so it returns
        // values[0].
        if (index >= 0 && index < this.count && index == ((int) value)) {
            return this.values[index];
        }
        return "";
    }

    public final String[] getValues() {
        return this.values;
    }

    /**
     * The given array is stored as is, not copied, so later writes to it change the labels;
     * getValues likewise returns it directly.
     */
    public final void setValues(String[] newValues) {
        if (newValues == null) {
            newValues = new String[0];
        }
        this.values = newValues;
        this.count = newValues.length;
    }

    public StringValueSet(Collection<String> collection) {
        super();
        if (collection != null) {
            setValues(collection.toArray(new String[collection.size()]));
        }
    }

    public StringValueSet(String[] newValues) {
        super();
        if (newValues != null) {
            setValues(newValues);
        }
    }
}
