package ir.tapsell.plus;

import android.graphics.Color;

/** Colours of the chart tools: a ruler measuring a rise or a fall. */
public final class ChartColors {
    public static final int RISING = Color.rgb(38, 166, 154);
    public static final int FALLING = Color.rgb(239, 83, 80);

    private ChartColors() {
    }
}
