// Stand-in for MPAndroidChart's ChartTouchListener: the chart's touch handling as an object, and
// the gesture kinds. The stand-in chart has no fling, so there is no deceleration to stop.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    public void stopDeceleration() {
    }
}
