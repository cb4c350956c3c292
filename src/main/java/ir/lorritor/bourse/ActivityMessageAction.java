/*
 * Callback with no arguments that passes its stored message and activity to
 * Helpers.Factory.handleMessage, skips the call when the message is null, and returns Unit so
 * Kotlin code can call it as a function.
 */
package ir.lorritor.bourse;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityMessageAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final String message;

    public ActivityMessageAction(String str, MainActivity mainActivity) {
        super(0);
        this.message = str;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        if (this.message != null) {
            Helpers.Factory.handleMessage(this.activity, this.message);
        }
        return Unit.INSTANCE;
    }
}
