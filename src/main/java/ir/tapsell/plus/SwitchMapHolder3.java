/*
 * Lookup table indexed by ProtoSyntax ordinal. PROTO3 maps to 1 and every other constant to 0.
 */
package ir.tapsell.plus;

public abstract class SwitchMapHolder3 {
    public static final int[] $SwitchMap$ir$tapsell$plus$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        // If the PROTO3 constant is missing at runtime, the error is caught, so the table is still
        // built with that entry left at 0.
        try {
            $SwitchMap$ir$tapsell$plus$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
