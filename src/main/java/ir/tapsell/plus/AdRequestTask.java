/*
 * Runs one mediation ad request. The adapter gets the requester's context wrapped in an
 * ObjectHolder, the requester's listener and ad size, the server parameters, the first extras
 * bundle and the callback config. A RemoteException from the adapter goes to the result sink.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;

import java.util.List;

public final class AdRequestTask implements Runnable {
    public final MediationRequester requester;
    public final MediationAdapter adapter;
    public final Bundle serverParameters;
    public final List extrasList;
    public final AdCallback config;
    public final ResultSink resultSink;

    public AdRequestTask(MediationRequester requester, MediationAdapter adapter, Bundle serverParameters, List extrasList,
            AdCallback config, ResultSink resultSink) {
        this.requester = requester;
        this.adapter = adapter;
        this.serverParameters = serverParameters;
        this.extrasList = extrasList;
        this.config = config;
        this.resultSink = resultSink;
    }

    @Override
    public final void run() {
        MediationRequester requester = this.requester;
        MediationAdapter adapter = this.adapter;
        Bundle serverParameters = this.serverParameters;
        List extrasList = this.extrasList;
        AdCallback config = this.config;
        ResultSink resultSink = this.resultSink;
        // Dereferences requester, so a null requester fails with NullPointerException before the
        // request starts.
        requester.getClass();
        try {
            ObjectHolder objectHolder = new ObjectHolder<>(requester.context);
            // Only the first bundle is read. An empty list throws IndexOutOfBoundsException, which
            // this method does not catch.
            Bundle extras = (Bundle) extrasList.get(0);
            zzs adSize = requester.request.adSize;
            adapter.requestAd(objectHolder, requester.listener, serverParameters, extras, adSize, config);
            return;
        } catch (RemoteException e4) {
            resultSink.onFailure(e4);
            return;
        }
    }
}
