/*
 * Forwards each ValueSnapshot call to an AppMeasurementBridge. Most calls pass through unchanged,
 * with the same arguments and return value. The typed getters and toMap are the exceptions: they
 * call the bridge with fixed arguments. getStringValue, getLongValue, getDoubleValue,
 * getIntegerValue and getBooleanValue call getValueByCode with 0, 1, 2, 3 and 4 in that order and
 * cast the result to their own type. toMap calls getUserProperties with a null origin and a null
 * property name.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy extends ValueSnapshot {
    public final AppMeasurementBridge delegate;

    public MeasurementProxy(AppMeasurementBridge bridge) {
        delegate = bridge;
    }

    @Override
    public final void logTimedEvent(String name, String event, Bundle bundle, long timeMillis) {
        delegate.logTimedEvent(name, event, bundle, timeMillis);
    }

    @Override
    public final void setCurrentScreen(String screenName) {
        delegate.setCurrentScreen(screenName);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String conditionalUserProperty) {
        return delegate.getConditionalUserProperties(origin, conditionalUserProperty);
    }

    @Override
    public final Object getValueByCode(int code) {
        // Any code is passed on as it is. The typed getters below depend on codes 0 to 4 returning
        // objects of matching types.
        return delegate.getValueByCode(code);
    }

    @Override
    public final Boolean getBooleanValue() {
        // If the bridge returns something other than a Boolean for code 4, the cast throws
        // ClassCastException. A null result comes back as null.
        return (Boolean) delegate.getValueByCode(4);
    }

    @Override
    public final void logEvent(String s, String s1, Bundle bundle) {
        delegate.logEvent(s, s1, bundle);
    }

    @Override
    public final void setEventParams(String s, String s1, Bundle bundle) {
        delegate.setEventParams(s, s1, bundle);
    }

    @Override
    public final void registerListener(ryb listener) {
        delegate.registerListener(listener);
    }

    @Override
    public final Map getUserProperties(String origin, String conditionalUserProperty, boolean includeInternal) {
        return delegate.getUserProperties(origin, conditionalUserProperty, includeInternal);
    }

    @Override
    public final void unregisterListener(oyb listener) {
        delegate.unregisterListener(listener);
    }

    @Override
    public final void registerConsentListener(oyb listener) {
        delegate.registerConsentListener(listener);
    }

    @Override
    public final Map toMap(boolean includeInternal) {
        // This is the same as calling getUserProperties(null, null, includeInternal). It keeps
        // only the includeInternal choice.
        return delegate.getUserProperties(null, null, includeInternal);
    }

    @Override
    public final Double getDoubleValue() {
        // Code 2 must yield a Double. An Integer or Long here throws ClassCastException instead of
        // being widened.
        return (Double) delegate.getValueByCode(2);
    }

    @Override
    public final Integer getIntegerValue() {
        return (Integer) delegate.getValueByCode(3);
    }

    @Override
    public final Long getLongValue() {
        // Code 1 must produce a Long, which is boxed as Long. A result of a different type will
        // not convert.
        return (Long) delegate.getValueByCode(1);
    }

    @Override
    public final String getStringValue() {
        // Code 0 is cast to String, so the bridge must return a String or null for it.
        return (String) delegate.getValueByCode(0);
    }

    @Override
    public final void setConsentParams(Bundle bundle) {
        delegate.setConsentParams(bundle);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void resetUserData(String origin) {
        delegate.resetUserData(origin);
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }
}
