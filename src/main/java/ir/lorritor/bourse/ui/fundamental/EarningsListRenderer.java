package ir.lorritor.bourse.ui.fundamental;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.R;
import ir.tapsell.plus.k60;
import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.p10;
import ir.tapsell.plus.r60;
import ir.tapsell.plus.rh4;
import ir.tapsell.plus.sy4;
import ir.tapsell.plus.v62;
import ir.tapsell.plus.vd2;
import ir.tapsell.plus.xj1;
import ir.tapsell.plus.yl1;
import ir.tapsell.plus.zx0;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * فهرست سالها با EPS و DPS هر سال، یک نوار برای هر سال و سطر تقسیم و بازده نقدی.
 * برای سالی که EPS سالانه ندارد ولی گزارش میاندورهای دارد، آخرین دوره نمایش داده میشود.
 */
public final class EarningsListRenderer extends vd2 implements xj1<kotlin.Unit> {

    public final LinearLayout layout;
    public final List items;
    public final FundDetailPages helper;
    public final Ref.BooleanRef config;
    public final Object clickContext;

    public EarningsListRenderer(LinearLayout layout, List items, FundDetailPages helper,
            Ref.BooleanRef config, Map clickContext) {
        super(0);
        this.layout = layout; this.items = items; this.helper = helper;
        this.config = config; this.clickContext = clickContext;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Every run clears the layout first, because the whole list is rebuilt from items; without
        // this, re-running would add a second copy of every row.
        layout.removeAllViews();
        final List ordered = items;
        final Ref.BooleanRef unitsA = config;
        List<Double> abs = new ArrayList<>(k60.G(ordered, 10));
        // A missing EPS counts as 0. The absolute value is taken so that a negative EPS widens the
        // scale as much as a positive one.
        for (Object e : ordered) {
            Double v = FundDetailPages.selectEps(unitsA, (FundamentalApi.DividendYear) e);
            abs.add(Math.abs(v == null ? 0.0 : v));
        }
        List<Double> dps = new ArrayList<>(k60.G(ordered, 10));
        // DPS enters the scale with its sign, and a null DPS counts as 0.
        for (Object e : ordered) {
            Double v = ((FundamentalApi.DividendYear) e).v();
            dps.add(v == null ? 0.0 : v);
        }
        Double mx = r60.v2(r60.a3(abs, dps));
        // A null or non-positive result falls back to 1.0, so the bar length below never divides
        // by zero. When every year is 0, every bar gets length 0.
        mx = mx == null ? null : ((mx > 0.0) ? mx : null);
        final double maxAbs = mx != null ? mx : 1.0;

        int idx = 0;
        for (Object eO : ordered) {
            FundamentalApi.DividendYear e = (FundamentalApi.DividendYear) eO;
            final Double epsAvail = FundDetailPages.selectEps(unitsA, e);
            Map interim = e.C();
            if (interim == null) interim = zx0.a;
            // Only interim entries with a non-null value are kept, so a map holding only nulls
            // does not mark the year as in progress.
            LinkedHashMap present = new LinkedHashMap();
            for (Object ent : interim.entrySet()) {
                Map.Entry en = (Map.Entry) ent;
                Object v = en.getValue();
                if (v != null) present.put(en.getKey(), v);
            }
            // A year is in progress only when e.x() is null and some interim value exists. Its
            // heading then shows the latest interim EPS instead of EPS · DPS, and its dividend
            // line is skipped.
            final boolean current = (e.x() == null) && !present.isEmpty();
            List<Integer> keys = new ArrayList<>();
            for (Object k : present.keySet()) {
                // Keys for which rh4.A gives null are left out of the period choice.
                Integer kv = rh4.A((String) k);
                if (kv != null) keys.add(kv);
            }
            Integer latestPeriod = current ? (Integer) r60.u2(keys) : null;
            // The interim value is read back using the integer's decimal text, so only a key
            // written exactly that way is found.
            Double epsHere = latestPeriod != null
                    ? (e.C() == null ? null : e.C().get(String.valueOf(latestPeriod))) : null;
            final Double dpsHereVal;
            // When unitsA.element is false, the raw DPS is shown. Otherwise DPS is scaled by epsAvail /
            // e.x(): with e.x() 1000, epsAvail 500 and DPS 800, the result is 400. A zero e.x()
            // gives null instead of dividing.
            if (!unitsA.element) {
                dpsHereVal = e.v();
            } else {
                if (e.v() == null || e.x() == null || v62.c(e.x(), 0.0) || epsAvail == null) {
                    dpsHereVal = null;
                } else {
                    double dpsv = e.v();
                    Double epsv = e.x();
                    dpsHereVal = epsAvail / epsv * dpsv;
                }
            }
            // Dividers go only between rows, never before the first one.
            if (idx > 0) layout.addView(helper.viewFactory.createDivider());
            LinearLayout row = helper.viewFactory.createVerticalLayout();
            row.setPadding(0, helper.viewFactory.dpToPx(10f), 0, helper.viewFactory.dpToPx(10f));
            LinearLayout top = helper.viewFactory.createHorizontalLayout();
            top.setGravity(Gravity.BOTTOM);
            String fy = e.B() != null ? e.B().toString() : "";
            top.addView(FundViews.createStyledText(helper.viewFactory, fy, 15f, 0, FundViews.FontWeight.BOLD, false, 20, null));
            final String headText;
            if (current) {
                headText = latestPeriod + " ماهه: " + FundFormat.INSTANCE.isolateLtr("EPS " + FundFormat.formatDecimalDefault(FundFormat.INSTANCE, epsHere, 0, 2, null));
            } else {
                headText = FundFormat.INSTANCE.isolateLtr("EPS " + FundFormat.formatDecimalDefault(FundFormat.INSTANCE, epsAvail, 0, 2, null)
                        + " · DPS " + FundFormat.formatDecimalDefault(FundFormat.INSTANCE, dpsHereVal, 0, 2, null));
            }
            TextView tv = FundViews.createStyledText(helper.viewFactory, headText, 13f, 0, null, false, 28, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1f);
            lp.setMarginStart(helper.viewFactory.dpToPx(10f)); top.addView(tv, lp);
            String agm = e.r();
            String suffix = agm != null ? "مجمع " + FundFormat.INSTANCE.stripLeadingChars(agm) : "";
            top.addView(FundViews.createStyledText(helper.viewFactory, suffix, 11.5f, R.color.fundTextSecondary, null, false, 24, null));
            row.addView(top, FundViews.createVerticalParams(helper.viewFactory, 0, 0, 3, null));

            // طول نوار: EPS نسبت به بیشینه EPS و DPS همه سالها؛ پرشدگی: سهم DPS از EPS
            final Double barValue = current ? epsHere : (epsAvail != null ? epsAvail : e.v());
            // Fill is DPS as a share of the bar value, capped at 1: DPS 300 on a bar of 1200 gives
            // 0.25. A year with DPS but no EPS is drawn full, because its bar is the DPS itself.
            // Otherwise a missing or non-positive bar value gives an empty fill.
            final double fill = dpsHereVal != null && barValue != null && barValue > 0.0 ? Math.min(1.0, dpsHereVal / barValue)
                    : ((epsAvail == null && e.v() != null) ? 1.0 : 0.0);
            Context ctx = layout.getContext();
            // Length is |barValue| / maxAbs. The interim EPS of a year in progress is not part of
            // maxAbs, so its ratio can exceed 1. The negative colour follows epsAvail only, even
            // when the bar shows interim EPS.
            yl1 bar = new yl1(ctx, (float) (Math.abs(barValue == null ? 0.0 : barValue) / maxAbs), (float) fill,
                    ((epsAvail == null ? 0.0 : epsAvail) < 0.0) ? Integer.valueOf(helper.negativeColor) : null, null, 10f, 5f, 16, null);
            row.addView(bar, helper.viewFactory.createMarginParams(helper.viewFactory.dpToPx(7f), helper.viewFactory.dpToPx(4f)));
            if (!current) {
                SpannableStringBuilder line = new SpannableStringBuilder();
                appendSegment(line, helper, "تقسیم", FundFormat.INSTANCE.isolateLtr(FundFormat.formatPercentDefault(FundFormat.INSTANCE, e.F(), 0, 2, null)));
                appendSegment(line, helper, "بازده نقدی", FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatPercent(e.u(), 1)));
                // Reaching here with e.x() null means the year has neither annual EPS nor any
                // interim value.
                if (e.x() == null) line.append("    EPS این سال در داده نیست");
                row.addView(FundViews.createStyledText(helper.viewFactory, line, 12f, R.color.fundTextSecondary, null, false, 24, null));
            }
            row.setOnClickListener(new p10(e, 10, helper, clickContext));
            layout.addView(row, FundViews.createVerticalParams(helper.viewFactory, 0, 0, 3, null));
            idx++;
        }
        layout.addView(helper.viewFactory.createCaption("روی هر سال بزنید تا گزارش\u200cهای میان\u200cدوره\u200cای و جزئیاتش را ببینید"));
        return sy4.a;
    }

    public static void appendSegment(SpannableStringBuilder sb, FundDetailPages helper, String label, String value) {
        // Segments are separated by four spaces, and the first segment gets none.
        if (sb.length() > 0) sb.append("    ");
        sb.append(label + " ");
        int v = sb.length();
        sb.append(value);
        // Only the value part is coloured. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended
        // later does not take the colour.
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(helper.viewFactory.context, R.color.newUILabelPrimary)),
                v, sb.length(), 33);
    }
}
