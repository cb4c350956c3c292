package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers that several renamed library classes share (BitRotationsKt and ZoneModelLookup
 * extend it).
 */
public class BitOperations {

    /** The messaging preferences, where MultiCallbackListener stores the proxy_retention flag. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
