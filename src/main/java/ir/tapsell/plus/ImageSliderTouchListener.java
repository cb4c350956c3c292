/*
 * Reports touches on one slider page to the adapter's touch callback. Each event's action code is
 * mapped to a TouchAction and sent with the page position fixed at construction.
 */
package ir.tapsell.plus;

import android.view.MotionEvent;
import android.view.View;

import com.denzcoskun.imageslider.adapters.ViewPagerAdapter;

public final class ImageSliderTouchListener implements View.OnTouchListener {
    public final ViewPagerAdapter adapter;
    public final int position;

    public ImageSliderTouchListener(ViewPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Forwards down, up and move events to the adapter's touch listener
    @Override   
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Only the exact codes 0, 1 and 2 (ACTION_DOWN, ACTION_UP, ACTION_MOVE) are reported;
        // cancel and pointer events pass without a callback.
        int action = motionEvent.getAction();
        int i = this.position;
        ViewPagerAdapter viewPagerAdapter = this.adapter;
        if (action == 0) {
            // The callback is read from the adapter on each event, so one set later still takes
            // effect. If none was set, throwUninitialized raises and the throw null is never
            // reached.
            TouchCallback callback = viewPagerAdapter.touchListener;
            if (callback == null) {
                Intrinsics.throwUninitialized();
                throw null;
            }
            callback.onTouched(TouchAction.DOWN, i);
        } else if (action == 1) {
            TouchCallback callback2 = viewPagerAdapter.touchListener;
            if (callback2 == null) {
                Intrinsics.throwUninitialized();
                throw null;
            }
            callback2.onTouched(TouchAction.UP, i);
        } else if (action == 2) {
            TouchCallback callback3 = viewPagerAdapter.touchListener;
            if (callback3 == null) {
                Intrinsics.throwUninitialized();
                throw null;
            }
            callback3.onTouched(TouchAction.MOVE, i);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
