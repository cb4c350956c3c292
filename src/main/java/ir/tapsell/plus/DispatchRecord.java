/*
 * Immutable holder for a dispatcher, its config, a retry count and a timeout in milliseconds.
 */
package ir.tapsell.plus;

public final class DispatchRecord implements DispatchEntry
{

    public final Dispatcher dispatcher;

    public final int retryCount;

    public final long timeoutMillis;

    public final DispatchConfig config;

    /**
     * The config comes first here, unlike the field order.
     */
    public DispatchRecord(DispatchConfig config, Dispatcher dispatcher, int retryCount, long timeoutMillis)
    {
        this.dispatcher = dispatcher;
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
        this.config = config;
    }

}
