/*
 * Renders one holder row of a fundamental card. Each invocation takes a box layout and a holding
 * record, builds a name span with a bold symbol and a sub-label, and hands them to
 * FundamentalCards.buildHoldingRow with a colour chosen by position. A shared IntHolder counts
 * invocations, so rows drawn in sequence get successive indexes into the items list.
 */
package ir.tapsell.plus;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;

import java.util.List;

import ir.lorritor.bourse.ui.fundamental.FundFormat;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FundamentalRowRenderer extends Lambda
        implements Function2 {
    /**
     * Shared counter whose value is the index the next row will use.
     */
    public final ValueRefs.IntHolder indexHolder;
    public final List<FundamentalApi.AgmHolder> items;
    public final FundamentalCards host;
    public final LinearLayout container;

    public FundamentalRowRenderer(ValueRefs.IntHolder indexHolder, List<FundamentalApi.AgmHolder> items, FundamentalCards host, LinearLayout container) {
        super(2);
        this.indexHolder = indexHolder;
        this.items = items;
        this.host = host;
        this.container = container;
    }

    @Override
    public final Object invoke(Object box, Object agm) {
        LinearLayout linearLayout = (LinearLayout) box;
        FundamentalApi.AgmHolder r = (FundamentalApi.AgmHolder) agm;
        Intrinsics.checkNotNullParameter(linearLayout, "box");
        Intrinsics.checkNotNullParameter(r, "r");
        // Post-increment: a holder at 3 gives this row index 3 and leaves 4 for the next call.
        int index = indexHolder.value++;
        List<FundamentalApi.AgmHolder> items = this.items;
        int color = FundamentalCards.colorAt(this.host, items, index);
        // One of two fixed labels, chosen by whether the kind value equals "person".
        String kindLabel = Intrinsics.areEqual(r.getKindValue(), "person") ? "\u062d\u0642\u06cc\u0642\u06cc" : "\u062d\u0642\u0648\u0642\u06cc";
        SpannableStringBuilder nameSpan = new SpannableStringBuilder();
        String symbol = r.getSymbolValue();
        if (symbol != null && !StringsKt.isBlank(symbol)) {
            nameSpan.append(r.getSymbolValue());
            // Style 1 is Typeface bold, and the span covers only the symbol; the two spaces
            // appended afterwards separate it from the name.
            nameSpan.setSpan(new StyleSpan(1), 0, nameSpan.length(), 33);
            nameSpan.append("  ");
        }
        String name = r.getNameValue();
        String str = "";
        nameSpan.append(name == null ? "" : name);
        Number shares = r.getSharesValue();
        // With shares, the sub-label is the direction-isolated number, the unit and a fixed
        // suffix, followed by the kind label; without shares it is the kind label alone.
        if (shares != null) {
            Pair pair = FundFormat.toUnitPartsDefaults(FundFormat.INSTANCE, shares.doubleValue(), null, 2, null);
            String number = (String) pair.first;
            String unit = (String) pair.second;
            String string = FundFormat.INSTANCE.isolateLtr(number) + " " + unit + " \u0633\u0647\u0645 \u00b7 ";
            if (string != null) {
                str = string;
            }
        }
        String subLabel = (str + kindLabel);
        Double pct = r.getPctValue();
        Function0 reload = Function0.NONE;
        LinearLayout container = this.container;
        FundamentalCards.buildHoldingRow(this.host, reload, container, linearLayout, nameSpan, subLabel, pct, color);
        return Unit.INSTANCE;
    }
}
