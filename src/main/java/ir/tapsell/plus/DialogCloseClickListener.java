package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener of the app's dialogs; kind 2 is the close button of Helpers.showAlertDialog:
 * it dismisses the dialog and then runs the dialog's action, if it has one.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object action;
    public final boolean cancelable;

    public DialogCloseClickListener(Object target, int kind, Object action, boolean cancelable) {
        this.target = target;
        this.kind = kind;
        this.action = action;
        this.cancelable = cancelable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (kind == 2) {
            ((Dialog) target).dismiss();
            if (action != null) {
                ((Function0<Unit>) action).invoke();
            }
        }
    }
}
