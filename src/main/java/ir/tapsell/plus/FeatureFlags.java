/*
 * Serves feature switches from one shared FeatureConfig. The INSTANCE singleton wraps a Guava
 * supplier built with Suppliers.ofInstance, and each static isFeatureX call reads its flag from
 * INSTANCE.get(). Because ofInstance keeps a single object, every call sees the same FeatureConfig
 * created when the class is initialised.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlags implements Supplier<FeatureConfig> {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * Created once per FeatureFlags object; this FeatureConfigFactory(0) is the FeatureConfig that
     * every get() returns.
     */
    public final Supplier<FeatureConfig> supplier = Suppliers.ofInstance(new FeatureConfigFactory(0));

    public FeatureFlags(){

    }

    // This flag is always on; the config is fetched but not consulted.
    @RuntimeMethodMarker
    public static boolean isAlwaysEnabled(){

        INSTANCE.get();
        return true;
    }

    @RuntimeMethodMarker
    public static boolean isFeatureB(){

        // Each method from isFeatureB to isFeatureL has this shape: fetch the config, then return
        // its same-named flag.
        return INSTANCE.get().isFeatureB();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureC(){

        return INSTANCE.get().isFeatureC();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureD(){

        return INSTANCE.get().isFeatureD();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureE(){

        return INSTANCE.get().isFeatureE();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureF(){

        return INSTANCE.get().isFeatureF();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureG(){

        return INSTANCE.get().isFeatureG();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureH(){

        return INSTANCE.get().isFeatureH();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureI(){

        return INSTANCE.get().isFeatureI();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureJ(){

        return INSTANCE.get().isFeatureJ();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureK(){

        return INSTANCE.get().isFeatureK();
    }

    @RuntimeMethodMarker
    public static boolean isFeatureL(){

        return INSTANCE.get().isFeatureL();
    }

    @Override
    public FeatureConfig get() {
        // Adds no caching of its own, since ofInstance already returns the same object each time.
        return supplier.get();
    }

}
