/*
 * Routes a click to one of three unrelated actions picked by the action code set in the
 * constructor: applying edited table rows to a chart series, confirming a gold withdraw request,
 * or adding the selected instrument to the chart favorites. Each constructor fills the same ten
 * Object slots with its own arguments under a different mapping. onClick casts each slot back to
 * the type that constructor stored, so what a slot means depends on action. The settings path
 * writes the rows into the series, notifies the callback and dismisses the dialog. The withdraw
 * path passes every slot, and the clicked view, to GoldWithdrawsFragment.onConfirmClick.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.ui.SettingsDialogs;
import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.XChartFunctions;
import ir.lorritor.gold.ui.GoldWithdrawsFragment;
import ir.prirarel.XChartView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    // 0: chart series settings, 1: gold withdraw request, 2: chart favorites
    public final int action;
    /**
     * These slots hold different objects for each action. Check the constructors for what goes
     * where, and keep the casts in onClick matched to them whenever either side changes.
     */
    public final Object target;
    public final View anchorView;
    public final Object input;
    public final Object output;
    public final Object label;
    public final Object extra;
    public final Object owner;
    public final Object items;
    public final Object receiver;
    /**
     * This is the only slot with a fixed type. The settings path dismisses it, the withdraw path
     * passes it on, and the favorites path hands it to populateFavorites.
     */
    public final BottomSheetDialog dialog;

    /**
     * Builds the favorites listener (action 2). input gets the preferences, output the Gson, label
     * the instrument field, extra the grid, owner the activity and receiver the chart view.
     */
    public ActionClickListener(SerializableHolders.GenericHolder selectedFavorite, ConstraintLayout favoritesLayout,
                               ArrayList arrayListFavorites, SharedPreferences sharedPref, Gson gson,
                               AutoCompleteTextView txt_instrument, GridLayout grid_favorites,
                               XChartActivity activity, XChartView chartView, BottomSheetDialog dialog) {
        this.action = 2;
        this.target = selectedFavorite;
        this.anchorView = favoritesLayout;
        this.items = arrayListFavorites;
        this.input = sharedPref;
        this.output = gson;
        this.label = txt_instrument;
        this.extra = grid_favorites;
        this.owner = activity;
        this.receiver = chartView;
        this.dialog = dialog;
    }

    /**
     * Builds the series settings listener (action 0). items must start with the inverted-checkbox
     * row and be followed by one row per level. owner holds the second line color row and receiver
     * the callback to notify.
     */
    public ActionClickListener(ChartSeries series, TableRow rowColor, TableRow rowTransparency,
                               ArrayList arrayRowsLevels, TableRow rowText, TableRow rowTxtColor,
                               TableRow rowLine1Color, TableRow rowLine2Color,
                               SettingsDialogs.SettingsApplyCallback callback, BottomSheetDialog dialog) {
        this.action = 0;
        this.target = series;
        this.anchorView = rowColor;
        this.input = rowTransparency;
        this.items = arrayRowsLevels;
        this.output = rowText;
        this.label = rowTxtColor;
        this.extra = rowLine1Color;
        this.owner = rowLine2Color;
        this.receiver = callback;
        this.dialog = dialog;
    }

    /**
     * Builds the withdraw listener (action 1). Unlike the other constructors, items holds the
     * account name TextView and receiver holds the loading view.
     */
    public ActionClickListener(GoldWithdrawsFragment fragment, View view, EditText balanceIn, SerializableHolders.LongHolder balanceOut,
                               SerializableHolders.GenericHolder recieptNumber, SerializableHolders.LongHolder dateGreg,
                               SerializableHolders.GenericHolder shabaNumber, TextView accountName,
                               View linearLoading, BottomSheetDialog dialog) {
        this.action = 1;
        this.target = fragment;
        this.anchorView = view;
        this.input = balanceIn;
        this.output = balanceOut;
        this.label = recieptNumber;
        this.extra = dateGreg;
        this.owner = shabaNumber;
        this.items = accountName;
        this.receiver = linearLoading;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any action value other than 0 or 1 falls through to the favorites path.
        switch (action) {
            case 0: {
                ChartSeries series = (ChartSeries) target;
                // The current line color is passed as the default for reading the color row.
                int defaultColor = series.getLineColor();
                series.setLineColor(IndicatorRowBuilder.readColor((TableRow) anchorView, defaultColor));

                // The line width is read from the row in input, with the current width passed as
                // the default.
                float defaultTransparency = series.getLineWidth();
                series.setLineWidth(IndicatorRowBuilder.readFloat((TableRow) input, defaultTransparency));

                // levels
                boolean isFibExtension = series instanceof FibExtensionDrawing;
                // Only FibExtensionDrawing, FibRetracementDrawing and SeriesTypeLevels series have
                // level rows; every other series skips this block.
                if (isFibExtension || series instanceof FibRetracementDrawing ||
                        series instanceof SeriesTypeLevels) {
                    ArrayList arrayRowsLevels = (ArrayList) items;
                    // The first row is taken off the front of the list as the inverted-checkbox
                    // row, and the rows left are the level rows.
                    TableRow rowInverted = (TableRow) arrayRowsLevels.remove(0);
                    ArrayList<Float> levelValuesList = new ArrayList<>();
                    for (Object row : arrayRowsLevels) {
                        // Each level row is read as a value plus an enabled flag, with false and 0
                        // as defaults. Disabled rows are dropped, so with three rows where the
                        // second is unchecked, floatLevels ends up with two values.
                        IndicatorRowBuilder.FloatRowValue rowValue = IndicatorRowBuilder.readFloatAndFlag((TableRow) row, false, 0f);
                        if (rowValue.enabled)
                            levelValuesList.add(rowValue.value);
                    }

                    //convert float ArrayList to float[]
                    float[] floatLevels = new float[levelValuesList.size()];
                    // Unboxes each Float into the primitive array that the level setters take.
                    for (int i = 0; i < floatLevels.length; i++) {
                        floatLevels[i] = levelValuesList.get(i);
                    }

                    // The flag is true only for a series in log view. Because && short-circuits,
                    // the checkbox row is not read at all when the series is not in log view.
                    if (isFibExtension)
                        ((FibExtensionDrawing) series).reinitialize(series.logView && IndicatorRowBuilder.readCheckbox(rowInverted,
                                ((FibExtensionDrawing) series).reversed), floatLevels);
                    else if (series instanceof FibRetracementDrawing)
                        ((FibRetracementDrawing) series).updateLevels(series.logView && IndicatorRowBuilder.readCheckbox(rowInverted,
                                ((FibRetracementDrawing) series).inverted), floatLevels);
                    else //series is SeriesTypeLevels
                        ((SeriesTypeLevels) series).setLevels(floatLevels);
                }

                // text and text color
                if (series instanceof ChartTextLabel) {
                    ((ChartTextLabel) series).text = IndicatorRowBuilder.readText((TableRow) output, ((ChartTextLabel) series).text);
                    ((ChartTextLabel) series).color = IndicatorRowBuilder.readColor((TableRow) label, ((ChartTextLabel) series).color);
                }

                //lines 1,2
                if (series instanceof SeriesTypeTwoLine) {
                    int[] twoColors = new int[2];
                    // Each of the two line colors is read with its current color as the default,
                    // and both are then set together in one call.
                    twoColors[0] = IndicatorRowBuilder.readColor((TableRow) extra, ((SeriesTypeTwoLine) series).colors[0]);
                    twoColors[1] = IndicatorRowBuilder.readColor((TableRow) owner, ((SeriesTypeTwoLine) series).colors[1]);
                    ((SeriesTypeTwoLine) series).setColors(twoColors);
                }

                ((SettingsDialogs.SettingsApplyCallback) receiver).onSettingsApplied(series, false);
                // The callback is notified with false before the sheet closes.
                dialog.dismiss();
                return;
            }
            case 1: {
                // Casts every slot back in constructor order and passes them on together with the
                // dialog and the clicked view.
                GoldWithdrawsFragment.onConfirmClick((GoldWithdrawsFragment) target, anchorView, (EditText) input,
                        (SerializableHolders.LongHolder) output, (SerializableHolders.GenericHolder) label,
                        (SerializableHolders.LongHolder) extra, (SerializableHolders.GenericHolder) owner,
                        (TextView) items, (View) receiver, dialog, v);
                return;
            }
            default: {
                SerializableHolders.GenericHolder selectedFavorite = (SerializableHolders.GenericHolder) target;
                // Each slot is null-checked before any work is done, and a check throws as soon as
                // a slot is null.
                Intrinsics.checkNotNullParameter(selectedFavorite, "$selectedFavorite");
                ArrayList arrayListFavorites = (ArrayList) items;
                Intrinsics.checkNotNullParameter(arrayListFavorites, "$arrayListFavorites");
                Gson gson = (Gson) output;
                Intrinsics.checkNotNullParameter(gson, "$gson");
                EditText txt_instrument = (AutoCompleteTextView) label;
                Intrinsics.checkNotNullParameter(txt_instrument, "$txt_instrument");
                GridLayout grid_favorites = (GridLayout) extra;
                Intrinsics.checkNotNullParameter(grid_favorites, "$grid_favorites");
                XChartActivity activity = (XChartActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                XChartView chartView = (XChartView) receiver;
                Intrinsics.checkNotNullParameter(chartView, "$chartView");
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Object selected = selectedFavorite.value;
                ConstraintLayout favoritesLayout = (ConstraintLayout) anchorView;
                // With nothing selected, only a short warning is shown and the list stays
                // unchanged.
                if (selected == null) {
                    SnackbarHelper.Companion messenger = SnackbarHelper.Companion;
                    Intrinsics.checkNotNull(favoritesLayout);
                    messenger.showWarningShort(favoritesLayout, "ابزاری انتخاب نکرده اید!");
                } else if (arrayListFavorites.size() >= 20) {
                    SnackbarHelper.Companion messenger = SnackbarHelper.Companion;
                    Intrinsics.checkNotNull(favoritesLayout);
                    messenger.showWarningShort(favoritesLayout, "حداکثر 20 ابزار می توانید اضافه کنید!");
                } else {
                    //set on preference
                    arrayListFavorites.add(selectedFavorite.value);
                    SharedPreferences sharedPref = (SharedPreferences) input;
                    // The whole list is written as JSON under xchart_favorites. apply queues the
                    // write rather than waiting for it.
                    sharedPref.edit().putString("xchart_favorites", gson.toJson(arrayListFavorites)).apply();
                    //refresh ui
                    XChartFunctions.Factory.populateFavorites(grid_favorites, arrayListFavorites, activity, chartView, dialog, sharedPref, gson);
                    // The instrument field is cleared only after a successful add.
                    txt_instrument.getText().clear();
                }
                return;
            }
        }
    }
}
