/*
 * Lets a horizontal drag pass through to the layout's children instead of starting a
 * pull-to-refresh. The layout records where each touch starts. During a move, it declines to
 * intercept once the sideways distance is past the touch slop and larger than the vertical
 * distance. All other events go to SwipeRefreshLayout.
 */
package ir.lorritor.bourse.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A swipable layout that supports vertical swiping
 * so the upper layer axis swiping will work on this class, so we can use swipe axis of the upper layer widget
 */
public final class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system's minimum drag distance, scaled for the screen, before a move counts as a
     * gesture.
     */
    private final int touchSlop;

    private float startY;
    private float startX;

    @Keep
    public VerticalSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    @Keep
    public VerticalSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(ev.getX() - startX);
                float deltaY = Math.abs(ev.getY() - startY);
                // Example with a slop of 16: a move from (100,100) to (130,110) has deltaX 30 and
                // deltaY 10, so it is not intercepted. A move to (110,140) has deltaX 10, which is
                // within the slop, so it goes to super.
                if (deltaX > touchSlop && deltaX > deltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
