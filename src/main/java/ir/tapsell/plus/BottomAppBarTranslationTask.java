/*
 * Runnable that captures a bottom app bar, its action menu view, an offset and a right-to-left
 * flag. When run, it sets the menu view's horizontal translation to the value the bar computes
 * from those three.
 */
package ir.tapsell.plus;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslationTask implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean rtl;

    public BottomAppBarTranslationTask(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.rtl = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.menuView.setTranslationX(this.bottomAppBar.getActionMenuViewTranslationX(this.menuView, this.offset, this.rtl));
    }
}
