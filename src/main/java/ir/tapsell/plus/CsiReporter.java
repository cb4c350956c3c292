/*
 * Checks a CsiConfiguration and starts a CsiSession with its context, afmaVersion, tag and params.
 * Both the context and afmaVersion are required, and a missing one throws IllegalArgumentException
 * before the session is touched.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

@SdkApi
@Deprecated
public final class CsiReporter {
    public CsiReporter() {}

    public static final void report(CsiSession session, @Nullable CsiConfiguration config) {
        LinkedHashMap params;
        if (config.context == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        String afmaVersion = config.afmaVersion;
        // TextUtils.isEmpty rejects both null and the empty string.
        if (TextUtils.isEmpty(afmaVersion)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        params = config.params;
        Context context = config.context;
        session.start(context, afmaVersion, config.tag, params);
    }

    public CsiReporter(int i) {}
}
