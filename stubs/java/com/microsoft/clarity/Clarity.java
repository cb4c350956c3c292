// Stand-in for Microsoft Clarity (com.microsoft.clarity): records and sends nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {}

    public static void initialize(Context context, ClarityConfig config) {}

    public static void sendCustomEvent(String value) {}

    public static void setCustomTag(String key, String value) {}
}
