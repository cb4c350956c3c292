/*
 * Load-result listener that ignores the outcome and its arguments. It always sends a htmlLoaded
 * message to native JS through the bridge's channel, tagged with the id from the stored params
 * map.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Map;

public final class HtmlLoadedNotifier implements LoadResultListener {
    public final WebViewBridge bridge;
    public final Map params;

    public HtmlLoadedNotifier(WebViewBridge obj, Map map) {
        this.bridge = obj;
        this.params = map;
    }

    @Override
    public final void onResult(boolean flag, int code, String first, String second) {
        WebViewBridge bridge = this.bridge;
        Map params = this.params;
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) params.get("id"));
        bridge.channel.callMethod("sendMessageToNativeJs", map);
    }
}
