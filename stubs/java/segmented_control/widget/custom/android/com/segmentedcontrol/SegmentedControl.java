// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com.segmentedcontrol): one
// row of text segments taken from android:entries, one of them selected.
// addOnSegmentSelectListener(listener) adds a listener told of each segment the user taps.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends LinearLayout {
    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) return;
        for (int i = 0; i < entries.length; i++) {
            final int position = i;
            TextView segment = new TextView(context);
            segment.setText(entries[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setOnClickListener(v -> {
                setSelectedSegment(position);
                SegmentViewHolder holder = new SegmentViewHolder(new SegmentData(position, position));
                for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onSegmentSelected(holder);
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setSelectedSegment(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            getChildAt(i).setBackgroundColor(i == selected ? Color.GRAY : Color.TRANSPARENT);
        }
    }

    /** Adds a listener for segments selected by a tap. */
    public void addOnSegmentSelectListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(SegmentViewHolder segment);
    }

    /** The segment that was tapped. */
    public static final class SegmentViewHolder {
        public final SegmentData segmentData;

        SegmentViewHolder(SegmentData data) {
            this.segmentData = data;
        }
    }

    /** absolutePosition: the segment's position; column: its column in its row (the same, as all sit in one row). */
    public static final class SegmentData {
        public final int absolutePosition;
        public final int column;

        SegmentData(int absolutePosition, int column) {
            this.absolutePosition = absolutePosition;
            this.column = column;
        }
    }
}
