/*
 * Applies window insets by delegating to a handler, giving it the view, the insets and a copy of
 * the padding captured at construction, and returns whatever insets the handler returns.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final WindowInsetsHelper.InsetsHandler handler;
    /**
     * Set once in the constructor and never reassigned; every dispatch hands out a copy.
     */
    public final WindowInsetsHelper.InitialPadding initialPadding;

    public PaddingInsetsListener(WindowInsetsHelper.InsetsHandler handler, WindowInsetsHelper.InitialPadding initialPadding) {
        this.handler = handler;
        this.initialPadding = initialPadding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The handler works on a fresh copy so the stored padding stays untouched
        return this.handler.onApplyInsets(view, windowInsetsCompat, new WindowInsetsHelper.InitialPadding(this.initialPadding));
    }
}
