package ir.tapsell.plus

import android.util.Base64

object FirebaseSessionKeys {
    /*** Key for the firebase session data */
    val dataKey: String

    /*** Key for the firebase session settings */
    val settingsKey: String

    /**
     * Both keys share one encoded part, computed once on first access to this object.
     */
    init {
        // URL-safe Base64 without line breaks, so the value can be embedded in the keys
        val encoded = Base64.encodeToString(bk3.c().encodeToByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
        dataKey = "firebase_session_" + encoded + "_data"
        settingsKey = "firebase_session_" + encoded + "_settings"
    }
}
