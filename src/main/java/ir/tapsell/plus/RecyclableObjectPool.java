/*
 * Holds a Glide engine reference, a counter that starts at zero, and a pool obtained from
 * FactoryPools.b with the argument 150 and a PoolEntryFactory bound to this instance.
 */
package ir.tapsell.plus;

import com.bumptech.glide.util.pool.FactoryPools;

public final class RecyclableObjectPool {
    public int count;
    public final com.bumptech.glide.load.engine.e engine;
    public final com.bumptech.glide.util.pool.d pool = (com.bumptech.glide.util.pool.d) FactoryPools.b(150, new PoolEntryFactory(this));

    public RecyclableObjectPool(com.bumptech.glide.load.engine.e engine) {
        this.engine = engine;
    }
}
