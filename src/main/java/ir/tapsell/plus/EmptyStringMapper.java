/*
 * Maps an exception input to an empty string, ignoring the exception.
 */
package ir.tapsell.plus;

public final class EmptyStringMapper implements ValueMapper {
    @Override // ir.tapsell.plus.ValueMapper
    public final Object apply(Object o) {
        Exception exception = (Exception) o;
        return "";
    }
}
