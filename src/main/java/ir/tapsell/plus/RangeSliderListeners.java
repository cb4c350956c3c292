/*
 * Static bridges that cast the slider argument to RangeSlider and pass it to the listener's e
 * method on start of tracking and its d method on stop.
 */
package ir.tapsell.plus;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListeners {
    public static void onStartTrackingTouch(RangeSlider.b listener, Object slider) {
        listener.e((RangeSlider) slider);
    }

    public static void onStopTrackingTouch(RangeSlider.b listener, Object slider) {
        listener.d((RangeSlider) slider);
    }
}
