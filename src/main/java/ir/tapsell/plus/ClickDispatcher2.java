/*
 * Click listener that serves two roles chosen by kind: the gold, platinum and silver membership
 * option rows, and the checkout submit button of the credit screen. Each constructor packs its
 * arguments into the same untyped fields. onClick casts those fields back and forwards them, with
 * the clicked view, to the matching static handler on CreditFragment. The field-to-argument
 * mapping differs by constructor, so each constructor's field order must match the casts in the
 * branch that reads it.
 */
package ir.tapsell.plus;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.lorritor.bourse.calls.MembershipApi;
import ir.lorritor.bourse.ui.user.CreditFragment;

public final class ClickDispatcher2 implements View.OnClickListener {

    // 0-2: membership option selection, 3: checkout submit
    public final int kind;
    public final CreditFragment fragment;
    /**
     * Holds the row holder for option clicks or the root view for checkout; like the fields below,
     * its type depends on which constructor set it.
     */
    public final Object target;
    public final Object payload;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final TextView label;
    public final View optionView;
    /**
     * Typed as KeyEvent.Callback because both View and Dialog implement it, so one field can hold
     * either a RadioButton or the BottomSheetDialog.
     */
    public final KeyEvent.Callback extraView;

    /**
     * Checkout constructor: kind is always 3, which onClick handles in its default branch.
     */
    public ClickDispatcher2(CreditFragment fragment, View rootView, EditText firstInput, EditText secondInput,
            EditText thirdInput, EditText fourthInput, TextView messageView, View progressView,
            BottomSheetDialog dialog) {
        this.kind = 3;
        this.fragment = fragment;
        this.target = rootView;
        this.payload = firstInput;
        this.primaryView = secondInput;
        this.secondaryView = thirdInput;
        this.tertiaryView = fourthInput;
        this.label = messageView;
        this.optionView = progressView;
        this.extraView = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 3 has no case of its own and reaches default, the checkout path.
        switch (kind) {
            case 0:
                {
                    // Option branches expect the RadioButtons stored by the second constructor in
                    // optionView and extraView.
                    RadioButton optionButton = (RadioButton) this.optionView;
                    RadioButton extraButton = (RadioButton) this.extraView;
                    CreditFragment.onGoldMembershipClick((SerializableHolders.GenericHolder) target,
                            (MembershipApi.MembershipPackage) payload, (LinearLayout) primaryView, fragment,
                            (LinearLayout) secondaryView, (LinearLayout) tertiaryView, (RadioButton) label,
                            optionButton, extraButton, view);
                    return;
                }
            case 1:
                {
                    RadioButton optionButton = (RadioButton) this.optionView;
                    RadioButton extraButton = (RadioButton) this.extraView;
                    CreditFragment.onPlatinumMembershipClick((SerializableHolders.GenericHolder) target,
                            (MembershipApi.MembershipPackage) payload, (LinearLayout) primaryView, fragment,
                            (LinearLayout) secondaryView, (LinearLayout) tertiaryView, (RadioButton) label,
                            optionButton, extraButton, view);
                    return;
                }
            case 2:
                {
                    RadioButton optionButton = (RadioButton) this.optionView;
                    RadioButton extraButton = (RadioButton) this.extraView;
                    CreditFragment.onSilverMembershipClick((SerializableHolders.GenericHolder) target,
                            (MembershipApi.MembershipPackage) payload, (LinearLayout) primaryView, fragment,
                            (LinearLayout) secondaryView, (LinearLayout) tertiaryView, (RadioButton) label,
                            optionButton, extraButton, view);
                    return;
                }
            default:
                {
                    View progressView = this.optionView;
                    BottomSheetDialog dialog = (BottomSheetDialog) this.extraView;
                    // The clicked view is passed last so the handler can tell which control fired.
                    CreditFragment.submitCheckout(fragment, (View) target, (EditText) payload,
                            (EditText) primaryView, (EditText) secondaryView, (EditText) tertiaryView, label,
                            progressView, dialog, view);
                    return;
                }
        }
    }

    /**
     * Option-row constructor: callers must pass kind 0, 1 or 2 to pick the gold, platinum or
     * silver handler, since any other value reaches the checkout branch, whose casts expect
     * EditTexts.
     */
    public ClickDispatcher2(SerializableHolders.GenericHolder holder,
                            MembershipApi.MembershipPackage membershipPackage,
                            LinearLayout firstLayout,
                            CreditFragment fragment,
                            LinearLayout secondLayout,
                            LinearLayout thirdLayout,
                            RadioButton firstButton,
                            RadioButton secondButton,
                            RadioButton thirdButton,
                            int kind) {
        this.kind = kind;
        this.target = holder;
        this.payload = membershipPackage;
        this.primaryView = firstLayout;
        this.fragment = fragment;
        this.secondaryView = secondLayout;
        this.tertiaryView = thirdLayout;
        this.label = firstButton;
        this.optionView = secondButton;
        this.extraView = thirdButton;
    }

}
