/*
 * Holds an execution context, a value and a list of input futures, and turns a callable into a
 * ChainedTask built from one combiner over those inputs.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

public final class FutureChainBuilder {
    public final Object value;
    public final List inputs;
    public final FutureExecutionContext executor;

    public FutureChainBuilder(FutureExecutionContext executor, Object value, List inputs) {
        this.executor = executor;
        this.value = value;
        this.inputs = inputs;
    }

    public final ChainedTask transform(Callable function) {
        FutureExecutionContext executor = this.executor;
        // The same combiner yields both futures: one from NullCallable(0) on
        // CallbackExecutor.DEFAULT, the other from the given function on executor.executor; both
        // go into the ChainedTask with value and inputs.
        FutureCombiner futureCallback = FutureUtils.whenAllComplete(inputs);
        ListenableFuture future =
                futureCallback.call(new NullCallable(0), CallbackExecutor.DEFAULT);
        return new ChainedTask(executor, value, null, future, inputs,
                futureCallback.call(function, executor.executor));
    }
}
