/*
 * Reads the view from a ViewState2 and checks that it is non-null. get, getView and the static
 * getViewFrom give the same result.
 */
package ir.tapsell.plus;

import android.view.View;

public final class ViewSupplier implements ValueSupplier2 {
    public final ViewState2 holder;

    public ViewSupplier(ViewState2 viewState2) {
        this.holder = viewState2;
    }

    @Override
    public final Object get() {
        View view = this.holder.view;
        // The view is read on every call, so a later change is seen, and a null view fails the
        // check.
        Checks.checkNotNull(view);
        return view;
    }

    public static View getViewFrom(ViewState2 viewState2) {
        View view = viewState2.view;
        Checks.checkNotNull(view);
        return view;
    }

    public final View getView() {
        View view = this.holder.view;
        Checks.checkNotNull(view);
        return view;
    }
}
