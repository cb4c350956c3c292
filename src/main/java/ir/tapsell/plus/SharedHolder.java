/*
 * Keeps one instance, created when the class loads, in a volatile static field that getInstance
 * returns; both constructors do nothing.
 */
package ir.tapsell.plus;

public final class SharedHolder {
    public static volatile SharedHolder INSTANCE = new SharedHolder(0);

    public SharedHolder() {
    }

    public static SharedHolder getInstance() {
        return INSTANCE;
    }

    public SharedHolder(int i) {
    }
}
