/*
 * Holds one shared SizedCache, built with 16 and exposed as a Cache.
 */
package ir.tapsell.plus;

public final class SharedCacheHolder {

    /**
     * volatile makes a replaced instance visible to every thread that calls get.
     */
    public static volatile SizedCache instance = new SizedCache(16);

    public static Cache get() {
        return instance;
    }
}
