/*
 * Binds a font preference listener to the settings fragment. The kind chosen at construction
 * selects whether the size, thickness or digit listener is bound.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.SettingsFragment;
import ir.lorritor.bourse.ui.FontPreferenceListener;

public final class SettingsActionRunnable implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;
    public final FontPreferenceListener listener;

    public SettingsActionRunnable(SettingsFragment settingsFragment, FontPreferenceListener fontPreferenceListener, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
        this.listener = fontPreferenceListener;
    }

    @Override
    public final void run() {
        // Kind 0 binds size and kind 1 binds thickness. Any other value binds the digit listener.
        switch (this.kind) {
            case 0:
                SettingsFragment.bindFontSizeListener(this.fragment, this.listener);
                return;
            case 1:
                SettingsFragment.bindFontThickListener(this.fragment, this.listener);
                return;
            default:
                SettingsFragment.bindFontDigitListener(this.fragment, this.listener);
                return;
        }
    }
}
