/*
 * Click handler for a dialog action that either reports a reached limit or opens a validation
 * screen for a shared item. Which of two constructors is used fixes kind, and with it what $share
 * and $extra hold. On click, $hasCompleted false only shows a fixed message. When it is true, the
 * share is copied into a new model marked for validation, which goes with a title through a Bundle
 * to the NavController before the dialog is dismissed.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.calls.CallStrategy;
import ir.lorritor.bourse.ui.filtermodel.FilterModelNavigation;
import ir.lorritor.bourse.ui.strategy.StrategyNavigation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener4 implements View.OnClickListener {
    // 0: filter model validation, 1: strategy validation
    public final int kind;
    public final Context $context;
    public final Dialog $dialog;
    /**
     * When false, a click only shows the message and the dialog stays open; when true, it
     * navigates.
     */
    public final boolean $hasCompleted;
    public final NavController $navController;
    /**
     * A FilterModelsShare for kind 0 or a StrategyShare for kind 1; onClick casts it according to
     * kind.
     */
    public final Object $share;
    // the fragment manager for kind 0, the instrument name for kind 1
    public final Object $extra;

    /**
     * Kind-1 constructor; it and the kind-0 constructor at the end of the class are the only
     * places kind is set, which keeps the casts in onClick matched to what was stored.
     */
    public DialogClickListener4(boolean z, Context context, CallStrategy.StrategyShare strategyShare, NavController navController, FragmentManager fragmentManager, Dialog dialog, String str) {
        this.kind = 1;
        this.$hasCompleted = z;
        this.$context = context;
        this.$share = strategyShare;
        this.$navController = navController;
        this.$dialog = dialog;
        this.$extra = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = this.$context;
                Intrinsics.checkNotNullParameter(context, "$context");
                NavController navController = this.$navController;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Dialog dialog = this.$dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                if (!this.$hasCompleted) {
                    Helpers.showMessage$default(Helpers.Factory, context,
                            "\u0633\u0642\u0641 \u062a\u0639\u062f\u0627\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u0627\u06cc\u0646 \u0641\u06cc\u0644\u062a\u0631 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a.",
                            false, null, 12, null);
                } else {
                    FilterModelNavigation navigation = FilterModelNavigation.INSTANCE;
                    // Throws if the kind-0 constructor received a null fragment manager.
                    Intrinsics.checkNotNull((FragmentManager) this.$extra);
                    navigation.getClass();
                    CallFilterModel.FilterModelsShare share = (CallFilterModel.FilterModelsShare) this.$share;
                    // id may end up null but name may not: a null share leaves name null and the
                    // check below throws, so share is non-null by the time getFilters runs.
                    String id = share != null ? share.getId() : null;
                    String name = share != null ? share.getName() : null;
                    Intrinsics.checkNotNull(name);
                    ArrayList<CallFilterModel.FilterModel> filters = share.getFilters();
                    // A new model built from the share's id, name and filter list with an empty
                    // string in the next slot; the share itself is only read here.
                    CallFilterModel.FilterModels models = new CallFilterModel.FilterModels(id, name, filters, "", null,
                            16, null);
                    // Validation flag and status 1 are set on the copy before it is parcelled, so
                    // the destination receives these values rather than whatever the constructor
                    // set.
                    models.setValidation(true);
                    models.setStatus(1);
                    Bundle bundle = new Bundle();
                    // The keys filterModels, title and validation are the hand-off to the screen
                    // at navigation_new_filtermodel; a rename must be matched on the reading side.
                    bundle.putParcelable("filterModels", models);
                    bundle.putString("title",
                            "\u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc " + share.getName());
                    bundle.putBoolean("validation", true);
                    navController.navigate(R.id.navigation_new_filtermodel, bundle);
                    // Navigation runs first; the isShowing check keeps dismiss away from a dialog
                    // that is already closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                Context context = this.$context;
                Intrinsics.checkNotNullParameter(context, "$context");
                NavController navController = this.$navController;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Dialog dialog = this.$dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String instrumentName = (String) this.$extra;
                // Kind 1 also requires a non-null instrument name before anything is shown or
                // navigated.
                Intrinsics.checkNotNullParameter(instrumentName, "$instrumentName");
                if (!this.$hasCompleted) {
                    Helpers.showMessage$default(Helpers.Factory, context,
                            "\u0633\u0642\u0641 \u062a\u0639\u062f\u0627\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0631\u0627\u062a\u0698\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a.",
                            false, null, 12, null);
                } else {
                    StrategyNavigation.INSTANCE.getClass();
                    CallStrategy.StrategyShare share = (CallStrategy.StrategyShare) this.$share;
                    String id = share != null ? share.getId() : null;
                    String name = share != null ? share.getName() : null;
                    Intrinsics.checkNotNull(name);
                    ArrayList<CallFilterModel.FilterModel> entryFilters = share.getEntryFilters();
                    ArrayList<CallFilterModel.FilterModel> exitFilters = share.getExitFilters();
                    // Built from the share's id, name, entry and exit filter lists, with zero for
                    // both long values and empty strings for the next two.
                    CallStrategy.Strategy strategy = new CallStrategy.Strategy(id, name, entryFilters, exitFilters, 0L, 0L, "", "",
                            null, 256, null);
                    strategy.setValidation(true);
                    strategy.setStatus(1);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("strategy", strategy);
                    bundle.putString("title",
                            "\u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc " + share.getName());
                    // Only the strategy path adds instrument_name; its other keys mirror the
                    // filter-model bundle, with strategy in place of filterModels.
                    bundle.putString("instrument_name", instrumentName);
                    bundle.putBoolean("validation", true);
                    navController.navigate(R.id.navigation_new_strategy, bundle);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind-0 constructor; the fragment manager is kept in $extra for the null check in onClick.
     */
    public DialogClickListener4(boolean z, Context context, CallFilterModel.FilterModelsShare filterModelsShare, NavController navController, FragmentManager fragmentManager, Dialog dialog) {
        this.kind = 0;
        this.$hasCompleted = z;
        this.$context = context;
        this.$share = filterModelsShare;
        this.$navController = navController;
        this.$extra = fragmentManager;
        this.$dialog = dialog;
    }
}
