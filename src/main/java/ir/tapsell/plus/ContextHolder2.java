/*
 * Bundles a target object, its ContextHandler and a String key into one value, all set once by the
 * constructor.
 */
package ir.tapsell.plus;

public final class ContextHolder2 {
    public final ContextHandler handler;
    public final String key;
    public final Object target;

    public ContextHolder2(Object obj, ContextHandler contextHandler, String str) {
        this.target = obj;
        this.handler = contextHandler;
        this.key = str;
    }
}
