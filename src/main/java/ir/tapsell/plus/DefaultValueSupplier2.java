/*
 * Supplier whose get and supply both return the result of ValueFactory.create(). The int
 * constructor ignores its argument.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultValueSupplier2 implements FactorySupplier {
    public DefaultValueSupplier2() {
    }

    @Override
    public final Object get() {
        return supply();
    }

    public final Object supply() {
        List entries = FlagList.entries;
        return ValueFactory.create();
    }

    public DefaultValueSupplier2(int unused) {
    }
}
