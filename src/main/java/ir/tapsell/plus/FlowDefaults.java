/*
 * Computes the default flow concurrency once, when the class loads, from a system property.
 */
package ir.tapsell.plus;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = SystemProperties.getInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
