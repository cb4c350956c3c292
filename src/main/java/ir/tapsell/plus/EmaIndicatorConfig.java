/*
 * Fixed configuration for indicator type 7, which is available, drawn on the price chart and not
 * custom. createParams builds the "EMA" spec with a first parameter of 9.0 and a default color.
 * createAllParams returns only that one spec.
 */
package ir.tapsell.plus;

public class EmaIndicatorConfig extends IndicatorConfig {
    public EmaIndicatorConfig() {
        super(7);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean drawsOnPrice() {
        return true;
    }

    @Override
    public final boolean isCustom() {
        return false;
    }

    @Override
    public final IndicatorSpec[] createAllParams() {
        return new IndicatorSpec[]{createParams()};
    }

    @Override
    public final IndicatorSpec createParams() {
        IndicatorSettings customSettings = new IndicatorSettings(0);
        customSettings.param1Value = 9.0;
        customSettings.param1Name = 150;
        customSettings.addParam(4, 151, ThemeColors.defaultColor());
        // Each call builds new settings, so a caller that changes one spec does not affect
        // another.
        return new IndicatorSpec(26, "EMA", 7, customSettings);
    }
}
