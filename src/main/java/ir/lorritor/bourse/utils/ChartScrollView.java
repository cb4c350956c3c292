package ir.lorritor.bourse.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ChartScrollView extends ScrollView {
    // true means scroll is disabled: touch events are not intercepted,
    // so child views such as a chart receive them and no scrolling happens
    public boolean scrollDisabled = false;

    public ChartScrollView(Context context) {
        super(context);
    }

    public ChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false leaves every event to the children; when enabled, the normal ScrollView rule
     * decides.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollDisabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Stored inverted: setScrollEnabled(false) sets scrollDisabled to true.
     */
    public void setScrollEnabled(boolean enabled) {
        scrollDisabled = !enabled;
    }
}
