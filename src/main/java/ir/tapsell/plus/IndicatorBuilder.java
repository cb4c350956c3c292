package ir.tapsell.plus;

/** Copies an indicator's settings onto another (IndicatorConfig.toBuilder / acceptVisitor). */
public class IndicatorBuilder {
    private final IndicatorConfig source;

    public IndicatorBuilder(IndicatorConfig source) {
        this.source = source;
    }

    public void apply(IndicatorConfig target) {
        target.withPriceSource(source.priceSource);
    }
}
