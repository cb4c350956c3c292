/*
 * Routes clicks from many screens through one View.OnClickListener. The kind chosen at
 * construction picks a branch in onClick, and host, arg1 and arg2 carry that branch's objects,
 * which the branch casts to the types it expects. Most branches forward to a handler elsewhere.
 * The rest act inline, for example copying a name and clicking a save button, navigating with a
 * Bundle, applying a chosen time frame, or toggling a chart's log scale. A mismatch between kind
 * and the stored objects surfaces only at click time as a ClassCastException.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.RetrofitClient;
import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.TimeFrameComponent;
import ir.lorritor.bourse.adapters.PortfolioAdapter;
import ir.lorritor.bourse.adapters.SearchFilterModelAdapter;
import ir.lorritor.bourse.adapters.SearchResultAdapter;
import ir.lorritor.bourse.adapters.SearchWatcherStrategyAdapter;
import ir.lorritor.bourse.adapters.ShareholderQuestionAdapter;
import ir.lorritor.bourse.adapters.SocialAdapter;
import ir.lorritor.bourse.adapters.SocialStoryShowPollOptionAdapter;
import ir.lorritor.bourse.calls.CallFilterModel;
import ir.lorritor.bourse.calls.CallPortfolio;
import ir.lorritor.bourse.calls.CallStrategy;
import ir.lorritor.bourse.calls.PollApi;
import ir.lorritor.bourse.calls.WatcherApi;
import ir.lorritor.bourse.ui.ShareDialogListener;
import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.filtermodel.SearchFilterModelFragment;
import ir.lorritor.bourse.ui.option.OptionChainFragment;
import ir.lorritor.bourse.ui.social.SocialActions2;
import ir.lorritor.bourse.ui.social.SocialImageFragment;
import ir.lorritor.broker.adapters.SearchAdapter;
import ir.prirarel.ViewHolder;
import ir.prirarel.XChartView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

// One click listener shared by many screens; "kind" selects the action.
public final class SharedClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; values 0 to 20 have their own case, and any other value falls
   * to the default branch.
   */
  public final int kind;
  /**
   * Untyped payloads; each branch casts them, so their meaning depends entirely on kind.
   */
  public final Object host;
  public final Object arg1;
  public final Object arg2;

  /**
   * Argument order differs from field order: host comes first, then kind, then the two arguments.
   */
  public SharedClickListener(Object obj, int i, Object obj2, Object obj3) {
    this.kind = i;
    this.host = obj;
    this.arg1 = obj2;
    this.arg2 = obj3;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object second = this.arg2;
    Object first = this.arg1;
    Object host = this.host;
    switch (kind) {
      case 0:
        // Branches 0 to 3 and 5 to 13 pass their objects straight to a handler elsewhere, most
        // along with the clicked view; their casts fix what the constructor must have been given.
        OptionChainFragment.confirmOptionChainSettings((OptionChainFragment) host, (Spinner) first, (BottomSheetDialog) second, view);
        return;
      case 1:
        ((OptionChainFragment) host).openBaseStockInstrument((String) first, (String) second, (OptionChainFragment) host);
        return;
      case 2:
        PollVoteSubmit.submit(host, first, second);
        return;
      case 3:
        PortfolioAdapter.showFeeInfo((Ref.BooleanRef) host, (CallPortfolio.Portfolio) first, (PortfolioAdapter) second, view);
        return;
      case 4:
        // Copies the name typed in the dialog into the sheet's name field, then clicks the sheet's
        // save button so its own save path runs, and only after that closes the dialog.
        PortfolioGroupSheet groupSheet = (PortfolioGroupSheet) host;
        Intrinsics.checkNotNullParameter(groupSheet, "this$0");
        EditText edit_portfolio_name = (EditText) first;
        Intrinsics.checkNotNullParameter(edit_portfolio_name, "$edit_portfolio_name");
        Dialog dialog2 = (Dialog) second;
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
        TextView textView = groupSheet.nameEdit;
        // The null checks on nameEdit and saveButton throw Kotlin's uninitialized-property
        // exception, so the sheet's views must be bound before this click can happen.
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("edit_name");
          throw null;
        }
        textView.setText(edit_portfolio_name.getText());
        View view2 = groupSheet.saveButton;
        if (view2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("btn_save");
          throw null;
        }
        view2.performClick();
        dialog2.dismiss();
        return;
      case 5:
        SearchAdapter.openSymbol((SearchAdapter) host, (SearchAdapter.SearchResultViewHolder) first, (BrokerSymbolSearchResult) second, view);
        return;
      case 6:
        SearchFilterModelAdapter.onWatcherClick((SearchFilterModelAdapter) host, (CallFilterModel.FilterModelInstrument) first, (SearchFilterModelAdapter.SearchFilterModelViewHolder) second, view);
        return;
      case 7:
        SearchFilterModelFragment.openWatcherSheet((SearchFilterModelFragment) host, (String) first, (ImageView) second, view);
        return;
      case 8:
        SearchResultAdapter.onRowClick((SearchResultAdapter) host, (SearchResultAdapter.SearchResultViewHolder) first, (InstrumentSearchApi.Result) second, view);
        return;
      case 9:
        SearchWatcherStrategyAdapter.onSignalClick((SearchWatcherStrategyAdapter) host, (CallStrategy.StrategyEnterExit) first, (SearchWatcherStrategyAdapter.SignalHistoryViewHolder) second, view);
        return;
      case 10:
        ShareholderQuestionAdapter.onQuestionClick((ShareholderQuestion) host, (ShareholderQuestionAdapter.ShareholderQuestionViewHolder) first, (ShareholderQuestionAdapter) second, view);
        return;
      case 11:
        SocialAdapter.onTagClick((SocialAdapter.ChatViewHolder) host, (String) first, (SocialAdapter) second, view);
        return;
      case 12:
        ((SocialImageFragment) host).showSaveDialog((String) first, (String) second);
        return;
      case 13:
        SocialStoryShowPollOptionAdapter.onOptionClick((SocialStoryShowPollOptionAdapter) host, (SocialStoryShowPollOptionAdapter.BuySignalViewHolder) first, (SocialApi.StoryPollOption) second, view);
        return;
      case 14:
        NavController navController = (NavController) first;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Dialog dialog3 = (Dialog) second;
        Intrinsics.checkNotNullParameter(dialog3, "$dialog");
        // Opens the personal chat tabs for the strategy's author; the same user id goes into both
        // show_user_id and show_user_personal_id, and the dialog is dismissed after navigating.
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        CallStrategy.StrategyShare strategyShare = (CallStrategy.StrategyShare) host;
        bundle.putString("title", strategyShare.getUsername());
        bundle.putString("show_user_id", strategyShare.getUser_id());
        bundle.putString("show_user_personal_id", strategyShare.getUser_id());
        navController.navigate(ir.lorritor.bourse.R.id.navigation_chat_personal_tabs, bundle);
        dialog3.dismiss();
        return;
      case 15:
        NavController navController2 = (NavController) first;
        Intrinsics.checkNotNullParameter(navController2, "$navController");
        Dialog dialog4 = (Dialog) second;
        Intrinsics.checkNotNullParameter(dialog4, "$dialog");
        Bundle bundle2 = new Bundle();
        // Passes the credit amount from the verify result to the credit screen, then dismisses the
        // dialog only if it is still showing.
        bundle2.putInt("credit_needed", ((CallStrategy.VerifyCodeResult) host).getCredit_needed());
        navController2.navigate(ir.lorritor.bourse.R.id.navigation_credit, bundle2);
        if (dialog4.isShowing()) {
          dialog4.dismiss();
          return;
        }
        return;
      case 16:
        int initialFlag = TimeFrameComponent.initialFlag;
        SerializableHolders.IntHolder selectedTimeFrame = (SerializableHolders.IntHolder) host;
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "$selectedTimeFrame");
        TimeFrameComponent component = (TimeFrameComponent) first;
        Intrinsics.checkNotNullParameter(component, "this$0");
        Dialog dialog5 = (Dialog) second;
        Intrinsics.checkNotNullParameter(dialog5, "$dialog");
        // A stored value of 0 is replaced by the component's current selectedMinutes: 0 with
        // selectedMinutes 15 applies 15, and any nonzero value is applied as is.
        if (selectedTimeFrame.value == 0) {
          selectedTimeFrame.value = component.selectedMinutes;
        }
        component.setTimeFrameMinutes(selectedTimeFrame.value);
        TimeFrameComponent.TimeFrameChangeListener timeFrameChangeListener = component.timeFrameChangeListener;
        if (timeFrameChangeListener != null) {
          // The listener gets the value read back through getTimeFrameMinutes, not the raw
          // selection, and is skipped when none is set.
          timeFrameChangeListener.onTimeFrameChanged(component.getTimeFrameMinutes());
        }
        if (dialog5.isShowing()) {
          dialog5.dismiss();
          return;
        }
        return;
      case 17:
        float scale = ViewHolder.smallTextSize;
        ViewHolder holder = (ViewHolder) host;
        // getClass() here only forces a NullPointerException when host is null.
        holder.getClass();
        LegendClickListener clickListener = (LegendClickListener) first;
        if (clickListener != null) {
          clickListener.onClick((IndicatorConfig) second);
        }
        // The view's tag must hold a Boolean; its negation becomes the visibility shown by the
        // icon, after the legend callback has run with the indicator.
        boolean booleanValue = !((Boolean) view.getTag()).booleanValue();
        holder.setVisibilityIcon((ImageView) view, booleanValue);
        return;
      case 18:
        ((WatcherGroupManager) host).saveName((EditText) first, (Dialog) second);
        return;
      case 19:
        ((WatcherManager) host).saveName((EditText) first, (Dialog) second);
        return;
      case 20:
        XChartView chartView = (XChartView) host;
        Intrinsics.checkNotNullParameter(chartView, "$chartView");
        XChartActivity activity2 = (XChartActivity) second;
        Intrinsics.checkNotNullParameter(activity2, "$activity");
        // Flips the chart's log scale, then reads enableLog back to tint the icon: blue when log
        // is on, the primary label color when it is off.
        chartView.setEnableLog(!chartView.enableLog);
        ColorStateList colorStateList = ContextCompat.getColorStateList(activity2, chartView.enableLog ? ir.lorritor.bourse.R.color.newUIBlue : ir.lorritor.bourse.R.color.newUILabelPrimary);
        ImageViewCompat.setImageTintList((ImageView) first, colorStateList);
        return;
      default:
        // Any kind not listed above, including values outside 0 to 20, lands here and shows a
        // confirmation dialog with four fixed strings; a ShareDialogListener built from the chart
        // and the bottom sheet is passed along, with the final flag set to true.
        XChartActivity activity3 = (XChartActivity) host;
        XChartView chartView2 = (XChartView) first;
        Intrinsics.checkNotNullParameter(chartView2, "$chartView");
        BottomSheetDialog dialog8 = (BottomSheetDialog) second;
        SocialActions2.instance.showConfirmDialog(activity3,
                "\u062d\u0630\u0641 \u0647\u0645\u0647 \u062e\u0637\u0648\u0637",
                "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u0645\u0647 \u062e\u0637\u0648\u0637 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f",
                "\u062d\u0630\u0641", "\u0627\u0646\u0635\u0631\u0627\u0641",
                new ShareDialogListener(chartView2, dialog8), true);
        return;
    }
  }

  /**
   * Shortcut for kind 1: stores the two strings as arg1 and arg2 and the fragment as host,
   * matching what case 1 casts.
   */
  public SharedClickListener(String str, String str2, OptionChainFragment optionChainFragment) {
    this.kind = 1;
    this.arg1 = str;
    this.arg2 = str2;
    this.host = optionChainFragment;
  }
}
