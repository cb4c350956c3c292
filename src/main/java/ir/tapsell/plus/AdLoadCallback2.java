package ir.tapsell.plus;

import android.app.Activity;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Links one ad request's callbacks back to its ZoneAdManager. A click queues a ZoneEventTask. A
 * failure reports to the manager, queues a ZoneTask and drops the zone's stored responses. A
 * success records the event's key and value under the request's zone id, then hands the event to
 * deliverResponse. All three callbacks use the manager, activity and request parameters fixed at
 * construction, and they share the manager's zoneResponses map.
 */
public final class AdLoadCallback2 extends AdRequestCallback2 {
    public final ZoneAdManager adManager;
    public final Activity activity;
    public final AdRequestParameters requestParameters;

    public AdLoadCallback2(ZoneAdManager zoneAdManager, Activity activity, AdRequestParameters adRequestParameters) {
        super(0);
        this.adManager = zoneAdManager;
        this.activity = activity;
        this.requestParameters = adRequestParameters;
    }

    @Override // ir.tapsell.plus.AdRequestCallback2
    public final void onClicked(AdNetworkEnum adNetworkEnum, String str, String str2) {
        this.adManager.getClass();
        TaskExecutor.execute(new ZoneEventTask(this.requestParameters, str, 1));
    }

    @Override // ir.tapsell.plus.AdRequestCallback2
    public final void onFailed(AdNetworkEnum adNetworkEnum, String str, String str2) {
        ZoneAdManager zoneAdManager = this.adManager;
        // The activity goes first, then str2 before str, so the callback's two strings reach
        // reportFailure in the reverse of their order here.
        zoneAdManager.reportFailure(this.activity, str2, str);
        AdRequestParameters adRequestParameters = this.requestParameters;
        TaskExecutor.execute(new ZoneTask(13, zoneAdManager, adRequestParameters));
        // Removing the zone's entry means the next success for that zone starts a fresh map in
        // onSuccess.
        zoneAdManager.zoneResponses.remove(adRequestParameters.getZoneId());
    }

    @Override // ir.tapsell.plus.AdRequestCallback2
    public final void onSuccess(AdErrorEvent adErrorEvent) {
        ZoneAdManager zoneAdManager = this.adManager;
        HashMap hashMap = zoneAdManager.zoneResponses;
        AdRequestParameters adRequestParameters = this.requestParameters;
        // Responses are grouped per zone id, each zone mapping event keys to values; a repeated
        // key overwrites the earlier value.
        Map map = (Map) hashMap.get(adRequestParameters.getZoneId());
        if (map != null) {
            map.put(adErrorEvent.getKey(), adErrorEvent.getValue());
        } else {
            HashMap hashMap2 = new HashMap();
            hashMap2.put(adErrorEvent.getKey(), adErrorEvent.getValue());
            zoneAdManager.zoneResponses.put(adRequestParameters.getZoneId(), hashMap2);
        }
        // Delivery happens after the map update, so deliverResponse sees this response already
        // stored under the zone.
        zoneAdManager.deliverResponse(adRequestParameters, this.activity, adErrorEvent);
    }
}
