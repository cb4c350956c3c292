/*
 * Descriptor for the upper Keltner line, marked as an overlay with multiple lines and no separate
 * pane. createSpec fills three value and key pairs plus one default parameter, and createSpecs
 * returns the upper, middle and lower specs in that order.
 */
package ir.tapsell.plus;

public class KeltnerUpperDescriptor extends IndicatorDescriptor {
    public KeltnerUpperDescriptor() {
        super(33);
    }

    @Override
    public final IndicatorSpec createSpec() {
        IndicatorParams params = new IndicatorParams(0);
        params.firstValue = 20.0d;
        params.firstKey = 150;
        params.secondValue = 2.0d;
        params.secondKey = 155;
        params.thirdValue = 10.0d;
        params.thirdKey = 171;
        params.setParameter(4, 151, ParameterDefaults.create());
        return new IndicatorSpec(52, "KELTNER_UPPER", 33, params);
    }

    @Override
    public final IndicatorSpec[] createSpecs() {
        return new IndicatorSpec[]{new KeltnerUpperDescriptor().createSpec(), new KeltnerMiddleDescriptor().createSpec(), new KeltnerLowerDescriptor().createSpec()};
    }

    @Override
    public final boolean isOverlay() {
        return true;
    }

    @Override
    public final boolean hasMultipleLines() {
        return true;
    }

    @Override
    public final boolean needsSeparatePane() {
        return false;
    }
}
