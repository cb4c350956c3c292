/*
 * Rebuilds the layout as one tappable row per DividendYear, followed by a closing caption. It
 * makes two passes over items. The first pass finds a single scale shared by every bar: the
 * largest absolute EPS or DPS across all years. The second pass builds each row. A row has the
 * fiscal year, an EPS/DPS heading (or the latest interim EPS for a year still in progress), the
 * meeting-date suffix, a RatioBar, and, for finished years, a payout and cash-yield line. The
 * shared config flag is read on every invoke and decides whether EPS is adjusted through
 * FundDetailPages.epsFor and whether DPS is rescaled to match.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.R;
import kotlin.collections.CollectionsKt;
import ir.tapsell.plus.FundamentalApi;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import ir.tapsell.plus.RatioBar;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * فهرست سالها با EPS و DPS هر سال، یک نوار برای هر سال و سطر تقسیم و بازده نقدی.
 * برای سالی که EPS سالانه ندارد ولی گزارش میاندورهای دارد، آخرین دوره نمایش داده میشود.
 */
public final class EarningsListRenderer implements Function0<kotlin.Unit> {

    public final LinearLayout layout;
    public final List items;
    public final FundDetailPages helper;
    /**
     * The flag is a shared holder that is read at invoke time, not at construction, so flipping
     * element and invoking again redraws every row with the other setting.
     */
    public final Ref.BooleanRef config;
    public final Object clickContext;

    public EarningsListRenderer(LinearLayout layout, List items, FundDetailPages helper,
            Ref.BooleanRef config, Map clickContext) {
        this.layout = layout; this.items = items; this.helper = helper;
        this.config = config; this.clickContext = clickContext;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Clearing first lets invoke be called repeatedly, for example after the flag changes,
        // without rows piling up.
        layout.removeAllViews();
        final List ordered = items;
        final Ref.BooleanRef unitsA = config;
        // Missing EPS counts as 0, so a year without EPS never sets the scale.
        List<Double> abs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (Object e : ordered) {
            Double v = FundDetailPages.epsFor(unitsA, (FundamentalApi.DividendYear) e);
            abs.add(Math.abs(v == null ? 0.0 : v));
        }
        List<Double> dps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));
        for (Object e : ordered) {
            Double v = ((FundamentalApi.DividendYear) e).getDps();
            dps.add(v == null ? 0.0 : v);
        }
        // Absolute EPS and raw DPS are pooled into one maximum: with EPS -300 and 200 and DPS 150,
        // mx is 300. An empty list or an all-zero pool yields 1.0, so bar lengths below divide by
        // a positive number.
        Double mx = CollectionsKt.maxOrNull(CollectionsKt.plus(abs, dps));
        mx = mx == null ? null : ((mx > 0.0) ? mx : null);
        final double maxAbs = mx != null ? mx : 1.0;

        int idx = 0;
        for (Object eO : ordered) {
            FundamentalApi.DividendYear e = (FundamentalApi.DividendYear) eO;
            final Double epsAvail = FundDetailPages.epsFor(unitsA, e);
            Map interim = e.getQuarterEps();
            if (interim == null) interim = MapsKt.emptyMap();
            // Only non-null interim values are kept, in the map's own iteration order, so a period
            // key with a null value never counts as available.
            LinkedHashMap present = new LinkedHashMap();
            for (Object ent : interim.entrySet()) {
                Map.Entry en = (Map.Entry) ent;
                Object v = en.getValue();
                if (v != null) present.put(en.getKey(), v);
            }
            // A year is in progress only when e.getEps() is null and some interim value exists. Its
            // heading then shows the latest interim EPS instead of EPS · DPS, and its dividend
            // line is skipped.
            final boolean current = (e.getEps() == null) && !present.isEmpty();
            List<Integer> keys = new ArrayList<>();
            for (Object k : present.keySet()) {
                // Keys for which StringsKt.toIntOrNull gives null are left out of the period choice.
                Integer kv = StringsKt.toIntOrNull((String) k);
                if (kv != null) keys.add(kv);
            }
            // The period shown is the largest numeric key: with keys 3, 6 and 9 it is 9, and the
            // EPS for that key is then looked up again from the source map by its decimal string.
            Integer latestPeriod = current ? (Integer) CollectionsKt.maxOrNull(keys) : null;
            Double epsHere = latestPeriod != null
                    ? (e.getQuarterEps() == null ? null : e.getQuarterEps().get(String.valueOf(latestPeriod))) : null;
            final Double dpsHereVal;
            // When unitsA.element is false, the raw DPS is shown. Otherwise DPS is scaled by epsAvail /
            // e.getEps(): with e.getEps() 1000, epsAvail 500 and DPS 800, the result is 400. A zero e.getEps()
            // gives null instead of dividing.
            if (!unitsA.element) {
                dpsHereVal = e.getDps();
            } else {
                if (e.getDps() == null || e.getEps() == null || Intrinsics.areEqual(e.getEps(), 0.0) || epsAvail == null) {
                    dpsHereVal = null;
                } else {
                    double dpsv = e.getDps();
                    Double epsv = e.getEps();
                    dpsHereVal = epsAvail / epsv * dpsv;
                }
            }
            // The divider goes only between rows, never above the first one.
            if (idx > 0) layout.addView(helper.getV().createDivider());
            LinearLayout row = helper.getV().createVerticalLayout();
            row.setPadding(0, helper.getV().dpToPx(10f), 0, helper.getV().dpToPx(10f));
            LinearLayout top = helper.getV().createHorizontalLayout();
            top.setGravity(Gravity.BOTTOM);
            // A missing fiscal year leaves the label empty instead of printing "null".
            String fy = e.getFiscalYear() != null ? e.getFiscalYear().toString() : "";
            top.addView(helper.getV().createStyledText(fy, 15f, R.color.newUILabelPrimary, FundViews.FontWeight.BOLD));
            final String headText;
            if (current) {
                headText = latestPeriod + " ماهه: " + FundFormat.INSTANCE.isolateLtr("EPS " + FundFormat.INSTANCE.formatDecimal(epsHere));
            } else {
                headText = FundFormat.INSTANCE.isolateLtr("EPS " + FundFormat.INSTANCE.formatDecimal(epsAvail)
                        + " · DPS " + FundFormat.INSTANCE.formatDecimal(dpsHereVal));
            }
            TextView tv = helper.getV().createStyledText(headText, 13f);
            // A width of 0 with weight 1 (height -2, wrap content) makes the heading take all the
            // space left between the year and the meeting suffix.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1f);
            lp.setMarginStart(helper.getV().dpToPx(10f)); top.addView(tv, lp);
            String agm = e.getAgmDate();
            // Without a meeting date, an empty text view is still added, so every row keeps the
            // same three children.
            String suffix = agm != null ? "مجمع " + FundFormat.INSTANCE.stripLeadingMarks(agm) : "";
            top.addView(helper.getV().createStyledText(suffix, 11.5f, R.color.fundTextSecondary));
            row.addView(top, helper.getV().createVerticalParams());

            // طول نوار: EPS نسبت به بیشینه EPS و DPS همه سالها؛ پرشدگی: سهم DPS از EPS
            final Double barValue = current ? epsHere : (epsAvail != null ? epsAvail : e.getDps());
            // Fill is the DPS share of the bar, capped at 1: DPS 400 over a bar of 500 gives 0.8,
            // and DPS 600 gives 1.0. When there is no usable ratio, fill is 1.0 only when the bar
            // itself is DPS (no EPS, DPS present); otherwise it is 0.
            final double fill = dpsHereVal != null && barValue != null && barValue > 0.0 ? Math.min(1.0, dpsHereVal / barValue)
                    : ((epsAvail == null && e.getDps() != null) ? 1.0 : 0.0);
            Context ctx = layout.getContext();
            // The length argument is |barValue| / maxAbs, so 200 against a maximum of 300 gives
            // about 0.667. The negative colour is passed only when the available EPS is below
            // zero, and null is passed otherwise.
            RatioBar bar = new RatioBar(ctx, (float) (Math.abs(barValue == null ? 0.0 : barValue) / maxAbs), (float) fill,
                    ((epsAvail == null ? 0.0 : epsAvail) < 0.0) ? Integer.valueOf(helper.getNegativeColor()) : null, null, 10f, 5f);
            row.addView(bar, helper.getV().createVerticalParams(helper.getV().dpToPx(7f), helper.getV().dpToPx(4f)));
            if (!current) {
                SpannableStringBuilder line = new SpannableStringBuilder();
                appendSegment(line, helper, "تقسیم", FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatPercent(e.getPayoutRatio())));
                appendSegment(line, helper, "بازده نقدی", FundFormat.INSTANCE.isolateLtr(FundFormat.INSTANCE.formatPercent(e.getCashYield(), 1)));
                // Reaching here with e.getEps() null means the year has neither annual EPS nor any
                // interim value.
                if (e.getEps() == null) line.append("    EPS این سال در داده نیست");
                row.addView(helper.getV().createStyledText(line, 12f, R.color.fundTextSecondary));
            }
            // Each iteration captures its own year e, so a tap opens the detail for that row's
            // year along with the shared click context.
            row.setOnClickListener(v -> helper.showYearDetail((Map<String, String>) clickContext, e));
            layout.addView(row, helper.getV().createVerticalParams());
            idx++;
        }
        // The caption is added once, after all rows.
        layout.addView(helper.getV().createCaption("روی هر سال بزنید تا گزارش\u200cهای میان\u200cدوره\u200cای و جزئیاتش را ببینید"));
        return Unit.INSTANCE;
    }

    /**
     * Segments are joined by four spaces when the builder already has text. Only the value part
     * gets the primary-label colour span; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
     * appended later does not inherit the colour.
     */
    public static void appendSegment(SpannableStringBuilder sb, FundDetailPages helper, String label, String value) {
        if (sb.length() > 0) sb.append("    ");
        sb.append(label + " ");
        int v = sb.length();
        sb.append(value);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(helper.getV().getContext(), R.color.newUILabelPrimary)),
                v, sb.length(), 33);
    }
}
