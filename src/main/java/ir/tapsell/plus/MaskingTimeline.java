/*
 * Wraps a timeline and hides two of its uids behind fixed placeholders: the replaced window uid is
 * reported as WindowInfo.SINGLE_WINDOW_UID, and the replaced period uid as DUMMY_PERIOD_UID.
 * getIndexOfPeriod maps the placeholder back, so a uid obtained from getUidOfPeriod or getPeriod
 * still finds the same index in the wrapped timeline.
 */
package ir.tapsell.plus;

import j$.util.Objects;

public final class MaskingTimeline extends DelegatingTimeline {
    public static final Object DUMMY_PERIOD_UID = new Object();

    public final Object replacedWindowUid;
    public final Object replacedPeriodUid;

    public MaskingTimeline(Timeline timeline, Object replacedWindowUid, Object replacedPeriodUid) {
        super(timeline);
        this.replacedWindowUid = replacedWindowUid;
        this.replacedPeriodUid = replacedPeriodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // The placeholder is mapped back only when a replaced period uid exists; otherwise it is
        // looked up as is.
        if (DUMMY_PERIOD_UID.equals(uid) && replacedPeriodUid != null) {
            uid = replacedPeriodUid;
        }
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The uid is rewritten only when setIds is true.
        if (Objects.equals(period.uid, replacedPeriodUid) && setIds) {
            period.uid = DUMMY_PERIOD_UID;
        }
        return period;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (Objects.equals(window.uid, replacedWindowUid)) {
            window.uid = WindowInfo.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(uid, replacedPeriodUid) ? DUMMY_PERIOD_UID : uid;
    }
}
