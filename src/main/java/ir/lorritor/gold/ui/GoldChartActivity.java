/*
 * Shows a candle chart for the id passed in its intent, loads price history page by page, and lets
 * the user draw, edit and delete annotations and set indicators. The chart view asks for bars
 * through onDataNeeded, which enqueues a request; ChartDataCallback filters the reply, stores it
 * in totalChartData and appends it to the chart. totalChartData and totalTimeFrames are shared
 * between these calls and are reset together when the time frame changes. onEditingStarted sets
 * selectedDrawing, which the edit-panel clicks and invokeOnClick2 act on, and onDrawingFinished
 * clears it. The static invokeOnClick helpers apply the results of the settings dialogs.
 */
package ir.lorritor.gold.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.SettingsDialogs;
import ir.lorritor.bourse.ui.XChartFunctions;
import ir.lorritor.bourse.ui.social.SocialActions2;
import ir.lorritor.gold.RetrofitClient;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.GoldChartSettingsCallback;
import ir.tapsell.plus.GoldChartApi;
import ir.tapsell.plus.PriceBars;
import ir.tapsell.plus.ChartDataNeededListener;
import ir.tapsell.plus.IndicatorBuilder;
import ir.tapsell.plus.AnnotationType;
import ir.tapsell.plus.IndicatorType;
import ir.tapsell.plus.LegendClickListener;
import ir.tapsell.plus.ThemeUtil;
import ir.tapsell.plus.MultiModeAdapter;
import ir.tapsell.plus.ChartSeries;
import ir.tapsell.plus.ChartStyle2;
import ir.tapsell.plus.ResolutionTable;
import ir.tapsell.plus.TimeFrame;
import ir.tapsell.plus.ChartTextLabel;
import ir.tapsell.plus.DrawingEditListener;
import ir.tapsell.plus.GoldIndicatorSettingsCallback;
import ir.prirarel.XChartView;

import java.util.TimeZone;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

public class GoldChartActivity extends AppCompatActivity implements LegendClickListener, ChartDataNeededListener, View.OnClickListener, DrawingEditListener {
    /**
     * Comes from the "_id" intent extra and is only passed on to bindChartControls.
     */
    String _id;
    XChartView chartView;
    int cyan;
    int dark;
    ImageView delete;
    TextView deleteAll;
    ImageView edit;
    LinearLayout editView;
    View error;
    ImageView imgAdjust;
    ImageView imgLog;
    ImageView imgStrategy;
    int light;
    View loading;
    RelativeLayout relative;
    /**
     * Comes from the "id" intent extra. It names the PriceBars built here, and an "IRX" prefix is
     * passed as a flag to bindChartControls.
     */
    String chartId;
    TextView txtTimeFrame;
    /**
     * Starts TRUE and is set to FALSE by the first reply of any kind in ChartDataCallback.
     */
    Boolean showLoading = Boolean.TRUE;
    /**
     * Holds every bar loaded for the current time frame, oldest first. It is null until the first
     * batch arrives and again after a time-frame change.
     */
    private ArrayList<GoldChartApi.Bar> totalChartData;
    /**
     * The time frame of the bars in totalChartData, compared on each onDataNeeded call.
     */
    private TimeFrame totalTimeFrames;
    private String title;
    /**
     * The annotation being edited. It is set in onEditingStarted and cleared in onDrawingFinished.
     */
    private ChartSeries selectedDrawing;

    /**
     * The first batch for a time frame becomes totalChartData by reference, not as a copy, and
     * binds the chart controls once. Later batches are older history and are inserted in front, so
     * index 0 keeps the smallest time, which removeZeroVolAndDuplicate uses as its cutoff.
     */
    final void append2TotalChartData(ArrayList<GoldChartApi.Bar> arrayList) {
        ArrayList<GoldChartApi.Bar> arrayList2 = this.totalChartData;
        if (arrayList2 == null) {
            this.totalChartData = arrayList;
            // Binding happens only in this branch, so the chart controls are bound again after
            // onDataNeeded resets totalChartData for a new time frame.
            ChartSheetHelper.Companion.bindChartControls(
                    this, chartView, arrayList,
                    chartId.startsWith("IRX"), new TimeFrameListener(this),
                    this.chartId, this._id, this.title);
            return;
        }
        // Prepending keeps the list in time order because each later batch holds only times before
        // the current first bar.
        arrayList2.addAll(0, arrayList);
    }

    /**
     * Maps an index from 0 to 16 onto one of 17 annotation types; any other index throws
     * ArrayIndexOutOfBoundsException. getDrawingTypeNames also returns 17 entries, so any index
     * valid for one is valid for the other.
     */
    private AnnotationType getDrawingTypeByIndex(int i) {
        return new AnnotationType[]{AnnotationType.LINE, AnnotationType.HLINE, AnnotationType.VLINE,
                AnnotationType.EXTENDED_LINE, AnnotationType.FIB_RET, AnnotationType.FIB_EXT,
                AnnotationType.FIB_TimeZone, AnnotationType.CHANNEL, AnnotationType.PITCHFORK,
                AnnotationType.RECTANGLE, AnnotationType.RULER, AnnotationType.TEXT,
                AnnotationType.ARROW, AnnotationType.ARROWMARKL, AnnotationType.ARROWMARKR,
                AnnotationType.ARROWMARKT, AnnotationType.ARROWMARKB
        }[i];
    }

    private String[] getDrawingTypeNames() {
        return new String[]{"\u062e\u0637 \u0631\u0648\u0646\u062f", "\u062e\u0637 \u0627\u0641\u0642\u06cc",
                "\u062e\u0637 \u0639\u0645\u0648\u062f\u06cc",
                "\u062e\u0637 \u0628\u06cc\u200c\u0646\u0647\u0627\u06cc\u062a",
                "\u0641\u06cc\u0628\u0648\u0646\u0627\u0686\u06cc \u0628\u0627\u0632\u06af\u0634\u062a\u06cc",
                "\u0641\u06cc\u0628\u0648\u0646\u0627\u0686\u06cc \u0627\u06a9\u0633\u062a\u0646\u0634\u0646",
                "\u0641\u06cc\u0628\u0648\u0646\u0627\u0686\u06cc \u0632\u0645\u0627\u0646\u06cc",
                "\u06a9\u0627\u0646\u0627\u0644", "\u0686\u0646\u06af\u0627\u0644",
                "\u0645\u0633\u062a\u0637\u06cc\u0644", "\u062e\u0637 \u06a9\u0634", "\u0645\u062a\u0646",
                "\u0641\u0644\u0634 \u062f\u0644\u062e\u0648\u0627\u0647", "\u0641\u0644\u0634 \u0686\u067e",
                "\u0641\u0644\u0634 \u0631\u0627\u0633\u062a", "\u0641\u0644\u0634 \u0628\u0627\u0644\u0627",
                "\u0641\u0644\u0634 \u067e\u0627\u06cc\u06cc\u0646"};
    }

    /**
     * Applies a style result to the chart. The argument must be a ChartStyle2, and its c, a, e and
     * d fields go to setLineStyle in that order. The flag is passed to setOrientation, so true
     * requests landscape.
     */
    public static void invokeOnClick0(GoldChartActivity goldChartActivity, Object obj,
                                      boolean z) {
        ChartStyle2 annotationSize = (ChartStyle2) obj;
        goldChartActivity.chartView.setLineStyle(annotationSize.c, annotationSize.a,
                annotationSize.e, annotationSize.d);
        goldChartActivity.setOrientation(z);
    }

    /**
     * When z is false, it adds the dialog's indicator; when z is true, it removes it. If the add
     * throws, the original indicatorConfig is reset from the snapshot, added instead, and an alert
     * is shown.
     */
    public static void invokeOnClick1(
            GoldChartActivity goldChartActivity, IndicatorConfig indicatorConfig,
            IndicatorBuilder snapshot, Object obj, boolean z) {
        if (!z) {
            try {
                goldChartActivity.chartView.addIndicator((IndicatorConfig) obj);
                return;
            } catch (Exception unused) {
                // A null indicatorConfig makes the recovery fail with NullPointerException instead
                // of adding anything.
                Objects.requireNonNull(indicatorConfig);
                snapshot.apply(indicatorConfig);
                goldChartActivity.chartView.addIndicator(indicatorConfig);
                Helpers.Factory.showAlertDialog(goldChartActivity,
                        "\u0645\u0642\u0627\u062f\u06cc\u0631 \u0648\u0631\u0648\u062f\u06cc \u0646\u0627\u062f\u0631\u0633\u062a \u0647\u0633\u062a\u0646\u062f!",
                        true, null);
                return;
            }
        }
        goldChartActivity.chartView.removeIndicator((IndicatorConfig) obj);
    }

    /**
     * Redraws the current selectedDrawing after its settings dialog closes, reading only that
     * field.
     */
    public static void invokeOnClick2(GoldChartActivity goldChartActivity, Object obj, boolean z) {
        goldChartActivity.chartView.updateDrawing(goldChartActivity.selectedDrawing);
    }

    /**
     * Tints the log-scale icon with the accent colour while chartView.enableLog is true and with
     * the primary label colour otherwise.
     */
    final void prepareAdjLogIcon() {
        ImageViewCompat.setImageTintList(this.imgLog,
                ContextCompat.getColorStateList(this,
                        this.chartView.enableLog ? R.color.newUIBlue : R.color.newUILabelPrimary));
    }

    // Drops items whose value is zero or not older than the data already loaded.
    final void removeZeroVolAndDuplicate(ArrayList<GoldChartApi.Bar> arrayList) {
        // Holds the indexes to remove. They are collected first because removing from arrayList
        // while its iterator is open would throw ConcurrentModificationException.
        ArrayList<Integer> indexes = new ArrayList<>();
        ArrayList<GoldChartApi.Bar> arrayList2 = this.totalChartData;
        // With nothing loaded yet, the cutoff is Long.MAX_VALUE, so only zero entries are dropped.
        // Example: if the first loaded time is 1000, incoming 900, 1000, 0 and 1100 leave only 900.
        long limit = arrayList2 != null && !arrayList2.isEmpty() ? this.totalChartData.get(0).getTime() : Long.MAX_VALUE;
        Iterator<GoldChartApi.Bar> iterator = arrayList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // iterator.next() and arrayList.get(i) read the same element, because i counts the
            // elements the iterator has returned.
            if (iterator.next().getTime() == 0L || arrayList.get(i).getTime() >= limit) {
                // kept in descending order so that removing one index does not shift the others
                indexes.add(0, Integer.valueOf(i));
            }
            i++;
        }
        for (Integer index : indexes) {
            // intValue() selects remove(int); passing the Integer would call remove(Object) and
            // match nothing in a list of GoldChartApi.Bar.
            arrayList.remove(index.intValue());
        }
    }

    /**
     * Opens a confirmation dialog whose confirm action, DeleteAllConfirmListener, clears all
     * drawings and closes the edit panel.
     */
    private void showDeleteAllDialog() {
        SocialActions2.instance.showConfirmDialog(this,
                "\u062d\u0630\u0641 \u0647\u0645\u0647 \u062e\u0637\u0648\u0637",
                "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u0645\u0647 \u062e\u0637\u0648\u0637 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f",
                "\u062d\u0630\u0641", "\u0627\u0646\u0635\u0631\u0627\u0641", new DeleteAllConfirmListener(this), true);
    }

    @Override
    public void onClick(IndicatorConfig indicatorConfig) {
        if (indicatorConfig == null) {
            SettingsDialogs.showChartSettings(this, this.chartView, new GoldChartSettingsCallback(this, 1));
        } else if (indicatorConfig.getIndicatorType() != IndicatorType.EVENTS) {
            IndicatorBuilder snapshot = new IndicatorBuilder(indicatorConfig);
            SettingsDialogs.showIndicatorSettings(this, indicatorConfig, new GoldIndicatorSettingsCallback(this, 4, indicatorConfig, snapshot));
        }
    }

    @Override
    public void onDrawingFinished(ChartSeries annotationBase) {
        this.selectedDrawing = null;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. In portrait the panel moves down by
        // its own height; otherwise it moves left by its own width. The coordinates are absolute
        // pixels.
        if (getResources().getConfiguration().orientation == 1) {
            TranslateAnimation translateAnimation =
                    new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, this.editView.getHeight());
            translateAnimation.setDuration(200L);
            this.editView.startAnimation(translateAnimation);
        } else {
            TranslateAnimation translateAnimation2 =
                    new TranslateAnimation(0, 0.0f, 0, -this.editView.getWidth(), 0, 0.0f, 0, 0.0f);
            translateAnimation2.setDuration(200L);
            this.editView.startAnimation(translateAnimation2);
        }
        // 8 is View.GONE.
        this.editView.setVisibility(8);
    }

    @Override
    public void onClick(View view) {
        if (view == this.delete) {
            this.chartView.removeDrawing(this.selectedDrawing);
        } else if (view == this.deleteAll) {
            showDeleteAllDialog();
        } else if (view == this.edit) {
            SettingsDialogs.showSeriesSettings(this, this.selectedDrawing, new GoldChartSettingsCallback(this, 0));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A landscape start locks the activity to sensor landscape through setOrientation(true).
        if (ThemeUtil.isLandscape(this)) {
            setOrientation(true);
        }
        Helpers.Factory companion = Helpers.Factory;
        companion.applyWindowStyle(this, getWindow());
        setContentView(R.layout.activity_xchart);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.cyan = getResources().getColor(R.color.colorSignalCyan);
        this.chartId = getIntent().getStringExtra("id");
        this._id = getIntent().getStringExtra("_id");
        this.title = getIntent().getStringExtra("title");
        this.relative = (RelativeLayout) findViewById(R.id.relative);
        this.imgStrategy = (ImageView) findViewById(R.id.imgStrategy);
        this.imgAdjust = (ImageView) findViewById(R.id.imgAdjust);
        this.imgLog = (ImageView) findViewById(R.id.imgLog);
        this.txtTimeFrame = (TextView) findViewById(R.id.txtTimeFrame);
        this.editView = (LinearLayout) findViewById(R.id.editView);
        this.edit = (ImageView) findViewById(R.id.draw_edit);
        this.delete = (ImageView) findViewById(R.id.draw_delete);
        TextView textView = (TextView) findViewById(R.id.draw_delete_all);
        this.deleteAll = textView;
        companion.applyFontToView(textView, false);
        this.edit.setOnClickListener(this);
        this.delete.setOnClickListener(this);
        this.deleteAll.setOnClickListener(this);
        this.txtTimeFrame.setOnClickListener(this);
        this.imgStrategy.setVisibility(8);
        this.imgAdjust.setVisibility(8);
        this.chartView = (XChartView) findViewById(R.id.xchart);
        this.light = getResources().getColor(R.color.newUIChartLight);
        int color = getResources().getColor(R.color.newUIChartDark);
        this.dark = color;
        this.chartView.init(this.chartId,
                this.title, this.light, color, this, this,
                null, null);
        this.chartView.setDrawingListener(this);
        this.chartView.setIndicatorLabelFormatter(new MultiModeAdapter(18));
        this.editView.setBackgroundColor(getResources().getColor(R.color.colorChartLineOld));
        this.loading = findViewById(R.id.loading);
        this.error = findViewById(R.id.error);
        this.loading.setVisibility(View.VISIBLE);
        this.loading.setAlpha(0.5f);
        this.error.setVisibility(View.GONE);
        // The retry button stays hidden, so the error view only reports a failure and offers no
        // retry.
        this.error.findViewById(R.id.btn_retry).setVisibility(View.GONE);
        this.txtTimeFrame.setText(ResolutionTable.describeResolution(this.chartView.getTimeFrame()));
        // Uses the profile's time zone after converting its digits with convertPersianDigits. Any
        // exception on this path, such as a missing profile or config, falls back to
        // "Asia/Tehran".
        try {
            this.chartView.setTimeZone(TimeZone.getTimeZone(companion.convertPersianDigits(
                    AppState.Companion.getProfile().getConfig().getTz())));
        } catch (Exception unused) {
            this.chartView.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        }
    }

    @Override
    public void onDataNeeded(long j, int i, TimeFrame timeFrame, boolean z) {
        View view = this.loading;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View view2 = this.error;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        // A new time frame discards the stored bars, so the next reply becomes the first batch and
        // rebinds the controls in append2TotalChartData.
        if (this.totalTimeFrames != timeFrame) {
            this.totalTimeFrames = timeFrame;
            this.totalChartData = null;
        }
        // AppState's now() is in milliseconds, so dividing by 1000 gives the seconds the request
        // uses.
        long time = AppState.Companion.now().getTime() / 1000;
        if (z) {
            time += 3600;
        } else {
            time = j;
        }
        RetrofitClient.factory.create2(GoldChartApi.class)
                .getHistory(timeFrame.getMinuteValue(), time - (timeFrame.getMinuteValue() * i * 60),
                        time, i).enqueue(new ChartDataCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XChartFunctions.Factory.setCurrentStrategy(null);
        XChartFunctions.Factory.setCurrentChart(null);
        XChartFunctions.Factory.setStrategyResult(null);
    }

    @Override
    public void onEditingStarted(ChartSeries annotationBase) {
        if (annotationBase.type == AnnotationType.TEXT) {
            Objects.equals(((ChartTextLabel) annotationBase).text, "text");
        }
        // For a ruler the edit button is made INVISIBLE (4), which keeps its space in the panel;
        // for other types it is VISIBLE (0).
        if (annotationBase.type ==
                AnnotationType.RULER) {
            this.edit.setVisibility(4);
        } else {
            this.edit.setVisibility(0);
        }
        this.selectedDrawing = annotationBase;
        this.editView.setVisibility(View.VISIBLE);
        if (getResources().getConfiguration().orientation == 1) {
            TranslateAnimation translateAnimation =
                    new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, this.editView.getHeight(), 0, 0.0f);
            translateAnimation.setDuration(300L);
            this.editView.startAnimation(translateAnimation);
            return;
        }
        TranslateAnimation translateAnimation2 =
                new TranslateAnimation(0, -this.editView.getWidth(), 0, 0.0f, 0, 0.0f, 0, 0.0f);
        translateAnimation2.setDuration(300L);
        this.editView.startAnimation(translateAnimation2);
    }

    @Override
    public void onPause() {
        XChartView progrMgr = this.chartView;
        // Drawing changes are written only when the chart is saveable.
        if (progrMgr.saveable) {
            progrMgr.saveTemp();
        }
        super.onPause();
    }

    /**
     * Each item fills the same index in the PriceBars arrays, so list order is kept.
     */
    public PriceBars prepareForChart(ArrayList<GoldChartApi.Bar> arrayList) {
        // Example: three bars in time order give arrays of length three, where times[0], open[0]
        // and the other fields at index 0 come from the oldest bar.
        PriceBars chartData = new PriceBars(this.chartId, arrayList.size());
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            chartData.times[i] = arrayList.get(i).getTime();
            chartData.open[i] = arrayList.get(i).getOpen();
            chartData.high[i] = arrayList.get(i).getHigh();
            chartData.low[i] = arrayList.get(i).getLow();
            chartData.close[i] = arrayList.get(i).getClose();
            chartData.volume[i] =
                    arrayList.get(i).getVolume();
        }
        return chartData;
    }

    /**
     * True requests SCREEN_ORIENTATION_SENSOR_LANDSCAPE (6); false requests
     * SCREEN_ORIENTATION_USER (2).
     */
    public void setOrientation(boolean z) {
        if (z) {
            setRequestedOrientation(6);
        } else {
            setRequestedOrientation(2);
        }
    }
}
