/*
 * Supplies a single TEMA indicator with id 43, drawn on the main chart, editable and without a
 * separate pane. getIndicators builds a fresh definition on every call.
 */
package ir.tapsell.plus;

public class TemaItemProvider extends IndicatorItemProvider {

    public TemaItemProvider() {
        super(24);
    }

    @Override
    public final IndicatorDefinition[] getIndicators() {
        return new IndicatorDefinition[]{createIndicator()};
    }

    @Override
    public final IndicatorDefinition createIndicator() {
        // Sets period 9.0 and source id 150 and adds one series (4, 151) in the primary color. The
        // definition is given 24, the same value passed to the superclass.
        IndicatorConfig markerOptions = new IndicatorConfig(0);
        markerOptions.period = 9.0;
        markerOptions.sourceId = 150;

        markerOptions.addSeries(4, 151, ChartColors.primary());

        return new IndicatorDefinition(43, "TEMA", 24, markerOptions);
    }

    @Override
    public final boolean drawsOnMainChart() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean needsSeparatePane() {
        return false;
    }


}
