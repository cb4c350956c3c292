/*
 * Wraps a Dialog in a framework DialogFragment so that a fragment manager can show it. The create
 * methods store the dialog and an optional cancel listener, onCreateDialog returns the stored
 * dialog, and onCancel forwards cancellation to that listener. If no dialog was stored,
 * onCreateDialog turns off dialog showing and returns a blank AlertDialog built from the host
 * activity, which is cached for later calls.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogHolderFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public DialogHolderFragment() {
    }

    @NonNull
    public static DialogHolderFragment create(@NonNull Dialog dialog) {
        return createWithCancelListener(dialog, null);
    }

    @NonNull
    public static DialogHolderFragment createWithCancelListener(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        DialogHolderFragment dialogHolderFragment = new DialogHolderFragment(0);
        ArgChecks.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared here. A caller learns of
        // cancellation only through cancelListener, which onCancel invokes.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogHolderFragment.dialog = dialog;
        // A null listener leaves the field unset, and onCancel then does nothing.
        if (onCancelListener != null) {
            dialogHolderFragment.cancelListener = onCancelListener;
        }
        return dialogHolderFragment;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            // With nothing to show, the fragment stops displaying itself as a dialog, while still
            // returning a non-null placeholder as the NonNull contract requires.
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = this.getActivity();
                // The fragment must be attached to an activity at this point, since the builder
                // needs one.
                ArgChecks.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog2 = this.alertDialog;
        }
        return dialog2;
    }

    @Override
    public final void show(@NonNull FragmentManager fragmentManager, @Nullable String string) {
        super.show(fragmentManager, string);
    }

    public DialogHolderFragment(int i) {
    }
}
