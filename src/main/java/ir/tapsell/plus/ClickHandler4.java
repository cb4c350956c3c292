/*
 * One click listener holds up to five captured objects and picks its action from branch; onClick
 * casts the stored fields to the types that case expects. Case 0 removes a text view and adds the
 * item list to a container in chunks. Cases 1 to 4 pass their objects on to static click handlers
 * of the gold deposit, info, membership and search screens. Cases 5 and 6 open a watcher or notes
 * sheet in the chart activity only for a user with a phone number, and otherwise show a warning.
 * Any other branch applies a chosen favorite to the chart. The slot a value lands in differs by
 * branch, so constructor and case must agree.
 */
package ir.tapsell.plus;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.calls.ChartService;
import ir.lorritor.bourse.calls.UserApi;
import ir.lorritor.bourse.ui.EmptyInstrumentCountListener;
import ir.lorritor.bourse.ui.InfoFragment;
import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.XChartFunctions;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet;
import ir.lorritor.bourse.ui.search.SearchFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import ir.lorritor.gold.ui.GoldDepositBottomSheetFragment;
import ir.prirarel.XChartView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ClickHandler4
        implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int branch;
    /**
     * target, view, items, callback and container are untyped slots, and each case in onClick
     * reads them as its own types, so their meaning depends on branch.
     */
    public final Object target;
    public final Object view;
    public final Object items;
    public final Object callback;
    public final Object container;

    /**
     * General constructor: the caller sets branch and must fill each slot with the type that
     * branch's case casts to; otherwise onClick throws ClassCastException.
     */
    public ClickHandler4(Object target, Object container, Object view, Object items, Object callback, int branch) {
        this.branch = branch;
        this.target = target;
        this.container = container;
        this.view = view;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Sets branch 0: text views are removed from linearLayout, and function2 receives
     * linearLayout2 with one chunk of the list per call.
     */
    public ClickHandler4(LinearLayout linearLayout, TextView textView, List list, Function2 function2, LinearLayout linearLayout2) {
        this.branch = 0;
        this.target = linearLayout;
        this.view = textView;
        this.items = list;
        // The cast needs function2 to be a Kotlin Lambda instance; any other Function2
        // implementation throws ClassCastException here.
        this.callback = (Lambda) function2;
        this.container = linearLayout2;
    }

    /**
     * Sets branch 4. The fragment goes in target, the view in container, the auto-complete field
     * in items, the label in view and the dialog in callback, matching the casts in case 4.
     */
    public ClickHandler4(SearchFragment searchFragment,
            View view,
            AutoCompleteTextView autoCompleteTextView,
            TextView textView,
            BottomSheetDialog bottomSheetDialog) {
        this.branch = 4;
        this.target = searchFragment;
        this.container = view;
        this.items = autoCompleteTextView;
        this.view = textView;
        this.callback = bottomSheetDialog;
    }

    /**
     * Sets branch 7, which the default case handles: the favorites list goes in target, the
     * activity in container, the chart in items and the dialog in callback.
     */
    public ClickHandler4(TextView textView,
            ArrayList arrayList,
            XChartActivity xChartActivity,
            XChartView xChartView,
            BottomSheetDialog bottomSheetDialog) {
        this.branch = 7;
        this.view = textView;
        this.target = arrayList;
        this.container = xChartActivity;
        this.items = xChartView;
        this.callback = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Copies fields into locals. The view parameter is the tapped view, while label holds the
        // stored view field.
        Object callback = this.callback;
        Object items = this.items;
        Object container = this.container;
        Object target = this.target;
        Object label = this.view;
        switch (branch) {
            case 0: {
                LinearLayout linearLayout = (LinearLayout) target;
                TextView textView = (TextView) label;
                List itemList = (List) items;
                // Throws if the captured list is null, before any view is removed.
                Intrinsics.checkNotNullParameter(itemList, "$items");
                Function2 addRow = (Function2) callback;
                LinearLayout rowContainer = (LinearLayout) container;
                linearLayout.removeView(textView);
                // Items are handed over in chunks of ten.
                for (Object chunk : kotlin.collections.CollectionsKt.chunked((Iterable) itemList, 10)) {
                    // For 25 items addRow runs three times, with lists of 10, 10 and 5. An empty
                    // list adds no rows, but the text view is still removed.
                    addRow.invoke(rowContainer, chunk);
                }
                return;
            }
            case 1: {
                SerializableHolders.LongHolder selectedDepositAmount = (SerializableHolders.LongHolder) items;
                SerializableHolders.GenericHolder selectedConfirmedOrder = (SerializableHolders.GenericHolder) callback;
                // Here container and label also hold holders; all five stored objects plus the
                // tapped view go to GoldDepositBottomSheetFragment.onConfirmClick.
                GoldDepositBottomSheetFragment.onConfirmClick((GoldDepositBottomSheetFragment) target, (SerializableHolders.LongHolder) container, (SerializableHolders.GenericHolder) label, selectedDepositAmount, selectedConfirmedOrder, view);
                return;
            }
            case 2: {
                SerializableHolders.FloatHolder bid = (SerializableHolders.FloatHolder) items;
                SerializableHolders.FloatHolder ask = (SerializableHolders.FloatHolder) callback;
                // The bid and ask holders are read when the click happens, so values set on them
                // after this listener was built are the ones passed on.
                InfoFragment.openAdvancedChart((InfoFragment) target, (ChartService.Info) container, (Number) label, bid.value, ask.value, view);
                return;
            }
            case 3: {
                MembershipFragment fragment = (MembershipFragment) items;
                BottomSheetDialog membershipUpgradeDialog = (BottomSheetDialog) callback;
                // The two radio buttons come from target and container, the fragment from items
                // and the upgrade dialog from callback.
                MembershipFragment.onUpgradeConfirmClick((RadioButton) target, (RadioButton) container, (View) label, fragment, membershipUpgradeDialog, view);
                return;
            }
            case 4: {
                TextView textView2 = (TextView) label;
                BottomSheetDialog dialog = (BottomSheetDialog) callback;
                // Passes the stored objects and the tapped view to
                // SearchFragment.onConfirmWatcherClick.
                SearchFragment.onConfirmWatcherClick((SearchFragment) target, (View) container, (AutoCompleteTextView) items, textView2, dialog, view);
                return;
            }
            case 5: {
                XChartActivity activity = (XChartActivity) target;
                // Each captured value is null-checked first, so a null throws before any sheet or
                // warning is shown.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                String instrumentId = (String) label;
                Intrinsics.checkNotNullParameter(instrumentId, "$id");
                ImageView watcherIcon = (ImageView) items;
                Intrinsics.checkNotNullParameter(watcherIcon, "$img_watcher");
                AppCompatDialog dialog = (BottomSheetDialog) callback;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Reads the current user from AppState. The sheet opens only when that user exists
                // and has a non-blank phone number.
                AppState.Companion.getClass();
                UserApi.User currentUser = AppState.currentUser;
                if (currentUser != null) {
                    String phoneNumber = currentUser.getPhoneNumber();
                    if (phoneNumber != null) {
                        // isBlank treats an empty or whitespace-only number as missing, which
                        // sends the click to the warning path.
                        boolean hasPhone = !StringsKt.isBlank(phoneNumber);
                        if (hasPhone) {
                            Object layout = (View) container;
                            Intrinsics.checkNotNull(layout);
                            // The watcher manager is built for the stored layout and instrument
                            // id. It shows the inflated sheet_watcher view with the watcher icon,
                            // then the current dialog is dismissed.
                            WatcherManager watcherManager = new WatcherManager(activity, (View) layout, null, instrumentId);
                            Object sheetView = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.sheet_watcher, null);
                            Intrinsics.checkNotNull(sheetView);
                            watcherManager.showWatcherSheet((View) sheetView, watcherIcon);
                            dialog.dismiss();
                            return;
                        }
                    }
                }
                // Without a usable phone number the dialog stays open. A short warning appears on
                // the activity's R.id.relative layout and the event is logged.
                RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.relative);
                SnackbarHelper.Companion messenger = SnackbarHelper.messenger;
                Intrinsics.checkNotNull(root);
                messenger.showWarningShort(root, "\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u0648\u062f\u0646 \u0646\u0645\u0627\u062f \u062f\u0631 \u062f\u06cc\u062f\u0647\u200c\u0628\u0627\u0646 \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f");
                Helpers.Factory.logEvent("XChart Watcher Add Register Alert");
                return;
            }
            case 6: {
                XChartActivity activity = (XChartActivity) target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                String title = (String) items;
                Intrinsics.checkNotNullParameter(title, "$title");
                BottomSheetDialog dialog = (BottomSheetDialog) callback;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AppState.Companion.getClass();
                UserApi.User currentUser = AppState.currentUser;
                if (currentUser != null) {
                    String phoneNumber = currentUser.getPhoneNumber();
                    if (phoneNumber != null) {
                        boolean hasPhone = !StringsKt.isBlank(phoneNumber);
                        if (hasPhone) {
                            // Same user check as case 5, but it opens the notes sheet.
                            // NotesBottomSheet gets the activity, the anchor view, a fresh layout
                            // inflater, the instrument id, the title and an
                            // EmptyInstrumentCountListener.
                            Object sheet = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.sheet_notes, null);
                            Object anchor = (View) container;
                            Intrinsics.checkNotNull(anchor);
                            LayoutInflater layoutInflater = activity.getLayoutInflater();
                            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                            String instrumentId = (String) label;
                            Intrinsics.checkNotNull(instrumentId);
                            EmptyInstrumentCountListener countListener = new EmptyInstrumentCountListener();
                            NotesBottomSheet notesSheet = new NotesBottomSheet(activity, (View) anchor, null, layoutInflater, instrumentId, title, countListener);
                            Intrinsics.checkNotNull(sheet);
                            notesSheet.showSheet((View) sheet);
                            dialog.dismiss();
                            return;
                        }
                    }
                }
                // As in case 5 the dialog stays open and a warning and a log event follow; only
                // the message and the event name differ.
                RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.relative);
                SnackbarHelper.Companion messenger = SnackbarHelper.messenger;
                Intrinsics.checkNotNull(root);
                messenger.showWarningShort(root, "\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u0648\u062f\u0646 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f");
                Helpers.Factory.logEvent("XChart Note Add Register Alert");
                return;
            }
            // Reached for branch 7 and for any branch value not listed above.
            default: {
                // The tapped view's tag must parse as an int, or NumberFormatException is thrown.
                // An index outside the list throws IndexOutOfBoundsException.
                View option = (TextView) label;
                ArrayList favorites = (ArrayList) target;
                XChartActivity activity = (XChartActivity) container;
                XChartView chart = (XChartView) items;
                BottomSheetDialog dialog = (BottomSheetDialog) callback;
                // The tapped view's tag holds the index of the chosen favorite.
                XChartFunctions.XChartFavorite favorite = (XChartFunctions.XChartFavorite) favorites.get(Integer.parseInt(option.getTag().toString()));
                // A favorite with an indicator type adds that indicator to the chart. Otherwise
                // its drawing type, if there is one, becomes the chart setting. With neither, only
                // the dialog closes.
                IndicatorType indicator = favorite.indicatorType;
                if (indicator != null) {
                    XChartFunctions.Factory.getClass();
                    XChartFunctions.Factory.addIndicator(activity, chart, indicator);
                } else {
                    AnnotationType drawing = favorite.drawingType;
                    if (drawing != null) {
                        chart.setSettings(drawing);
                    }
                }
                // The dialog is dismissed on every path that reaches this point in the default
                // case.
                dialog.dismiss();
                return;
            }
        }
    }
}
