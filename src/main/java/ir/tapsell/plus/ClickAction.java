package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.adapters.GeneralSignalResSupAdapter;
import ir.lorritor.bourse.calls.ApiCallbacks;
import ir.lorritor.bourse.ui.chat.ChatFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that dispatches to one of several handlers selected by {@code kind}.
 */
public final class ClickAction implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public ClickAction(Object target, int kind, Object data, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 forward target, flag and data to static handlers that expect the types
        // they are cast to here. Any other kind treats target as a Dialog and data as a
        // Function0 that may be null.
        switch (kind) {
            case 0:
                ChatFragment.onSettingsCancelClick((BottomSheetDialog) target, flag,
                        (ChatFragment) data, v);
                return;
            case 1:
                GeneralSignalResSupAdapter.onPullbackChartClick((ApiCallbacks.GeneralSignal) target, flag,
                        (GeneralSignalResSupAdapter) data, v);
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "$dialog");
                // Dismisses the dialog only if it is still showing.
                if (((Dialog) target).isShowing()) {
                    ((Dialog) target).dismiss();
                }
                // A false flag turns vibration off. A true flag leaves AppState.vibrateEnabled as
                // it was.
                if (!flag) {
                    AppState.Companion.setVibrateEnabled(false);
                }
                Function0 reload = (Function0) data;
                if (reload != null) {
                    reload.invoke();
                }
                return;
        }
    }
}
