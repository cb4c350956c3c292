package ir.tapsell.plus;

import java.util.List;

/**
 * FactorySupplier whose get returns the current result of ConfigSupplier2.isEnabled on every call.
 */
public final class ListFactory3 implements FactorySupplier {
    public ListFactory3() {
    }

    @Override // ir.tapsell.plus.FactorySupplier
    public final Object get() {
        List list = EmptyList.list;
        return ConfigSupplier2.isEnabled();
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public ListFactory3(int i) {
    }
}
