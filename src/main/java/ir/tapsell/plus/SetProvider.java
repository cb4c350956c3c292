/*
 * Supplies a SetWrapper2 built from the set that the source, cast to SetHolder, returns on each
 * get call.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetProvider implements ValueSupplier2 {
    public final Provider source;

    public SetProvider(Provider provider) {
        this.source = provider;
    }

    @Override
    public final SetWrapper2 get() {
        Set set = ((SetHolder) source).get();
        return new SetWrapper2(set, 0);
    }
}
