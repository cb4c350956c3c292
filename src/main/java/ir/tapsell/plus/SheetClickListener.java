/*
 * Click handler for a strategy bottom sheet, where the action code picks one of eight behaviors:
 * reloading strategies with no group selected, navigating to the strategy screen, switching the
 * sheet back to its select view, dismissing the sheet, opening one of two date pickers, or turning
 * the efficiency switch off or on. Each branch reads the owning sheet's view fields at click time.
 * A field that was never set raises Kotlin's uninitialized-property exception carrying a name for
 * that view, so the sheet must have bound its views and dialog before any click arrives.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    // Selects which control of the sheet this listener serves.
    public final int action;
    /**
     * The sheet whose fields every branch reads and changes.
     */
    public final StrategyBottomSheet owner;

    /**
     * Stores the sheet and code without checking either; an out-of-range code is only noticed when
     * clicked, by falling to the default branch.
     */
    public SheetClickListener(StrategyBottomSheet strategyBottomSheet, int i) {
        this.action = i;
        this.owner = strategyBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                StrategyBottomSheet sheet = this.owner;
                // Throws NullPointerException if the owner is null; every branch repeats this
                // check first.
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The selected group is cleared before loadStrategies runs, so the reload sees no
                // group on the sheet.
                sheet.strategyGroup = null;
                sheet.loadStrategies();
                return;
            }
            // Code 1 opens the strategy screen and then closes the sheet.
            case 1: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The navigation argument carries an empty instrument name.
                Bundle bundle = new Bundle();
                bundle.putString("instrument_name", "");
                // Navigation happens before the dialog is checked, so with an unset dialog the
                // screen still changes and the exception follows.
                sheet.navController.navigate(ir.lorritor.bourse.R.id.navigation_strategy, bundle);
                BottomSheetDialog bottomSheetDialog = sheet.dialog;
                if (bottomSheetDialog != null) {
                    // Turned on before dismiss so this close animates.
                    bottomSheetDialog.setDismissWithAnimation(true);
                    // The field is read again as an AppCompatDialog for the dismiss call; it is
                    // the same dialog field.
                    AppCompatDialog appCompatDialog = sheet.dialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        return;
                    } else {
                        // A null on this second read also raises the uninitialized exception.
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
            // Returns the sheet from search mode to selection mode; 0 is View.VISIBLE and 8 is
            // View.GONE.
            case 2: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Views are updated one by one down a nested chain; if one is unset, the views
                // before it have already changed, leaving the sheet half switched.
                View view = sheet.selectStrategyLayout;
                if (view != null) {
                    // Shows the selection layout and, next, the strategies list.
                    view.setVisibility(0);
                    View view2 = sheet.strategiesRecyclerView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        View view3 = sheet.searchStrategyLayout;
                        if (view3 != null) {
                            // The search layout, switch row, header and results list are hidden in
                            // this order.
                            view3.setVisibility(8);
                            View view4 = sheet.searchStrategySwitchLayout;
                            if (view4 != null) {
                                view4.setVisibility(8);
                                View view5 = sheet.searchStrategyHeaderLayout;
                                if (view5 != null) {
                                    view5.setVisibility(8);
                                    View view6 = sheet.searchRecyclerView;
                                    if (view6 != null) {
                                        view6.setVisibility(8);
                                        // Hides the empty-result text, then the limit and error
                                        // views.
                                        sheet.emptyText.setVisibility(8);
                                        View view7 = sheet.limitView;
                                        if (view7 != null) {
                                            view7.setVisibility(8);
                                            View view8 = sheet.errorView;
                                            if (view8 != null) {
                                                view8.setVisibility(8);
                                                TextView textView = sheet.titleText;
                                                if (textView != null) {
                                                    // The title becomes fixed Persian title text.
                                                    textView.setText("انتخاب استراتژی");
                                                    View view9 = sheet.myStrategiesText;
                                                    if (view9 != null) {
                                                        // The my-strategies link is shown and the back text
                                                        // hidden, completing the select view.
                                                        view9.setVisibility(0);
                                                        View view10 = sheet.backText;
                                                        if (view10 != null) {
                                                            view10.setVisibility(8);
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("txt_back");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("txt_my_strategies");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("txt_title");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("error");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("limit");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSearch");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("linear_search_strategy_header");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("linear_search_strategy_switch");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("linear_search_strategy");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("linear_select_strategy");
                    throw null;
                }
            }
            // Only dismisses the sheet, with the same animation flag and unset checks as code 1
            // but no navigation.
            case 3: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                BottomSheetDialog bottomSheetDialog2 = sheet.dialog;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.setDismissWithAnimation(true);
                    AppCompatDialog appCompatDialog2 = sheet.dialog;
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
            case 4: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Codes 4 and 5 both open the date picker and differ only in the boolean passed.
                sheet.showDatePicker(false);
                return;
            }
            case 5: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.showDatePicker(true);
                return;
            }
            case 6: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Code 6 unchecks the efficiency switch, and the default branch checks it.
                SwitchCompat switchCompat = sheet.efficiencySwitch;
                if (switchCompat != null) {
                    switchCompat.setChecked(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("check_search_strategy_efficiency");
                    throw null;
                }
            }
            // Any code other than 0 to 6 lands here, so an unexpected code turns the efficiency
            // switch on rather than failing.
            default: {
                StrategyBottomSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                SwitchCompat switchCompat2 = sheet.efficiencySwitch;
                if (switchCompat2 != null) {
                    switchCompat2.setChecked(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("check_search_strategy_efficiency");
                    throw null;
                }
            }
        }
    }
}
