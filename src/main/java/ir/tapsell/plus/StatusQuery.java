package ir.tapsell.plus;

/**
 * Exposes enabled, closed and ready flags plus a status code.
 */
public interface StatusQuery extends ConfigSource2 {
    boolean isEnabled();
    boolean isClosed();
    int getStatusCode();
    boolean isReady();
}
