/*
 * Holds a message and an activity and, when invoked, hands a non-null message to
 * Helpers.Factory.handleMessage; a null message makes the call do nothing, and Unit is returned
 * either way.
 */
package ir.lorritor.bourse;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityNoticeAction extends Lambda implements Function0 {
    public final String message;
    public final MainActivity activity;
    public ActivityNoticeAction(String str, MainActivity mainActivity) {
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
