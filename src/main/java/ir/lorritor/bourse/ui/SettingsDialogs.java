/*
 * Builds the chart screen's pickers and settings sheets: plain and icon list dialogs, a property
 * sheet for a drawn series, an indicator sheet and a whole-chart sheet. Each sheet inflates the
 * same layout, limits its width, shows it, fills the settings table with rows from XChartSettings
 * or IndicatorRowBuilder, and wires reset, confirm and cancel to listeners that hold the very row
 * objects in the table. The shown confirm paths read rows back into a config or style, pass it to
 * SettingsApplyCallback and then dismiss. Every dialog casts its Context to Activity, so a
 * non-Activity context throws ClassCastException.
 */
package ir.lorritor.bourse.ui;

import ir.tapsell.plus.ClickDispatcher8;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.adapters.IconRecArrayAdapter;
import ir.lorritor.bourse.adapters.RecArrayAdapter;
import ir.tapsell.plus.ActionClickListener;
import ir.tapsell.plus.ArrowAnnotation;
import ir.tapsell.plus.ChartSeries;
import ir.tapsell.plus.ChartStyle2;
import ir.tapsell.plus.ChartTextLabel;
import ir.tapsell.plus.ClickHandler2;
import ir.tapsell.plus.ListDialogItemClickListener;
import ir.tapsell.plus.OnListItemPickedListener;
import ir.tapsell.plus.DialogActionClickListener;
import ir.tapsell.plus.DialogClickListener2;
import ir.tapsell.plus.FibExtensionDrawing;
import ir.tapsell.plus.FibRetracementDrawing;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.IndicatorRowBuilder;
import ir.tapsell.plus.LevelNames;
import ir.tapsell.plus.RectangleShape;
import ir.tapsell.plus.SeriesTypeBar;
import ir.tapsell.plus.SeriesTypeLevels;
import ir.tapsell.plus.SeriesTypeTwoLine;
import ir.tapsell.plus.ThemeUtil;
import ir.tapsell.plus.ScreenHelpers;

import ir.prirarel.XChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Holds only static methods and no fields; sheets share state only through the objects handed to
 * each listener.
 */
public class SettingsDialogs {
    /**
     * Builds the extra rows for fibonacci extension, retracement and time-zone drawings; any other
     * type gets an empty list. Row 0 is always the log-scale check row and level rows follow at 1..n, so callers can find them by
     * position.
     */
    public static ArrayList createLevelRows(ChartSeries cs, Context context, float[] levels) {
        XChartSettings.Factory factory = XChartSettings.Factory;
        ArrayList rows = new ArrayList();
        if (cs instanceof FibExtensionDrawing || cs instanceof FibRetracementDrawing || cs instanceof SeriesTypeLevels) {
            // Only the retracement and extension carry a stored log-lines flag; time zones start
            // unchecked.
            rows.add(factory.createCheckRow(context, "ترسیم بر اساس\nخطوط لگاریتمی", cs instanceof FibRetracementDrawing ? ((FibRetracementDrawing) cs).inverted : cs instanceof FibExtensionDrawing ? ((FibExtensionDrawing) cs).reversed : false, !cs.logView));
            if (cs instanceof SeriesTypeLevels) {
                ((TableRow) rows.get(0)).setVisibility(8);
            }
            // Sorts the caller's array in place; showSeriesSettings passes the series' own levels
            // field, so the stored levels end up ascending.
            Arrays.sort(levels);
            // One row per level name; levels beyond the given values start unchecked at 0
            int i = 1;
            // Worked example: levels {0.5, 0.236} sorted to {0.236, 0.5} with six names gives rows
            // 1 and 2 checked at 0.236 and 0.5 and rows 3 to 6 unchecked at 0. Values past the
            // last name get no row.
            for (String str : cs instanceof SeriesTypeLevels ? LevelNames.levelSeriesValues() : LevelNames.defaultLevelValues()) {
                String str2 = "سطح " + i;
                // i counts from 1 for the label and row position; i2 is the matching 0-based index
                // into levels.
                int i2 = i - 1;
                rows.add(i2 < levels.length ? factory.createFloatCheckRow(context, str2, levels[i2], true) : factory.createFloatCheckRow(context, str2, 0.0f, false));
                i++;
            }
        }
        return rows;
    }

    /**
     * Shows a cancelable titleless dialog listing strArr; the pick reaches listener through
     * ListDialogItemClickListener, which is also handed the dialog and the strings.
     */
    public static void showListDialog(Activity activity, final OnListItemPickedListener listener, String... strArr) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // Feature 1 (no title) must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(1);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        RecyclerView recyclerView = inflate.findViewById(R.id.listItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecArrayAdapter(activity, Arrays.asList(strArr), new ListDialogItemClickListener(listener, dialog, strArr, 0)));
        dialog.show();
    }

    /**
     * Opens the property sheet for a drawn series: width and colour rows for every type, text rows
     * for a text label, two extra colour rows for a two-line series and level rows for fibonacci
     * and level types. Reset and confirm go to listeners holding these rows and cs.
     */
    public static void showSeriesSettings(Context context, final ChartSeries cs, final SettingsApplyCallback settingsApplyCallback) {
        float[] fArr;
        Activity activity = (Activity) context;
        View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        ScreenHelpers.showSheet(Helpers.Factory, bottomSheetDialog, true, 3);
        // The reset button is shown only for these three level-bearing types; every other type
        // hides it.
        if (cs instanceof FibExtensionDrawing || cs instanceof FibRetracementDrawing || (cs instanceof SeriesTypeLevels)) {
            inflate.findViewById(R.id.btn_reset).setVisibility(0);
            // fArr is the series' own levels array, not a copy, and stays null for every other
            // type; createLevelRows builds level rows from it only for the three level-bearing
            // types.
            fArr = cs instanceof FibExtensionDrawing ? ((FibExtensionDrawing) cs).levels : cs instanceof FibRetracementDrawing ? ((FibRetracementDrawing) cs).levels : cs instanceof SeriesTypeLevels ? ((SeriesTypeLevels) cs).levels : null;
        } else {
            inflate.findViewById(R.id.btn_reset).setVisibility(8);
            fArr = null;
        }
        ((TextView) inflate.findViewById(R.id.txt_title)).setText("ویرایش ویژگی\u200cها");
        final TableLayout tableLayout = inflate.findViewById(R.id.table_settings);
        XChartSettings.Factory factory = XChartSettings.Factory;
        String str = "رنگ خطوط";
        if (cs instanceof ChartTextLabel) {
            str = "رنگ پس\u200cزمینه";
        }
        // Checked after the text label, so the pitchfork label wins if cs is both.
        if (cs instanceof SeriesTypeTwoLine) {
            str = "رنگ خط اصلی";
        }
        final TableRow createFloatRow = factory.createFloatRow(context, "پهنای خطوط", cs.getLineWidth(), true);
        final TableRow createColorRow = factory.createColorRow(context, str, cs.getLineColor());
        tableLayout.addView(createFloatRow);
        tableLayout.addView(createColorRow);
        // The width row is hidden, not omitted, so the reset and confirm handlers always get a
        // non-null row.
        if (cs instanceof ArrowAnnotation || (cs instanceof SeriesTypeBar) || (cs instanceof ChartTextLabel) || (cs instanceof RectangleShape)) {
            createFloatRow.setVisibility(8);
        }
        // These four rows stay null unless cs is a text label or a pitchfork; the confirm handler
        // receives them either way.
        TableRow tableRow = null;
        TableRow tableRow2 = null;
        if (cs instanceof ChartTextLabel) {
            ChartTextLabel chartTextLabel = (ChartTextLabel) cs;
            tableRow2 = factory.createTextRow(context, "متن", chartTextLabel.text);
            tableRow = factory.createColorRow(context, "رنگ متن", chartTextLabel.color);
            // Indexes 0 and 1 put the text and text-colour rows above the width and colour rows.
            tableLayout.addView(tableRow2, 0);
            tableLayout.addView(tableRow, 1);
        }
        TableRow tableRow3 = null;
        TableRow tableRow4 = null;
        if (cs instanceof SeriesTypeTwoLine) {
            SeriesTypeTwoLine seriesTypeTwoLine = (SeriesTypeTwoLine) cs;
            TableRow createColorRow2 = factory.createColorRow(context, "رنگ خط 1", seriesTypeTwoLine.colors[0]);
            tableRow4 = factory.createColorRow(context, "رنگ خط 2", seriesTypeTwoLine.colors[1]);
            // Appended after the width and colour rows, before any level rows.
            tableLayout.addView(createColorRow2);
            tableLayout.addView(tableRow4);
            tableRow3 = createColorRow2;
        }
        // Added last, so for level types the table ends with the log row followed by the level
        // rows in order.
        final ArrayList createLevelRows = createLevelRows(cs, context, fArr);
        Iterator it = createLevelRows.iterator();
        while (it.hasNext()) {
            tableLayout.addView((TableRow) it.next());
        }
        // The reset listener gets the same level-row list plus the width and colour rows, so it
        // works on rows already in the table.
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new DialogActionClickListener(createLevelRows, tableLayout, createFloatRow, createColorRow, cs, context, 1));
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(new ActionClickListener(cs, createColorRow, createFloatRow, createLevelRows, tableRow2, tableRow, tableRow3, tableRow4, settingsApplyCallback, bottomSheetDialog));
        // Cancel gets only the sheet; the number passed differs per sheet (9 here, 10 and 8 in the
        // others).
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 9));
        Helpers.Factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }

    /**
     * Same as showListDialog with one icon per string from iArr; ListDialogItemClickListener is built with 1 instead of 0.
     */
    public static void showIconListDialog(Activity activity, final OnListItemPickedListener listener, int[] iArr, String... strArr) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(1);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        RecyclerView recyclerView = inflate.findViewById(R.id.listItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new IconRecArrayAdapter(activity, Arrays.asList(strArr), iArr, new ListDialogItemClickListener(listener, dialog, strArr, 1)));
        dialog.show();
    }

    /**
     * Receives the edited object and a flag: the indicator confirm passes its IndicatorConfig with
     * false, the chart confirm passes its ChartStyle2 with the landscape check.
     */
    public interface SettingsApplyCallback {
        void onSettingsApplied(Object obj, boolean flag);
    }

    /**
     * Opens the sheet for one indicator: rows come from IndicatorRowBuilder for its config, the
     * title appends getIndicatorType, and this sheet makes the delete button visible, whose
     * handler gets the callback, the config and the sheet.
     */
    public static void showIndicatorSettings(Context context, IndicatorConfig indicatorConfig, final SettingsApplyCallback settingsApplyCallback) {
        Activity activity = (Activity) context;
        final View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        ScreenHelpers.showSheet(Helpers.Factory, bottomSheetDialog, true, 3);
        ((TextView) bottomSheetDialog.findViewById(R.id.txt_title)).setText("تنظیمات " + indicatorConfig.getIndicatorType());
        final TableLayout tableLayout = bottomSheetDialog.findViewById(R.id.table_settings);
        // Rows are added in the order createRows returns them, and the same list object is then
        // handed to reset and confirm.
        final ArrayList<TableRow> createRows = IndicatorRowBuilder.createRows(context, indicatorConfig);
        Iterator<TableRow> it = createRows.iterator();
        while (it.hasNext()) {
            tableLayout.addView(it.next());
        }
        inflate.findViewById(R.id.btn_delete).setVisibility(0);
        inflate.findViewById(R.id.btn_delete).setOnClickListener(new ClickHandler2(settingsApplyCallback, 3, indicatorConfig, bottomSheetDialog));
        // Reset and confirm get the same createRows list; resetIndicatorRows refills a list in
        // place instead of replacing it, so a later confirm on that list would read the new rows.
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new ClickDispatcher8(6, createRows, tableLayout, indicatorConfig, context));
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(new ClickDispatcher8(7, createRows, indicatorConfig, settingsApplyCallback, bottomSheetDialog));
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 10));
        Helpers.Factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }

    /**
     * Opens the whole-chart sheet: a ChartStyle2 snapshot of the view feeds the price-line,
     * candle-colour, height and landscape rows, and confirm hands the edited snapshot to
     * applyChartSettings.
     */
    public static void showChartSettings(Context context, final XChartView xChartView, final SettingsApplyCallback settingsApplyCallback) {
        Activity activity = (Activity) context;
        final View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        Helpers.Factory factory = Helpers.Factory;
        ScreenHelpers.showSheet(factory, bottomSheetDialog, true, 3);
        ((TextView) inflate.findViewById(R.id.txt_title)).setText("تنظیمات");
        final TableLayout tableLayout = inflate.findViewById(R.id.table_settings);
        XChartSettings.Factory factory2 = XChartSettings.Factory;
        boolean b2 = ThemeUtil.isLandscape(context);
        // The style copies the view's current width, colors and price height; the edit rows start from
        // this copy, not from the view.
        final ChartStyle2 chartStyle2 = new ChartStyle2(xChartView.getLineWidth(), xChartView.getLineColor(), xChartView.getIncreasingColor(), xChartView.getDecreasingColor(), xChartView.getPriceHeight(), 0, 0.0f, new TreeSet(), new TreeSet(), false, false, false, false);
        TableRow createLeftLineRow = factory2.createLeftLineRow(context, "خط قیمت", chartStyle2.a, chartStyle2.c, null);
        final TableRow createColorRow = factory2.createColorRow(context, "رنگ کندل نزولی", chartStyle2.e);
        final TableRow createColorRow2 = factory2.createColorRow(context, "رنگ کندل صعودی", chartStyle2.d);
        final TableRow createFloatRow = factory2.createFloatRow(context, "نسبت ارتفاع", chartStyle2.b, true);
        final TableRow createCheckRow = factory2.createCheckRow(context, "نمایش نمودار به صورت افقی", b2, false);
        // Table order differs from creation order: the increasing-candle row is added before the
        // decreasing one.
        tableLayout.addView(createLeftLineRow);
        tableLayout.addView(createColorRow2);
        tableLayout.addView(createColorRow);
        tableLayout.addView(createFloatRow);
        tableLayout.addView(createCheckRow);
        // Reset gets the snapshot, the callback and the sheet, but none of the rows.
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new ClickHandler2(chartStyle2, 4, settingsApplyCallback, bottomSheetDialog));
        // The confirm handler also gets b2, the ThemeUtil.isLandscape value read before editing.
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(v -> applyChartSettings(createLeftLineRow, chartStyle2, createFloatRow, createColorRow, createColorRow2, createCheckRow, b2, context, settingsApplyCallback, bottomSheetDialog));
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 8));
        factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }
    /** The indicator sheet's reset: the rows again, from a new config of the same type (its defaults). */
    public static void resetIndicatorRows(ArrayList<TableRow> rows, TableLayout tableLayout, IndicatorConfig indicatorConfig, Context context) {
        // Both are cleared first so the old rows leave the list and the table together;
        // indicatorConfig is only read for its type and keeps any edits already applied to it.
        rows.clear();
        tableLayout.removeAllViews();
        rows.addAll(IndicatorRowBuilder.createRows(context, new IndicatorConfig(indicatorConfig.getIndicatorType())));
        for (TableRow row : rows) {
            tableLayout.addView(row);
        }
        // The new rows were not in the table when the sheet applied its font, so it is applied
        // again here.
        Helpers.Factory.applyFontToViewGroup(tableLayout, false);
    }

    /** The indicator sheet's confirm: the rows' values go into the config before the callback gets it. */
    public static void applyIndicatorRows(ArrayList<TableRow> rows, IndicatorConfig indicatorConfig, SettingsApplyCallback settingsApplyCallback, BottomSheetDialog dialog) {
        // Row values are written into the config before the callback runs; the sheet closes
        // only after that.
        IndicatorRowBuilder.applyRowsToConfig(rows, indicatorConfig);
        // The flag is always false on this path.
        settingsApplyCallback.onSettingsApplied(indicatorConfig, false);
        dialog.dismiss();
    }

    /**
     * The chart sheet's confirm: price line width (the spinner's position) and colour, candle
     * colours and price height go into the style; the callback gets it with the landscape check,
     * which is saved when it changed.
     */
    public static void applyChartSettings(TableRow lineRow, ChartStyle2 style, TableRow heightRow, TableRow decreasingRow, TableRow increasingRow, TableRow landscapeRow, boolean landscape, Context context, SettingsApplyCallback settingsApplyCallback, BottomSheetDialog dialog) {
        // Every read is passed the field it replaces, and the style is edited in place field by
        // field; this is the same ChartStyle2 object built in showChartSettings and held by the
        // reset handler.
        IndicatorRowBuilder.RowValueHolder line = IndicatorRowBuilder.readFullRow(lineRow, style.c, style.a, false);
        style.a = line.value;
        style.c = line.color;
        style.b = IndicatorRowBuilder.readFloat(heightRow, style.b);
        style.e = IndicatorRowBuilder.readColor(decreasingRow, style.e);
        style.d = IndicatorRowBuilder.readColor(increasingRow, style.d);
        boolean newLandscape = IndicatorRowBuilder.readCheckbox(landscapeRow, landscape);
        // The setting is written only when the check changed; for example, opened with false and
        // ticked gives true and one setLandscape call.
        if (newLandscape != landscape) {
            ThemeUtil.setLandscape(context, newLandscape);
        }
        // The callback gets the new check state, not whether it changed.
        settingsApplyCallback.onSettingsApplied(style, newLandscape);
        dialog.dismiss();
    }
}
