/*
 * Maps enum ordinals to small case numbers so that switch statements can branch on
 * ConsentConfig.Consent.Status, ConsentConfig.Consent.Type and LogLevel values. Each array is
 * sized to its enum's values().length and filled once in the static initializer. Any constant not
 * listed keeps slot value 0, which matches no case.
 */
package ir.tapsell.plus;

/**
 * Holder for the ordinal lookup tables used by switch statements over enums.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by Status ordinal: DENIED maps to 1 and GRANTED to 2, whatever their ordinals are.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Status = new int[ConsentConfig.Consent.Status.values().length];
    public static final int[] $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type;
    public static final int[] $SwitchMap$ir$tapsell$plus$LogLevel;

    static {
        // Each assignment has its own try, so a constant missing at runtime throws
        // NoSuchFieldError, which is swallowed; that slot stays 0 and the remaining entries are
        // still filled.
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Status[ConsentConfig.Consent.Status.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Status[ConsentConfig.Consent.Status.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Type mapping: AD_STORAGE 1, ANALYTICS_STORAGE 2, AD_USER_DATA 3, AD_PERSONALIZATION 4.
        $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type = new int[ConsentConfig.Consent.Type.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type[ConsentConfig.Consent.Type.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type[ConsentConfig.Consent.Type.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type[ConsentConfig.Consent.Type.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$ConsentConfig$Consent$Type[ConsentConfig.Consent.Type.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // LogLevel mapping: DEBUG 1, ERROR 2, WARN 3, VERBOSE 4; these numbers follow the order
        // listed here, not the ordinals.
        $SwitchMap$ir$tapsell$plus$LogLevel = new int[LogLevel.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$LogLevel[LogLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$LogLevel[LogLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$LogLevel[LogLevel.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
