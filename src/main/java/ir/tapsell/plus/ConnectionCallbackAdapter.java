/*
 * Abstract base that hands its key and client unchanged to its superclass constructor and adds
 * nothing else.
 */
package ir.tapsell.plus;

public abstract class ConnectionCallbackAdapter extends com.google.android.gms.common.api.internal.b.a {
    public ConnectionCallbackAdapter(ClientKey key, ApiClient2 client) {
        super(key, client);
    }
}
