/*
 * A FactorySupplier whose get method builds a fresh value with DefaultValues.create on every call.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultValueSupplier implements FactorySupplier {
    public DefaultValueSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the static d27.ITEMS makes the JVM initialize that class before
        // DefaultValues.create runs.
        List list = d27.ITEMS;
        return DefaultValues.create();
    }

    /**
     * The int argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public DefaultValueSupplier(int i) {
    }
}
