/*
 * Builds a fresh HTTP data source on every create call from a user agent and a shared
 * ExtractorConfig. The config's timeouts are copied into each builder, and cross-protocol
 * redirects are always enabled.
 */
package ir.tapsell.plus;

public final class ClientInfoSupplier implements DataSourceSupplier {
    public final ExtractorConfig config;
    public final String userAgent;
    public final boolean attachListener;

    public ClientInfoSupplier(ExtractorConfig config, String userAgent, boolean attachListener) {
        this.config = config;
        this.userAgent = userAgent;
        this.attachListener = attachListener;
    }

    @Override
    public final DataSource2 create() {
        ExtractorConfig config = this.config;
        String userAgent = this.userAgent;
        boolean attachListener = this.attachListener;
        HttpSourceBuilder builder = new HttpSourceBuilder();
        builder.userAgent = userAgent;
        // The listener slot gets config itself only when attachListener is true. With false it is
        // null, so the source reports transfers to no listener.
        builder.transferListener = true != attachListener ? null : config;
        TimeoutConfig timeouts = config.timeouts;
        builder.connectTimeout = timeouts.connectTimeout;
        builder.readTimeout = timeouts.readTimeout;
        builder.allowCrossProtocolRedirects = true;
        return builder.create();
    }
}
