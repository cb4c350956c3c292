package ir.lorritor.bourse.ui;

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
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.ar0;
import ir.tapsell.plus.br0;
import ir.tapsell.plus.cr0;
import ir.tapsell.plus.DialogClickListener2;
import ir.tapsell.plus.dr0;
import ir.tapsell.plus.gx;
import ir.tapsell.plus.hj3;
import ir.tapsell.plus.ht0;
import ir.tapsell.plus.it0;
import ir.tapsell.plus.lt0;
import ir.tapsell.plus.mt0;
import ir.tapsell.plus.nt0;
import ir.tapsell.plus.ThemeUtil;
import ir.tapsell.plus.o22;
import ir.tapsell.plus.p10;
import ir.tapsell.plus.q10;
import ir.tapsell.plus.qk;
import ir.tapsell.plus.rt0;
import ir.tapsell.plus.st0;
import ir.tapsell.plus.tn1;
import ir.tapsell.plus.ts;
import ir.tapsell.plus.vt0;

import ir.prirarel.XChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

public class SettingsDialogs {
    /**
     * Builds the extra rows for lt0, mt0 and nt0 series; any other type gets an empty list. Row 0
     * is always the log-scale check row and level rows follow at 1..n, so callers can find them by
     * position.
     */
    public static ArrayList createLevelRows(qk cs, Context context, float[] levels) {
        XChartSettings.Factory factory = XChartSettings.Factory;
        ArrayList rows = new ArrayList();
        if (cs instanceof lt0 || cs instanceof mt0 || cs instanceof nt0) {
            // Only mt0 and lt0 carry a stored log flag; an nt0 starts unchecked.
            rows.add(factory.createCheckRow(context, "ترسیم بر اساس\nخطوط لگاریتمی", cs instanceof mt0 ? ((mt0) cs).u : cs instanceof lt0 ? ((lt0) cs).v : false, !cs.g));
            if (cs instanceof nt0) {
                ((TableRow) rows.get(0)).setVisibility(8);
            }
            // Sorts in place, so the array held by cs is reordered as well; levels must be
            // non-null on this path.
            Arrays.sort(levels);
            // One row per level name; levels beyond the given values start unchecked at 0
            int i = 1;
            for (String str : cs instanceof nt0 ? hj3.e() : hj3.d()) {
                String str2 = "سطح " + i;
                int i2 = i - 1;
                // Example: levels {0.5, 0.2} sort to {0.2, 0.5}, giving level 1 = 0.2 and level 2
                // = 0.5.
                rows.add(i2 < levels.length ? factory.createFloatCheckRow(context, str2, levels[i2], true) : factory.createFloatCheckRow(context, str2, 0.0f, false));
                i++;
            }
        }
        return rows;
    }

    /**
     * Shows strArr as a cancelable list in a plain Dialog; showIconListDialog does the same with
     * icons.
     */
    public static void showListDialog(Activity activity, final dr0 listener, String... strArr) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        dialog.requestWindowFeature(1);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        RecyclerView recyclerView = inflate.findViewById(R.id.listItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecArrayAdapter(activity, Arrays.asList(strArr), new cr0(dialog, strArr, 0)));
        dialog.show();
    }

    /**
     * context must be an Activity, or the cast throws. Reset is offered only for the three types
     * that createLevelRows fills.
     */
    public static void showSeriesSettings(Context context, final qk cs, final SettingsApplyCallback settingsApplyCallback) {
        float[] fArr;
        Activity activity = (Activity) context;
        View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        gx.z(Helpers.Factory, bottomSheetDialog, true, 3);
        if (cs instanceof lt0 || cs instanceof mt0 || (cs instanceof nt0)) {
            inflate.findViewById(R.id.btn_reset).setVisibility(0);
            // fArr stays null for other types; createLevelRows never reads it then, because it
            // returns an empty list for them.
            fArr = cs instanceof lt0 ? ((lt0) cs).t : cs instanceof mt0 ? ((mt0) cs).s : cs instanceof nt0 ? ((nt0) cs).t : null;
        } else {
            inflate.findViewById(R.id.btn_reset).setVisibility(8);
            fArr = null;
        }
        ((TextView) inflate.findViewById(R.id.txt_title)).setText("ویرایش ویژگی\u200cها");
        final TableLayout tableLayout = inflate.findViewById(R.id.table_settings);
        XChartSettings.Factory factory = XChartSettings.Factory;
        String str = "رنگ خطوط";
        if (cs instanceof vt0) {
            str = "رنگ پس\u200cزمینه";
        }
        // Checked after vt0, so the rt0 label wins if cs is both.
        if (cs instanceof rt0) {
            str = "رنگ خط اصلی";
        }
        final TableRow createFloatRow = factory.createFloatRow(context, "پهنای خطوط", cs.o(), true);
        final TableRow createColorRow = factory.createColorRow(context, str, cs.k());
        tableLayout.addView(createFloatRow);
        tableLayout.addView(createColorRow);
        // The width row is hidden, not omitted, so q10 and ar0 always get a non-null row.
        if (cs instanceof ht0 || (cs instanceof it0) || (cs instanceof vt0) || (cs instanceof st0)) {
            createFloatRow.setVisibility(8);
        }
        // These four rows stay null unless cs is a vt0 or rt0; ar0 receives them either way.
        TableRow tableRow = null;
        TableRow tableRow2 = null;
        if (cs instanceof vt0) {
            vt0 chartTextLabel = (vt0) cs;
            // Text rows are inserted at index 0 and 1, above the width and color rows.
            tableRow2 = factory.createTextRow(context, "متن", chartTextLabel.t);
            tableRow = factory.createColorRow(context, "رنگ متن", chartTextLabel.u);
            tableLayout.addView(tableRow2, 0);
            tableLayout.addView(tableRow, 1);
        }
        TableRow tableRow3 = null;
        TableRow tableRow4 = null;
        if (cs instanceof rt0) {
            rt0 seriesTypeTwoLine = (rt0) cs;
            TableRow createColorRow2 = factory.createColorRow(context, "رنگ خط 1", seriesTypeTwoLine.u[0]);
            tableRow4 = factory.createColorRow(context, "رنگ خط 2", seriesTypeTwoLine.u[1]);
            tableLayout.addView(createColorRow2);
            tableLayout.addView(tableRow4);
            tableRow3 = createColorRow2;
        }
        // Level rows are appended last, after any text or two-line color rows.
        final ArrayList createLevelRows = createLevelRows(cs, context, fArr);
        Iterator it = createLevelRows.iterator();
        while (it.hasNext()) {
            tableLayout.addView((TableRow) it.next());
        }
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new q10(createLevelRows, tableLayout, createFloatRow, createColorRow, cs, context, 1));
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(new ar0(cs, createColorRow, createFloatRow, createLevelRows, tableRow2, tableRow, tableRow3, tableRow4, settingsApplyCallback, bottomSheetDialog));
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 9));
        Helpers.Factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }

    /**
     * Same as showListDialog with one icon per string from iArr; cr0 is built with 1 instead of 0.
     */
    public static void showIconListDialog(Activity activity, final dr0 listener, int[] iArr, String... strArr) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(1);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        RecyclerView recyclerView = inflate.findViewById(R.id.listItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new IconRecArrayAdapter(activity, Arrays.asList(strArr), iArr, new cr0(dialog, strArr, 1)));
        dialog.show();
    }

    public interface SettingsApplyCallback {
        void onSettingsApplied(Object obj, boolean flag);
    }

    /**
     * All three sheets share sheet_indicator_settings; only this one makes btn_delete visible.
     */
    public static void showIndicatorSettings(Context context, IndicatorConfig indicatorConfig, final SettingsApplyCallback settingsApplyCallback) {
        Activity activity = (Activity) context;
        final View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        gx.z(Helpers.Factory, bottomSheetDialog, true, 3);
        ((TextView) bottomSheetDialog.findViewById(R.id.txt_title)).setText("تنظیمات " + indicatorConfig.getIndicatorType());
        final TableLayout tableLayout = bottomSheetDialog.findViewById(R.id.table_settings);
        // The same createRows list goes to both the reset and confirm handlers, so both act on the
        // same row objects.
        final ArrayList<TableRow> createRows = o22.b(context, indicatorConfig);
        Iterator<TableRow> it = createRows.iterator();
        while (it.hasNext()) {
            tableLayout.addView(it.next());
        }
        inflate.findViewById(R.id.btn_delete).setVisibility(0);
        inflate.findViewById(R.id.btn_delete).setOnClickListener(new p10(settingsApplyCallback, 3, indicatorConfig, bottomSheetDialog));
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new ts(6, createRows, tableLayout, indicatorConfig, context));
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(new ts(7, createRows, indicatorConfig, settingsApplyCallback, bottomSheetDialog));
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 10));
        Helpers.Factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }

    public static void showChartSettings(Context context, final XChartView xChartView, final SettingsApplyCallback settingsApplyCallback) {
        Activity activity = (Activity) context;
        final View inflate = activity.getLayoutInflater().inflate(R.layout.sheet_indicator_settings, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        XChartFunctions.Factory.limitSheetWidth(activity, bottomSheetDialog);
        Helpers.Factory factory = Helpers.Factory;
        gx.z(factory, bottomSheetDialog, true, 3);
        ((TextView) inflate.findViewById(R.id.txt_title)).setText("تنظیمات");
        final TableLayout tableLayout = inflate.findViewById(R.id.table_settings);
        XChartSettings.Factory factory2 = XChartSettings.Factory;
        boolean b2 = ThemeUtil.isLandscape(context);
        // tn1 copies the view's current width, colors and price height; the edit rows start from
        // this copy, not from the view.
        final tn1 chartStyle2 = new tn1(xChartView.getLineWidth(), xChartView.getLineColor(), xChartView.getIncreasingColor(), xChartView.getDecreasingColor(), xChartView.getPriceHeight(), 0, 0.0f, new TreeSet(), new TreeSet(), false, false, false, false);
        TableRow createLeftLineRow = factory2.createLeftLineRow(context, "خط قیمت", chartStyle2.a, chartStyle2.c, null);
        final TableRow createColorRow = factory2.createColorRow(context, "رنگ کندل نزولی", chartStyle2.e);
        final TableRow createColorRow2 = factory2.createColorRow(context, "رنگ کندل صعودی", chartStyle2.d);
        final TableRow createFloatRow = factory2.createFloatRow(context, "نسبت ارتفاع", chartStyle2.b, true);
        final TableRow createCheckRow = factory2.createCheckRow(context, "نمایش نمودار به صورت افقی", b2, false);
        tableLayout.addView(createLeftLineRow);
        // Added increasing first, then decreasing, although they were created in the other order.
        tableLayout.addView(createColorRow2);
        tableLayout.addView(createColorRow);
        inflate.findViewById(R.id.btn_reset).setOnClickListener(new p10(chartStyle2, 4, settingsApplyCallback, bottomSheetDialog));
        // br0 also gets b2, the ThemeUtil.isLandscape value read before editing.
        inflate.findViewById(R.id.txt_confirm).setOnClickListener(new br0(createLeftLineRow, chartStyle2, createFloatRow, createColorRow, createColorRow2, createCheckRow, b2, context, settingsApplyCallback, bottomSheetDialog));
        inflate.findViewById(R.id.txt_cancel).setOnClickListener(new DialogClickListener2(bottomSheetDialog, 8));
        factory.applyFontToViewGroup(inflate.findViewById(R.id.container), false);
    }
}
