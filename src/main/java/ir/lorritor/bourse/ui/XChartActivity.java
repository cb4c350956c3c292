/*
 * Shows an instrument's price chart in an XChartView and feeds it bars from the instrument
 * service. In normal use it fetches history pages as the chart asks for them. If the intent
 * carries a valid strategy range, it loads that fixed range once and stops paging.
 * append2TotalChartData and removeZeroVolAndDuplicate keep one merged series, oldest bar first,
 * with adjustment factors keyed by bar index, and prepareForChart turns that series into PriceBars
 * with optional price and volume adjustment. Legend clicks open indicator or chart settings,
 * selected drawings get a sliding edit bar, and onPause stores the chart's template.
 */
package ir.lorritor.bourse.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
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

import com.google.gson.Gson;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.AdsHub;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.RetrofitClient;
import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.calls.CallStrategy;
import ir.lorritor.bourse.calls.InstrumentService;
import ir.lorritor.bourse.calls.MembershipApi;
import ir.lorritor.bourse.ui.social.SocialActions2;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.ConfigEntry;
import ir.tapsell.plus.PriceBars;
import ir.tapsell.plus.ChartDataNeededListener;
import ir.tapsell.plus.IndicatorBuilder;
import ir.tapsell.plus.AnnotationType;
import ir.tapsell.plus.IndicatorType;
import ir.tapsell.plus.PriceAdjustment;
import ir.tapsell.plus.LegendClickListener;
import ir.tapsell.plus.ThemeUtil;
import ir.tapsell.plus.MultiModeAdapter;
import ir.tapsell.plus.ChartSeries;
import ir.tapsell.plus.ChartTemplateManager;
import ir.tapsell.plus.ChartStyle2;
import ir.tapsell.plus.ResolutionTable;
import ir.tapsell.plus.TimeFrame;
import ir.tapsell.plus.ChartTextLabel;
import ir.tapsell.plus.DrawingEditListener;
import ir.prirarel.XChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class XChartActivity extends AppCompatActivity implements LegendClickListener, ChartDataNeededListener, View.OnClickListener, DrawingEditListener {

    XChartView chartView;

    View loading, error;

    int cyan;

    /**
     * Optional id from the intent; when it is null the strategy button is hidden.
     */
    String _id;

    String instrumentId;

    private String title;

    RelativeLayout relative;
    ImageView imgAdjust, imgLog, edit, delete;
    LinearLayout editView;
    TextView txtTimeFrame, deleteAll;

    /**
     * Strategy entry and exit times from the intent; for strategy states 1 and 3 the last exit
     * time is cut off in initStrategy.
     */
    long[] strategyEnterTimes, strategyExitTimes;

    /**
     * -1 when the intent lacks the extra, null when it held another non-positive value. Without a
     * strategy it is overwritten with the first bar time of the loaded data.
     */
    Long strategyStartTime;
    private Long strategyEndTime;

    private Integer strategyStat;
    Integer strategyTimeFrame;

    /**
     * Long strategyEndTime follows the same -1/null rules as strategyStartTime and is replaced by
     * the last loaded bar time when there is no strategy.
     */
    Boolean showLoading = true;

    /**
     * All bars loaded for the current time frame, oldest first; older pages are prepended, and it
     * is reset to null when the time frame changes.
     */
    private InstrumentService.ChartResponse totalChartData;

    private ChartSeries selectedDrawing;

    /**
     * Time frame that totalChartData belongs to; a request for a different frame discards the
     * merged data.
     */
    private TimeFrame totalTimeFrames;

    /**
     * Set only by initStrategy; while true, onDataNeeded makes no requests, so the chart keeps the
     * single strategy range.
     */
    private boolean strategyAvailable;
    boolean strategyAdded;

    /**
     * 0 none, 1 price, 2 volume, 3 both, matching the codes read by prepareForChart and
     * prepareAdjLogIcon.
     */
    int adjustmentType = 0;

    int light, dark;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-locks landscape when that is the stored preference, before the layout is inflated.
        if (ThemeUtil.isLandscape(this)) {
            setOrientation(true);
        }

        Helpers.Factory.applyWindowStyle(this, getWindow());

        setContentView(R.layout.activity_xchart);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        cyan = getResources().getColor(R.color.colorSignalCyan);

        instrumentId = getIntent().getStringExtra("id");
        _id = getIntent().getStringExtra("_id");
        title = getIntent().getStringExtra("title");

        relative = findViewById(R.id.relative);
        imgAdjust = findViewById(R.id.imgAdjust);
        imgLog = findViewById(R.id.imgLog);
        txtTimeFrame = findViewById(R.id.txtTimeFrame);
        editView = findViewById(R.id.editView);
        edit = findViewById(R.id.draw_edit);
        delete = findViewById(R.id.draw_delete);
        deleteAll = findViewById(R.id.draw_delete_all);
        Helpers.Factory.applyFontToView(deleteAll, false);

        edit.setOnClickListener(this);
        delete.setOnClickListener(this);
        deleteAll.setOnClickListener(this);

        txtTimeFrame.setOnClickListener(this);

        chartView = findViewById(R.id.xchart);

        light = getResources().getColor(R.color.newUIChartLight);
        dark = getResources().getColor(R.color.newUIChartDark);

        // Runs before chartView.init, so strategyAvailable is already set when the chart is given
        // this activity as its data listener.
        initStrategy();

        chartView.init(instrumentId, title, light, dark, this, this, null, null);
        chartView.setDrawingListener(this);
        chartView.setIndicatorLabelFormatter(new MultiModeAdapter(18));

        editView.setBackgroundColor(getResources().getColor(R.color.colorChartLineOld));

        loading = findViewById(R.id.loading);
        error = findViewById(R.id.error);

        loading.setVisibility(View.VISIBLE);
        loading.setAlpha(0.5f);

        error.setVisibility(View.GONE);
        error.findViewById(R.id.btn_retry).setVisibility(View.GONE);

        txtTimeFrame.setText(ResolutionTable.describeResolution(chartView.getTimeFrame()));

        adjustmentType = ThemeUtil.getFontIndex(this);
        // -1 makes the icon follow the stored default adjustment type.
        prepareAdjLogIcon(-1);

        // The profile's zone id may contain Persian digits, so they are converted first. A missing
        // profile or config throws, and the chart then falls back to Asia/Tehran.
        try {
            String persianZone = AppState.Companion.getProfile().getConfig().getTz();
            chartView.setTimeZone(TimeZone.getTimeZone(Helpers.Factory.convertPersianDigits(persianZone)));
        } catch (Exception e) {
            chartView.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        }

        ImageView imgStrategy = findViewById(R.id.imgStrategy);
        if (_id == null) {
            imgStrategy.setVisibility(View.GONE);
        }
        // The sheet gets the data and range current at click time, not at creation.
        imgStrategy.setOnClickListener(v -> XChartFunctions.Factory.showStrategySheet(this, chartView, totalChartData, instrumentId, title, strategyStartTime, strategyEndTime));

        if (AdsHub.AdController.canShowTechnicalAd()) {
            AdsHub.AdController.loadInterstitial(this);
        }
    }

    /**
     * Reads the strategy extras and, if the start, end and time frame are usable, requests that
     * exact range once. StrategyLoadCallback receives the time frame code matching the strategy's
     * minute value.
     */
    private void initStrategy() {
        strategyStartTime = getIntent().getLongExtra("strategy_start_time", -1L);
        strategyEndTime = getIntent().getLongExtra("strategy_end_time", -1L);

        // Only non-positive values other than the -1 default become null. A start of -1 stays -1
        // and blocks strategyAvailable through the later check.
        if (strategyStartTime != -1 && strategyStartTime <= 0) {
            strategyStartTime = null;
        }
        if (strategyEndTime != -1 && strategyEndTime <= 0) {
            strategyEndTime = null;
        }

        strategyEnterTimes = getIntent().getLongArrayExtra("strategy_enter_times");
        strategyExitTimes = getIntent().getLongArrayExtra("strategy_exit_times");

        strategyStat = getIntent().getIntExtra("strategy_stat", -1);

        strategyTimeFrame = getIntent().getIntExtra("strategy_timeframe", -1);

        // Needs a real start, a non-null end and a positive minute time frame; otherwise the chart
        // pages history normally.
        if (strategyStartTime != null && strategyEndTime != null && strategyStartTime != -1 && strategyTimeFrame > 0) {
            strategyAvailable = true;

            // the last exit time is dropped for these strategy states
            if (strategyStat == 3 || strategyStat == 1)
                strategyExitTimes = Arrays.copyOf(strategyExitTimes, strategyExitTimes.length - 1);

            // maps the strategy's minute value to the time frame code
            int timeFrame = -1;
            // For example, a 60-minute strategy gives code 7 and 1440 gives 9. Minute values not
            // listed leave the code at -1.
            switch (strategyTimeFrame) {
                case 1:
                    timeFrame = 1;
                    break;
                case 2:
                    timeFrame = 2;
                    break;
                case 5:
                    timeFrame = 3;
                    break;
                case 10:
                    timeFrame = 4;
                    break;
                case 15:
                    timeFrame = 5;
                    break;
                case 30:
                    timeFrame = 6;
                    break;
                case 60:
                    timeFrame = 7;
                    break;
                case 120:
                    timeFrame = 8;
                    break;
                case 1440:
                    timeFrame = 9;
                    break;
                case 10080:
                    timeFrame = 10;
                    break;
            }

            long max = (strategyEndTime - strategyStartTime) / strategyTimeFrame;

            InstrumentService instrumentService = RetrofitClient.Companion.createService(InstrumentService.class, "", 0);
            // The request uses the raw minute value, while the callback gets the mapped code.
            instrumentService.getChartTse(instrumentId, strategyTimeFrame, strategyStartTime, strategyEndTime)
                    .enqueue(new StrategyLoadCallback(this, timeFrame));
        }
    }

    /**
     * Limited users are checked first against the total indicator count and then against the count
     * of this indicator type. Either limit shows a warning, logs an event and returns without
     * adding. Unlimited users skip both checks.
     */
    private void checkAddIndicator(IndicatorType indicatorType) {
        if (!AppState.currentUser.isUnlimited()) {
            int differentLimit = AppState.currentUser.getLimitFor(MembershipApi.LimitType.INDICATOR_DIFFERENT_CONCURRENT);
            int identicalLimit = AppState.currentUser.getLimitFor(MembershipApi.LimitType.INDICATOR_IDENTICAL_CONCURRENT);
            if (chartView.getIndicatorsCount() >= differentLimit) {
                SnackbarHelper.Companion.showWarning(relative, "به سقف تعداد اندیکاتور همزمان اشتراک خود رسیده\u200cاید");
                Helpers.Factory.logEvent("XChart Indicator Different Add Membership Alert");
                return;
            }
            if (chartView.countIndicators(indicatorType) >= identicalLimit) {
                SnackbarHelper.Companion.showWarning(relative, "به سقف تعداد اندیکاتور مشابه همزمان اشتراک خود رسیده\u200cاید");
                Helpers.Factory.logEvent("XChart Indicator Identical Add Membership Alert");
                return;
            }
        }
        chartView.addIndicator(new IndicatorConfig(indicatorType));
    }

    /**
     * The first response becomes the data set and binds the chart buttons. Adjustment is allowed
     * only for ids that start with IRX or FRX.
     */
    final void append2TotalChartData(InstrumentService.ChartResponse response) {
        if (totalChartData == null) {
            totalChartData = response;
            XChartFunctions.Factory.bindChartButtons(this, chartView, totalChartData, (instrumentId.startsWith("IRX") || instrumentId.startsWith("FRX")), new AdjustmentListener(XChartActivity.this), instrumentId, _id, title);
        } else {
            // Later responses hold older bars, so each list is prepended at index 0.
            totalChartData.getTimes().addAll(0, response.getTimes());
            totalChartData.getCloses().addAll(0, response.getCloses());
            totalChartData.getVolumes().addAll(0, response.getVolumes());
            totalChartData.getOpens().addAll(0, response.getOpens());
            totalChartData.getLows().addAll(0, response.getLows());
            totalChartData.getHighs().addAll(0, response.getHighs());
            // Existing adjustment keys are bar indexes, so they move up by the new page's size.
            // For example, key 3 with a 100-bar page becomes 103. The response's own map, with
            // keys already in place, then becomes the merged map.
            for (Map.Entry<Integer, Float> entry : totalChartData.getAdjustments().entrySet()) {
                response.getAdjustments().put(entry.getKey() + response.getTimes().size(), entry.getValue());
            }
            totalChartData.setAdjustments(response.getAdjustments());
        }

        if (!strategyAvailable) {
            // Without a strategy, the range used by the strategy sheet and the events screen is
            // the span of the loaded bars.
            if (!totalChartData.getTimes().isEmpty()) {
                strategyStartTime = totalChartData.getTimes().get(0);
                strategyEndTime = totalChartData.getTimes().get(totalChartData.getTimes().size() - 1);
            }
        }
    }

    /**
     * A negative argument means the stored default type. The adjust icon is blue only when no
     * adjustment is active, and the log icon is blue while log scale is on.
     */
    final void prepareAdjLogIcon(int overAdjType) {
        int defaultType = ThemeUtil.getFontIndex(this);

        overAdjType = overAdjType < 0 ? defaultType : overAdjType;
        if (overAdjType == 0) imgAdjust.setImageResource(R.drawable.newic_adjust_none);
        else if (overAdjType == 1) imgAdjust.setImageResource(R.drawable.newic_adjust_price);
        else if (overAdjType == 2) imgAdjust.setImageResource(R.drawable.newic_adjust_volume);
        else imgAdjust.setImageResource(R.drawable.newic_adjust_price_volume);

        ImageViewCompat.setImageTintList(imgAdjust, ContextCompat.getColorStateList(XChartActivity.this, overAdjType == 0 ? R.color.newUIBlue : R.color.newUILabelPrimary));
        ImageViewCompat.setImageTintList(imgLog, ContextCompat.getColorStateList(XChartActivity.this, chartView.enableLog ? R.color.newUIBlue : R.color.newUILabelPrimary));
    }

    /**
     * Drops bars with zero volume or a time at or after the earliest bar already held, so a new
     * page never overlaps loaded data. With nothing loaded, the limit is Long.MAX_VALUE and only
     * zero-volume bars go.
     */
    final void removeZeroVolAndDuplicate(InstrumentService.ChartResponse chartResponse) {
        ArrayList<Integer> indexes2Remove = new ArrayList<>();
        long firstTimeChart = totalChartData != null && !totalChartData.getTimes().isEmpty() ? totalChartData.getTimes().get(0) : Long.MAX_VALUE;

        int i = 0;
        // Volumes are removed in place by the iterator, so they are not in the parallel removal
        // loop below.
        for (Iterator<Long> iterator = chartResponse.getVolumes().iterator(); iterator.hasNext(); ) {
            long aVol = iterator.next();
            if (aVol == 0 || chartResponse.getTimes().get(i) >= firstTimeChart) {
                iterator.remove();
                // Indexes are added at the front, so they run in descending order. For example,
                // zeros at 2 and 5 give [5, 2], and removing 5 first leaves index 2 valid.
                indexes2Remove.add(0, i);
            }
            i++;
        }

        for (int _i : indexes2Remove) {
            chartResponse.getTimes().remove(_i);
            chartResponse.getCloses().remove(_i);
            chartResponse.getOpens().remove(_i);
            chartResponse.getLows().remove(_i);
            chartResponse.getHighs().remove(_i);
            chartResponse.getAdjustments().remove(_i);
            // After the removed bar's own key is dropped, higher keys shift down to stay aligned
            // with the shortened lists.
            shiftAdjustmentsDown(chartResponse.getAdjustments(), _i);
        }
    }

    /** Moves every adjustment key above the removed bar index down by one. */
    private static void shiftAdjustmentsDown(Map<Integer, Float> adjustments, int removed) {
        // Moved entries go into a separate map so a shifted key cannot overwrite one not yet
        // visited. For example, keys {4, 7} with 3 removed become {3, 6}.
        Map<Integer, Float> shifted = new HashMap<>();
        for (Iterator<Map.Entry<Integer, Float>> it = adjustments.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Float> entry = it.next();
            if (entry.getKey() > removed) {
                shifted.put(entry.getKey() - 1, entry.getValue());
                it.remove();
            }
        }
        adjustments.putAll(shifted);
    }

    /**
     * Chart callback for more bars. It shows the loader, resets the merged data when the time
     * frame changes, and requests count bars ending at time in epoch seconds. A request from the
     * right edge ends one hour past the app's current time.
     */
    @Override
    public void onDataNeeded(
            long time, int count,
            TimeFrame timeFrame, boolean right) {
        if (strategyAvailable) {
            return;
        }

        if (loading != null)
            loading.setVisibility(View.VISIBLE);

        if (error != null)
            error.setVisibility(View.GONE);

        if (totalTimeFrames != timeFrame) {
            totalTimeFrames = timeFrame;
            // The old bars belong to another frame and cannot be merged with the new ones.
            totalChartData = null;
        }

        long timeEpoch = -1, shift = 0;
        Date now = AppState.Companion.now();
        long nowEpoch = now.getTime() / 1000;
        shift = 3600;
        timeEpoch = time;

        // load up to an hour past the current time
        if (right) {
            timeEpoch = nowEpoch + shift;
        }

        InstrumentService instrumentService = RetrofitClient.Companion.createService(InstrumentService.class, "", 0);
        // The service gets the frame's minute value, and ChartLoadCallback handles the reply.
        instrumentService.getChartHistory(instrumentId, timeFrame.getMinuteValue(), timeEpoch, count)
                .enqueue(new ChartLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears static state in XChartFunctions that belongs to this chart screen.
        XChartFunctions.Factory.setCurrentStrategy(null);
        XChartFunctions.Factory.setCurrentChart(null);
        XChartFunctions.Factory.setStrategyResult(null);
    }

    @Override
    public void onPause() {
        XChartView chartView = this.chartView;
        // The template is saved only once the chart is saveable (its indicators all applied). The
        // chart stores its own state first, then the template store gets getCurrentTemp.
        if (chartView.isSaveable()) {
            chartView.saveTemp();
            ChartTemplateManager.Factory templateStore = ChartTemplateManager.Factory;
            ArrayList templates = templateStore.getTemplates();
            boolean updated;
            // The force flag passed to saveTemplate is true only when the template list is null
            // or empty.
            if (templates != null && templates.size() > 0) {
                ConfigEntry currentTemp = this.chartView.getCurrentTemp();
                templateStore.updateTemplate(currentTemp.templateName, new Gson().toJson(currentTemp));
                updated = true;
            } else {
                updated = false;
            }
            // saveTemplate runs in both branches; in the non-empty case it follows updateTemplate.
            ConfigEntry currentTemp = this.chartView.getCurrentTemp();
            templateStore.saveTemplate(currentTemp.templateName, new Gson().toJson(currentTemp), !updated);
        }
        // The base class is called after saving, so the chart is saved while the activity state is
        // still intact.
        super.onPause();
    }

    private void showDeleteAllDialog() {
        // DrawingFinishedListener receives the dialog's answer.
        SocialActions2.Companion.showConfirmDialog(this, "حذف همه خطوط", "آیا از حذف همه خطوط مطمئن هستید؟", "حذف", "انصراف", new DrawingFinishedListener(this), true);
    }

    /**
     * Parallel to getDrawingTypeNames: both hold 17 entries in the same order.
     * getDrawingTypeByIndex therefore takes indexes 0 to 16, and others throw
     * ArrayIndexOutOfBoundsException.
     */
    private final AnnotationType[] mappedIndexTypes = new AnnotationType[]{
            AnnotationType.LINE, AnnotationType.HLINE, AnnotationType.VLINE,
            AnnotationType.EXTENDED_LINE, AnnotationType.FIB_RET, AnnotationType.FIB_EXT,
            AnnotationType.FIB_TimeZone, AnnotationType.CHANNEL, AnnotationType.PITCHFORK,
            AnnotationType.RECTANGLE, AnnotationType.RULER, AnnotationType.TEXT,
            AnnotationType.ARROW, AnnotationType.ARROWMARKL, AnnotationType.ARROWMARKR, AnnotationType.ARROWMARKT, AnnotationType.ARROWMARKB
    };

    private String[] getDrawingTypeNames() {
        return new String[]{
                "خط روند", "خط افقی", "خط عمودی", "خط بی\u200cنهایت", "فیبوناچی بازگشتی",
                "فیبوناچی اکستنشن", "فیبوناچی زمانی", "کانال", "چنگال", "مستطیل", "خط کش",
                "متن", "فلش دلخواه", "فلش چپ", "فلش راست", "فلش بالا" ,"فلش پایین"
        };
    }

    private AnnotationType getDrawingTypeByIndex(int index) {
        return mappedIndexTypes[index];
    }

    @Override
    public void onClick(IndicatorConfig indicatorConfig) {
        // A null config comes from the chart settings entry. The dialog's result is a ChartStyle2
        // whose fields set the line style, plus the orientation choice.
        if (indicatorConfig == null) {
            //working on chart settings
            SettingsDialogs.showChartSettings(XChartActivity.this, chartView, (result, landscape) -> {
                ChartStyle2 style = (ChartStyle2) result;
                chartView.setLineStyle(style.c, style.a, style.e, style.d);
                setOrientation(landscape);
            });
        } else {
            // The events indicator opens the strategy entry and exit screen for the current
            // strategy and the current start and end times instead of a settings dialog.
            if (indicatorConfig.getIndicatorType() == IndicatorType.EVENTS) {
                Intent intent = new Intent(XChartActivity.this, StrategyEnterExitActivity.class);
                CallStrategy.Strategy strategy = XChartFunctions.Factory.getCurrentStrategy();
                intent.putExtra("instrument_id", instrumentId);
                intent.putExtra("instrument_name", title);
                intent.putExtra("title", "استراتژی " + strategy.getName());
                intent.putExtra("start_time", strategyStartTime);
                intent.putExtra("end_time", strategyEndTime);
                intent.putExtra("instruments", new String[]{title});

                startActivity(intent);
                return;
            }
            // Snapshots the config before editing so applyIndicatorSetting can restore it if the
            // new values fail.
            IndicatorBuilder recorder = new IndicatorBuilder(indicatorConfig);
            SettingsDialogs.showIndicatorSettings(XChartActivity.this, indicatorConfig, (result, removed) ->
                    applyIndicatorSetting(XChartActivity.this, indicatorConfig, recorder, result, removed));
        }
    }

    /** The indicator settings dialog's answer: removes the indicator, or applies the new settings
     * (restoring the previous ones from the recorder when they are invalid). */
    public static void applyIndicatorSetting(XChartActivity activity, IndicatorConfig indicatorConfig,
            IndicatorBuilder recorder, Object result, boolean removed) {
        if (removed) {
            activity.chartView.removeIndicator((IndicatorConfig) result);
            return;
        }
        try {
            // An exception from addIndicator counts as invalid input.
            activity.chartView.addIndicator((IndicatorConfig) result);
        } catch (Exception e) {
            // invalid input: restore the previous settings
            recorder.apply(indicatorConfig);
            activity.chartView.addIndicator(indicatorConfig);
            Helpers.Factory.showToast(activity, "مقادیر ورودی نادرست هستند!", true);
        }
    }

    /**
     * Landscape locks to either landscape side by sensor. Otherwise rotation follows the user's
     * system setting.
     */
    public void setOrientation(boolean landscape) {
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    @Override
    public void onEditingStarted(ChartSeries drawing) {
        // A new text drawing still holds the placeholder "text", so its settings open at once and
        // the label is updated on close.
        if (drawing.type == AnnotationType.TEXT && Objects.equals(((ChartTextLabel) drawing).text, "text")) {
            SettingsDialogs.showSeriesSettings(XChartActivity.this, drawing, (result, removed) -> chartView.updateDrawing(drawing));
        }

        // Ruler drawings hide the edit button. INVISIBLE keeps its space in the bar.
        edit.setVisibility(drawing.type == AnnotationType.RULER ? View.INVISIBLE : View.VISIBLE);
        selectedDrawing = drawing;
        editView.setVisibility(View.VISIBLE);
        Animation slideAnim;
        // The bar slides in from below by its height in portrait and from the left by its width in
        // landscape, over 300 ms.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            slideAnim = new TranslateAnimation(0, 0, editView.getHeight(), 0);
        } else {
            slideAnim = new TranslateAnimation(-editView.getWidth(), 0, 0, 0);
        }
        slideAnim.setDuration(300);
        editView.startAnimation(slideAnim);
    }

    @Override
    public void onDrawingFinished(ChartSeries drawing) {
        // Clears the selection so the edit bar's actions no longer target the finished drawing.
        selectedDrawing = null;
        Animation slideAnim;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Mirrors onEditingStarted: it slides back down or to the left over 200 ms before
            // being hidden.
            slideAnim = new TranslateAnimation(0, 0, 0, editView.getHeight());
        } else {
            slideAnim = new TranslateAnimation(0, -editView.getWidth(), 0, 0);
        }
        slideAnim.setDuration(200);
        editView.startAnimation(slideAnim);
        editView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Delete and edit act on selectedDrawing, set in onEditingStarted. Delete all asks for
        // confirmation first.
        if (view == delete) {
            chartView.removeDrawing(selectedDrawing);
        } else if (view == deleteAll) {
            showDeleteAllDialog();
        } else if (view == edit) {
            SettingsDialogs.showSeriesSettings(XChartActivity.this, selectedDrawing, (result, removed) -> chartView.updateDrawing(selectedDrawing));
        }
    }

    /**
     * adjusting uses the adjustmentType codes: 1 or 3 adjust prices, and 2 or 3 adjust volumes.
     * Bars run from newest to oldest. A factor found at index i replaces the running one and
     * applies to that bar and every older bar until the next key. Prices are multiplied by the
     * factor and volumes divided by it.
     */
    public PriceBars prepareForChart(InstrumentService.ChartResponse totalChartData, int adjusting) {
        PriceBars chartData = new PriceBars(instrumentId, totalChartData.getTimes().size());

        int flagAdjP = (adjusting == 1 || adjusting == 3) ? 1 : 0;
        int flagAdjV = (adjusting == 2 || adjusting == 3) ? 1 : 0;
        float adjustmentP = 1;
        float adjustmentV = 1;
        Float mPrevPrFetched;
        PriceAdjustment priceRange;
        // For example, with 100 bars and only key 50 set to 0.8, bars 99 to 51 keep factor 1 and
        // bars 50 to 0 use 0.8.
        for (int i = totalChartData.getTimes().size() - 1; i >= 0; i--) {
            if (totalChartData.getAdjustments().containsKey(i)) {
                if (flagAdjP != 0) adjustmentP = totalChartData.getAdjustments().get(i);
                if (flagAdjV != 0) adjustmentV = totalChartData.getAdjustments().get(i);
            }
            chartData.times[i] = totalChartData.getTimes().get(i);
            priceRange = null;
            if (flagAdjP != 0 && totalChartData.getPriceRanges() != null && totalChartData.getPriceRanges().containsKey(chartData.times[i]))
                priceRange = totalChartData.getPriceRanges().get(chartData.times[i]);
            // A bar whose time has a price range entry and that has a factor at i-1 is built from
            // two parts. Element 0 is scaled by the factor at i-1 and gives open, high and low.
            // Element 1 is scaled by the running factor and gives high, low and close. The highs
            // combine by max and the lows by min.
            if (priceRange != null && (mPrevPrFetched = totalChartData.getAdjustments().get(i - 1)) != null) {
                float m_open = priceRange.a[0] * mPrevPrFetched;
                float m_high = priceRange.b[0] * mPrevPrFetched;
                float m_low = priceRange.c[0] * mPrevPrFetched;
                float s_high = priceRange.b[1] * adjustmentP;
                float s_low = priceRange.c[1] * adjustmentP;
                float s_close = priceRange.d[1] * adjustmentP;

                chartData.open[i] = m_open;
                chartData.high[i] = Math.max(m_high, s_high);
                chartData.low[i] = Math.min(m_low, s_low);
                chartData.close[i] = s_close;
            } else {
                chartData.open[i] = (totalChartData.getOpens().get(i)) * adjustmentP;
                chartData.high[i] = (totalChartData.getHighs().get(i)) * adjustmentP;
                chartData.low[i] = (totalChartData.getLows().get(i)) * adjustmentP;
                chartData.close[i] = (totalChartData.getCloses().get(i)) * adjustmentP;
            }

            priceRange = null;
            if (flagAdjV != 0 && totalChartData.getPriceRanges() != null && totalChartData.getPriceRanges().containsKey(chartData.times[i]))
                priceRange = totalChartData.getPriceRanges().get(chartData.times[i]);
            // The volume is blended the same way: element 0 is divided by the factor at i-1 and
            // element 1 by the running factor, and the two are summed.
            if (priceRange != null && (mPrevPrFetched = totalChartData.getAdjustments().get(i - 1)) != null) {
                float a_volume = (priceRange.g[0] / mPrevPrFetched);
                float b_volume = (priceRange.g[1] / adjustmentV);

                chartData.volume[i] = a_volume + b_volume;
            } else {
                chartData.volume[i] = totalChartData.getVolumes().get(i) / adjustmentV;
            }
        }
        return chartData;
    }
}
