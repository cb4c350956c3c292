/*
 * Fixed configuration for the TSI line indicator, which reports itself as enabled but not primary
 * or overlay. Its params array pairs its own config with the one built by TsiSignalConfig.
 */
package ir.tapsell.plus;

public class TsiLineIndicator extends IndicatorBase {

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
        return true;
    }

    @Override
    public final IndicatorConfig[] createParamsArray() {
        return new IndicatorConfig[]{createParams(), new TsiSignalConfig().createParams()};
    }

    @Override
    public final IndicatorConfig createParams() {
        // Three numeric values (25.0, 13.0, 13.0) under their labels, plus an option at slot 4
        // under label 151.
        IndicatorParams param = new IndicatorParams(0);
        param.firstValue = 25.0;
        param.firstLabel = 164;
        param.secondValue = 13.0;
        param.secondLabel = 165;
        param.thirdValue = 13.0;
        param.thirdLabel = 154;
        param.setOption(4, 151, OptionValues.create());
        // The third argument, 25, equals the value this class passes to super.
        return new IndicatorConfig(44, "TSI_LINE", 25, param);
    }

    public TsiLineIndicator() {
        super(25);
    }
}
