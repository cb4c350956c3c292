/*
 * Segment track type whose constructor passes only the item set and indices to the base class. A
 * static helper sends one time range to each listener in a list.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

public final class TrackSegment extends BaseTrack {
    public TrackSegment(ItemSet itemSet, int[] indices, int type, SegmentSpec segmentSpec, long firstTime, long secondTime, long thirdTime, int firstCount, int secondCount, float firstFactor, float secondFactor, List list, PlaybackClock playbackClock) {
        super(itemSet, indices, 0);
        SegmentUtils.copyOf(list);
    }

    /**
     * Every TimeRange carries the same start, the sum of the first two durations, plus the
     * listener's own duration. For example, durations {2, 3, 4} give (5, 2), (5, 3), (5, 4).
     * durations needs at least two entries and one per list element; null elements are skipped.
     */
    public static void dispatchCumulativeDuration(ArrayList arrayList, long[] durations) {
        long total = 0;
        for (int i = 0; i < 2; i++) {
            total += durations[i];
        }
        for (int index = 0; index < arrayList.size(); index++) {
            SegmentListener segmentListener = (SegmentListenerImpl) arrayList.get(index);
            if (segmentListener != null) {
                segmentListener.onTimeRange(new TimeRange(total, durations[index]));
            }
        }
    }
}
