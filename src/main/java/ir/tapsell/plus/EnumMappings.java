/*
 * Maps enum constants to fixed case numbers, indexed by ordinal, for switch statements over
 * DismissType and PointerType. Each array is sized to its enum's constant count. Each known
 * constant is assigned a number from 1 upward.
 */
package ir.tapsell.plus;

public abstract class EnumMappings {
    public static final int[] $SwitchMap$ir$tapsell$plus$DismissType = new int[DismissType.values().length];
    public static final int[] $SwitchMap$ir$tapsell$plus$PointerType;

    static {
        // Each assignment is wrapped so that a constant missing at runtime raises
        // NoSuchFieldError, which is swallowed. That slot then stays 0, which matches no case, and
        // the other mappings still load.
        try {
            $SwitchMap$ir$tapsell$plus$DismissType[DismissType.outside.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$DismissType[DismissType.anywhere.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$DismissType[DismissType.targetView.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$DismissType[DismissType.selfView.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$DismissType[DismissType.outsideTargetAndMessage.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        // Built only after all DismissType entries are set. The ordinals are looked up the same
        // guarded way.
        $SwitchMap$ir$tapsell$plus$PointerType = new int[PointerType.values().length];
        try {
            $SwitchMap$ir$tapsell$plus$PointerType[PointerType.circle.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PointerType[PointerType.arrow.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PointerType[PointerType.none.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
