/*
 * Pauses a WebView2 and returns the pending source's primary handler, and apply ignores its
 * argument. Rendering is paused only when the config is enabled. State is then flushed before
 * onPause runs, and the handler is read last.
 */
package ir.tapsell.plus;

public final class PauseAndDispatchFunction implements Transformer2 {
    public final WebView2 fragment;
    public final RenderConfig config;
    public final DataSourceBase pending;

    public PauseAndDispatchFunction(ActivityHost activityHost, WebView2 webView2Fragment,
                                    RenderConfig renderConfig,
                                    DataSourceBase dataSourceBase) {
        this.fragment = webView2Fragment;
        this.config = renderConfig;
        this.pending = dataSourceBase;
    }

    @Override
    public final Object apply(Object obj) {
        WebView2 fragment = this.fragment;
        if (this.config.enabled) {
            fragment.pauseRendering();
        }
        DataSourceBase snapshot = this.pending;
        fragment.flushState();
        fragment.onPause();
        return snapshot.getPrimaryHandler();
    }
}
