/*
 * Click listener for the social report bottom sheet that routes to one of two static fragment
 * handlers according to type.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.social.SocialReportBottomSheetFragment;

public final class ReportClickListener implements View.OnClickListener {
    public final int type;
    public final SocialReportBottomSheetFragment fragment;

    public ReportClickListener(SocialReportBottomSheetFragment socialReportBottomSheetFragment, int i) {
        this.type = i;
        this.fragment = socialReportBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 handles a report-option click; every other value is treated as cancel.
        switch (this.type) {
            case 0:
                SocialReportBottomSheetFragment.onReportOptionClick(this.fragment, view);
                break;
            default:
                SocialReportBottomSheetFragment.onCancelClick(this.fragment, view);
                break;
        }
    }
}
