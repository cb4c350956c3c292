/*
 * Supplies the holder's container ViewGroup, read on every call rather than cached, so it can be
 * null and reflects later changes to the holder.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ContainerProvider implements ValueSupplier2 {
    public final ContainerHolder holder;

    public  ContainerProvider(ContainerHolder holder) {
        this.holder = holder;
    }

    @Nullable
    public final ViewGroup getContainer() {
        return this.holder.container;
    }

    @Override  
    @Nullable
    public final Object get() {
        return this.holder.container;
    }
}
