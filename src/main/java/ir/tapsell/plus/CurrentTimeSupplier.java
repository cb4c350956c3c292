/*
 * Supplies the current time from TimeSource, narrowed with an int cast and boxed as the returned
 * Object.
 */
package ir.tapsell.plus;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CurrentTimeSupplier implements FactorySupplier {
	public CurrentTimeSupplier() {}

	@Override
	public final Object get() {
		List empty = CollectionsKt.emptyList();
		return (int) TimeSource.now();
	}

	public CurrentTimeSupplier(int i) {}
}
