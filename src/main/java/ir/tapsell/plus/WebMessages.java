/*
 * Static helper that builds an Android WebMessage from text and ports. noOp does nothing.
 */
package ir.tapsell.plus;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class WebMessages {
  public static void noOp() {}

  public static WebMessage createWebMessage(String message, WebMessagePort[] webMessagePorts) {
    return new WebMessage(message, webMessagePorts);
  }
}
