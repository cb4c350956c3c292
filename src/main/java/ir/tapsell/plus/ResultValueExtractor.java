/*
 * Turns a result into its value by treating it as an AccountApi.AccountResult.
 */
package ir.tapsell.plus;

public final class ResultValueExtractor implements ResultConversion.Converter {
    @Override
    public final Object convert(Result2 result) {
        // Any other Result2 type throws ClassCastException.
        return ((AccountApi.AccountResult) result).getValue();
    }
}
