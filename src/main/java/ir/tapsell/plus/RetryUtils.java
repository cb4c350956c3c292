/*
 * Runs a callable repeatedly, letting an evaluator choose the next input from each result, and
 * returns the last result.
 */
package ir.tapsell.plus;

public final class RetryUtils {
    public static <TInput, TResult, TException extends Throwable> TResult retryUntil(int maxAttempts, TInput input, Callable2<TInput, TResult, TException> callable, Evaluator<TInput, TResult> evaluator) throws TException {
        // With maxAttempts below 1 the callable still runs exactly once.
        if (maxAttempts < 1) {
            return callable.apply(input);
        }
        TResult result;
        // Retries while the evaluator supplies a new input and attempts remain.
        do {
            result = callable.apply(input);
            input = evaluator.evaluate(input, result);
        } while (input != null && --maxAttempts >= 1);
        return result;
    }
}
