/*
 * Blocks on two futures and merges their results into one CombinedResponse. It is meant to run
 * once both futures are expected to finish.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class CombinedFutureCallable implements Callable {
	public final ListenableFuture firstFuture;
	public final ListenableFuture secondFuture;

	public CombinedFutureCallable(ListenableFuture apiResponse, ListenableFuture premiumResponse) {
		this.firstFuture = apiResponse;
		this.secondFuture = premiumResponse;
	}

	@Override
	public final Object call() throws InterruptedException, ExecutionException {
		ListenableFuture first = this.firstFuture;
		ListenableFuture second;
		// Waits on the first future and then the second, and reads the second's pair twice. The
		// pair's second component becomes the second argument and its first component the third.
		// Interruption and failures from either get propagate to the caller.
		return new CombinedResponse((ResponseParser)first.get(), ((QuoteFutureResult)(second = this.secondFuture).get()).second, ((QuoteFutureResult)second.get()).first);
	}
}
