/*
 * Click listener that dismisses a dialog, with the action index chosen at construction picking one
 * of five branches.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

import ir.lorritor.bourse.TimeFrameComponent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1 and 2 dismiss only a dialog that is showing, while 3 and
     * any other value dismiss unconditionally.
     */
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Fails fast with an exception if dialog is null, before any dialog call.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // The isShowing check keeps dismiss from running on a dialog that is not shown;
                // for example, action 1 with a hidden dialog returns without any call.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 2:
                // reads a static of TimeFrameComponent, which initialises that class
                int stableFlags = TimeFrameComponent.stableFlags;
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // No isShowing check here, so dismiss is called even on a hidden dialog; action 7,
                // say, lands in default and does the same.
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
        }
    }
}
