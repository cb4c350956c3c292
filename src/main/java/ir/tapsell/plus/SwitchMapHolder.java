/*
 * Each table is sized to its enum's constant count. Each listed constant's ordinal maps to a case
 * number from 1 to 3, and unlisted ordinals stay 0.
 */
package ir.tapsell.plus;

// Ordinal lookup tables for switches over ValueJavaType and FieldShape.Kind.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ir$tapsell$plus$ValueJavaType = new int[ValueJavaType.values().length];
    public static final int[] $SwitchMap$ir$tapsell$plus$FieldShape$Kind;

    static {
        try {
            // If BYTE_STRING has ordinal 2, then entry 2 becomes 1. A missing constant raises
            // NoSuchFieldError, which is swallowed so that the remaining entries are still filled.
            $SwitchMap$ir$tapsell$plus$ValueJavaType[ValueJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ValueJavaType[ValueJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ValueJavaType[ValueJavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This table is built after the first one is complete, in the same static initializer.
        $SwitchMap$ir$tapsell$plus$FieldShape$Kind = new int[FieldShape.Kind.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$FieldShape$Kind[FieldShape.Kind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$FieldShape$Kind[FieldShape.Kind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$FieldShape$Kind[FieldShape.Kind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
