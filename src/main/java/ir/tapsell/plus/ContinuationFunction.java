/*
 * Wraps four different one-argument callbacks in one class, with the behavior chosen by `kind` and
 * the three `Object` fields cast to whatever that kind needs. Kind 2, the only kind the first
 * constructor builds, passes function, state and context straight to
 * `UndeliveredElements.callUndeliveredElement`. Kind 1 maps an index to a palette color from the
 * sign of a list value and a selection test. Kind 0 hands a stored channel element to the
 * channel's undelivered-element handler. Any other kind takes a throwable and either cancels
 * `state` or copies a finished source's result or failure into a callback.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundamentalPalette;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import java.util.concurrent.CancellationException;

public final class ContinuationFunction extends Lambda implements Function1 {

    /**
     * Selects the branch in `invoke`; 0, 1 and 2 have their own cases and every other value runs
     * the default branch.
     */
    public final int kind;

    /**
     * The field types depend on `kind`; with kind 1, for example, `state` is a `List` of `Double`,
     * `function` a predicate and `context` a `FundamentalPalette`. A mismatch only fails at the
     * cast inside `invoke`.
     */
    public final Object state;
    public final Object function;
    public final Object context;

    /**
     * Always kind 2; the arguments are stored in the fields that the kind 2 call reads back.
     */
    public ContinuationFunction(final Function1 function, final Object state, final CoroutineContext context) {
        // `super(1)` tells `Lambda` the arity is one.
        super(1);
        this.kind = 2;
        this.function = function;
        this.state = state;
        this.context = context;
    }

    /**
     * The caller chooses `kind` and must supply field values whose types match that branch.
     */
    public ContinuationFunction(final Object state, final int kind, final Object function, final Object context) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.function = function;
        this.context = context;
    }

    @Override
    public Object invoke(final Object o) {
        switch (this.kind) {
            // `o` must be a `Throwable` or null, and null fails the `instanceof` test and takes
            // the result path. A failure that is not an `Exception` is wrapped because
            // `setException` takes an `Exception`.
            default:
                // Cancel on cancellation, otherwise pass on the result or the failure
                if (((Throwable)o) instanceof CancellationException) { ((CancelSource)this.state).cancel(); } else { final CoroutineSource continuation = (CoroutineSource)this.function;final Throwable error = continuation.getCompletionException();final ResultCallback5 completion = (ResultCallback5)this.context;if (error == null) { completion.setResult(continuation.getCompleted()); } else { completion.setException((error instanceof Exception) ? ((Exception)error) : new WrappedRuntimeException(error, 0)); } }
                return Unit.INSTANCE;
            case 2:
                UndeliveredElements.callUndeliveredElement((Function1)this.function, this.state, (CoroutineContext)this.context);
                return Unit.INSTANCE;
            case 1:
                // `o` must be a `Number`, or the cast throws.
                final int intValue = ((Number) o).intValue();
                // `getOrNull` gives null for an index outside the list, so missing entries count
                // as 0.0. Example: with list [1.5, -2.0], index 1 gives -2.0 and a negative color,
                // and index 5 gives 0.0 and a positive color.
                final Double value = (Double) CollectionsKt.getOrNull((List) this.state, intValue);
                final double doubleValue = value != null ? value.doubleValue() : 0.0;
                final Function1 lambda = (Function1)this.function;final FundamentalPalette palette = (FundamentalPalette)this.context;
                // Zero is not below 0.0, so it uses the positive pair. The predicate gets the
                // index and must return a `Boolean`.
                return (doubleValue < 0.0) ? (((Boolean) lambda.invoke(Integer.valueOf(intValue))).booleanValue() ? palette.negativeSelected : palette.negativeDefault) : (((Boolean) lambda.invoke(Integer.valueOf(intValue))).booleanValue() ? palette.positiveSelected : palette.positiveDefault);
            case 0:
                // The throwable is cast, but the branch acts only on the stored fields.
                final Throwable cause = (Throwable)o;
                // Hand the element to the undelivered-element callback unless it is the empty marker
                final Object element = this.state;if (element != ChannelSymbols.NO_ELEMENT) { UndeliveredElements.callUndeliveredElement(((ChannelImpl)this.function).onUndeliveredElement, element, ((SelectInstance)this.context).getContext()); }
                return Unit.INSTANCE;
        }
    }
}
