/*
 * Immutable record that pairs a field number with its FieldSchema descriptor and its value type,
 * all set once in the constructor.
 */
package ir.tapsell.plus;

public final class FieldInfo {
    public final int fieldNumber;
    public final FieldSchema.FieldDescriptor descriptor;
    public final FieldValueType valueType;

    public FieldInfo(int fieldNumber, FieldSchema.FieldDescriptor descriptor, FieldValueType valueType) {
        this.fieldNumber = fieldNumber;
        this.descriptor = descriptor;
        this.valueType = valueType;
    }
}
