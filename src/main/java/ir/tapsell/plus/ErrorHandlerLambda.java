/*
 * Two-argument callback whose behaviour depends on kind. Kind 0 wraps a file-error handler and
 * throws DiskCacheEntry when the handler answers TERMINATE. Kind 1 passes an int and a value to a
 * wrapped Function2 and returns the value. Any other kind settles a CompletableResult from a value
 * and throwable pair. Every exception, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package ir.tapsell.plus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletionException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; the type stored in function must match it.
     */
    public final int kind;
    public final Object function;

    public ErrorHandlerLambda(Object obj, int i) {
        super(2);
        this.kind = i;
        this.function = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            Object invoke;
            switch (this.kind) {
                case 0:
                    File file = (File) p1;
                    IOException exception = (IOException) p2;
                    Intrinsics.checkNotNull(file, "f");
                    Intrinsics.checkNotNull(exception, "e");
                    // The handler's answer is compared with TERMINATE by identity. Any other
                    // answer lets processing go on and returns Unit.
                    if (((Function2) this.function).invoke(file, exception) == ErrorAction.TERMINATE) {
                        throw new DiskCacheEntry(file, null, null, 6, null);
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    // Unboxes p1 and reboxes it, so the wrapped function always gets an Integer.
                    int intValue = ((Number) p1).intValue();
                    ((Function2) this.function).invoke(Integer.valueOf(intValue), p2);
                    // Returns p2 itself and drops the wrapped function's result.
                    return p2;
                default:
                    Throwable th = (Throwable) p2;
                    CompletableResult completable = (CompletableResult) this.function;
                    try {
                        // A null throwable means success, so the result is completed with p1.
                        // Otherwise it is completed exceptionally.
                        if (th == null) {
                            invoke = Boolean.valueOf(completable.complete(p1));
                        } else {
                            // Report the wrapped cause instead of the CompletionException itself
                            CompletionException completionException = th instanceof CompletionException ? (CompletionException) th : null;
                            if (completionException != null) {
                                Throwable cause = completionException.getCause();
                                if (cause != null) {
                                    th = cause;
                                }
                            }
                            invoke = Boolean.valueOf(completable.completeExceptionally(th));
                        }
                    } catch (Throwable handlerError) {
                        ExceptionHandlers.handle(EmptyContext.INSTANCE, handlerError);
                        invoke = UnitValue.INSTANCE;
                    }
                    return invoke;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
