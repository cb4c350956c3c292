/*
 * Each get call returns whatever IccSupplier.isFlagEnabled reports; the int constructor ignores
 * its argument.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyListProvider4 implements FactorySupplier {
    public EmptyListProvider4() {
    }

    @Override
    public final Object get() {
        List ls = EmptyList.EMPTY;
        return IccSupplier.isFlagEnabled();
    }

    public EmptyListProvider4(int i) {
    }
}
