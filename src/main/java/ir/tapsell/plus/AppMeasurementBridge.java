/*
 * Declares a bridge to an app measurement service. It covers logging events, setting and reading
 * conditional user properties, user properties, event and consent parameters, and screen data. It
 * also registers and removes listeners and reads IDs and a timestamp. Most calls take an origin
 * string that scopes the request.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementBridge {
    void setConditionalUserProperty(String origin, String name, Bundle params, long timestamp);

    void resetUserData(String origin);

    List<Bundle> getConditionalUserProperties(String origin, String name);

    /**
     * The result type depends on the code, so callers must cast the returned Object.
     */
    Object getValueByCode(int typeCode);

    void logEvent(String origin, String name, Bundle params);

    void setEventParams(String origin, String name, Bundle params);

    void registerListener(MeasurementCallback listener);

    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    void registerConsentListener(MeasurementEventListener listener);

    void unregisterListener(MeasurementEventListener listener);

    void setConsentParams(Bundle bundle);

    int getMaxUserProperties(String origin);

    void setCurrentScreen(String screen);

    long getTimestamp();

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getGmpAppId();

    String getCurrentScreenName();
}
