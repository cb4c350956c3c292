/*
 * Disk cache strategy whose four answers depend on type, 0 to 3. Any other type answers like type
 * 0 in a, b and c, but has its own rule in d.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class SwitchCacheStrategy extends DiskCacheStrategy
{
    // Selects which caching policy this strategy applies.
    public final int type;

    public SwitchCacheStrategy(final int type) {
        this.type = type;
    }
    
    /**
     * Types 1 and 3 answer false; all other types answer true.
     */
    @Override
    public final boolean a() {
        switch (this.type) {
            default: {
                return true;
            }
            case 3:
            case 1: {
                return false;
            }
            case 2:
            case 0: {
                return true;
            }
        }
    }
    
    /**
     * Types 1 and 2 answer false; all other types answer true.
     */
    @Override
    public final boolean b() {
        switch (this.type) {
            default: {
                return true;
            }
            case 1:
            case 2: {
                return false;
            }
            case 0:
            case 3: {
                return true;
            }
        }
    }
    
    /**
     * Type 2 accepts every source except DATA_DISK_CACHE and MEMORY_CACHE, so REMOTE or LOCAL
     * gives true. Types 1 and 3 accept none, and type 0 and unknown types accept only REMOTE.
     */
    @Override
    public final boolean c(final DataSource dataSource) {
        switch (this.type) {
            default: {
                return dataSource == DataSource.REMOTE;
            }
            case 3:
            case 1: {
                return false;
            }
            case 2: {
                boolean b = true;
                if (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) {
                    b = false;
                }
                return b;
            }
            case 0: {
                return dataSource == DataSource.REMOTE;
            }
        }
    }
    
    @Override
    public final boolean d(final boolean b, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
        // Types 0 and 3 accept every source but RESOURCE_DISK_CACHE and MEMORY_CACHE, while types
        // 1 and 2 always answer false.
        switch (this.type) {
            default: {
                // Since && binds tighter than ||, a LOCAL source qualifies even when b is false,
                // while DATA_DISK_CACHE needs b to be true. Either way the strategy must be
                // TRANSFORMED. For example, b false with LOCAL and TRANSFORMED gives true, but b
                // false with DATA_DISK_CACHE gives false.
                return (b && dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.LOCAL)
                        && encodeStrategy == EncodeStrategy.TRANSFORMED;
            }
            case 3:
            case 0: {
                if (dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                    return true;
                }
                return false;
            }
            case 2:
            case 1: {
                return false;
            }
        }
    }
}
