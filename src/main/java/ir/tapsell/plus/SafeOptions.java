/*
 * Deprecated AuthApi options with a shared DEFAULT. Both builder methods set the inherited enabled
 * field and return the same builder, and build wraps that builder in a new SafeOptions.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

/**
 * Deprecated options whose builder can switch on a single flag.
 */
@Deprecated
public final class SafeOptions extends AuthApi.Options {

    /**
     * Built once, at class load, from a builder on which neither enable method is called.
     */
    @NonNull
    public static final SafeOptions DEFAULT =
            new SafeOptions(new SafeOptionsBuilder(0));


    public SafeOptions(AuthApi.Options.Builder builder) {
        super(builder);
    }

    public static final class SafeOptionsBuilder extends AuthApi.Options.Builder {
        public SafeOptionsBuilder() {
        }

        @NonNull
        @Override
        public final AuthApi.Options.Builder forceEnable() {
            enabled = true;
            return this;
        }

        @NonNull
        public final SafeOptionsBuilder enable() {
            enabled = true;
            return this;
        }

        @NonNull
        public final SafeOptions build() {
            return new SafeOptions(this);
        }

        public SafeOptionsBuilder(int i) {
        }
    }
}
