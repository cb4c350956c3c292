/*
 * Supplies a new SourceBundle on each get, built from the current values of two providers. The
 * second provider must be a WrappingSupplier, or the cast fails.
 */
package ir.tapsell.plus;

public final class PairProvider3 implements ValueSupplier2 {

	public final Provider5 first;
	public final Provider5 second;

	public PairProvider3(Provider5 first, Provider5 second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object get() {
		SourceConfig firstValue = (SourceConfig) first.get();
		SourceSettings secondValue = ((WrappingSupplier) second).get();
		return new SourceBundle(firstValue, secondValue);
	}
}
