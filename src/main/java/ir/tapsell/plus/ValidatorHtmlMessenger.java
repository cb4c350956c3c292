/*
 * Listener that, once validator HTML has loaded, sends a validatorHtmlLoaded message through the
 * bridge's jsMessenger. The message carries the id from the stored data map; the callback's own
 * arguments are not sent.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Map;

public final class ValidatorHtmlMessenger implements ValidatorHtmlListener {
    public final WebBridge bridge;
    public final Map data;

    public ValidatorHtmlMessenger(WebBridge bridge, Map data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public final void onValidatorHtmlLoaded(boolean i, int i2, String str, String str2) {
        WebBridge webBridge = this.bridge;
        Map data = this.data;
        webBridge.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "validatorHtmlLoaded");
        // The id is cast to String. A missing key puts null into the message, and a non-String
        // value throws ClassCastException.
        hashMap.put("id", (String) data.get("id"));
        webBridge.jsMessenger.sendMessage("sendMessageToNativeJs", hashMap);
    }
}
