/*
 * Singleton that accepts a number exactly when ProtoEnumType.forNumber maps it to a non-null
 * constant.
 */
package ir.tapsell.plus;

public final class EnumValidator implements EnumRangeVerifier {
    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override
    public final boolean isInRange(int number) {
        return ProtoEnumType.forNumber(number) != null;
    }
}
