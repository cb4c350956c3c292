/*
 * Starts requests as RetryingRequest objects built from this executor and its inherited delegate,
 * runs each at once and returns it as the handle. It also holds a fixed table of retry delays, a
 * Random and a Handler on the main looper for use by other code.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class RetryingRequestExecutor extends AbstractRequestTask
{
    public static final long[] RETRY_DELAYS_MS;

    public final Random random;
    public final Handler handler;

    static
    {
        // Three delays, in order: 10,000, 300,000 and 1,200,000 ms.
        RETRY_DELAYS_MS = new long[]{TimeUnit.SECONDS.toMillis(10L), TimeUnit.MINUTES.toMillis(5L),
                TimeUnit.MINUTES.toMillis(20L)};
    }

    public RetryingRequestExecutor(RequestService requestContext)
    {
        super(requestContext);
        random = new Random();
        // Anything posted through this handler runs on the main thread, whichever thread built the
        // executor.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final RequestHandle executeRequest(String url, String responseType, Map<String, String> provider, RequestClient.Template listener, RequestCallback loader)
    {
        RetryableRequest rw = new RetryingRequest(this, delegate, url, responseType, provider, listener, loader);
        // run is called on the caller's thread before the handle is returned.
        rw.run();
        return rw;
    }
}
