package ir.tapsell.plus;

/**
 * Maps {@link PermissionState} constants to switch indices.
 */
public abstract class PermissionStateMap {
    /**
     * Sized from the enum present at run time; a constant with no assignment keeps the value 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$PermissionState = new int[PermissionState.values().length];

    static {
        // Each assignment has its own catch, so a constant missing from the runtime enum leaves
        // its slot at 0 rather than failing class initialization.
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.POLICY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$PermissionState[PermissionState.GRANTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
