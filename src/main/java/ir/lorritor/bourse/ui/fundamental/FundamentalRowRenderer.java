/*
 * Appends one investment row to the given box. On the left is a title combining the symbol with a
 * kind label, and a details line with share count, company percent and the shortened report date.
 * On the right is the asset percent above a caption. A divider is added before the row whenever
 * the box already has children, so only the first row has no divider above it.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.tapsell.plus.FundamentalApi;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class FundamentalRowRenderer extends Lambda implements Function2 {
    public final FundamentalCards owner;

    public FundamentalRowRenderer(FundamentalCards fundamentalCards) {
        super(2);
        this.owner = fundamentalCards;
    }

    @Override
    public final Object invoke(Object box, Object r) {
        String str;
        LinearLayout linearLayout = (LinearLayout) box;
        FundamentalApi.Investment r2 = (FundamentalApi.Investment) r;
        Intrinsics.checkNotNullParameter(linearLayout, "box");
        Intrinsics.checkNotNullParameter(r2, "r");
        // Only rows whose kind is "fund" change the kind label. They add the fund type when present; any
        // other kind uses str2.
        boolean areEqual = Intrinsics.areEqual(r2.getKind(), "fund");
        String str2 = "سرمایه\u200cگذاری";
        if (areEqual) {
            String str3 = r2.getFundType();
            // A blank or null fund type leaves just the fund word. Otherwise the type follows it
            // after a space.
            str = (str3 == null || StringsKt.isBlank(str3)) ? "صندوق" : "صندوق " + r2.getFundType();
        } else {
            str = str2;
        }
        // Short form of the report date
        String asOf = r2.getAsOf();
        if (asOf == null) {
            asOf = "";
        } else if (asOf.length() >= 7) {
            asOf = asOf.substring(2, 7);
            Intrinsics.checkNotNullExpressionValue(asOf, "substring(...)");
        }
        LinearLayout linearLayout2 = this.owner.viewFactory.createHorizontalLayout();
        FundViews viewFactory = this.owner.viewFactory;
        linearLayout2.setPadding(0, viewFactory.dpToPx(8.0f), 0, viewFactory.dpToPx(8.0f));

        LinearLayout linearLayout3 = viewFactory.createVerticalLayout();
        String symbol = r2.getSymbol();
        if (symbol == null) {
            symbol = "";
        }
        // Bold symbol followed by a smaller, secondary-colored kind label
        SpannableStringBuilder title = new SpannableStringBuilder(symbol);
        // Style 1 is Typeface.BOLD, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The bold span covers only
        // the symbol.
        title.setSpan(new StyleSpan(1), 0, title.length(), 33);
        // The length is recorded before appending, so the color and size spans cover only the two
        // spaces and the kind text.
        int kindStart = title.length();
        title.append("  " + str);
        int secondaryTextColor = ContextCompat.getColor(viewFactory.getContext(), ir.lorritor.bourse.R.color.fundTextSecondary);
        title.setSpan(new ForegroundColorSpan(secondaryTextColor), kindStart, title.length(), 33);
        title.setSpan(new RelativeSizeSpan(0.85f), kindStart, title.length(), 33);
        TextView textView = this.owner.viewFactory.createStyledText(title, 13.0f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // 4 is View.TEXT_DIRECTION_RTL.
        textView.setTextDirection(4);
        linearLayout3.addView(textView, viewFactory.createVerticalParams());
        FundFormat api = FundFormat.INSTANCE;
        // Shares are split into an amount and a unit, with "" passed as the second argument.
        Pair shareParts = api.toUnitParts(r2.getShares(), "");
        String shareAmount = (String) shareParts.getFirst();
        String shareUnit = (String) shareParts.getSecond();
        // The share amount, the company percent and the date each pass through isolateLtr before
        // being joined with the fixed words.
        String details = api.isolateLtr(shareAmount) + " " + shareUnit + " سهم · " + api.isolateLtr(api.formatDecimal(r2.getCompanyPercent(), 2).concat("%")) + " از شرکت · گزارش " + api.isolateLtr(asOf);
        View textView2 = this.owner.viewFactory.createStyledText(details, 11.0f, ir.lorritor.bourse.R.color.fundTextSecondary);
        textView2.setTextDirection(4);
        linearLayout3.addView(textView2, viewFactory.createVerticalParams(viewFactory.dpToPx(3.0f)));
        // Zero width with weight 1 gives the title column all the width the percent column does
        // not need.
        linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(0, -2, 1.0f));

        LinearLayout linearLayout4 = viewFactory.createVerticalLayout();
        // 3 is Gravity.LEFT, so the percent and its caption line up on the left edge.
        linearLayout4.setGravity(3);
        String assetShare = api.formatDecimal(r2.getAssetPercent(), 2).concat("%");
        TextView textView3 = this.owner.viewFactory.createStyledText(assetShare, 14.0f, ir.lorritor.bourse.R.color.newUILabelPrimary, FundViews.FontWeight.BOLD, true);
        linearLayout4.addView(textView3, new LinearLayout.LayoutParams(-2, -2));
        linearLayout4.addView(this.owner.viewFactory.createStyledText("از دارایی", 10.0f, ir.lorritor.bourse.R.color.fundTextSecondary), new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginStart(viewFactory.dpToPx(8.0f));
        linearLayout2.addView(linearLayout4, layoutParams);

        // Checking the child count before adding puts dividers only between rows, never above the
        // first one.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.addView(viewFactory.createDivider());
        }
        linearLayout.addView(linearLayout2, viewFactory.createVerticalParams());
        return Unit.INSTANCE;
    }
}
