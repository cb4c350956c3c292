/*
 * At class load, maps each listed JsonTokenKind ordinal to a fixed case number from 1 to 6. A
 * switch keyed on these numbers therefore does not depend on the enum's declaration order, and
 * unlisted ordinals stay 0.
 */
package ir.tapsell.plus;

public abstract class JsonTokenTypeMap {

    // Ordinal lookup table used by switches over JsonTokenKind.
    public static final int[] $SwitchMap$ir$tapsell$plus$JsonTokenKind = new int[JsonTokenKind.values().length];

    static {
        // Each entry has its own try block. A constant missing at runtime raises NoSuchFieldError
        // only for its own entry, so its slot stays 0 and the other entries still load.
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$JsonTokenKind[JsonTokenKind.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
