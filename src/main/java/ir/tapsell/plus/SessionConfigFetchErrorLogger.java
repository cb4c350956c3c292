/*
 * Coroutine lambda that logs a failed remote-config fetch. invoke casts the first argument to
 * String and builds a fresh instance through create, which stores that argument as errorMessage.
 * It then runs invokeSuspend, which finishes without suspending.
 */
package ir.tapsell.plus;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionConfigFetchErrorLogger extends SuspendLambda implements Function2 {
    public Object errorMessage;

    public SessionConfigFetchErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(
            Object object, Continuation continuation) {
        // Each invocation gets its own instance, so concurrent calls do not share errorMessage.
        SessionConfigFetchErrorLogger logger = new SessionConfigFetchErrorLogger(2, continuation);
        logger.errorMessage = object;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionConfigFetchErrorLogger) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown here before anything is logged.
        ResultKt.throwOnFailure(obj);
        String str = "SessionConfigFetcher";
        Log.e(str, "Error failing to fetch the remote configs: " + (String) this.errorMessage);
        return Unit.INSTANCE;
    }
}
