/*
 * Click listener bound to a BrokerForgetPasswordFragment that does one of two jobs, chosen by the
 * mode given at construction. Mode 0 forwards the click and view to the fragment's static submit
 * handler. Any other mode resets the code-entry step and triggers the phone button again.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.lorritor.broker.ui.BrokerForgetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final BrokerForgetPasswordFragment fragment;
    public final int mode;

    public FragmentClickListener(BrokerForgetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BrokerForgetPasswordFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                BrokerForgetPasswordFragment.onSubmitClick(fragment, view);
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The reset runs only while the fragment is attached and its binding field is set,
                // so the binding is never read for a torn-down view.
                if (!fragment.isDetached() && fragment._binding != null) {
                    TextView countdownView = fragment.getBinding().txtRegisterCodeCountdown;
                    Context context = fragment.getContext();
                    // Throws NullPointerException if the fragment has no context at this point.
                    Intrinsics.checkNotNull(context);
                    countdownView.setTextColor(ContextCompat.getColor(context,
                            ir.lorritor.bourse.R.color.newUILabelSecondary));
                    fragment.codeReceived = false;
                    // 8 is View.GONE, so the code header and the code input are removed from the
                    // layout.
                    fragment.getBinding().relativeRegisterCodeHeader.setVisibility(8);
                    fragment.getBinding().editRegisterCode.setVisibility(8);
                    // Presses the phone button in code, then drops the countdown view's listener
                    // so further taps on it do nothing until a new listener is set.
                    fragment.getBinding().btnRegisterPhone.performClick();
                    fragment.getBinding().txtRegisterCodeCountdown.setOnClickListener(null);
                    break;
                }
                break;
        }
    }
}
