/*
 * Describes one chart indicator that is not fixed, floating or panel. createIndicator builds its
 * definition with two numeric settings, each stored under its own key, and getIndicators wraps a
 * freshly built definition in a one-element array.
 */
package ir.tapsell.plus;

public class AcceleratorIndicator extends BaseIndicator {
    @Override  
    public final IndicatorDefinition createIndicator() {
        IndicatorSettings metaData = new IndicatorSettings(0);
        metaData.firstValue = 34.0d;
        metaData.firstKey = 164;
        metaData.secondValue = 5.0d;
        metaData.secondKey = 165;
        return new IndicatorDefinition(57, "ACCELERATOR", 38, metaData);
    }

    @Override  
    public final IndicatorDefinition[] getIndicators() {
        return new IndicatorDefinition[]{createIndicator()};
    }

    @Override  
    public final boolean isFixed() {
        return false;
    }

    @Override  
    public final boolean isFloating() {
        return false;
    }

    @Override  
    public final boolean isPanel() {
        return false;
    }

    /**
     * Passes the base class the same 38 that createIndicator puts into its definition.
     */
    public  AcceleratorIndicator() {
        super(38);
    }
}
