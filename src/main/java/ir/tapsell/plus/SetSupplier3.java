package ir.tapsell.plus;

import java.util.Set;

public final class SetSupplier3 implements ValueSupplier2 {
    public final SetHolder setHolder;

    public SetSupplier3(SetHolder setHolder) {
        this.setHolder = setHolder;
    }

    @Override
    public final Object get() {
        // Reads setHolder's set anew; a new SetResult is built on each call.
        Set items = setHolder.get();
        return new SetResult(items);
    }
}
