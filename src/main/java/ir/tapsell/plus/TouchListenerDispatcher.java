/*
 * One OnTouchListener class shared by several list adapters and a fragment. kind selects which
 * static touch handler receives the event, and target and holder are cast to that handler's
 * parameter types. Each handler's boolean result is returned unchanged and tells Android whether
 * the touch was consumed.
 */
package ir.tapsell.plus;

import android.view.MotionEvent;
import android.view.View;

import ir.lorritor.bourse.adapters.GeneralSignalCategoriesAdapter;
import ir.lorritor.bourse.adapters.PortfolioAdapter;
import ir.lorritor.bourse.adapters.PortfolioGroupAdapter;
import ir.lorritor.bourse.adapters.WatcherAdapter;
import ir.lorritor.bourse.adapters.WatcherGroupAdapter;
import ir.lorritor.bourse.adapters.WatcherTableAdapter;
import ir.lorritor.bourse.ui.social.SocialStoryFragment;

public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public TouchListenerDispatcher(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // kind must match the objects passed in. Kinds 0, 1, 2, 4 and 5 take an adapter and its
        // view holder, while 3 takes a LongHolder and then the fragment, in reverse roles. Any
        // other value falls through to the watcher table adapter. A mismatched pair throws
        // ClassCastException on the first touch.
        switch (kind) {
            case 0:
                return GeneralSignalCategoriesAdapter.onDragTouch((GeneralSignalCategoriesAdapter) target, (GeneralSignalCategoriesAdapter.GeneralSignalCategoryViewHolder) holder, v, event);
            case 1:
                return PortfolioAdapter.onDragTouch((PortfolioAdapter) target, (PortfolioAdapter.PortfolioViewHolder) holder, v, event);
            case 2:
                return PortfolioGroupAdapter.onDragTouch((PortfolioGroupAdapter) target, (PortfolioGroupAdapter.WatcherGroupHolder) holder, v, event);
            case 3:
                return SocialStoryFragment.handlePhotoTouch((SerializableHolders.LongHolder) target, (SocialStoryFragment) holder, v, event);
            case 4:
                return WatcherAdapter.onDragTouch((WatcherAdapter) target, (WatcherAdapter.WatcherViewHolder) holder, v, event);
            case 5:
                return WatcherGroupAdapter.onDragTouch((WatcherGroupAdapter) target, (WatcherGroupAdapter.WatcherGroupHolder) holder, v, event);
            default:
                return WatcherTableAdapter.onDragTouch((WatcherTableAdapter) target, (WatcherTableAdapter.WatcherTableViewHolder) holder, v, event);
        }
    }
}
