/*
 * A click listener that forwards each click to one of three static RegisterFragment handlers,
 * chosen by the type fixed at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.user.RegisterFragment;

public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int i) {
        this.type = i;
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls onPrimaryClick and 1 calls onSecondaryClick; every other value, negatives
        // included, calls onTertiaryClick.
        switch (this.type) {
            case 0:
                RegisterFragment.onPrimaryClick(this.fragment, view);
                break;
            case 1:
                RegisterFragment.onSecondaryClick(this.fragment, view);
                break;
            default:
                RegisterFragment.onTertiaryClick(this.fragment, view);
                break;
        }
    }
}
