package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.calls.CallStrategy;
import ir.lorritor.bourse.calls.UserApi;
import ir.lorritor.bourse.ui.strategy.StrategyDialogs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler with two behaviours chosen by $r8$classId: 0 opens the conditions dialog with the
 * share's buy filters, and any other value uses its sell filters. Both paths first require a
 * non-null dialog and context. They then open the conditions dialog only if AppState.currentUser
 * exists and has an active membership; otherwise a fixed warning snackbar is shown on the dialog's
 * constraint_layout view.
 */
public final /* synthetic */ class StrategyClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Context f$0;
    public final /* synthetic */ Dialog f$1;
    public final /* synthetic */ CallStrategy.StrategyShare f$2;

    public /* synthetic */ StrategyClickListener(Dialog dialog, Context context, CallStrategy.StrategyShare strategyShare, int i) {
        this.$r8$classId = i;
        this.f$1 = dialog;
        this.f$0 = context;
        this.f$2 = strategyShare;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                Dialog dialog = this.f$1;
                // checkNotNullParameter throws if the captured dialog or context is null, before
                // any membership check runs.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Context context = this.f$0;
                Intrinsics.checkNotNullParameter(context, "$context");
                AppState.Companion.getClass();
                UserApi.User user = AppState.currentUser;
                // A null current user is handled like a user without membership and gets the
                // warning instead.
                if (user != null && user.hasActiveMembership()) {
                    StrategyDialogs.Companion.showConditionsDialog(context, this.f$2.getBuy_filters());
                    break;
                } else {
                    // The snackbar is anchored to a view found inside the dialog, so the dialog's
                    // layout must contain constraint_layout.
                    SnackbarHelper.messenger.showWarningLong(dialog.findViewById(R.id.constraint_layout), "این ویژگی نیازمند خرید اشتراک می باشد");
                    break;
                }
            // Every id other than 0 takes this sell-filter branch.
            default:
                Dialog dialog2 = this.f$1;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Context context2 = this.f$0;
                Intrinsics.checkNotNullParameter(context2, "$context");
                AppState.Companion.getClass();
                UserApi.User user2 = AppState.currentUser;
                if (user2 != null && user2.hasActiveMembership()) {
                    StrategyDialogs.Companion.showConditionsDialog(context2, this.f$2.getSell_filters());
                    break;
                } else {
                    SnackbarHelper.messenger.showWarningLong(dialog2.findViewById(R.id.constraint_layout), "این ویژگی نیازمند خرید اشتراک می باشد");
                    break;
                }
        }
    }
}
