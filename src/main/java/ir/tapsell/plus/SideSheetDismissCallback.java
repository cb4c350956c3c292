/*
 * Sheet callback that cancels the side-sheet dialog when the sheet reports state 5. Slide events
 * do nothing.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetDialog;

public final class SideSheetDismissCallback extends SheetCallbackBase {
    public final SideSheetDialog sheet;

    public SideSheetDismissCallback(SideSheetDialog sideSheetDialog) {
        super(0);
        this.sheet = sideSheetDialog;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Any other state leaves the dialog open.
        if (i == 5) {
            this.sheet.cancel();
        }
    }

    @Override
    public final void onSlide(View view, float f) {
    }
}
