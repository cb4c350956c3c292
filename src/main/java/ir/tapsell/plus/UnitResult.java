// Stands for kotlin.Unit (INSTANCE is Unit.INSTANCE).
package ir.tapsell.plus;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
