/*
 * Retry policy that treats any RetryableException as retryable and passes every other throwable to
 * the parent's retryDefault.
 */
package ir.tapsell.plus;

public final class FailureRetryPolicy extends RetryPolicyBase {
    @Override
    public final boolean isRetryable(Throwable th) {
        if (!(th instanceof RetryableException)) {
            return retryDefault(th);
        }
        return true;
    }

    public FailureRetryPolicy(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }
}
