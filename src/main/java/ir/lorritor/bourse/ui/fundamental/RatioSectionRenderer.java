/*
 * Rebuilds a container for the ratio at the shared selected position. It takes the key/title pair
 * from keys and the series from valuesByKey. It writes a summary comparing the latest value with
 * the series average, and for "pe" also with the report's group P/E. It then adds a chart set up
 * by TrendChartConfigurer, a legend entry for the average, and an extra caption for "pnav". The
 * position holder is read on each invoke and the container is cleared first, so a repeat call
 * after the position changes redraws for the new ratio.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;

import kotlin.collections.CollectionsKt;
import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.FundamentalFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import ir.tapsell.plus.SerializableHolders;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

/** Renders the selected ratio: summary line, chart with its average legend and, for pnav, a footnote. */
public final class RatioSectionRenderer extends Lambda implements Function0 {
   public final LinearLayout container;
   /**
    * Pairs of ratio key and display title, indexed by the selected position.
    */
   public final List keys;
   /**
    * Shared position holder; its value must be a valid index into keys, or get throws.
    */
   public final SerializableHolders.IntHolder selectedPosition;
   /**
    * Ratio key to its series; the last element is treated as the current value.
    */
   public final Map valuesByKey;
   public final FundamentalApi.Ratios report;
   public final FundamentalCards renderer;

   public RatioSectionRenderer(LinearLayout container, List keys, SerializableHolders.IntHolder selectedPosition, Map valuesByKey, FundamentalApi.Ratios report, FundamentalCards renderer) {
      super(0);
      this.container = container;
      this.keys = keys;
      this.selectedPosition = selectedPosition;
      this.valuesByKey = valuesByKey;
      this.report = report;
      this.renderer = renderer;
   }

   @Override
   public final Object invoke() {
      LinearLayout container = this.container;
      // Clearing first keeps a re-invoke from stacking a second copy of the section.
      container.removeAllViews();
      int position = this.selectedPosition.value;
      Pair entry = (Pair) this.keys.get(position);
      String key = (String) entry.getFirst();
      String title = (String) entry.getSecond();
      List list = (List) this.valuesByKey.get(key);
      // A missing series becomes an empty list, so lastOrNull is null and the fallback summary is
      // used.
      List values = list == null ? CollectionsKt.emptyList() : list;
      // Only roe and roa are formatted as percentages; the formatter also gets the key itself.
      boolean percent = Intrinsics.areEqual(key, "roe") || Intrinsics.areEqual(key, "roa");
      FundamentalFormatter formatter = new FundamentalFormatter(percent, key);
      FundFormat format = FundFormat.INSTANCE;
      Double average = format.average(values);
      Double last = (Double) CollectionsKt.lastOrNull(values);
      FundamentalApi.Ratios report = this.report;
      String summary;
      // Both the last value and the average must be non-null to build the comparison sentence;
      // otherwise a fixed fallback sentence is shown.
      if (last != null && average != null) {
         // The comparison uses >=, so a value equal to the average gets the first phrase; for
         // example, last 8 and average 8 pick that phrase.
         String text = io.netty.util.internal.SharedHelpers.builderOf(title, " \u0641\u0639\u0644\u06cc ").append(format.isolateLtr((String) formatter.invoke(last)))
                 .append(" \u0627\u0633\u062a\u061b ")
                 .append(last.doubleValue() >= average.doubleValue() ? "\u0628\u0627\u0644\u0627\u062a\u0631"
                 : "\u067e\u0627\u06cc\u06cc\u0646\u200c\u062a\u0631")
                 .append(" \u0627\u0632 \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u06f8 \u0641\u0635\u0644 \u0627\u062e\u06cc\u0631 (")
                 .append(format.isolateLtr((String) formatter.invoke(average))).append(')').toString();
         // The group P/E clause is added only for key "pe" with a non-null group value, and it is
         // formatted to two decimals.
         Double groupPe = report.getGroupPeAlias();
         summary = (Intrinsics.areEqual(key, "pe") && groupPe != null
                 ? io.netty.util.internal.SharedHelpers.builderOf(text, " \u0648 ")
                 .append(last.doubleValue() >= groupPe.doubleValue() ? "\u0628\u0627\u0644\u0627\u062a\u0631"
                 : "\u067e\u0627\u06cc\u06cc\u0646\u200c\u062a\u0631")
                 .append(" \u0627\u0632 P/E \u06af\u0631\u0648\u0647 (").append(format.isolateLtr(format.formatDecimal(groupPe, 2))).append(')')
                 .toString() : text) + ".";
      } else {
         summary = "\u062f\u0627\u062f\u0647\u200c\u06cc \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a.";
      }
      FundamentalCards renderer = this.renderer;
      FundViews views = renderer.viewFactory;
      container.addView(views.createDescription(summary));
      // The chart gets the same average and formatter, so its bars and average line match the
      // numbers in the summary.
      FundamentalCards.addCustomView(renderer, container, new TrendChartConfigurer(report, average, values, renderer, formatter));
      // A single legend entry with a null colour and true as its last argument labels the average.
      container.addView(views.createEntriesView(CollectionsKt.listOf(new FundViews.LegendEntry(null, "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u06f8 \u0641\u0635\u0644",
              true)), false));
      // The extra footnote is shown only for the "pnav" ratio.
      if (Intrinsics.areEqual(key, "pnav")) {
         container.addView(views.createCaption("* \u0627\u0631\u0632\u0634 \u062e\u0627\u0644\u0635 \u062a\u062e\u0645\u06cc\u0646\u06cc \u0647\u0631 \u0641\u0635\u0644: \u062d\u0642\u0648\u0642 \u0635\u0627\u062d\u0628\u0627\u0646 \u0633\u0647\u0627\u0645 + \u0633\u0648\u062f \u0627\u0631\u0632\u06cc\u0627\u0628\u06cc \u067e\u0648\u0631\u062a\u0641\u0648\u06cc \u0628\u0648\u0631\u0633\u06cc \u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0647\u0645\u0627\u0646 \u0641\u0635\u0644"));
      }
      return Unit.INSTANCE;
   }
}
