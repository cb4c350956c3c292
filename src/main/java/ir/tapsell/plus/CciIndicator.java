/*
 * Fixed configuration for the CCI indicator. It reports itself as not primary, not an overlay and
 * disabled, and describes one parameter set with the value 20.0 under label 150.
 */
package ir.tapsell.plus;

public class CciIndicator extends IndicatorBase {

    @Override
    public final boolean isPrimary() {
        return false;
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final IndicatorConfig[] createParamsArray() {
        return new IndicatorConfig[]{createParams()};
    }

    @Override
    public final IndicatorConfig createParams() {
        IndicatorParams param = new IndicatorParams(0);
        param.firstValue = 20.0;
        param.firstLabel = 150;
        // The third argument, 8, equals the value this class passes to super.
        return new IndicatorConfig(27, "CCI", 8, param);
    }

    public CciIndicator() {
        super(8);
    }
}
