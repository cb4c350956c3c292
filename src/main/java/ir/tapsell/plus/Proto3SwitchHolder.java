package ir.tapsell.plus;

// Lookup table from SyntaxVersion constants to switch case labels.
public abstract class Proto3SwitchHolder {
    /**
     * Has one slot per SyntaxVersion constant. Only PROTO3 maps to 1, and the rest stay 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$SyntaxVersion = new int[SyntaxVersion.values().length];

    static {
        try {
            // Catching NoSuchFieldError lets the table still load if the constant is absent at run
            // time.
            $SwitchMap$ir$tapsell$plus$SyntaxVersion[SyntaxVersion.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
