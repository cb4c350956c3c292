/*
 * Lays out one chart and, for non-compact holders, a column of legend rows, an auto-scale button
 * and a collapse toggle. Legend rows are LegendRowViews kept in rows under a base name. addSeries,
 * ensureRow and updateRow create them, all through addRow, which applies the collapsed state;
 * removeSeries drops them. configureChart is meant to follow construction: it gives the chart a
 * fresh CombinedData and its axis setup. Both buttons keep their on/off state as a Boolean tag
 * that onClick, setLargeView and setAutoScaleImage read back, and LevelNames supplies the starting
 * collapsed state.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.mv.R;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.ChartData;
import ir.tapsell.plus.CombinedData;
import ir.tapsell.plus.LegendRowViews;
import ir.tapsell.plus.LevelNames;
import ir.tapsell.plus.ChartCallbacks;
import ir.tapsell.plus.YAxis;
import ir.tapsell.plus.PriceRowClickListener;
import ir.tapsell.plus.LegendClickListener;
import ir.tapsell.plus.ScrollingLineRenderer;
import ir.tapsell.plus.DensityUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import ir.tapsell.plus.BarTimeFormatter;
import ir.tapsell.plus.LabeledValue;
import ir.tapsell.plus.LegendRowClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class ViewHolder extends RelativeLayout implements View.OnClickListener {

    /**
     * Shared by every holder: ValueMarker also reads smallTextSize, and resolveIconRes picks large
     * icons only when textSize is above it.
     */
    public static float smallTextSize = 10f;
    public static float largeTextSize = 12f;
    public IChart chart;
    public final boolean compact;
    /**
     * Raw map from row id (a base name or type name) to LegendRowViews; every read casts its
     * value.
     */
    public final HashMap rows = new HashMap();
    public final ImageView autoScaleButton;
    public final ImageView toggleButton;
    public final LinearLayout rowContainer;
    /**
     * Set by configureChart; onClick reads it to restore the right axis space bottom to 20 when
     * weighted and 10 otherwise.
     */
    public boolean weighted;
    public float textSize = smallTextSize;


    public ViewHolder(Context context, boolean compact) {
        this(context, null, 0, compact);
    }

    public ViewHolder(Context context) {
        this(context, null, 0, false);
    }

    public ViewHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0, false);
    }

    public ViewHolder(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, false);
    }

    public ViewHolder(Context context, AttributeSet attrs, int defStyle, boolean isCompactChart) {
        super(context, attrs, defStyle);

        compact = isCompactChart;
        // A compact holder is a fixed 16 dp strip. Any other holder gets height 0 and weight 1, so
        // its LinearLayout parent shares the free height among holders by weight.
        if (isCompactChart) {
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) DensityUtils.dpToPx(16)));
            this.chart = new TChart(getContext(), 0);
        } else {
            LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            layoutPrams.weight = 1;
            setLayoutParams(layoutPrams);
            this.chart = new IChart(getContext());
            chart.setAutoInterface(new ChartCallbacks(this, 23));
        }
        // Set the marker to the chart
        chart.setMarker(new ValueMarker(context, R.layout.marker, compact));
        rowContainer = new LinearLayout(getContext());
        // The id lets toggleButton be placed below the row column with RelativeLayout.BELOW
        // further down.
        rowContainer.setId(1985);
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p.leftMargin = 8;
        p.topMargin = 8;
        rowContainer.setLayoutParams(p);
        toggleButton = new ImageView(getContext());
        toggleButton.setOnClickListener(this);
        // The tag holds the collapsed state as a Boolean: true hides every row but "@pRiCe". It
        // starts from LevelNames.isLegendCollapsed(). Later code unboxes it, so it must never be null.
        toggleButton.setTag(LevelNames.isLegendCollapsed());
        toggleButton.setImageResource(resolveIconRes(LevelNames.isLegendCollapsed() ?
                R.drawable.ic_down : R.drawable.ic_up));
        // Hidden until addRow sees a second row in the container.
        toggleButton.setVisibility(View.GONE);

        toggleButton.setColorFilter(XChartView.darkColor, PorterDuff.Mode.SRC_IN);
        this.autoScaleButton = new ImageView(getContext());
        this.autoScaleButton.setOnClickListener(this);
        // Starts with auto-scale on. This sets the button tag and the chart's auto-scale together,
        // so it must follow creation of both the chart and the button.
        setAutoScaleImage(true);

        this.autoScaleButton.setColorFilter(XChartView.darkColor, PorterDuff.Mode.SRC_IN);

        LayoutParams toggleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        toggleParam.setMargins(24, 4, 0, 0);
        toggleParam.addRule(RelativeLayout.BELOW, 1985);
        toggleButton.setLayoutParams(toggleParam);

        LayoutParams autoScaleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        autoScaleParam.topMargin = 8;
        autoScaleParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.autoScaleButton.setLayoutParams(autoScaleParam);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        chart.setLayoutParams(layoutParams);
        addView(chart);
        // Compact holders attach only the chart; their row column and buttons are built but not
        // added, and onClick ignores them.
        if (!compact) {
            addView(rowContainer);
            addView(autoScaleButton);
            addView(toggleButton);

        }
    }

    /**
     * Turns auto-scale off by setting the button tag, its icon and the chart's auto-scale in one
     * step, without the axis space reset that onClick does.
     */
    public static void disableAutoScale(ViewHolder viewHolder) {
        viewHolder.setAutoScaleImage(false);
    }

    /**
     * Builds a legend row for an indicator from a title, a settings icon and a visibility icon.
     * Title and settings share one LegendRowClickListener, and the visibility icon's tag starts
     * from config.visible so onVisibilityClick can flip it. The row is stored under
     * config.getBaseName(), the same key that removeSeries and updateRow use.
     */
    public final void addSeries(IndicatorConfig config, LegendClickListener onClickListener, LegendClickListener saveNameListener) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = createLabelView(config.getBaseName(),0);
        layout.addView(title);
        ImageView settings = createIconView(R.drawable.ic_setting);
        layout.addView(settings);
        ImageView visibility = createIconView(config.visible ? R.drawable.ic_visible : R.drawable.ic_invisible);
        visibility.setTag(config.visible);
        layout.addView(visibility);
        LegendRowClickListener mentListener = new LegendRowClickListener(4, onClickListener, config);
        settings.setOnClickListener(mentListener);
        title.setOnClickListener(mentListener);
        visibility.setOnClickListener(v -> onVisibilityClick(saveNameListener, config, v));
        LegendRowViews rowHolder = new LegendRowViews(layout, settings, visibility, title);
        addRow(config.getBaseName(), rowHolder, layout);
    }

    public final void addRow(String id, LegendRowViews rowHolder, LinearLayout layout) {
        rows.put(id, rowHolder);
        rowContainer.addView(layout);
        // The toggle appears once the container holds two rows, e.g. on the second addRow call.
        if (rowContainer.getChildCount() > 1) {
            toggleButton.setVisibility(VISIBLE);
        }
        // While collapsed, a row added when rows already holds another entry is hidden, and the
        // very first row stays visible. The check counts map entries rather than looking for the
        // "@pRiCe" key that onClick keeps visible.
        if ((boolean) toggleButton.getTag() && rows.size() > 1) {
            layout.setVisibility(GONE);
        }
    }

    public final ImageView createIconView(int icon) {
        ImageView iconView = new ImageView(getContext());
        int padding = (int) DensityUtils.dpToPx(2);
        // The settings icon gets equal 2 dp padding on both sides; other icons get 2 dp left and 4
        // dp right, which spaces them from the next view.
        iconView.setPadding(padding, 0, icon == R.drawable.ic_setting ? padding : padding * 2, 0);
        iconView.setImageResource(resolveIconRes(icon));
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconView.setColorFilter(XChartView.darkColor, PorterDuff.Mode.SRC_IN);
        return iconView;
    }

    public final TextView createLabelView(String txt, int labelColor) {
        TextView label = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(layoutParams);
        label.setText(txt);
        // A color of 0 selects the default dark text with no extra padding, so fully transparent
        // black can't be requested. Any other color also gets 2 dp end padding, as used for
        // updateRow's detail labels.
        if (labelColor == 0) {
            label.setTextColor(XChartView.darkColor);
            label.setTextSize(textSize);
        } else {
            label.setTextSize(textSize);
            label.setTextColor(labelColor);
            label.setPaddingRelative(0, 0, (int) DensityUtils.dpToPx(2), 0);
        }
        return label;
    }

    // Large text uses the large variants of the icons.
    public final int resolveIconRes(int res) {
        // At or below smallTextSize the id is returned as is. Above it, each known icon maps to
        // its large variant and unknown ids pass through unchanged.
        if (textSize <= smallTextSize)
            return res;
        if (res == R.drawable.ic_setting)
            return R.drawable.ic_setting_large;
        if (res == R.drawable.ic_invisible)
            return R.drawable.ic_invisible_large;
        if (res == R.drawable.ic_visible)
            return R.drawable.ic_visible_large;
        if (res == R.drawable.ic_auto)
            return R.drawable.ic_auto_large;
        if (res == R.drawable.ic_unauto)
            return R.drawable.ic_unauto_large;
        if (res == R.drawable.ic_down)
            return R.drawable.ic_down_large;
        if (res == R.drawable.ic_up)
            return R.drawable.ic_up_large;
        return res;
    }

    private void setAutoScaleImage(boolean isAutoScale) {
        // The tag is the auto-scale state read back by onClick and setLargeView; tag, icon and
        // chart setting change together here.
        autoScaleButton.setTag(isAutoScale);
        autoScaleButton.setImageResource(resolveIconRes(isAutoScale ? R.drawable.ic_auto : R.drawable.ic_unauto
        ));
        chart.setAutoScaleEnable(isAutoScale);
    }

    /**
     * Later calls override earlier ones: the weighted block at the end replaces the right-axis
     * values set above. Weighted mode also sets the layout weight and passes zeros to
     * chart.setViewPortOffsets and to the viewport handler's U.
     */
    public final void configureChart(boolean weighted, float priceWeight, OnChartValueSelectedListener listener) {
        this.weighted = weighted;
        if (weighted) {

            LinearLayout.LayoutParams layoutParam = ((LinearLayout.LayoutParams) getLayoutParams());
            layoutParam.weight = priceWeight;
            setLayoutParams(layoutParam);
            this.chart.setViewPortOffsets(0, 0, 0, 0);
            chart.getViewPortHandler().setImageBounds(0, 0, 0, 0);
        }
        // Each call replaces the chart data with a fresh CombinedData, so earlier data sets are
        // dropped.
        this.chart.setData(new CombinedData(0));
        this.chart.setDrawGridBackground(false);
        this.chart.setDrawBorders(true);
        chart.setBorderColor(XChartView.darkColor);
        this.chart.setBackgroundColor(Color.TRANSPARENT);
        this.chart.getDescription().setEnabled(false);
        this.chart.setPinchZoom(false);
        this.chart.setDoubleTapToZoomEnabled(false);
        this.chart.setScaleYEnabled(false);
        this.chart.setAutoScaleMinMaxEnabled(true);
        this.chart.getLegend().setEnabled(false);
        this.chart.setDragDecelerationFrictionCoef(0f);

        // Compact charts get no selection listener and no tap highlighting; other charts report
        // selections to the given listener.
        if (compact) {
            chart.setOnChartValueSelectedListener(null);
            chart.setHighlightPerTapEnabled(false);
        } else {
            this.chart.setOnChartValueSelectedListener(listener);
            chart.setDrawingTargetLinesColor(XChartView.darkColor);
        }

        // Y axis
        YAxis yAxisRight = this.chart.getAxisRight();
        yAxisRight.setDrawGridLines(true);

        yAxisRight.setDrawAxisLine(false);
        yAxisRight.h = 0x50AAAAAA;
        yAxisRight.V = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxisRight.setSpaceBottom(10);
        yAxisRight.setTextColor(XChartView.darkColor);
        yAxisRight.setDrawLimitLinesBehindData(true);
        yAxisRight.d0(6);
        yAxisRight.g0(3);
        yAxisRight.setLabelCount(5);
        yAxisRight.setSpaceTop(30);
        yAxisRight.M = false;
        // The left axis is enabled but draws no labels, grid or line.
        YAxis leftAxis = this.chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(true);

        // X Axis
        XAxis xAxis = this.chart.getXAxis();
        xAxis.R = XAxis.XAxisPosition.TOP_INSIDE;
        // vertical grid lines
        xAxis.d0(10);
        xAxis.g0(5);
        xAxis.setLabelCount(4);
        // Compact and full charts split the x axis: full charts draw its grid lines without
        // labels, and compact ones draw labels without grid lines, formatted by setTimeFormat.
        xAxis.setDrawGridLines(!compact);
        xAxis.setDrawAxisLine(false);

        xAxis.h = 0x50AAAAAA;
        xAxis.setGranularity(1f);
        xAxis.setSpaceMax(10f);
        xAxis.setAxisMaximum(10f);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(compact);
        xAxis.setTextColor(XChartView.darkColor);
        if (weighted) {
            yAxisRight.d0(20);
            yAxisRight.g0(5);
            yAxisRight.setLabelCount(12);
            yAxisRight.setSpaceBottom(20);
            yAxisRight.setSpaceTop(30);
        }
    }

    /**
     * Reuses the row stored under baseTypeName, or builds one labelled with serie and a visible
     * icon tagged true. The three click listeners are set on every call, replacing any set earlier
     * for this row.
     */
    public final void ensureRow(String serie, String baseTypeName, LegendClickListener seriesClick, LegendClickListener saveNameListener) {
        LegendRowViews families = (LegendRowViews) rows.get(baseTypeName);
        if (families == null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = createLabelView(serie,0);
            linearLayout.addView(label);
            ImageView settings = createIconView(R.drawable.ic_setting);
            linearLayout.addView(settings);
            ImageView visibility = createIconView(R.drawable.ic_visible);
            visibility.setTag(true);
            linearLayout.addView(visibility);
            families = new LegendRowViews(linearLayout, settings, visibility, label);
            addRow(baseTypeName, families, linearLayout);
        }
        PriceRowClickListener mentListener = new PriceRowClickListener(seriesClick, 16);
        families.settings.setOnClickListener(mentListener);
        families.title.setOnClickListener(mentListener);
        // Unlike addSeries, the visibility icon is wired through a LegendRowClickListener that
        // receives this holder and saveNameListener.
        families.visibility.setOnClickListener(new LegendRowClickListener(3, this, saveNameListener));
    }

    public final void removeSeries(IndicatorConfig series) {
        // Unknown ids are ignored. The removed row's views leave the container and its fields are
        // cleared, so a retained reference to that LegendRowViews must not be used.
        LegendRowViews families = (LegendRowViews) rows.remove(series.getBaseName());
        if (families != null) {
            rowContainer.removeView(families.row);
            families.row = null;
            families.title = null;
            families.settings = null;
            families.visibility = null;
            // With one row or none left, the toggle is hidden. If the legend was collapsed,
            // onClick on the toggle expands it, so the remaining row is shown and the tag turns
            // false.
            if (rowContainer.getChildCount() <= 1) {
                toggleButton.setVisibility(GONE);
                if ((boolean) toggleButton.getTag())
                    onClick(toggleButton);
            }
        }
    }

    public void setAutoImgRMargin(float v) {
        LayoutParams layoutParams = (LayoutParams) autoScaleButton.getLayoutParams();
        // The margin is set 8 px beyond v after truncation, e.g. v of 40.7 gives 48.
        layoutParams.rightMargin = (int) v + 8;
    }

    public void setLargeView(boolean large) {
        // Switching size re-applies every size-dependent part: axis text, the marker and the last
        // marker if any, and the button icons, which resolveIconRes swaps for the large or small
        // drawables.
        textSize = large ? largeTextSize : smallTextSize;
        YAxis yAxisRight = this.chart.getAxisRight();
        yAxisRight.setTextSize(textSize);
        this.chart.getXAxis().setTextSize(textSize);
        ((ValueMarker) this.chart.getMarker()).setTextSize(textSize);
        ValueMarker lastMarker = this.chart.getLastMarker();
        if (lastMarker != null)
            lastMarker.setTextSize(textSize);
        // Re-running setAutoScaleImage with its own tag keeps the auto-scale state and only swaps
        // the icon.
        setAutoScaleImage((Boolean) autoScaleButton.getTag());
        if ((boolean) toggleButton.getTag())
            toggleButton.setImageResource(resolveIconRes(R.drawable.ic_down));
        else
            toggleButton.setImageResource(resolveIconRes(R.drawable.ic_up));
    }

    /**
     * Rebuilds the row for baseName, creating it first when missing. targets must hold at least
     * one entry: remove(0) takes the first as the title and shrinks the caller's list, and the
     * rest become detail labels only when visible is true. Earlier detail labels are dropped
     * because the row is emptied and refilled with title, settings and visibility.
     */
    public final void updateRow(ArrayList<LabeledValue> targets, String baseName, boolean visible) {
        LegendRowViews families = (LegendRowViews) rows.get(baseName);
        if (families == null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = createLabelView(baseName,0);
            linearLayout.addView(label);
            ImageView settings = createIconView(R.drawable.ic_setting);
            linearLayout.addView(settings);
            ImageView visibility = createIconView(visible ? R.drawable.ic_visible : R.drawable.ic_invisible);
            visibility.setTag(visible);
            linearLayout.addView(visibility);
            families = new LegendRowViews(linearLayout, settings, visibility, label);
            addRow(baseName, families, linearLayout);
        }
        // The icon is re-set from its own tag, which keeps its state but picks the drawable for
        // the current text size; the visible argument does not change the icon.
        boolean oldVisibility = (boolean) families.visibility.getTag();
        setVisibilityIcon(families.visibility, oldVisibility);
        LabeledValue pair = targets.remove(0);
        String name = pair.label;
        int visibilityColor = XChartView.lightColor;
        float lTextSize = textSize;
        families.row.removeAllViews();
        families.title.setText(name);
        families.title.setTextSize(lTextSize);
        families.row.addView(families.title);
        families.row.addView(families.settings);
        families.row.addView(families.visibility);
        // Forces full alpha, then masks it down to 0xCC, e.g. 0x00FFFFFF becomes 0xFFFFFFFF and
        // then 0xCCFFFFFF.
        int transparencyColour = (0xff000000 | visibilityColor) & 0xccffffff;
        families.row.setBackgroundColor(transparencyColour);
        families.settings.setImageResource(resolveIconRes(R.drawable.ic_setting));
        // A hidden series shows only its title, settings and visibility icons.
        if (!visible)
            return;
        for (Iterator<LabeledValue> iterator = targets.iterator(); iterator.hasNext(); ) {
            pair = iterator.next();
            TextView iDetail = createLabelView(pair.label, pair.code);
            iDetail.setSingleLine();
            iDetail.setEllipsize(TextUtils.TruncateAt.END);
            families.row.addView(iDetail);
        }
    }

    public void setPriceHeightWeight(float priceWeight) {
        // The cast needs LinearLayout.LayoutParams, which the constructor sets.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParam.weight = priceWeight;
        setLayoutParams(layoutParam);
    }

    public final void setTimeFormat(ChartData price, int decimalDigits, TimeZone timeZone) {
        // Only compact charts draw x axis labels and format their marker by x, so full holders
        // skip this. The axis and the marker get separate BarTimeFormatter instances that differ
        // in their boolean argument.
        if (!compact)
            return;
        chart.getXAxis().setValueFormatter(new BarTimeFormatter(price, false, decimalDigits,
                timeZone));
        ((ValueMarker) chart.getMarker()).setValueFormatter(new BarTimeFormatter(price, true, decimalDigits,
                timeZone));
    }

    /**
     * The visibility icon of an indicator row (the click SharedClickListener's case 17 also
     * handles): the listener, if any, is told about the indicator, then the icon shows the
     * opposite of its tag.
     */
    public final void onVisibilityClick(LegendClickListener listener, IndicatorConfig config, View view) {
        if (listener != null) {
            listener.onClick(config);
        }
        setVisibilityIcon((ImageView) view, !((Boolean) view.getTag()));
    }

    public final void setVisibilityIcon(ImageView visibilityIcon, boolean oldVisibility) {
        // The tag and the drawable are set together so the tag matches the shown icon, which later
        // clicks and updateRow read.
        visibilityIcon.setTag(oldVisibility);
        visibilityIcon.setImageResource(resolveIconRes(oldVisibility ? R.drawable.ic_visible : R.drawable.ic_invisible));
    }

    /**
     * The renderer's offset is one less than zoomRatio, e.g. 3 gives 2 and 1 gives 0. The x axis
     * renderer must be a ScrollingLineRenderer or the cast fails.
     */
    public final void setXLabelIndex(int zoomRatio) {
        ((ScrollingLineRenderer) chart.getRendererXAxis()).offset = zoomRatio - 1;
    }

    @Override
    public final void onClick(View v) {
        // Compact holders ignore clicks; their buttons are not attached.
        if (compact)
            return;
        if (v == toggleButton) {
            // The tag holds the collapsed state, so true here means the legend expands.
            boolean visible = (boolean) toggleButton.getTag();
            if (visible) {
                // LevelNames.setLegendCollapsed receives the new collapsed state only when a "@pRiCe" row exists.
                if (rows.containsKey("@pRiCe"))
                    LevelNames.setLegendCollapsed(false);
                toggleButton.setTag(false);
                toggleButton.setImageResource(resolveIconRes(R.drawable.ic_up));
                // Expanding shows every row, including rows hidden by addRow.
                for (Map.Entry<String, LegendRowViews> entry : ((Map<String, LegendRowViews>) rows).entrySet()) {
                    LegendRowViews families = entry.getValue();
                    families.row.setVisibility(View.VISIBLE);
                }
            } else {
                if (rows.containsKey("@pRiCe"))
                    LevelNames.setLegendCollapsed(true);
                toggleButton.setTag(true);
                toggleButton.setImageResource(resolveIconRes(R.drawable.ic_down));
                // Collapsing hides every row except the one keyed "@pRiCe"; without that row, all
                // rows are hidden.
                for (Map.Entry<String, LegendRowViews> entry : ((Map<String, LegendRowViews>) rows).entrySet())
                    if (!entry.getKey().equals("@pRiCe")) {
                        LegendRowViews families = entry.getValue();
                        families.row.setVisibility(View.GONE);
                    }

            }
        } else if (v == autoScaleButton) {
            // Before flipping auto-scale, this resets the right axis space bottom and top to the values
            // configureChart chose for this mode.
            if (weighted)
                this.chart.getAxisRight().setSpaceBottom(20);
            else
                this.chart.getAxisRight().setSpaceBottom(10);
            // The top space is 30 in both modes.
            this.chart.getAxisRight().setSpaceTop(30);
            chart.invalidate();
            // Flips the state read from the button's tag; setAutoScaleImage stores the new one.
            setAutoScaleImage(!(boolean) v.getTag());
        }
    }
}
