/*
 * Works out the scope set for a connection and hands it to every queued client. execute stores the
 * set in connectionManager.s, then calls getRemoteService on each entry of callbacks with
 * apiClient.o and that set.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.internal.o;
import com.google.android.gms.common.api.internal.q;
import com.google.android.gms.common.api.internal.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ServiceConnectionTask extends BaseConnectionTask {
    public final ArrayList callbacks;
    public final o apiClient;

    public ServiceConnectionTask(o apiClient, ArrayList callbacks) {
        super(apiClient);
        this.apiClient = apiClient;
        this.callbacks = callbacks;
    }

    @Override
    public final void execute() {
        o client = this.apiClient;
        q connectionManager = client.a_4.n;
        s clientState = client.a_4;
        ClientSettings settings = client.r;

        Set emptySet;
        // Without settings the set is Collections.EMPTY_SET, which is immutable.
        if (settings == null) {
            emptySet = Collections.EMPTY_SET;
        } else {
            emptySet = new HashSet(settings.requiredScopes);
            Map map = settings.optionalApiSettings;
            Iterator iterator = map.keySet().iterator();

            // Required scopes are always included; an optional API adds its scopes only when its
            // clientKey is not a key in clientState.g.
            while(iterator.hasNext()) {
                Api api = (Api) iterator.next();
                Object apiKey = api.clientKey;
                if (!clientState.g.containsKey(apiKey)) {
                    Set resolvedScopes = ((ScopeInfo) map.get(api)).scopes;
                    emptySet.addAll(resolvedScopes);
                }
            }
        }


        connectionManager.s = (Set) emptySet;
        ArrayList callbacks = this.callbacks;
        int size = callbacks.size();

        // Each entry is cast to Api.Client, so callbacks must hold only such clients.
        for(int i = 0; i < size; ++i) {
            Api.Client connection = (Api.Client) callbacks.get(i);
            Set permittedScopes = connectionManager.s;
            connection.getRemoteService(client.o, permittedScopes);
        }
    }
}
