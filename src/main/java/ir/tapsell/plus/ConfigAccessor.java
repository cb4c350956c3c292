/*
 * Exposes configuration values through static getters backed by one shared ConfigValues object.
 * The singleton ACCUMULATOR holds a Guava supplier made with Suppliers.ofInstance, so every call
 * returns the same ConfigSource4 built once with argument 0. Each static getter calls
 * ACCUMULATOR.get(), which casts that object to ConfigValues, and reads a single boolean, long or
 * String from it. No getter caches or changes anything itself, so what they return depends only on
 * that shared object.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigAccessor implements Supplier {
    /**
     * Created during class initialization, before any static getter can run. All getters read
     * through this one instance.
     */
    public static final ConfigAccessor ACCUMULATOR = new ConfigAccessor();
    /**
     * Suppliers.ofInstance returns the very same object on every get(), so all reads share one
     * ConfigSource4.
     */
    public final Supplier value = Suppliers.ofInstance(new ConfigSource4(0));

    /**
     * Boolean flags come straight from the shared object; nothing here supplies a default.
     */
    @RuntimeMethodMarker
    public static boolean isConfigFlagF() {
        return ((ConfigValues) ACCUMULATOR.get()).configFlagF();
    }

    @RuntimeMethodMarker
    public static boolean isConfigFlagG() {
        return ((ConfigValues) ACCUMULATOR.get()).configFlagG();
    }

    /**
     * This and the following long getters each forward to the ConfigValues method with the same
     * suffix. If the shared object did not implement ConfigValues, a ClassCastException would
     * surface here.
     */
    @RuntimeMethodMarker
    public static long getConfigLongA() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongA();
    }

    @RuntimeMethodMarker
    public static long getConfigLongB() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongB();
    }

    @RuntimeMethodMarker
    public static long getConfigLongC() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongC();
    }

    @RuntimeMethodMarker
    public static long getConfigLongD() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongD();
    }

    @RuntimeMethodMarker
    public static long getConfigLongE() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongE();
    }

    @RuntimeMethodMarker
    public static long getConfigLongF() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongF();
    }

    @RuntimeMethodMarker
    public static long getConfigLongG() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongG();
    }

    @RuntimeMethodMarker
    public static long getConfigLongH() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongH();
    }

    @RuntimeMethodMarker
    public static long getConfigLongI() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongI();
    }

    @RuntimeMethodMarker
    public static long getConfigLongJ() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongJ();
    }

    @RuntimeMethodMarker
    public static long getConfigLongK() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongK();
    }

    @RuntimeMethodMarker
    public static long getConfigLongL() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongL();
    }

    @RuntimeMethodMarker
    public static long getConfigLongM() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongM();
    }

    @RuntimeMethodMarker
    public static long getConfigLongN() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongN();
    }

    @RuntimeMethodMarker
    public static long getConfigLongO() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongO();
    }

    @RuntimeMethodMarker
    public static long getConfigLongP() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongP();
    }

    @RuntimeMethodMarker
    public static long getConfigLongQ() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongQ();
    }

    @RuntimeMethodMarker
    public static long getConfigLongR() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongR();
    }

    @RuntimeMethodMarker
    public static long getConfigLongS() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongS();
    }

    @RuntimeMethodMarker
    public static long getConfigLongT() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongT();
    }

    @RuntimeMethodMarker
    public static long getConfigLongU() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongU();
    }

    @RuntimeMethodMarker
    public static long getConfigLongV() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongV();
    }

    @RuntimeMethodMarker
    public static long getConfigLongW() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongW();
    }

    @RuntimeMethodMarker
    public static long getConfigLongX() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongX();
    }

    @RuntimeMethodMarker
    public static long getConfigLongY() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongY();
    }

    /**
     * The setting getters, including those ending in 0, follow the same pattern with no range
     * check on the returned long.
     */
    @RuntimeMethodMarker
    public static long getConfigLongSettingA() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingA();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingA0() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingA0();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingB() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingB();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingB0() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingB0();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingC() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingC();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingD() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingD();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingE() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingE();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingF() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingF();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingG() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingG();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingH() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingH();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingI() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingI();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingJ() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingJ();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingK() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingK();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingL() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingL();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingM() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingM();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingN() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingN();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingO() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingO();
    }

    @RuntimeMethodMarker
    public static long getConfigLongSettingP() {
        return ((ConfigValues) ACCUMULATOR.get()).configLongSettingP();
    }

    /**
     * String getters pass the value through unchanged, so a null from the shared object reaches
     * the caller as null.
     */
    @RuntimeMethodMarker
    public static String getConfigStringA() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringA();
    }

    @RuntimeMethodMarker
    public static String getConfigStringB() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringB();
    }

    @RuntimeMethodMarker
    public static String getConfigStringC() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringC();
    }

    @RuntimeMethodMarker
    public static String getConfigStringD() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringD();
    }

    @RuntimeMethodMarker
    public static String getConfigStringE() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringE();
    }

    @RuntimeMethodMarker
    public static String getConfigStringF() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringF();
    }

    @RuntimeMethodMarker
    public static String getConfigStringG() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringG();
    }

    @RuntimeMethodMarker
    public static String getConfigStringH() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringH();
    }

    @RuntimeMethodMarker
    public static String getConfigStringI() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringI();
    }

    @RuntimeMethodMarker
    public static String getConfigStringJ() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringJ();
    }

    @RuntimeMethodMarker
    public static String getConfigStringK() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringK();
    }

    @RuntimeMethodMarker
    public static String getConfigStringZ() {
        return ((ConfigValues) ACCUMULATOR.get()).configStringZ();
    }

    /**
     * The cast adds no conversion. The return type stays Object to satisfy the raw Supplier
     * interface, so the static getters cast again.
     */
    @Override
    public final Object get() {
        return (ConfigValues) this.value.get();
    }
}
