/*
 * Shows a traded instrument's price history on a combined chart with support and resistance
 * trendlines, in either a normal or a fullscreen layout. Creating the view reads the instrument
 * id, the latest trade values and optional pullback values from the fragment arguments, then
 * starts a request. The response callback stores the result and calls updateChart, and every later
 * control change calls updateChart again with that stored result. updateChart picks the trendlines
 * for the selected day window, turns the window's prices into line, candle and volume entries, may
 * append the latest trade as one extra point, and passes everything to the chart builder. A
 * destroyed flag makes late responses and redraws do nothing.
 */
package ir.lorritor.bourse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.R;

import java.util.ArrayList;
import java.util.Date;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import ui.common.view.helpers.Views;

import app.core.common.Session;
import app.core.common.Snackbars;
import app.core.common.Tools;
import app.core.common.ChartBuilders;
import app.core.common.api.ResSupService;
import app.core.common.api.Trendlines;

/**
 * Keeps the loaded response, the selected window and chart type, and the latest trade values in
 * fields, so the listeners can redraw without fetching again.
 */
public final class ResSupFragment extends Fragment {

    /**
     * The fragment's root view.
     */
    private View rootView;

    /**
     * Set once the fragment is torn down; pending responses are ignored after that.
     */
    private boolean destroyed;

    /**
     * instrument ID
     */
    private String instrumentId;

    /**
     * Resistance and Support container.
     */
    private ResSupService.ResSup resSup;

    /**
     * Type of chart, 0: candle, 1: line
     */
    private int chartType = 1;

    /**
     * Number of days.
     */
    private int days = 30;

    /**
     * Last saved ltp time.
     */
    private String lastDate = "";

    /**
     * Last saved ltp.
     */
    private int lastLtp;

    /**
     * Last saved open, low and high.
     */
    private int lastOp, lastLp, lastHp;

    /**
     * Last saved volume.
     */
    private long lastVol;

    /**
     * Special parameters of pullback trendlines.
     */
    private Double pullbackResiA, pullbackResiB;

    /**
     * Whether pullback data exists to show pullback trendline on chart.
     */
    private boolean hasPullback;

    /**
     * Whether chart is full-screen or not.
     */
    private boolean fullscreen;

    /**
     * The chart view.
     */
    private CombinedChart chart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A true fullscreen argument picks the fullscreen layout and skips the options menu; the
        // segment listeners below also read this flag to decide which segment index to use.
        if (getArguments().getBoolean("fullscreen")) {
            fullscreen = true;
            rootView = inflater.inflate(R.layout.fragment_ressup_fullscreen, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_ressup, container, false);
            setHasOptionsMenu(true);
        }

        // get view parameters
        String id = getArguments().getString("id");
        // Kept in a field because loadData and the fullscreen menu action read it later.
        this.instrumentId = id;
        String title = getArguments().getString("title");
        String lastUpdateDate = getArguments().getString("last_date");
        int lastLtp = getArguments().getInt("last_ltp");
        int lastOp = getArguments().getInt("last_op");
        int lastLp = getArguments().getInt("last_lp");
        int lastHp = getArguments().getInt("last_hp");
        long lastVol = getArguments().getLong("last_vol");
        // A missing or blank date leaves lastDate empty, which later stops the latest trade from
        // being appended to the chart.
        if (!(lastUpdateDate == null || StringsKt.isBlank(lastUpdateDate))) {
            this.lastDate = lastUpdateDate;
        }
        this.lastLtp = lastLtp;
        this.lastOp = lastOp;
        this.lastLp = lastLp;
        this.lastHp = lastHp;
        this.lastVol = lastVol;
        // Bundle.getDouble yields 0.0 for an absent key, so pullback mode turns on only when at
        // least one of the two values was passed as nonzero.
        this.pullbackResiA = getArguments().getDouble("pullback_resi_a");
        this.pullbackResiB = getArguments().getDouble("pullback_resi_b");
        if (pullbackResiA != null && pullbackResiB != null) {
            if (pullbackResiA != 0.0 || pullbackResiB != 0.0) {
                hasPullback = true;
            }
        }
        if (hasPullback) {
            // add pullback to activity title and disable time switches
            String pullbackTitle = "\u067e\u0648\u0644\u0628\u06a9 " + title;
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = (activity instanceof MainActivity) ? (MainActivity) activity : null;
            if (mainActivity != null) {
                ActionBar actionBar = mainActivity.getSupportActionBar();
                if (actionBar != null)
                    actionBar.setTitle(pullbackTitle);
            }
            // In pullback mode the time control is dimmed and an overlay view is shown over it;
            // its listener is also never attached, so the window stays at the days taken from the
            // arguments.
            SegmentedControl segmentedTime = rootView.findViewById(R.id.segmented_time);
            segmentedTime.setAlpha(0.5f);
            Views.setVisibility(rootView, R.id.disable_segmented_time, "root.disable_segmented_time", View.VISIBLE);
        }
        // When only the open price is known, it stands in for the missing last, low and high
        // prices. For example, open 1200 with last, low and high all 0 gives a flat candle at
        // 1200.
        if (this.lastOp > 0) {
            if (this.lastLtp == 0)
                this.lastLtp = this.lastOp;
            if (this.lastLp == 0)
                this.lastLp = this.lastOp;
            if (this.lastHp == 0)
                this.lastHp = this.lastOp;
        }
        // Only a positive days value and a non-negative chart value replace the defaults of 30
        // days and the line chart.
        int days = getArguments().getInt("days");
        if (days > 0)
            this.days = days;
        int chart = getArguments().getInt("chart", -1);
        if (chart >= 0)
            this.chartType = chart;

        // fetch data
        loadData();

        // chart type segmented control
        ((SegmentedControl) rootView.findViewById(R.id.segmented_chart_type)).setSelectedSegment(chartType);
        ((SegmentedControl) rootView.findViewById(R.id.segmented_chart_type)).addOnSegmentSelectListener(i -> {
            // The fullscreen layout reports the selection by absolutePosition and the normal
            // layout by column; 0 means candle and 1 means line. The stored response is reused, so
            // no new request is made.
            chartType = fullscreen ? i.segmentData.absolutePosition : i.segmentData.column;
            updateChart(resSup, this.days, chartType);
        });

        // time segmented control
        int index = 5;
        // Maps the day window to a time segment, from 360 days at index 0 down to 60 days at index
        // 4; 30 or any other value keeps the last segment, index 5.
        switch (this.days) {
            case 360:
                index = 0;
                break;
            case 270:
                index = 1;
                break;
            case 180:
                index = 2;
                break;
            case 90:
                index = 3;
                break;
            case 60:
                index = 4;
                break;
        }

        ((SegmentedControl) rootView.findViewById(R.id.segmented_time)).setSelectedSegment(index);
        // Segment positions map back to the same windows as the switch above. An unknown position
        // gives 0 days, which makes the window start past the last entry, so no price points and
        // no trendlines are produced.
        if (!hasPullback)
            ((SegmentedControl) rootView.findViewById(R.id.segmented_time)).addOnSegmentSelectListener(i -> {
                Integer daysNew;
                switch (fullscreen ? i.segmentData.absolutePosition : i.segmentData.column) {
                    case 0:
                        daysNew = 360;
                        break;
                    case 1:
                        daysNew = 270;
                        break;
                    case 2:
                        daysNew = 180;
                        break;
                    case 3:
                        daysNew = 90;
                        break;
                    case 4:
                        daysNew = 60;
                        break;
                    case 5:
                        daysNew = 30;
                        break;
                    default:
                        daysNew = 0;
                }

                // updateChart receives the new value as a parameter, so the field is set only
                // afterwards, ready for later chart type changes.
                updateChart(resSup, daysNew, chartType);
                this.days = daysNew;
            });
        this.chart = rootView.findViewById(R.id.chart);

        // add image to the button of error card
        Tools.Companion.setIcon(requireContext(), rootView.findViewById(R.id.error).findViewById(R.id.btn_retry), R.drawable.ic_refresh_black_24dp);
        // define retry behaviour
        rootView.findViewById(R.id.error).findViewById(R.id.btn_retry).setOnClickListener(e -> loadData());
        // define purchase behaviour
        rootView.findViewById(R.id.limit).findViewById(R.id.btn_purchase).setOnClickListener(e -> {
            // With no user or a blank token, the button leads to registration. A logged-in user
            // who is not subscribed goes to the membership page with a source tag. A subscribed
            // user is not sent anywhere, and the purchase event is logged in every case.
            if (Session.user == null || Session.user.token == null || StringsKt.isBlank(Session.user.token)) {
                NavHostFragment.findNavController(this).navigate(R.id.navigation_register, null, null);
            } else if (Session.user != null && !Session.user.isSubscribed()) {
                Bundle bundle = new Bundle();
                bundle.putString("source", "Resistance Support Chart Limit");
                NavHostFragment.findNavController(this).navigate(R.id.navigation_membership, bundle, null);
            }
            Tools.Companion.logEvent("Resistance Support Chart Limit Purchase");
        });
        Tools.Companion.setEnabled((ViewGroup) rootView, false);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ressup_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the fullscreen action is handled here; returning false lets other handlers process
        // any other item.
        if (item.getItemId() != R.id.action_fullscreen)
            return false;

        // The new screen gets the same argument values this fragment received, including the
        // original days rather than any window picked since, and no chart type is passed.
        Intent intent = new Intent(getContext(), ChartActivity.class);
        intent.putExtra("id", instrumentId);
        intent.putExtra("title", getArguments().getString("title"));
        intent.putExtra("days", getArguments().getInt("days"));
        intent.putExtra("last_date", getArguments().getString("last_date"));
        intent.putExtra("last_ltp", getArguments().getInt("last_ltp"));
        intent.putExtra("last_op", getArguments().getInt("last_op"));
        intent.putExtra("last_lp", getArguments().getInt("last_lp"));
        intent.putExtra("last_hp", getArguments().getInt("last_hp"));
        intent.putExtra("last_vol", getArguments().getLong("last_vol"));
        intent.putExtra("pullback_resi_a", getArguments().getDouble("pullback_resi_a"));
        intent.putExtra("pullback_resi_b", getArguments().getDouble("pullback_resi_b"));
        startActivity(intent);

        return true;
    }

    @Override
    public void z() {
        I = true;
    }

    @Override
    public void A() {
        // Once destroyed is set here, both response callbacks and updateChart return immediately,
        // so no view work happens afterwards.
        this.destroyed = true;
        I = true;
    }

    /**
     * Loads data of a financial statistic.
     */
    private void loadData() {
        // hide error panel and show loading animation
        Views.setVisibility(rootView, R.id.error, "root.error", View.GONE);
        // The loading view is shown, and the service used for the request comes from the same
        // helper call.
        ResSupService service = (ResSupService) Views.showAs(rootView, R.id.loading, "root.loading", View.VISIBLE, ResSupService.class);

        // request data
        service.fetchResSup(instrumentId).enqueue(new Callback<ResSupService.ResSup>() {
            @Override
            public void onResponse(
                    @NonNull Call<ResSupService.ResSup> call,
                    @NonNull Response<ResSupService.ResSup> response
            ) {
                // Any exception thrown while drawing hides the loading view and shows the error
                // panel instead of propagating.
                try {
                    // if we are not visible anymore, do nothing
                    if (destroyed) {
                        return;
                    }

                    // get the response and ensure its okay
                    ResSupService.ResSup ressup = response.body();
                    // A body counts as usable if it has both the time and close lists, or a
                    // status. A body with only a status still goes to updateChart, so the register
                    // and limit handling can run.
                    if (ressup != null && ((ressup.time != null && ressup.closes != null) || ressup.status != null)) {
                        // update chart
                        resSup = ressup;
                        updateChart(resSup, days, chartType);

                        // hide the loading animation
                        rootView.findViewById(R.id.loading).setVisibility(View.GONE);
                    } else {
                        // show the error
                        rootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // failures while updating the views show the error
                    rootView.findViewById(R.id.loading).setVisibility(View.GONE);
                    rootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                }
            }

            // A failed request only shows the error panel; the retry button on that panel calls
            // loadData again.
            @Override
            public void onFailure(@NonNull Call<ResSupService.ResSup> call, @NonNull Throwable t) {
                // if we are not visible anymore, do nothing
                if (destroyed) {
                    return;
                }

                // show the error.
                Views.setVisibility(rootView, R.id.error, "root.error", View.VISIBLE);
            }
        });
    }

    /**
     * Update and display chart.
     *
     * @param resSup   Response from server.
     * @param days     Number of days.
     * @param chartType Type of chart.
     */
    private void updateChart(ResSupService.ResSup resSup, int days, int chartType) {
        // if we are not visible anymore, do nothing
        if (destroyed) {
            return;
        }

        // users who are not registered are sent to the register page
        if (resSup.status != null && resSup.status == -2 && (Session.user == null || Session.user.token == null || StringsKt.isBlank(Session.user.token))) {
            // Status -2 with no logged-in user removes this screen from the back stack, opens
            // registration and shows a fixed message. A logged-in user with status -2 continues to
            // the checks below.
            NavHostFragment.findNavController(this).popBackStack();
            NavHostFragment.findNavController(this).navigate(R.id.navigation_register, null, null);
            Snackbars.Companion.show(rootView, "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0648\u062f\u0627\u0631 \u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f");
            return;
        }
        // if limit is reached, display proper card and return.
        if (resSup.status != null && resSup.status > 0) {
            // Any positive status counts as a reached limit: the limit card is shown and nothing
            // is drawn. In fullscreen, an extra limit layout is shown and the purchase button is
            // hidden.
            Views.setVisibility(rootView, R.id.limit, "root.limit", View.VISIBLE);
            if (fullscreen) {
                rootView.findViewById(R.id.linear_limit).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.limit).findViewById(R.id.btn_purchase).setVisibility(View.GONE);
            }
            Tools.Companion.logEvent("Resistance Support Chart Limit Alert");
            return;
        }
        // nothing to draw without times and closes
        if (resSup.time == null || resSup.closes == null) {
            // A body with only a status, for example status 0, stops here with nothing drawn.
            return;
        }

        Trendlines.Line support, resistance;
        // Each supported window has its own pair of lines in the response; any other day count,
        // such as 0, has none.
        switch (days) {
            case 360:
                support = resSup.support360;
                resistance = resSup.resistance360;
                break;
            case 270:
                support = resSup.support270;
                resistance = resSup.resistance270;
                break;
            case 180:
                support = resSup.support180;
                resistance = resSup.resistance180;
                break;
            case 90:
                support = resSup.support90;
                resistance = resSup.resistance90;
                break;
            case 60:
                support = resSup.support60;
                resistance = resSup.resistance60;
                break;
            case 30:
                support = resSup.support30;
                resistance = resSup.resistance30;
                break;
            default:
                support = null;
                resistance = null;
        }
        // The no-data message appears only when both lines are missing; if just one is missing,
        // that line is simply not drawn.
        if (support == null && resistance == null) {
            rootView.findViewById(R.id.txt_no_ressup).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.txt_no_ressup).setVisibility(View.GONE);
        }

        // A missing line leaves its slope and intercept at 0. Those values are still computed, but
        // a line is only added when it is non-null.
        double supportSlope = 0, supportIntercept = 0;
        if (support != null) {
            supportSlope = support.slope;
            supportIntercept = support.intercept;
        }
        double resistanceSlope = 0, resistanceIntercept = 0;
        if (resistance != null) {
            resistanceSlope = resistance.slope;
            resistanceIntercept = resistance.intercept;
        }

        // declare chart data objects.
        ArrayList<Entry> lineChartValues = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<CandleEntry> candleChartValues = new ArrayList<>();
        ArrayList<BarEntry> barChartValues = new ArrayList<>();

        // only the last `days` items are shown
        int j = 0;
        // Sets the start index so only the last days entries are used, or all of them when fewer
        // exist. For example, 100 entries and 60 days give j = 40, so entries 40 to 99 are read.
        if (resSup.time.size() - days >= 0)
            j = resSup.time.size() - days;

        // convert and map data from ResSup to charts formats.
        int lastIndex = resSup.time.size() - 1;
        long lastT = 0;
        // pointIndex counts only the kept points, so chart x values stay consecutive even when
        // entries are skipped.
        int pointIndex = 0;
        for (int i = j; i <= lastIndex; i++) {
            // variables for y values
            long t = resSup.time.get(i);
            // Closes, and open, low, high and volume when present, are read with the same index as
            // time, so each list must be at least as long as time.
            float close = resSup.closes.get(i);

            // skip items without a close and items repeating the previous time
            if (close > 0) {
                if (t != lastT) {
                    // Times are in seconds and are converted to milliseconds for Date. The label
                    // format must match lastDate for the duplicate check below to work.
                    xAxisValues.add(Tools.Companion.formatDate(new Date(t * 1000), "y/m/d"));
                    lineChartValues.add(new Entry(pointIndex, close));

                    // Candles come from the history only when the open, low and high lists all
                    // exist.
                    if (resSup.open != null && resSup.low != null && resSup.high != null) {
                        float open = resSup.open.get(i);
                        float low = resSup.low.get(i);
                        float high = resSup.high.get(i);
                        candleChartValues.add(new CandleEntry(pointIndex, high, low, open, close));
                    }

                    // Volume is cast to float for the bar entry.
                    if (resSup.volume != null) {
                        float volume = (float) resSup.volume.get(i);
                        barChartValues.add(new BarEntry(pointIndex, volume));
                    }
                    pointIndex++;
                }

                lastT = t;
            }
        }

        // add whatever we know from current deal, if it has not been done yet since the last day
        boolean exists = true;
        // The latest trade is appended only when the date is non-blank, the last price and volume
        // are positive, there is at least one history point, and the last label differs from
        // lastDate. exists records whether this happened.
        if (!(StringsKt.isBlank(lastDate) || lastLtp <= 0 || lastVol <= 0)) {
            if (xAxisValues.size() > 0 && !xAxisValues.get(xAxisValues.size() - 1).equals(lastDate)) {
                exists = false;
                xAxisValues.add(lastDate);
                // The new point's x is the index just after the last history point; for example,
                // 30 history points put it at x = 30.
                lineChartValues.add(new Entry(xAxisValues.size() - 1, lastLtp));
                candleChartValues.add(new CandleEntry(xAxisValues.size() - 1, lastHp, lastLp, lastOp, lastLtp));
                barChartValues.add(new BarEntry(xAxisValues.size() - 1, lastVol));
            }
        }

        // generate trendline data
        int lineXStart = 0;
        // Trendlines run from x = 0 to the number of raw entries in the window minus one, plus one
        // when the latest trade was appended. With 100 entries and 30 days, j = 70 and lastIndex =
        // 99, so lineXEnd is 29, or 30 with the extra point. Skipped entries are still counted
        // here.
        int lineXEnd = lastIndex - j + (exists ? 0 : 1);
        // Each line is y = slope * x + intercept, with x counted from the start of the window. For
        // slope 2 and intercept 1000, x = 29 gives 1058.
        double supportLineYStart = supportSlope * lineXStart + supportIntercept;
        double supportLineYEnd = supportSlope * lineXEnd + supportIntercept;
        double resistanceLineYStart = resistanceSlope * lineXStart + resistanceIntercept;
        double resistanceLineYEnd = resistanceSlope * lineXEnd + resistanceIntercept;
        ArrayList<LineDataSet> trendlineValues = new ArrayList<>();
        // Support is drawn green and resistance red; when the resistance line exists, it is always
        // the last one added.
        if (support != null)
            trendlineValues.add(ChartBuilders.Companion.createLine(new Entry(lineXStart, (float) supportLineYStart), new Entry(lineXEnd, (float) supportLineYEnd), Color.GREEN));
        if (resistance != null)
            trendlineValues.add(ChartBuilders.Companion.createLine(new Entry(lineXStart, (float) resistanceLineYStart), new Entry(lineXEnd, (float) resistanceLineYEnd), Color.RED));

        // In pullback mode, the resistance line is replaced by a red line that uses pullbackResiA
        // as slope and pullbackResiB as intercept over the same x range. The support line stays,
        // and the support y variables are reused to hold the new line's endpoints.
        if (hasPullback) {
            if (resistance != null)
                trendlineValues.remove(trendlineValues.size() - 1);
            supportLineYStart = pullbackResiA * lineXStart + pullbackResiB;
            supportLineYEnd = pullbackResiA * lineXEnd + pullbackResiB;
            trendlineValues.add(ChartBuilders.Companion.createLine(new Entry(lineXStart, (float) supportLineYStart), new Entry(lineXEnd, (float) supportLineYEnd), Color.RED));
        }

        // clear current chart
        chart.clear();
        // set auto scale to true on chart if user removed scaling for some reason!
        chart.fitScreen();

        // draw values as line, or as candles if there are any
        if (chartType == 1) {
            // Line mode always draws, even with no points. Candle mode draws only when there is at
            // least one candle; otherwise the chart stays cleared. Volume bars and trendlines are
            // drawn with either mode.
            ChartBuilders.Companion.build(chart, xAxisValues, null, lineChartValues, barChartValues, trendlineValues);
        } else if (chartType == 0 && candleChartValues.size() > 0) {
            ChartBuilders.Companion.build(chart, xAxisValues, candleChartValues, null, barChartValues, trendlineValues);
        }
    }
}
