/*
 * Maps the ValueType constants NULL, NUMBER and STRING to case numbers 1, 2 and 3 for a switch.
 * Other constants stay 0, and each slot is filled in its own guard so a missing constant does not
 * stop the others.
 */
package ir.tapsell.plus;

public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$plus$ValueType = new int[ValueType.values().length];

    static {
        try {
            $SwitchMap$ir$tapsell$plus$ValueType[ValueType.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ValueType[ValueType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$ValueType[ValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
