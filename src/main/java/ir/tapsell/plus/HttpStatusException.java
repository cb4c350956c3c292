/*
 * An IOException that also carries an HTTP status code and a URL, and prints both in toString.
 */
package ir.tapsell.plus;

import java.io.IOException;

public class HttpStatusException extends IOException {
    public final int statusCode;
    public final String url;

    public HttpStatusException(String message, int statusCode, String url) {
        super(message);
        this.statusCode = statusCode;
        this.url = url;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String toString() {
        // With message "fail", 404 and URL u, this gives "ir.tapsell.plus.HttpStatusException:
        // fail. Status=404, URL=u".
        return super.toString() + ". Status=" + this.statusCode + ", URL=" + this.url;
    }
}
