/*
 * Cancels a pending WebView JavaScript dialog result when the dialog is cancelled.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class JsCancelListener implements DialogInterface.OnCancelListener {
   public final int type;
   public final JsResult result;

   public JsCancelListener(JsResult result, int type) {
      this.type = type;
      this.result = result;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // A type of 0 treats the result as a plain JsResult. Any other type casts it to
      // JsPromptResult, so the cast throws ClassCastException unless such a listener was built
      // with a prompt result.
      switch (this.type) {
         case 0:
            this.result.cancel();
            break;
         default:
            ((JsPromptResult)this.result).cancel();
      }
   }
}
