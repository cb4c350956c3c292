/*
 * Groups a URL, its RequestMetadata and a user-agent string into one value. Its final fields are
 * set only by the constructor.
 */
package ir.tapsell.plus;

import java.net.URL;

public final class ResourceRequest {
    public final URL url;
    public final RequestMetadata metadata;
    public final String userAgent;

    public ResourceRequest(URL url, RequestMetadata metadata, String userAgent) {
        this.url = url;
        this.metadata = metadata;
        this.userAgent = userAgent;
    }
}
