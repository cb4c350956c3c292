/*
 * Reads a typed configuration flag and caches the result per global generation, so getValue()
 * reloads only after the shared counter has moved past the instance's stamp. A load tries a
 * content-provider or singleton override source, then the shared flag store, then the default, and
 * hermetic file overrides can replace whatever that gives. initialize(Context) must run before any
 * getValue(); it installs the process-wide FlagsContext, drops the source caches and bumps the
 * generation. Subclasses supply parseValue to turn raw stored values into the flag's type.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ConfigFlag {
    public static final Object lock = new Object();
    public static final int INITIAL_GENERATION = 0;
    public static final AtomicInteger generation;
    public static volatile FlagsContext flagsContext;
    public final FlagSourceConfig source;
    public final String name;

    public final Object defaultValue;

    /**
     * Starts at -1, below the counter's starting value of 0, so the first getValue() always loads.
     */
    public volatile int cachedGeneration = -1;
    public volatile Object cachedValue;

    static {
        new AtomicReference<>();
        new LazyValue(LazyValues.EMPTY, null);
        generation = new AtomicInteger();
    }

    public ConfigFlag(FlagSourceConfig source, String name, Object defaultValue) {
        // A source without a content URI is rejected before any field is set.
        if (source.contentUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else {
            this.source = source;
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public final Object getValue() {
        // Read once, so the cache is stamped with the generation seen when loading began; a bump
        // during the load leaves the stamp behind, and the next call loads again.
        int generation = ConfigFlag.generation.get();
        // Double-checked: the unlocked test keeps the cached path free of locking, and the repeat
        // under the lock stops two threads from loading the same flag twice for one generation.
        if (this.cachedGeneration < generation) {
            synchronized (this) {
                if (this.cachedGeneration < generation) {
                    FlagsContext flagsContext = ConfigFlag.flagsContext;
                    if (flagsContext == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }

                    FlagLoader rawConfigsFlagOverridesSupplier;
                    if (this.source.contentUri != null) {
                        // If the provider fails validation, no override source is used and the
                        // lookup falls through to the shared store.
                        if (ProviderValidator.isAllowed(flagsContext.context, this.source.contentUri)) {
                            rawConfigsFlagOverridesSupplier = ContentFlagCache.getInstance(flagsContext.context.getContentResolver(), this.source.contentUri, CacheCallbacks.DEFAULT);
                        } else {
                            rawConfigsFlagOverridesSupplier = null;
                        }
                    } else
                        rawConfigsFlagOverridesSupplier = SingletonCache.getInstance();

                    Object value = null;
                    Object rawValue = null;
                    if (rawConfigsFlagOverridesSupplier != null) {
                        // The override source is queried with the prefixed name from getName(),
                        // while the shared store below uses the bare name.
                        value = rawConfigsFlagOverridesSupplier.getFlag(this.getName());
                        if(value != null) {
                            value = this.parseValue(value);
                        }
                    }

                    // A null from the source or from parseValue counts as missing and moves the
                    // lookup to the next tier.
                    if (value == null) {
                        if (!this.source.skipSharedStore) {
                            rawValue = SharedFlagStore.getInstance(flagsContext.context).getFlag(this.source.skipSharedStore ? null : this.name);
                            if(rawValue != null)
                                value = this.parseValue(rawValue);
                        }

                        if(value == null)
                            value = this.defaultValue;
                    }

                    // Present file overrides outrank every earlier tier: a flag absent from that
                    // file gets its default even if the provider or store held a value.
                    OptionalValue overrides = (OptionalValue) flagsContext.hermeticFileOverrides.get();
                    if (overrides.isPresent()) {
                        FileOverrides phenotypeConfiguration = (FileOverrides) overrides.get();
                        FlagSourceConfig flag = this.source;
                        String override = phenotypeConfiguration.getOverride(flag.contentUri, null, flag.prefix, this.name);
                        if (override == null) {
                            value = this.defaultValue;
                        } else {
                            value = this.parseValue(override);
                        }
                    }

                    // The value is written before the volatile stamp, so a thread that sees the
                    // new stamp on the unlocked path also sees this value.
                    this.cachedValue = value;
                    this.cachedGeneration = generation;
                }
            }
        }

        return this.cachedValue;
    }

    public abstract Object parseValue(Object raw);

    public final String getName() {
        String prefix = source.prefix;
        // Example: prefix "p_" and name "x" give "p_x"; with a null prefix the name is returned
        // alone.
        return prefix == null ? this.name : prefix + this.name;
    }

    /**
     * Only the first call does any work; once a FlagsContext exists, later calls return at the
     * outer check, even when they pass a different Context.
     */
    public static void initialize(Context context) {
        if (ConfigFlag.flagsContext == null) {
            Object object = lock;
            synchronized (object) {
                if (ConfigFlag.flagsContext == null) {
                    synchronized (object) {
                        FlagsContext current = ConfigFlag.flagsContext;
                        // The application context is kept when there is one, so the stored context
                        // does not hold on to a shorter-lived component; otherwise the given
                        // context is used.
                        Context appContext = context.getApplicationContext();
                        if (appContext != null) {
                            context = appContext;
                        }

                        if (current == null || current.context != context) {
                            // Caches tied to any earlier context are cleared before the new
                            // context is published, so no flag reads their entries.
                            ContentFlagCache.closeAll();
                            SingletonCache.clearInstances();
                            SharedFlagStore.clearInstance();
                            HermeticFileOverrides hermeticFileOverrides = SupplierCache.memoize(new OverridesLoader(context));
                            ConfigFlag.flagsContext = new FlagsContext(context, hermeticFileOverrides);
                            // Puts every flag's stamp behind the counter, so each one reloads
                            // against the new context.
                            generation.incrementAndGet();
                        }
                    }
                }
            }

        }
    }

    /**
     * Makes every flag reload on its next getValue() without changing the installed context.
     */
    public static void bumpGeneration() {
        generation.incrementAndGet();
    }
}
