/*
 * Lists kinds of field value, each carrying a default value; ENUM and MESSAGE store null as their
 * default.
 */
package ir.tapsell.plus;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0F),
    DOUBLE(0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(EmptyBytes.EMPTY),
    ENUM(null),
    MESSAGE(null);
    //region FIELDS
    private final Object defaultValue;
    //endregion

    //region CONSTRUCTORS
    FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
    //endregion
}
