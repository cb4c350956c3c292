package ir.tapsell.plus;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A drop-down row of CheckBoxSpinnerAdapter; it carries the holder of its check box and text view
 * so a reused row is rebound without looking its views up.
 */
public final class DropDownRowLayout extends LinearLayout {
    public LockedCache holder;

    public DropDownRowLayout(Context context) {
        super(context);
    }
}
