/*
 * AutoValue value class pairing a name with a list of strings. create builds the generated
 * subclass, which supplies the getters, equals and hashCode.
 */
package ir.tapsell.plus;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class StringListPair {
    public StringListPair() {}

    public static StringListPair create(String name, List<String> items) {
        return new AutoValue_StringListPair(name, items);
    }

    public abstract String getName();

    public abstract List<String> getItems();

    public StringListPair(int i) {}
}
