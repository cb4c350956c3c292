/*
 * Maps enum ordinals to small case numbers for switch statements: each table has one slot per enum
 * constant, holding that constant's case number, or 0 for constants no case names. Each assignment
 * has its own NoSuchFieldError handler, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialisation.
 */
package ir.tapsell.plus;

// Ordinal lookup tables for switches over key material and output prefix types.
public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$ir$tapsell$plus$KeyMaterialType = new int[KeyMaterialType.values().length];
    public static final int[] $SwitchMap$ir$tapsell$plus$OutputPrefixType;

    static {
        try {
            $SwitchMap$ir$tapsell$plus$KeyMaterialType[KeyMaterialType.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$KeyMaterialType[KeyMaterialType.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table is created inside the static block, after the key material table has been
        // filled.
        $SwitchMap$ir$tapsell$plus$OutputPrefixType = new int[OutputPrefixType.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if RAW had ordinal 2, slot 2 of this table would hold 3, the case number
            // switches use for RAW.
            $SwitchMap$ir$tapsell$plus$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
