/*
 * Builder that collects a timestamp and a tag, then builds primary or secondary requests from them
 * together with the context and configuration modules. Both setters return this for chaining.
 * copyValidated checks that both values are set and returns a new builder carrying them.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class RequestBuilder2 implements RequestParamsBuilder, RequestComponent {

    public final ContextModule contextProvider;

    public final ConfigurationModule config;

    /**
     * Stays null until setTimeMillis is called, and both build methods unbox it, so building first
     * throws NullPointerException.
     */
    public Long timeMillis;

    public String tag;

    public RequestBuilder2(ConfigurationModule configurationModule, ContextModule contextModule) {
        this.config = configurationModule;
        this.contextProvider = contextModule;
    }

    @Override
    public final RequestParamsBuilder setTimeMillis(long timeMillis) {
        this.timeMillis = Long.valueOf(timeMillis);
        return this;
    }

    @Override
    public final PrimaryRequest buildPrimary() {
        long millis = timeMillis.longValue();
        // Each build gets a new ContextDataSource over the same contextData.
        return new PrimaryRequest(millis, contextProvider.context, new ContextDataSource(contextProvider.contextData), config, tag);
    }

    @Override
    public final SecondaryRequest buildSecondary() {
        long millis = timeMillis.longValue();
        return new SecondaryRequest(millis, contextProvider.context, new ContextDataSource(contextProvider.contextData), config, tag);
    }

    @Override
    public final RequestParamsBuilder setTag(String tag) {
        // A null tag is rejected here instead of at copyValidated.
        Objects.requireNonNull(tag);
        this.tag = tag;
        return this;
    }

    @Override
    public final RequestComponent copyValidated() {
        BuilderChecks.requireSet(timeMillis, Long.class);
        BuilderChecks.requireSet(tag, String.class);

        // The copy shares the same config and context modules.
        return new RequestBuilder2(config, contextProvider, timeMillis, tag);
    }

    /**
     * Used by copyValidated, and takes its values as given, without any checks.
     */
    public RequestBuilder2(
            ConfigurationModule configurationModule, ContextModule contextModule, Long timeMillis, String tag) {
        this.config = configurationModule;
        this.contextProvider = contextModule;
        this.timeMillis = timeMillis;
        this.tag = tag;
    }
}
