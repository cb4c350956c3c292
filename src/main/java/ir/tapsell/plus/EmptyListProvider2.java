package ir.tapsell.plus;

import java.util.List;

public final class EmptyListProvider2 implements ValueSupplier2 {
    public EmptyListProvider2() {
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        List list = EmptyList.VALUES;
        return ConfigAccessor.getConfigLongB();
    }

    /**
     * The int argument is ignored; this behaves like the no-arg constructor.
     */
    public EmptyListProvider2(int i) {
    }
}
