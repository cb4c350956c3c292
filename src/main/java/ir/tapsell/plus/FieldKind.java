/*
 * Field layouts: scalar, vector, packed vector and map, each constructed with a list flag.
 */
package ir.tapsell.plus;

public enum FieldKind {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    FieldKind(boolean isList) {}
}
