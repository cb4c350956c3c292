package ir.tapsell.plus;

import ir.lorritor.bourse.ui.SettingsFragment;
import ir.lorritor.bourse.ui.SettingsFragment.FontPreferenceListener;

/**
 * Runs one of three font preference actions on a SettingsFragment. Kind 0 is the size action, 1
 * the thickness action, and any other value the digit action.
 */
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
        switch (this.kind) {
            case 0:
                SettingsFragment.bindFontSizeListener$lambda$50$lambda$41$lambda$40(this.fragment, this.listener);
                return;
            case 1:
                SettingsFragment.bindFontThickListener$lambda$50$lambda$43$lambda$42(this.fragment, this.listener);
                return;
            default:
                SettingsFragment.bindFontDigitListener$lambda$50$lambda$45$lambda$44(this.fragment, this.listener);
                return;
        }
    }
}
