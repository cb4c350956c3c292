/*
 * Rebuilds a LinearLayout for one of three tabs, chosen by the shared selectedTab cell. Tab 0
 * shows the portfolio value at the selected month, a proportion bar and legend of positive section
 * shares, and a note. Tab 1 shows holding changes for the period key in periodKey, with a
 * segmented period picker. Any other value shows the report's buy and sell flows. The Ref cells
 * are shared with other callbacks, so each invoke reads their current values and clears the
 * container first, which makes a repeat call a full redraw after any cell changes.
 */
package ir.lorritor.bourse.ui.fundamental;

import android.widget.LinearLayout;

import ir.tapsell.plus.FundamentalApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import ir.tapsell.plus.PeriodSelectionHandler;
import kotlin.jvm.functions.Function0;
import ir.tapsell.plus.SortKeyComparator;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Renders the selected portfolio tab: value trend, changes over a chosen period, or the month's buys and sells. */
public final class FundamentalSectionRenderer extends Lambda implements Function0 {
   public final LinearLayout container;
   /**
    * 0 selects the trend view, 1 selects the changes view, and any other value selects the flows
    * view.
    */
   public final Ref.IntRef selectedTab;
   public final FundamentalApi.PortfolioTrend periodData;
   /**
    * Month index into the trend labels, totals and every section list; a negative value shows only
    * the empty message.
    */
   public final Ref.IntRef selectedIndex;
   public final FundamentalCards renderer;
   /**
    * Current period key, used to look up reportsByKey; null, or a key with no report, shows the
    * empty message.
    */
   public final Ref.ObjectRef periodKey;
   /**
    * Raw period keys whose order sets the order of the segments in the period picker.
    */
   public final List periods;
   public final FundamentalApi.PortfolioHistory annualReport;
   /**
    * Listener cell passed to both the label chart and the period selection handler.
    */
   public final Ref.ObjectRef periodListener;
   /**
    * Maps each period key to its PortfolioChanges report.
    */
   public final Map reportsByKey;

   public FundamentalSectionRenderer(LinearLayout container, Ref.IntRef selectedTab, FundamentalApi.PortfolioTrend periodData, Ref.IntRef selectedIndex, FundamentalCards renderer, Ref.ObjectRef periodKey, List periods, FundamentalApi.PortfolioHistory annualReport, Ref.ObjectRef periodListener, Map reportsByKey) {
      super(0);
      this.container = container;
      this.selectedTab = selectedTab;
      this.periodData = periodData;
      this.selectedIndex = selectedIndex;
      this.renderer = renderer;
      this.periodKey = periodKey;
      this.periods = periods;
      this.annualReport = annualReport;
      this.periodListener = periodListener;
      this.reportsByKey = reportsByKey;
   }

   @Override
   public final Object invoke() {
      LinearLayout container = this.container;
      // Without this, every re-invoke would stack a new copy of the section under the old one.
      container.removeAllViews();
      int tab = this.selectedTab.element;
      Ref.ObjectRef periodListener = this.periodListener;
      FundamentalCards renderer = this.renderer;
      if (tab != 0) {
         FundamentalApi.PortfolioHistory annualReport = this.annualReport;
         if (tab != 1) {
            // Flows branch: a null flows object yields a single empty message and nothing else.
            FundamentalApi.PortfolioFlows flows = annualReport.getFlows();
            if (flows == null) {
               container.addView(renderer.viewFactory.createEmptyMessage());
            } else {
               FundViews views = renderer.viewFactory;
               String asOf = annualReport.getAsOf();
               // Caption followed by the report's as-of text, or nothing after it when as-of is
               // null.
               container.addView(views.createCaption("\u0645\u0627\u0647 \u0645\u0646\u062a\u0647\u06cc \u0628\u0647 "
                       .concat(asOf == null ? "" : asOf)));
               // The header shows the formatted buy total, and the count is passed to the row
               // helper as a separate value.
               FundamentalCards.addCountRow(renderer, container, "\u062e\u0631\u06cc\u062f \u00b7 " + FundFormat.INSTANCE.formatToman(flows.getBuyTotal()), flows.getBuysCount());
               List<FundamentalApi.PortfolioFlow> buys = flows.getBuys();
               // A null list is treated as empty, so the header row still appears with no rows
               // under it.
               Iterable buyItems = (Iterable) (buys == null ? CollectionsKt.emptyList() : buys);
               ArrayList buyRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buyItems, 10));
               for (FundamentalApi.PortfolioFlow flow : (Iterable<FundamentalApi.PortfolioFlow>) buyItems) {
                  // Row key is the name, with the symbol passed as the fallback to
                  // truncateOrDefault.
                  String name = FundamentalCards.truncateOrDefault(flow.getName(), flow.getSymbol());
                  String amount = FundFormat.INSTANCE.formatToman(flow.getAmount());
                  buyRows.add(new Pair(name, amount));
               }
               FundamentalCards.addKeyValueRows(renderer, container, buyRows, true);
               FundamentalCards.addCountRow(renderer, container, "\u0641\u0631\u0648\u0634 \u00b7 " + FundFormat.INSTANCE.formatToman(flows.getSaleTotal()), flows.getSalesCount());
               List<FundamentalApi.PortfolioFlow> sales = flows.getSales();
               Iterable saleItems = (Iterable) (sales == null ? CollectionsKt.emptyList() : sales);
               ArrayList saleRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(saleItems, 10));
               // Sale rows follow the same shape as buy rows, but their value text can also carry
               // the gain.
               for (FundamentalApi.PortfolioFlow flow : (Iterable<FundamentalApi.PortfolioFlow>) saleItems) {
                  Double gain = flow.getGain();
                  String name = FundamentalCards.truncateOrDefault(flow.getName(), flow.getSymbol());
                  StringBuilder builder = new StringBuilder();
                  FundFormat format = FundFormat.INSTANCE;
                  // The gain suffix is added only when the gain is non-null and not equal to 0.0;
                  // for example, amount 5 with gain 0.0 shows only the amount, while gain 2
                  // appends a separator, a label and the formatted 2.
                  String value = builder.append(format.formatToman(flow.getAmount()))
                          .append(gain != null && !Intrinsics.areEqual(gain, 0.0) ? " \u00b7 \u0633\u0648\u062f " + format.formatToman(gain) : "")
                          .toString();
                  saleRows.add(new Pair(name, value));
               }
               FundamentalCards.addKeyValueRows(renderer, container, saleRows, false);
               Integer buysCount = flows.getBuysCount();
               // The empty note is added only when both counts are zero or null, and it comes
               // after the two count rows, not in place of them.
               if ((buysCount != null ? buysCount.intValue() : 0) == 0) {
                  Integer salesCount = flows.getSalesCount();
                  if ((salesCount != null ? salesCount.intValue() : 0) == 0) {
                     container.addView(renderer.viewFactory.createEmptyMessage("\u062f\u0631 \u0627\u06cc\u0646 \u0645\u0627\u0647 \u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634\u06cc \u06af\u0632\u0627\u0631\u0634 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"));
                  }
               }
            }
         } else {
            // Display labels for the three known period keys; any other key is shown raw.
            Map periodNames = MapsKt.mapOf(new Pair<>("1m", "\u06f1 \u0645\u0627\u0647"),
                    new Pair<>("3m", "\u06f3 \u0645\u0627\u0647"),
                    new Pair<>("12m", "\u06f1\u06f2 \u0645\u0627\u0647"));
            Ref.ObjectRef periodKey = this.periodKey;
            String key = (String) periodKey.element;
            FundamentalApi.PortfolioChanges changes;
            // A null key skips the lookup, so reportsByKey is never queried with null.
            if (key != null) {
               changes = (FundamentalApi.PortfolioChanges) this.reportsByKey.get(key);
            } else {
               changes = null;
            }
            if (changes == null) {
               container.addView(renderer.viewFactory.createEmptyMessage());
            } else {
               List periods = this.periods;
               Iterable periodItems = (Iterable) periods;
               ArrayList periodLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(periodItems, 10));
               // Each key is relabelled when the map has it; for example, "3m" becomes its mapped
               // label, while "6m" stays "6m".
               for (String period : (Iterable<String>) periodItems) {
                  String label = (String) periodNames.get(period);
                  if (label != null) {
                     period = label;
                  }
                  periodLabels.add(period);
               }
               String currentKey = (String) periodKey.element;
               // The selected segment is the position of the current key in periods, or -1 when it
               // is not there.
               int selected = periods.indexOf(currentKey == null ? "" : currentKey);
               // The handler gets the same key cell, period list and listener cell, so a selection
               // can work on the state this renderer reads.
               PeriodSelectionHandler selectionHandler = new PeriodSelectionHandler(periodKey, periods, periodListener);
               // -2 is LayoutParams.WRAP_CONTENT, so the picker is sized to its content in both
               // directions.
               container.addView(this.renderer.addSegmentedControl(container, periodLabels, selected, true, selectionHandler), new LinearLayout.LayoutParams(-2, -2));
               FundViews views = renderer.viewFactory;
               StringBuilder builder = new StringBuilder("\u0627\u0632 ");
               String base = changes.getBase();
               // The range runs from the change report's base to the annual report's as-of; a null
               // on either side becomes an empty string.
               StringBuilder rangeBuilder = builder.append(base == null ? "" : base).append(" \u062a\u0627 ");
               String asOf = annualReport.getAsOf();
               container.addView(views.createCaption(rangeBuilder.append(asOf == null ? "" : asOf)
                       .append(" (\u0628\u0631 \u0627\u0633\u0627\u0633 \u062a\u0639\u062f\u0627\u062f \u0633\u0647\u0645/\u0648\u0627\u062d\u062f)")
                       .toString()));
               // Four blocks follow in a fixed order (new, sold, increased, decreased), and each
               // is a count row followed by name/value rows.
               FundamentalCards.addCountRow(renderer, container, "\u062e\u0631\u06cc\u062f \u062c\u062f\u06cc\u062f", changes.getNewCount());
               List<FundamentalApi.PortfolioChange> newItems = changes.getNewItems();
               Iterable newIterable = (Iterable) (newItems == null ? CollectionsKt.emptyList() : newItems);
               ArrayList newRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newIterable, 10));
               for (FundamentalApi.PortfolioChange change : (Iterable<FundamentalApi.PortfolioChange>) newIterable) {
                  String name = FundamentalCards.truncateOrDefault(change.getName(), change.getSymbol());
                  String value = FundFormat.INSTANCE.formatToman(change.getValue());
                  newRows.add(new Pair(name, value));
               }
               FundamentalCards.addKeyValueRows(renderer, container, newRows, true);
               FundamentalCards.addCountRow(renderer, container, "\u0641\u0631\u0648\u0634 \u06a9\u0627\u0645\u0644", changes.getSoldCount());
               List<FundamentalApi.PortfolioChange> sold = changes.getSold();
               Iterable soldIterable = (Iterable) (sold == null ? CollectionsKt.emptyList() : sold);
               ArrayList soldRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(soldIterable, 10));
               for (FundamentalApi.PortfolioChange change : (Iterable<FundamentalApi.PortfolioChange>) soldIterable) {
                  String name = FundamentalCards.truncateOrDefault(change.getName(), change.getSymbol());
                  // Sold rows use the base value, not the current value used for new rows.
                  String value = FundFormat.INSTANCE.formatToman(change.getValueBase());
                  soldRows.add(new Pair(name, value));
               }
               FundamentalCards.addKeyValueRows(renderer, container, soldRows, false);
               FundamentalCards.addCountRow(renderer, container, "\u0627\u0641\u0632\u0627\u06cc\u0634 \u062a\u0639\u062f\u0627\u062f", changes.getIncreasedCount());
               List<FundamentalApi.PortfolioChange> increased = changes.getIncreased();
               Iterable increasedIterable = (Iterable) (increased == null ? CollectionsKt.emptyList() : increased);
               ArrayList increasedRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(increasedIterable, 10));
               for (FundamentalApi.PortfolioChange change : (Iterable<FundamentalApi.PortfolioChange>) increasedIterable) {
                  String name = FundamentalCards.truncateOrDefault(change.getName(), change.getSymbol());
                  StringBuilder rowBuilder = new StringBuilder("+");
                  FundFormat format = FundFormat.INSTANCE;
                  Double sharesChange = change.getSharesChange();
                  // The shares change is multiplied by 100 and formatted with one decimal after a
                  // literal "+". For example, 0.125 becomes 12.5 before formatting, and null
                  // counts as 0, giving the value 0.0 times 100.
                  String value = rowBuilder.append(format.formatDecimal(Double.valueOf((sharesChange != null ? sharesChange.doubleValue() : 0.0) * 100), 1))
                          .append("% \u00b7 ").append(format.formatToman(change.getImpact())).toString();
                  increasedRows.add(new Pair(name, value));
               }
               FundamentalCards.addKeyValueRows(renderer, container, increasedRows, true);
               FundamentalCards.addCountRow(renderer, container, "\u06a9\u0627\u0647\u0634 \u062a\u0639\u062f\u0627\u062f", changes.getDecreasedCount());
               List<FundamentalApi.PortfolioChange> decreased = changes.getDecreased();
               Iterable decreasedIterable = (Iterable) (decreased == null ? CollectionsKt.emptyList() : decreased);
               ArrayList decreasedRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decreasedIterable, 10));
               for (FundamentalApi.PortfolioChange change : (Iterable<FundamentalApi.PortfolioChange>) decreasedIterable) {
                  String name = FundamentalCards.truncateOrDefault(change.getName(), change.getSymbol());
                  StringBuilder rowBuilder = new StringBuilder();
                  FundFormat format = FundFormat.INSTANCE;
                  Double sharesChange = change.getSharesChange();
                  // No sign prefix is added here, so any minus sign comes only from the formatted
                  // number itself.
                  String value = rowBuilder.append(format.formatDecimal(Double.valueOf((sharesChange != null ? sharesChange.doubleValue() : 0.0) * 100), 1))
                          .append("% \u00b7 ").append(format.formatToman(change.getImpact())).toString();
                  decreasedRows.add(new Pair(name, value));
               }
               FundamentalCards.addKeyValueRows(renderer, container, decreasedRows, false);
               // A fixed explanatory caption closes the changes view.
               container.addView(renderer.viewFactory.createCaption("\u0645\u0628\u0644\u063a \u06a9\u0646\u0627\u0631 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648 \u06a9\u0627\u0647\u0634: \u0627\u0631\u0632\u0634 \u0633\u0647\u0645\u200c\u0647\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u06cc\u0627 \u06a9\u0645\u200c\u0634\u062f\u0647 \u0628\u0627 \u0642\u06cc\u0645\u062a \u06af\u0632\u0627\u0631\u0634 \u0622\u062e\u0631\u061b \u0627\u0641\u0632\u0627\u06cc\u0634 \u062a\u0639\u062f\u0627\u062f \u0634\u0627\u0645\u0644 \u0633\u0647\u0627\u0645 \u062c\u0627\u06cc\u0632\u0647 \u0647\u0645 \u0647\u0633\u062a"));
            }
         }
      } else {
         // Trend branch: a null trend gives empty labels and totals, which ends in the empty
         // message.
         FundamentalApi.PortfolioTrend trend = this.periodData;
         List<String> labelList;
         if (trend != null) {
            labelList = trend.getLabels();
         } else {
            labelList = null;
         }
         List labels = labelList == null ? CollectionsKt.emptyList() : labelList;
         List<Double> totalList;
         if (trend != null) {
            totalList = trend.getTotal();
         } else {
            totalList = null;
         }
         List totals = totalList == null ? CollectionsKt.emptyList() : totalList;
         // At least one label is needed to draw anything.
         if (!labels.isEmpty()) {
            Ref.IntRef selectedIndex = this.selectedIndex;
            int index = selectedIndex.element;
            // A negative index, for example -1, shows the empty message instead of the chart.
            if (index >= 0) {
               FundFormat format = FundFormat.INSTANCE;
               // getOrNull returns null when totals is shorter than the index, and tomanParts then
               // gets null; the pair splits into the amount text and its suffix.
               Pair parts = format.tomanParts((Double) CollectionsKt.getOrNull(totals, index));
               String amount = (String) parts.getFirst();
               String suffix = (String) parts.getSecond();
               // Summary of the whole totals series, used by the chart and by the note in the
               // final caption.
               FundFormat.ChartInfo summary = format.summarizeSeries(totals);
               container.addView(renderer.viewFactory.createValueWithSub(amount,
                       io.netty.util.internal.SharedHelpers.builderOf(suffix,
                       " \u00b7 \u0627\u0631\u0632\u0634 \u067e\u0648\u0631\u062a\u0641\u0648\u06cc ")
                       .append((String) labels.get(selectedIndex.element)).toString()));
               FundamentalCards chartRenderer = this.renderer;
               // The chart gets the same selectedIndex cell and listener cell, so it works on the
               // state this renderer reads.
               FundamentalCards.addCustomView(chartRenderer, container, new FundamentalLabelChart(labels, summary, selectedIndex, totals, periodListener, chartRenderer));
               Map sections;
               if (trend != null) {
                  sections = trend.getSections();
               } else {
                  sections = null;
               }
               if (sections == null) {
                  // With no sections the bar and the legend are built from empty lists.
                  sections = MapsKt.emptyMap();
               }
               ArrayList shares = new ArrayList<>(sections.size());
               for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                  String name = (String) entry.getKey();
                  // Each section's value at the selected month; a missing list entry becomes 0.0
                  // and is then dropped by the filter below.
                  Double value = (Double) CollectionsKt.getOrNull((List) entry.getValue(), selectedIndex.element);
                  Double share = value != null ? value.doubleValue() : 0.0;
                  shares.add(new Pair(name, share));
               }
               ArrayList positiveShares = new ArrayList<>();
               for (Object item : shares) {
                  // Only strictly positive shares are kept, so zero, negative and NaN values never
                  // get a segment or a legend entry.
                  if (((Number) ((Pair) item).getSecond()).doubleValue() > 0.0) {
                     positiveShares.add(item);
                  }
               }
               // Segments and legend entries both follow this sorted order.
               Iterable sorted = (Iterable) CollectionsKt.sortedWith(positiveShares, new SortKeyComparator<>());
               double total = 0.0;
               for (Pair pair : (Iterable<Pair>) sorted) {
                  total += ((Number) pair.getSecond()).doubleValue();
               }
               // Fall back to 1 so a zero or missing total never divides by zero
               Double positiveTotal = total;
               // Because only positive values are summed, the total is at most zero only when the
               // list is empty. The test is written as !(total > 0.0), so NaN also falls back to
               // 1. For example, shares 30 and 10 give a divisor of 40, and the fractions are 0.75
               // and 0.25.
               if (!(total > 0.0)) {
                  positiveTotal = null;
               }
               double divisor;
               if (positiveTotal != null) {
                  divisor = positiveTotal;
               } else {
                  divisor = 1.0;
               }
               ArrayList segments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
               List palette = renderer.chartPalette;
               int position = 0;
               for (Object item : sorted) {
                  int nextPosition = position + 1;
                  // The position goes negative only after int overflow, and the Kotlin runtime
                  // helper throws in that case.
                  if (position < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Double fraction = ((Number) ((Pair) item).getSecond()).doubleValue() / divisor;
                  // Colours cycle through the palette, which must not be empty; for example, with
                  // 5 colours the sixth segment reuses colour 0.
                  Object color = palette.get(position % palette.size());
                  segments.add(new Pair(fraction, color));
                  position = nextPosition;
               }
               FundViews views = renderer.viewFactory;
               container.addView(views.createProportionBar(segments));
               ArrayList<FundViews.LegendEntry> legend = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
               int legendPosition = 0;
               // The legend walks the same sorted list with the same modulo, so entry i has the
               // colour of segment i.
               for (Object item : sorted) {
                  int nextPosition = legendPosition + 1;
                  if (legendPosition < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Pair pair = (Pair) item;
                  String name = (String) pair.getFirst();
                  double value = ((Number) pair.getSecond()).doubleValue();
                  Integer color = (Integer) palette.get(legendPosition % palette.size());
                  StringBuilder builder = new StringBuilder();
                  // Section keys are shown through sectionLabels, and a key with no mapping is
                  // shown raw.
                  String label = (String) ((Map) FundamentalCards.sectionLabels).get(name);
                  if (label != null) {
                     name = label;
                  }
                  StringBuilder labelBuilder = builder.append(name).append(' ');
                  // With shares 30 and 10 and divisor 40, the first entry is 30 / 40 * 100 = 75,
                  // formatted and followed by "%". isolateLtr wraps the text so the number keeps
                  // left-to-right order inside right-to-left text.
                  FundFormat legendFormat = FundFormat.INSTANCE;
                  // The legend shows the same fraction as the bar segment, multiplied by 100 as a
                  // percentage.
                  String text = labelBuilder.append(legendFormat.isolateLtr(legendFormat.formatDecimal(Double.valueOf(value / divisor * 100)).concat("%")))
                          .toString();
                  legend.add(new FundViews.LegendEntry(color, text, false));
                  legendPosition = nextPosition;
               }
               container.addView(views.createEntriesView(legend, false));
               // The caption starts with the series summary's note.
               container.addView(views.createCaption(summary.note.concat(" \u00b7 \u0633\u062a\u0648\u0646 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u062a\u0631\u06a9\u06cc\u0628 \u0647\u0645\u0627\u0646 \u0645\u0627\u0647 \u0631\u0627 \u0628\u0628\u06cc\u0646\u06cc\u062f")));
            } else {
               // Reached when the selected index is negative.
               container.addView(renderer.viewFactory.createEmptyMessage());
            }
         } else {
            // Reached when there are no labels.
            container.addView(renderer.viewFactory.createEmptyMessage());
         }
      }
      return Unit.INSTANCE;
   }
}
