/*
 * Lookup table from PermissionState ordinals to case numbers 1 to 4, filled once during class
 * initialization, so switch statements can branch on a fixed number rather than on the ordinal.
 * Each assignment is guarded by catching NoSuchFieldError, so a constant missing at runtime leaves
 * its slot at 0 instead of failing initialization. Any unlisted constant also maps to 0.
 */
package ir.tapsell.plus;

/**
 * Maps PermissionState constants to switch case indexes.
 */
public abstract class PermissionStateSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$plus$PermissionState = new int[PermissionState.values().length];

    static {
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.POLICY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.UNINITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
