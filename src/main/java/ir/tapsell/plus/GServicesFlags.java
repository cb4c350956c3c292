/*
 * Holds an immutable flag-source setup (a content Uri, a name prefix, a tag and two booleans) and
 * creates typed flag holders bound to it. The with methods never change this object but return a
 * copy with one boolean set. Each define method hands this setup, the flag name and a default to a
 * DoubleFlag, LongFlag, StringFlag or BooleanFlag.
 */
package ir.tapsell.plus;

import android.net.Uri;

public final class GServicesFlags {
    public final String prefix;
    public final boolean skipCache;
    public final boolean skipGServices;
    public final String tag;
    public final Uri uri;

    /**
     * Empty prefix and tag, both booleans false.
     */
    public GServicesFlags(Uri uri) {
        this(uri, "", "", false, false);
    }


    public final FlagHolder<Double> defineDouble(String name, double value) {
        // Every double flag is registered with -3.0 as its default.
        Double defaultValue = -3.0;
        Object lock = FlagHolder.lock;
        return new DoubleFlag(this, name, defaultValue);
    }

    public final FlagHolder<Long> defineLong(String name, long value) {
        // The given value is boxed and used as the flag's default.
        Long defaultValue = value;
        Object lock = FlagHolder.lock;
        return new LongFlag(this, name, defaultValue);
    }

    public final FlagHolder<String> defineString(String name, String defaultValue) {
        Object lock = FlagHolder.lock;
        return new StringFlag(this, name, defaultValue);
    }

    public final FlagHolder<Boolean> defineBoolean(String name, boolean value) {
        Boolean defaultValue = value;
        Object lock = FlagHolder.lock;
        return new BooleanFlag(this, name, defaultValue);
    }


    /**
     * Allowed only while prefix is empty; the copy sets skipCache and keeps skipGServices,
     * otherwise IllegalStateException is thrown.
     */
    public final GServicesFlags withGServicesPrefix() {
        if (prefix.isEmpty()) {
            return new GServicesFlags(this.uri, this.prefix, this.tag, true, this.skipGServices);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    public final GServicesFlags withSkipCache() {
        // The copy sets skipGServices; uri, prefix, tag and skipCache carry over.
        return new GServicesFlags(this.uri, this.prefix, this.tag, this.skipCache, true);
    }

    public GServicesFlags(Uri uri, String prefix, String tag, boolean skipCache, boolean skipGServices) {
        this.uri = uri;
        this.prefix = prefix;
        this.tag = tag;
        this.skipCache = skipCache;
        this.skipGServices = skipGServices;
    }
}
