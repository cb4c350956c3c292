/*
 * Sets up a FundBarChartView passed in as the receiver for one ratio series. The labels come from
 * the report's label list, or an empty list when it is null, and the given formatter labels each
 * column's top. The chart also gets the average value as given, even when it is null. The values
 * form one bar group, whose colours come from FundamentalCards.createListSelector with an IsLast
 * built over the same list.
 */
package ir.lorritor.bourse.ui.fundamental;

import kotlin.collections.CollectionsKt;
import ir.tapsell.plus.FundamentalApi;
import ir.tapsell.plus.FundamentalFormatter;
import kotlin.jvm.internal.Intrinsics;
import ir.tapsell.plus.IsLast;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class TrendChartConfigurer extends Lambda implements Function1 {
   public final FundamentalApi.Ratios history;
   public final Double average;
   /**
    * Ratio series drawn as bars, in the same order as the report's labels.
    */
   public final List values;
   public final FundamentalCards renderer;
   public final FundamentalFormatter formatter;

   public TrendChartConfigurer(FundamentalApi.Ratios history, Double average, List values, FundamentalCards renderer, FundamentalFormatter formatter) {
      super(1);
      this.history = history;
      this.average = average;
      this.values = values;
      this.renderer = renderer;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object receiver) {
      FundBarChartView chart = (FundBarChartView) receiver;
      Intrinsics.checkNotNullParameter(chart, "$this$chart");
      List<String> labels = this.history.getLabelsAlias();
      // A null label list becomes an empty list, so the chart never gets null labels.
      chart.setLabels(labels == null ? CollectionsKt.emptyList() : labels);
      FundamentalFormatter formatter = this.formatter;
      // The formatter labels each column's top with the ratio's own format.
      chart.setTop(formatter);
      // Passed through as it is; it is null when the average could not be computed.
      chart.setAverage(this.average);
      List values = this.values;
      // The IsLast and the colour selector both receive this same values list.
      IsLast valueProvider = new IsLast(values);
      FundamentalCards renderer = this.renderer;
      kotlin.jvm.functions.Function1 colorProvider = FundamentalCards.createListSelector(renderer, values, valueProvider);
      // One group holds the whole series, with null as its second argument.
      chart.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(values, null, colorProvider)));
      return Unit.INSTANCE;
   }
}
