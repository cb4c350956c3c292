/*
 * Builds a "ClassName{name=value, ...}" string from entries appended to a singly linked list. The
 * head is an empty placeholder, and tail always points at the last entry, so appends take constant
 * time and keep insertion order.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class ErrorInfoBuilder {
    public final String className;
    public final HolderNode head;
    public HolderNode tail;

    public ErrorInfoBuilder(String className) {
        HolderNode placeHolderHead = new HolderNode();
        this.head = placeHolderHead;
        this.tail = placeHolderHead;
        this.className = className;
    }

    /**
     * The value may be null, which prints as "null".
     */
    public final ErrorInfoBuilder addObject(String fieldName, @MaybeNull Object value) {
        HolderNode newTail = new HolderNode();
        tail.next = newTail;
        tail = newTail;
        newTail.value = value;
        newTail.name = fieldName;
        return this;
    }

    // The entry is labelled with the given name.
    public final ErrorInfoBuilder addInt(String fieldName, int value) {
        // The int is converted to text at once, so the stored value is a String.
        String s = String.valueOf(value);
        HolderNode newTail = new PlaceholderSubclass();
        tail.next = newTail;
        tail = newTail;
        newTail.value = s;
        newTail.name = fieldName;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(32);
        stringBuilder.append(className);
        stringBuilder.append('{');
        String separator = "";
        // Iteration starts after the placeholder head. For example, addInt("a", 3) followed by
        // addObject("b", null) yields "Foo{a=3, b=null}".
        for (HolderNode current = (HolderNode) head.next; current != null; current = (HolderNode) current.next) {
            Object value = current.value;
            boolean printedValue = current instanceof PlaceholderSubclass;
            stringBuilder.append(separator);
            String name = (String) current.name;
            // An entry with a null name prints only its value, with no "=".
            if (name != null) {
                stringBuilder.append(name);
                stringBuilder.append('=');
            }
            if (value != null && value.getClass().isArray()) {
                // Wrapping the array gives "[[1, 2]]" for {1, 2}. Dropping the first and last
                // characters leaves "[1, 2]".
                String s = Arrays.deepToString(new Object[]{value});
                stringBuilder.append(s, 1, s.length() - 1);
            } else {
                stringBuilder.append(value);
            }

            separator = ", ";
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
