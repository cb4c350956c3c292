/*
 * Typed field holding a long, read from and written to JSON under the key value after the base
 * class handles its own keys; getType reports long.
 */
package ir.tapsell.plus;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LongValueField extends BaseValueField {
    public static final String TYPE_NAME = "long";
    public long value;

    public LongValueField() {
        super(0);
    }

    @Override
    public final void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        // getLong throws JSONException when value is absent or not a number.
        value = object.getLong("value");
    }

    @Override
    public final void writeToJson(JSONStringer stringer) throws JSONException {
        super.writeToJson(stringer);
        stringer.key("value").value(value);
    }

    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        // Requires the exact same class, so a subclass never equals a plain LongValueField, and
        // the base fields must match too.
        if(object != null && this.getClass() == object.getClass()) {
            if(!super.equals(object)) {
                return false;
            }
            else {
                LongValueField longValueField = (LongValueField)object;
                return this.value == longValueField.value;
            }
        }
        return false;
    }

    public final String getType() {
        return "long";
    }

    public final long getValue() {
        return this.value;
    }

    public final int hashCode() {
        // Long.hashCode mixing added to 31 times the base hash.
        return ((int)(this.value ^ this.value >>> 0x20)) + super.hashCode() * 0x1F;
    }

    public final void setValue(long v) {
        this.value = v;
    }

    public LongValueField(int i) {
        super(0);
    }
}
