/*
 * Carries a list of API descriptors, plus an optional listener and the executor that listener is
 * tied to. The nested Builder collects descriptors in call order and records the listener
 * settings. build() passes the builder's own list, not a copy, to the constructor, which checks
 * the rules: the list must be non-null and non-empty, and an executor requires a listener.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ApiOptions {
    public final ArrayList apis;
    public final OptionsListener listener;
    public final Executor listenerExecutor;

    /**
     * Accepts a listener without an executor, but refuses an executor without a listener. For
     * example, setListenerWithExecutor(null, exec) followed by build() is stopped by the listener
     * check.
     */
    public ApiOptions(ArrayList arrayList, OptionsListener optionsListener, Executor executor) {
        Preconditions3.checkNotNull(arrayList, "APIs must not be null.");
        Preconditions3.checkArgument(!arrayList.isEmpty(), "APIs must not be empty.");
        if (executor != null) {
            Preconditions3.checkNotNull(optionsListener, "Listener must not be null when listener executor is set.");
        }
        this.apis = arrayList;
        this.listener = optionsListener;
        this.listenerExecutor = executor;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public final List<ApiDescriptor> getApis() {
        // Hands back the stored list itself, typed as List, so callers see the same instance the
        // builder filled.
        return this.apis;
    }

    @Nullable
    public final OptionsListener getListener() {
        return this.listener;
    }

    @Nullable
    public final Executor getListenerExecutor() {
        return this.listenerExecutor;
    }

    /**
     * Starts with an empty list and with listener and executor both null, so calling build() on a
     * fresh builder fails the non-empty check.
     */
    public static class Builder {
        public final ArrayList apis;
        public OptionsListener listener;
        public Executor listenerExecutor;

        public Builder() {
            this.apis = new ArrayList();
        }

        @NonNull
        @ChainableCall
        public final Builder addApi(@NonNull ApiDescriptor apiDescriptor) {
            // Appends with no null or duplicate check; the same descriptor added twice appears
            // twice.
            this.apis.add(apiDescriptor);
            return this;
        }

        @NonNull
        public final ApiOptions build() {
            return new ApiOptions(this.apis, this.listener, this.listenerExecutor);
        }

        @NonNull
        @ChainableCall
        public final Builder setListener(@NonNull OptionsListener optionsListener) {
            // Clears any executor set earlier, so the last listener call decides whether an
            // executor is kept.
            this.listener = optionsListener;
            this.listenerExecutor = null;
            return this;
        }

        /**
         * Passing a null executor gives the same state as setListener.
         */
        @NonNull
        @ChainableCall
        public final Builder setListenerWithExecutor(@NonNull OptionsListener optionsListener, @Nullable Executor executor) {
            this.listener = optionsListener;
            this.listenerExecutor = executor;
            return this;
        }
    }
}
