/*
 * Answers a JavaScript dialog when a button is clicked. Action 0 cancels the pending JsResult and
 * any other value confirms it. The index of the clicked button is not used.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {

    public final JsResult jsResult;
    public final int action;

    public JsDialogClickListener(JsResult result, int action) {
        this.action = action;
        jsResult = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {
            case 0:
                jsResult.cancel();
                break;
            default:
                jsResult.confirm();
                break;
        }

    }
}
