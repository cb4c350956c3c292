/*
 * Extends TextRequest with a byte body and a header map, and passes every response string to a zzl
 * logger before the base class handles it.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzl;

import java.util.Collections;
import java.util.Map;

/**
 * Request carrying a raw byte body and headers; each response string is passed to the logger.
 */
public final class ByteBodyRequest extends TextRequest {

    public final byte[] body;
    public final Map headers;
    public final zzl logger;

    public ByteBodyRequest(int method, String url, RequestListener listener, RequestErrorListener errorListener, byte[] body, Map headers, zzl thisLogger) {
        super(method, url, listener, errorListener);

        this.body = body;
        this.headers = headers;
        this.logger = thisLogger;
    }

    @Override
    public final void deliverResponse(Object response) {
        // The response is cast to String, so a response of any other type throws
        // ClassCastException.
        handleResponseString((String) response);
    }

    @Override
    public final void handleResponseString(String response) {
        // The logger runs before super, so it sees the response even if the base handling then
        // fails.
        logger.zzg(response);
        super.handleResponseString(response);
    }


    // OVERRIDES

    @Override
    public final Map zzl() {
        // A null header map yields the empty map instead of null.
        return this.headers == null ? Collections.EMPTY_MAP : this.headers;
    }

    @Override
    public final byte[] zzx() {
        return this.body == null ? null : this.body;
    }

}
