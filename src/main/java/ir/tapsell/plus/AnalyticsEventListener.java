package ir.tapsell.plus;

import android.os.Bundle;

/**
 * Receives an analytics event as two strings plus a Bundle.
 */
public interface AnalyticsEventListener {
    void onEvent(String str, String str2, Bundle bundle);
}
