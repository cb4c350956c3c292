/*
 * Runs by calling O on the es7 with "onSdkImpression" and a new empty ArrayMap.
 */
package ir.tapsell.plus;

import androidx.collection.ArrayMap;

public final class SdkImpressionTask implements Runnable {
   public final es7 webView;

   public SdkImpressionTask(es7 webView) {
      this.webView = webView;
   }

   @Override
   public final void run() {
      ArrayMap map = new ArrayMap<>();
      this.webView.O("onSdkImpression", map);
   }
}
