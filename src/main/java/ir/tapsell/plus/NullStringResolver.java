/*
 * String resolver that ignores both arguments and always returns null; the int constructor
 * argument is ignored too.
 */
package ir.tapsell.plus;

public final class NullStringResolver implements StringResolver {
    public NullStringResolver() {
    }

    public NullStringResolver(int i) {
    }

    @Override   
    public final String resolve(String str, String str2) {
        return null;
    }
}
