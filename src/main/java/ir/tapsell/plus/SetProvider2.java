/*
 * Supplies a set read from a SetHolder source, wrapped by the helper's createSetWrapper on each
 * get.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetProvider2 implements ValueSupplier2 {

	public final ViewState2 helper;
	public final Provider5 source;

	public SetProvider2(ViewState2 helper, Provider5 source) {
		this.helper = helper;
		this.source = source;
	}

	@Override
	public final Object get() {
		Set set = ((SetHolder) source).get();
		return helper.createSetWrapper(set);
	}
}
