/*
 * TypedValue that wraps a string and reports type code 3. Ordering, equality and hashing depend
 * only on the wrapped string, and toString puts it in double quotes.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class StringValue extends TypedValue {
    public final String value;

    public StringValue(String value) {
        super(0);
        this.value = value;
    }

    // Shorter strings sort first; equal lengths compare lexicographically.
    @Override
    public final int compareTo(Object o) {
        // Compared with anything that is not a StringValue, the cast throws ClassCastException.
        // Example: "b" sorts before "aa" because 1 - 2 is negative; "ab" and "ac" have equal
        // length, so String.compareTo decides.
        StringValue other = (StringValue) o;
        String value = this.value;
        int length = value.length();
        String otherValue = other.value;
        if (length != otherValue.length()) {
            return value.length() - otherValue.length();
        }
        return value.compareTo(otherValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class c = o.getClass();
        if (StringValue.class != c) {
            return false;
        }
        StringValue other = (StringValue) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the constant 3 together with the string. Equal values always give equal hashes,
        // matching equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(3), value});
    }

    @Override
    public final String toString() {
        return io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder("\""), value, "\"");
    }

    @Override
    public final int typeCode() {
        return 3;
    }
}
