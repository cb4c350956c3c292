/*
 * Describes a momentum indicator with one line that is neither volume-based nor drawn with a trend
 * line. It exposes one definition whose parameter defaults to 10.
 */
package ir.tapsell.plus;

/** Definition of the momentum indicator. */
public class MomentumIndicator extends BaseIndicator {

    public MomentumIndicator() {
        super(9);
    }

    @Override
    public final IndicatorDefinition createDefinition() {
        IndicatorParams p = new IndicatorParams(0);
        p.defaultValue = 10.0;
        p.maxValue = 150;
        // The defaults object comes fresh from IndicatorDefaults.create() on each call.
        p.setRange(4, 151, IndicatorDefaults.create());
        return new IndicatorDefinition(28, "MOMENTUM", 9, p);
    }

    @Override
    public final IndicatorDefinition[] getDefinitions() {
        // Each call builds a new definition, so callers never share a params instance.
        return new IndicatorDefinition[]{createDefinition()};
    }

    @Override
    public final boolean isMultiLine() {
        return false;
    }

    @Override
    public final boolean isVolumeBased() {
        return false;
    }

    @Override
    public final boolean hasTrendLine() {
        return false;
    }
}
