/*
 * Result of a proxy call that holds a Status and, on the response path, a ProxyResponse. One
 * constructor stores only a status and leaves the response null. The other stores the response and
 * sets the status to Status.f.
 */
package ir.tapsell.plus;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class ProxyResult implements ProxyClient.ResponseResult {
    public final Status status;
    public ProxyResponse response;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final ProxyResponse getResponse() {
        return this.response;
    }

    public ProxyResult(Status status) {
        this.status = status;
    }

    public ProxyResult(ProxyResponse proxyResponse) {
        this.response = proxyResponse;
        this.status = Status.f;
    }
}
