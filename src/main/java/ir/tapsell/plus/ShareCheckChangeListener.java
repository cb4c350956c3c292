/*
 * Check-change listener for two adapters. Kind 0 forwards to
 * FilterModelShareAdapter.togglePriceField, and any other kind forwards to
 * StrategyShareAdapter.toggleInputField. Each call passes the captured EditText, the button and
 * the new checked state.
 */
package ir.tapsell.plus;

import android.widget.CompoundButton;
import android.widget.EditText;

import ir.lorritor.bourse.adapters.FilterModelShareAdapter;
import ir.lorritor.bourse.adapters.StrategyShareAdapter;

public final class ShareCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditText editText;

    public ShareCheckChangeListener(EditText editText, int i) {
        this.kind = i;
        this.editText = editText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                FilterModelShareAdapter.togglePriceField(this.editText, compoundButton, z);
                break;
            // Covers every kind other than 0, not only 1.
            default:
                StrategyShareAdapter.toggleInputField(this.editText, compoundButton, z);
                break;
        }
    }
}
