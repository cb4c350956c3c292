/*
 * Static helpers that turn an event name plus a payload (JSON object, map or raw argument text)
 * into a JavaScript snippet or a raw message and hand it to a JsMessageTarget; the map variant
 * converts to JSON first and then goes through the target's event dispatch.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMessageDispatcher {
    /**
     * The fallback to an empty function lets a page without the receiver run a no-op instead of
     * throwing; e.g. name onLoad and {"a":1} give ...('onLoad',{"a":1});. The name sits inside
     * single quotes without escaping.
     */
    public static void dispatchJsonEvent(JsMessageTarget target, String str, JSONObject jSONObject) {
        StringBuilder buildFiveStrings = io.netty.util.internal.SharedHelpers.builderOf("(window.AFMA_ReceiveMessage || function() {})('", str, "',", jSONObject.toString(), ");");
        zzm.zze("Dispatching AFMA event: ".concat(buildFiveStrings.toString()));
        target.zza(buildFiveStrings.toString());
    }

    public static void dispatchJsonMessage(JsMessageTarget target, String str, JSONObject jSONObject) {
        target.dispatchRaw(str, jSONObject.toString());
    }

    public static void dispatchMapEvent(JsMessageTarget target, String str, Map map) {
        JSONObject jZzb;
        try {
            // If conversion fails, the failure is logged and the event dropped, and the target is
            // never called.
            jZzb = zzbc.zzb().zzj(map);
        } catch (JSONException e) {
            zzm.zzj("Could not convert parameters to JSON.");
            return;
        }
        target.dispatchEvent(str, jZzb);
    }

    public static void dispatchStringEvent(JsMessageTarget target, String str, String str2) {
        // Produces name(arg); with arg inserted verbatim, so it must already be valid script text
        // such as a quoted string or a JSON literal.
        target.zza(str + "(" + str2 + ");");
    }
}
