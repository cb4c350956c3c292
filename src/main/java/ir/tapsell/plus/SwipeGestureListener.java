/*
 * Turns fling gestures into swipe actions on the ad manager. It picks the dominant axis and
 * direction from the fling velocities and estimates the gesture's duration. When the direction
 * matches the one the manager expects, it calls fling with the swipe state's direction. Every
 * callback returns false, so no event is consumed.
 */
package ir.tapsell.plus;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final AdManager adManager;
    public final SwipeState swipeState;

    public SwipeGestureListener(AdManager adManager, SwipeState swipeState) {
        this.adManager = adManager;
        this.swipeState = swipeState;
    }

    @Override
    public final synchronized boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final synchronized boolean onFling(MotionEvent motionEvent,
                                              MotionEvent motionEvent2,
                                              float f,
                                              float f2) {
        if (this.adManager != null) {
            // The axis is chosen by the larger absolute velocity. Equal magnitudes fall to the
            // vertical branch.
            float abs = Math.abs(f);
            float abs2 = Math.abs(f2);
            // Direction codes: 1 right, 2 left, 8 down, 4 up
            int i = -1;
            int i2;
            if (abs > abs2) {
                if (f > 0.0f) {
                    // Displacement divided by velocity gives seconds, which are scaled to
                    // milliseconds. Example: a 300 px move at 1500 px/s gives (300/1500)*1000 =
                    // 200.
                    i2 = (int) (((motionEvent2.getX() - motionEvent.getX()) / f) * 1000.0f);
                    i = 1;
                } else if (f < 0.0f) {
                    i2 = (int) (((motionEvent2.getX() - motionEvent.getX()) / f) * 1000.0f);
                    i = 2;
                } else {
                    // With zero velocity on the chosen axis, no direction is set, so i stays -1
                    // and the duration is 0.
                    i2 = 0;
                }
            } else if (f2 > 0.0f) {
                i2 = (int) (((motionEvent2.getY() - motionEvent.getY()) / f2) * 1000.0f);
                i = 8;
            } else if (f2 < 0.0f) {
                i2 = (int) (((motionEvent2.getY() - motionEvent.getY()) / f2) * 1000.0f);
                i = 4;
            } else {
                i2 = 0;
            }
            // A fling is forwarded only when the computed code equals the manager's direction.
            // Other directions are ignored.
            if (i == this.adManager.getDirection()) {
                this.adManager.fling(this.swipeState.direction, i2);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent,
                                  MotionEvent motionEvent2,
                                  float f,
                                  float f2) {
        return false;
    }
}
