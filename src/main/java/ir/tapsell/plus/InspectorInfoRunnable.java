/*
 * Builds the inspector's info JSON, adds the redirect URL when one is given, and passes the
 * serialized object to the inspector's bridge under window.inspectorInfo.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class InspectorInfoRunnable implements Runnable {
  public final AdInspector inspector;
  public final String redirectUrl;

  public InspectorInfoRunnable(AdInspector inspector, String redirectUrl) {
    this.inspector = inspector;
    this.redirectUrl = redirectUrl;
  }

  @Override
  public final void run() {
    AdInspector inspector = this.inspector;
    String str = this.redirectUrl;

    JSONObject messageToSend = inspector.infoProvider.toJson();
    // A null or empty URL leaves the key out; a failed put is swallowed, so the info is still sent
    // without it.
    if (!TextUtils.isEmpty(str)) {
      try {
        messageToSend.put("redirectUrl", str);
      } catch (JSONException ex) {
        // Ignore
      }
    }
    inspector.bridge.evaluate("window.inspectorInfo", messageToSend.toString());
  }
}
