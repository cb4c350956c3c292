/*
 * A coroutine body that writes a fixed string into a preferences store under
 * StoredPreferenceKeys.VALUE. invoke builds a fresh copy through create, binding the
 * MutablePreferences passed in, and then runs invokeSuspend once. That rethrows any failure result
 * before setting the value and returning Unit.
 */
package ir.tapsell.plus;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStringPreferenceAction extends BaseContinuation implements Function2 {
    /**
     * This is set only by create. invokeSuspend casts it to MutablePreferences, so it must be
     * bound before the body runs.
     */
    public Object preferences;
    public final String value;

    public SetStringPreferenceAction(Continuation continuation, String str) {
        super(2, continuation);
        this.value = str;
    }

    @Override // ir.tapsell.plus.BaseContinuation
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same value but gets its own continuation and preferences.
        SetStringPreferenceAction setStringPreferenceAction = new SetStringPreferenceAction(continuation, this.value);
        setStringPreferenceAction.preferences = obj;
        return setStringPreferenceAction;
    }

    @Override // ir.tapsell.plus.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ir.tapsell.plus.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(StoredPreferenceKeys.VALUE, this.value);
        return Unit.INSTANCE;
    }
}
