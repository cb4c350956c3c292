/*
 * Defines indicator type 37, which reports false for a separate panel, multiple instances and
 * volume, and offers one default SUPER_TREND entry.
 */
package ir.tapsell.plus;

public class SuperTrendRule extends IndicatorType {
    public SuperTrendRule() {
        super(37);
    }

    @Override
    public final boolean usesSeparatePanel() {
        return false;
    }

    @Override
    public final boolean allowsMultipleInstances() {
        return false;
    }

    @Override
    public final boolean requiresVolume() {
        return false;
    }

    @Override
    public final IndicatorEntry createDefaultEntry() {
        // The defaults are parameters 10 and 3 with style values 150 and 172. The entry gets id
        // 56, name SUPER_TREND and type 37.
        IndicatorSettings settings = new IndicatorSettings(0);
        settings.firstParameter = 10.0d;
        settings.firstStyle = 150;
        settings.secondParameter = 3.0d;
        settings.secondStyle = 172;
        return new IndicatorEntry(56, "SUPER_TREND", 37, settings);
    }

    @Override
    public final IndicatorEntry[] getEntries() {
        // Builds a fresh default entry on every call, so a caller can change its settings without
        // affecting other callers.
        return new IndicatorEntry[]{createDefaultEntry()};
    }
}
