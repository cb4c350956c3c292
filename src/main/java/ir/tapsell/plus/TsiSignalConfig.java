/*
 * Configuration for indicator type 26, which is available, not drawn on the price chart and not
 * custom. createParams builds the "TSI_SIGNAL" spec with parameters 25, 13 and 13 and a default
 * color. createAllParams returns that spec followed by the TsiLineIndicator spec.
 */
package ir.tapsell.plus;

public class TsiSignalConfig extends IndicatorConfig {
    public TsiSignalConfig() {
        super(26);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean drawsOnPrice() {
        return false;
    }

    @Override
    public final boolean isCustom() {
        return false;
    }

    @Override
    public final IndicatorSpec[] createAllParams() {
        // Each call builds both specs anew.
        return new IndicatorSpec[]{createParams(), new TsiLineIndicator().createParams()};
    }

    @Override
    public final IndicatorSpec createParams() {
        IndicatorSettings customSettings = new IndicatorSettings(0);
        customSettings.param1Value = 25.0;
        customSettings.param1Name = 164;
        customSettings.param2Value = 13.0;
        customSettings.param2Name = 165;
        customSettings.param3Value = 13.0;
        customSettings.param3Name = 154;
        customSettings.addParam(4, 151, ThemeColors.defaultColor());
        return new IndicatorSpec(45, "TSI_SIGNAL", 26, customSettings);
    }
}
