package ir.tapsell.plus;

/**
 * Small default implementations chosen by kind: 19 describes an indicator type by its name (the
 * chart legend's default label formatter).
 */
public final class ComponentFactory2 implements Describer {
    public final int kind;

    public ComponentFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public String describe(IndicatorType indicatorType) {
        return indicatorType.name();
    }
}
