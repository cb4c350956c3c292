/*
 * Sets up a FundBarChartView passed in as the receiver. It gives the chart the stored labels and a
 * TopFormatter built on the shared negative holder. It then adds one bar group of the stored
 * values, with each value's sign flipped when the holder's flag is set, and colours from
 * FundamentalCards.createSelectionHandler for this series index. The flag is read once per invoke
 * when the values are built, and the same holder object is passed to TopFormatter.
 */
package ir.lorritor.bourse.ui.fundamental;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import ir.tapsell.plus.SerializableHolders;
import ir.tapsell.plus.TopFormatter;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class BarChartConfigurer extends Lambda implements Function1 {
   public final List labels;
   public final List values;
   public final FundamentalCards renderer;
   public final int seriesIndex;
   /**
    * Mutable holder shared with other code; its value is read on each invoke, so changing it
    * affects the next chart setup.
    */
   public final SerializableHolders.BooleanHolder negative;

   public BarChartConfigurer(List labels, List values, FundamentalCards renderer, int seriesIndex, SerializableHolders.BooleanHolder negative) {
      super(1);
      this.labels = labels;
      this.values = values;
      this.renderer = renderer;
      this.seriesIndex = seriesIndex;
      this.negative = negative;
   }

   @Override
   public final Object invoke(Object receiver) {
      FundBarChartView chart = (FundBarChartView) receiver;
      Intrinsics.checkNotNullParameter(chart, "$this$chart");
      chart.setLabels(this.labels);
      SerializableHolders.BooleanHolder negative;
      // The holder is captured in a local here because the loop below reads its flag.
      chart.setTop(new TopFormatter(negative = this.negative));
      Iterable values = (Iterable) this.values;
      // Presized to the value count, or 10 when the iterable is not a Collection.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
      // Each element is cast to Double, and null entries are kept as null, so the output has the
      // same length and order as the input and stays aligned with the labels.
      for (Double value : (Iterable<Double>) values) {
         // Flip the sign of every value while the negative flag is set
         if (negative.value && value != null) {
            value = -value;
         }
         list.add(value);
      }
      // Bar colours depend on this series index through the renderer's selection handler.
      kotlin.jvm.functions.Function1 colorProvider = FundamentalCards.createSelectionHandler(this.renderer, this.seriesIndex);
      // One group only: the whole series is drawn as a single set of bars, with null as the
      // group's second argument.
      chart.setGroups(CollectionsKt.listOf(new FundBarChartView.BarGroup(list, null, colorProvider)));
      return Unit.INSTANCE;
   }
}
