/*
 * Builds a CompositeSeries by running the primary and secondary factories on the same source,
 * config and contract. The no-argument constructor uses factories created with argument 0.
 */
package ir.tapsell.plus;

public class CompositeFactory implements SeriesComponentFactory<CompositeSeries> {
    public final PrimarySeriesFactory primaryFactory;
    public final SecondarySeriesFactory secondaryFactory;

    public CompositeFactory() {
        this(new PrimarySeriesFactory(0), new SecondarySeriesFactory(0));
    }

    @Override
    public final CompositeSeries create(SeriesSource source, SeriesConfig config, BarSeriesContract barSeriesContract) {
        PrimarySeries primary = this.primaryFactory.create(source, config, barSeriesContract);
        SecondarySeries secondary = this.secondaryFactory.create(source, config, barSeriesContract);
        // The CompositeSeries constructor takes the secondary series before the primary, which is
        // the reverse of the creation order above.
        return new CompositeSeries(source, secondary, primary);
    }

    public CompositeFactory(PrimarySeriesFactory primaryFactory, SecondarySeriesFactory secondaryFactory) {
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
    }
}
