/*
 * Clears and rebuilds the layout for a balance-sheet section. It adds a headline value for the
 * last labelled period, a bar chart, and a caption. One branch works from the net-assets series
 * and passes its series summary to RevenueChartConfigurator. The other works from the units-issued
 * series, uses DividendChartConfigurator, and adds a fixed caption. Both branches use the labels
 * as chart categories and the last label in the headline subtitle.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;

import ir.tapsell.plus.FundamentalApi;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * عدد آخرین دوره با عنوان فرعی، نمودار سری و توضیح زیر آن.
 * در حالت دوم خالص صدور واحدها نمایش داده میشود: سبز صدور بیشتر، قرمز ابطال بیشتر.
 */
public final class SectionRenderer extends Lambda implements Function0 {

    public final LinearLayout layout;
    public final FundamentalApi.BalanceSheet item;
    public final Ref.BooleanRef config;
    public final FundamentalCards helper;

    public SectionRenderer(LinearLayout layout, FundamentalApi.BalanceSheet item, Ref.BooleanRef config, FundamentalCards helper) {
        super(0);
        this.layout = layout; this.item = item; this.config = config; this.helper = helper;
    }

    @Override
    public final Object invoke() {
        layout.removeAllViews();
        final FundamentalApi.BalanceSheet it = item;
        List<String> labelsValue = it.getLabels();
        // Null lists are replaced by CollectionsKt.emptyList(), so the code below never handles null.
        List lbl = labelsValue == null ? CollectionsKt.emptyList() : labelsValue;
        // The last label index picks the headline value, and it is also the index handed to the
        // chart in the net-assets branch.
        int idx = lbl.size() - 1;
        // config.element chooses between net asset value in toman and net unit issuance.
        if (!config.element) {
            List<Double> netAssetsValue = it.getNetAssets();
            List eq = netAssetsValue == null ? CollectionsKt.emptyList() : netAssetsValue;
            // If the series is shorter than the labels, getOrNull passes null to tomanParts
            // instead of throwing.
            Pair parts = FundFormat.INSTANCE.tomanParts((Double) CollectionsKt.getOrNull(eq, idx));
            // One summary supplies both the chart's top formatter and the caption note, so the two
            // always describe the same series.
            FundFormat.ChartInfo ci = FundFormat.INSTANCE.summarizeSeries(eq);
            layout.addView(helper.viewFactory.createValueWithSub((String) parts.getFirst(),
                    io.netty.util.internal.SharedHelpers.builderOf((String) parts.getSecond(), " · پایان ").append((String) lbl.get(idx)).toString()));
            FundamentalCards.addCustomView(helper, layout, new RevenueChartConfigurator(lbl, ci, eq, helper, idx));
            layout.addView(helper.viewFactory.createCaption(ci.note));
        } else {
            List<Double> unitsChangeValue = it.getUnitsIssued();
            List ch = unitsChangeValue == null ? CollectionsKt.emptyList() : unitsChangeValue;
            // The value is split into display parts with the unit word attached, and those parts
            // are used the same way as the toman parts in the other branch.
            Pair parts = FundFormat.INSTANCE.toUnitParts((Double) CollectionsKt.getOrNull(ch, idx), "واحد");
            layout.addView(helper.viewFactory.createValueWithSub((String) parts.getFirst(),
                    io.netty.util.internal.SharedHelpers.builderOf((String) parts.getSecond(), " · خالص صدور در ").append((String) lbl.get(idx)).toString()));
            FundamentalCards.addCustomView(helper, layout, new DividendChartConfigurator(lbl, ch, helper));
            // This branch's caption is fixed text and does not depend on the series.
            layout.addView(helper.viewFactory.createCaption("سبز: صدور بیشتر از ابطال · قرمز: ابطال بیشتر · عدد: میلیون واحد"));
        }
        return Unit.INSTANCE;
    }
}
