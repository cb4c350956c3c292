// Stands for kotlin.Unit (sy4.a is Unit.INSTANCE).
package ir.tapsell.plus;

public final class sy4 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
