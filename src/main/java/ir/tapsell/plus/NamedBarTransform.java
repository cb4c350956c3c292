/*
 * Builds a named bar series by passing another series' bar data through the bar mapper and
 * wrapping the mapped bars with the given name. The one-argument transform hands this object and
 * the series to BarSeriesTransforms.
 */
package ir.tapsell.plus;

import java.util.List;

public class NamedBarTransform implements BarSeriesTransform {

    public final ItemTransformer barMapper;

    public NamedBarTransform(ItemTransformer barMapper) {
        this.barMapper = barMapper;
    }

    @Override
    public final BarSeriesContract transformWithName(BarSeriesContract BarSeriesContract, String name) {
        List<Bar> mappedBars = barMapper.transform(BarSeriesContract.getBarData());
        return new NamedBarSeries(name, mappedBars);
    }

    @Override
    public final BarSeriesContract transform(BarSeriesContract BarSeriesContract) {
        return BarSeriesTransforms.transform(this, BarSeriesContract);
    }
}
