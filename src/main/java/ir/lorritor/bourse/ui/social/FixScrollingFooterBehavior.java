package ir.lorritor.bourse.ui.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior
{
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior()
    {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Padding equals the app bar's scroll range plus its top offset; for example, range 200 and
     * top -50 give 150.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout)
    {
        // add the height above the AppBarLayout
        // (since the view scrolls behind it) and it's current translation
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // set the AppBarLayout dependency
        if (appBarLayout == null)
            appBarLayout = (AppBarLayout) dependency;

        // run super method first
        boolean superReturn = super.onDependentViewChanged(parent, child, dependency);

        // calculate new padding
        int newPadding = calculateBottomPadding(appBarLayout);
        // did the padding change?
        boolean changedPadding = newPadding != child.getPaddingBottom();

        // Padding is set and layout requested only on a change, avoiding a relayout every time the
        // app bar moves.
        if (changedPadding)
        {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    newPadding
            );
            child.requestLayout();
        }

        // return changed padding or super return:
        return changedPadding || superReturn;
    }
}
