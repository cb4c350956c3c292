/*
 * Maps a sequence of child timelines onto one flat window and period index space, leaving
 * subclasses to say where each child starts and how indices and UIDs map to children. Each query
 * finds the owning child, subtracts that child's first index to get a child-local index, delegates
 * to the child and adds the offset back. Navigation moves between children in list order or, when
 * shuffle mode is on, in the ShuffleOrder's order, skipping empty children. UIDs are wrapped as
 * Pair(childUid, uidInChild) so that getIndexOfPeriod and getPeriodByUid can route them back to
 * the right child.
 */
package ir.tapsell.plus;

import android.util.Pair;

import java.util.Objects;

/**
 * Abstract base class for the concatenation of one or more {@link Timeline timelines}.
 */
public abstract class ConcatenatedTimeline extends Timeline {

    /**
     * Taken from the length of the shuffle order's index array, so the child count equals however
     * many indices that order holds.
     */
    public final int childCount;
    /**
     * Decides the child order whenever shuffleModeEnabled is true.
     */
    public final ShuffleOrder shuffleOrder;

    /**
     * Initializes the concatenated timeline.
     *
     * @param isAtomic Unused.
     * @param shuffleOrder The {@link ShuffleOrder} to use when shuffling the child timelines.
     */
    public ConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
        super(0);
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.indices.length;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // With no children there is no first window, so the result is -1.
        if (childCount == 0) {
            return -1;
        }
        // Start at the first child in play order and advance past empty children. If all remaining
        // children are empty the walk reaches -1 and so does the result.
        int firstWindowIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        while (getTimelineByChild(firstWindowIndex).isEmpty()) {
            firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffleModeEnabled);
            if (firstWindowIndex == -1) {
                return -1;
            }
        }
        // The child's own first window is shifted by the child's offset. For example, if child 2
        // starts at global window 5 and its first window is local 1, the answer is 6.
        int windowOffsetInFirstChild = getFirstWindowOfChild(firstWindowIndex);
        return windowOffsetInFirstChild
                + getTimelineByChild(firstWindowIndex).getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        // Mirrors getFirstWindowIndex: start from the last child in play order and step backwards
        // past empty children.
        int lastWindowIndex =
                shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (getTimelineByChild(lastWindowIndex).isEmpty()) {
            if (shuffleModeEnabled) {
                lastWindowIndex = shuffleOrder.getPreviousIndex(lastWindowIndex);
            } else {
                lastWindowIndex = lastWindowIndex > 0 ? lastWindowIndex - 1 : -1;
            }
            if (lastWindowIndex == -1) {
                return -1;
            }
        }
        int windowOffsetInLastChild = getFirstWindowOfChild(lastWindowIndex);
        return windowOffsetInLastChild
                + getTimelineByChild(lastWindowIndex).getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextPeriodIndex(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // The owning child is asked first, with a child-local index. Only when it has no next
        // index (-1) does the search move on to the first window of the next non-empty child.
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowInChild = getFirstWindowOfChild(childIndex);
        // Repeat mode 2 is resolved across children here, not inside a single child.
        int nextIndexInChild =
                getTimelineByChild(childIndex)
                        .getNextPeriodIndex(
                                windowIndex - firstWindowInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (nextIndexInChild != -1) {
            return firstWindowInChild + nextIndexInChild;
        }
        // Example: with children of 3 and 2 windows, global 2 is local 2 in child 0. That child
        // returns -1, so the result is child 1's offset 3 plus its first window 0, giving 3.
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && getTimelineByChild(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            int firstWindowInNextChild = getFirstWindowOfChild(nextChildIndex);
            return firstWindowInNextChild
                    + getTimelineByChild(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
        }
        // Wrapping to the overall first window happens only after the last non-empty child has
        // been passed; any other mode ends with -1 here.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final int getPreviousPeriodIndex(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Same routing as getNextPeriodIndex in reverse. Repeat mode 2 is again passed to the
        // child as 0 so that wrap-around is decided across children.
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowInChild = getFirstWindowOfChild(childIndex);
        int previousIndexInChild =
                getTimelineByChild(childIndex)
                        .getPreviousPeriodIndex(
                                windowIndex - firstWindowInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (previousIndexInChild != -1) {
            return firstWindowInChild + previousIndexInChild;
        }
        // Steps back through children in play order, skipping empty ones, and lands on the last
        // window of the previous non-empty child.
        int previousChildIndex = shuffleModeEnabled ? shuffleOrder.getPreviousIndex(childIndex)
                : childIndex > 0 ? childIndex - 1 : -1;
        while (previousChildIndex != -1
                && getTimelineByChild(previousChildIndex).isEmpty()) {
            previousChildIndex = shuffleModeEnabled
                    ? shuffleOrder.getPreviousIndex(previousChildIndex)
                    : previousChildIndex > 0 ? previousChildIndex - 1 : -1;
        }
        if (previousChildIndex != -1) {
            int firstWindowInPreviousChild = getFirstWindowOfChild(previousChildIndex);
            return firstWindowInPreviousChild
                    + getTimelineByChild(previousChildIndex).getLastWindowIndex(shuffleModeEnabled);
        }
        // In repeat mode 2, stepping back past the first non-empty child wraps to the overall last
        // window.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final WindowInfo getWindow(
            int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        // Fills the caller's WindowInfo from the owning child, then rewrites its uid and period
        // range into global terms; the same object is returned.
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowInChild = getFirstWindowOfChild(childIndex);
        int firstPeriodInChild = getFirstPeriodOfChild(childIndex);
        getTimelineByChild(childIndex)
                .getWindow(windowIndex - firstWindowInChild, window, defaultPositionProjectionUs);
        Object newUid = getUidByChild(childIndex);
        // A child window whose uid is DUMMY_UID takes just the child's UID; any other uid w of
        // child c becomes Pair(c, w).
        window.uid =
                WindowInfo.DUMMY_UID.equals(window.uid)
                        ? newUid
                        : Pair.create(newUid, window.uid);
        // Child-local periods 0..1 in a child whose first period is 4 become 4..5.
        window.firstPeriodIndex += firstPeriodInChild;
        window.lastPeriodIndex += firstPeriodInChild;
        return window;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        // Resolves the owning child by period index and shifts the window index to global terms.
        // The uid is wrapped only when setIds is true.
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstWindowInChild = getFirstWindowOfChild(childIndex);
        int firstPeriodInChild = getFirstPeriodOfChild(childIndex);
        getTimelineByChild(childIndex)
                .getPeriod(periodIndex - firstPeriodInChild, period, setIds);
        period.windowIndex += firstWindowInChild;
        if (setIds) {
            Object periodUid = getUidByChild(childIndex);
            Object childPeriodUid = period.uid;
            // The child must have filled in a period uid when asked for ids; a null one throws
            // NullPointerException here.
            Objects.requireNonNull(childPeriodUid);
            period.uid = Pair.create(periodUid, childPeriodUid);
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair UIDs, the form built by getUidOfPeriod and getPeriod, can be resolved. Any
        // other uid, an unknown child UID or an unknown period uid gives -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUid = childUidAndPeriodUid.second;
        int childIndex = getChildIndexByUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int indexInChild = getTimelineByChild(childIndex).getIndexOfPeriod(periodUid);
        // The child-local index is offset by the child's first period; for example, local 1 in a
        // child starting at period 4 gives 5.
        return indexInChild == -1
                ? -1 : getFirstPeriodOfChild(childIndex) + indexInChild;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        // Produces the Pair(childUid, childPeriodUid) form that getIndexOfPeriod and
        // getPeriodByUid decode.
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstPeriodInChild = getFirstPeriodOfChild(childIndex);
        Object periodUidInChild = getTimelineByChild(childIndex)
                .getUidOfPeriod(periodIndex - firstPeriodInChild);
        return Pair.create(getUidByChild(childIndex), periodUidInChild);
    }

    @Override
    public final PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        // Expects a Pair uid; any other object fails this cast with ClassCastException.
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndPeriodUid.first;
        Object childPeriodUid = childUidAndPeriodUid.second;
        int childIndex = getChildIndexByUid(childUid);
        int firstWindowInChild = getFirstWindowOfChild(childIndex);
        getTimelineByChild(childIndex).getPeriodByUid(childPeriodUid, period);
        period.windowIndex += firstWindowInChild;
        // The period is given the caller's full Pair uid, not the child's inner uid.
        period.uid = uid;
        return period;
    }

    /**
     * Returns the child timeline index for the given period index.
     */
    public abstract int getChildIndexByPeriod(int periodIndex);

    /**
     * Returns the child timeline index for the given window index.
     */
    public abstract int getChildIndexByWindow(int windowIndex);

    /**
     * Returns the child timeline index for the given child UID.
     */
    public abstract int getChildIndexByUid(Object childUid);

    /**
     * Returns the UID of the child timeline at the given index.
     */
    public abstract Object getUidByChild(int childIndex);

    /**
     * Returns the timeline at the given index.
     */
    public abstract Timeline getTimelineByChild(int childIndex);

    /**
     * Returns the first period index belonging to the child timeline with the given index.
     */
    public abstract int getFirstPeriodOfChild(int childIndex);

    /**
     * Returns the first window index belonging to the child timeline with the given index.
     */
    public abstract int getFirstWindowOfChild(int childIndex);

    /**
     * Without shuffle, children follow list order and the last child has no successor (-1). With
     * shuffle, the ShuffleOrder chooses the next child.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        return shuffleModeEnabled ? shuffleOrder.getNextIndex(childIndex)
                : childIndex < childCount - 1 ? childIndex + 1 : -1;
    }
}
