package ir.tapsell.plus;

import java.util.Comparator;

/**
 * A comparator that compares two {@link FloatRect} objects. The rect objects are first sorted in
 * ascending order based on its top, then left.
 * <p> The {@link FloatRect} objects having the same position are sorted in descending order based on
 * their area.
 *
 */
public final class RectSortComparator implements Comparator {
    /**
     * The source is ignored, so this behaves exactly like the no-argument constructor.
     */
    public RectSortComparator(RectSource source) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        FloatRect r1 = (FloatRect) o1;
        FloatRect r2 = (FloatRect) o2;
        // Compare the top y-coordinate.
        if (r1.top < r2.top) {
            return -1;
        }
        if (r1.top > r2.top) {
            return 1;
        }
        // Compare the left x-coordinate.
        if (r1.left < r2.left) {
            return -1;
        }
        if (r1.left > r2.left) {
            return 1;
        }

        // Larger rects come first.
        float area1 = (r1.bottom - r1.top) * (r1.right - r1.left);
        float area2 = (r2.bottom - r2.top) * (r2.right - r2.left);
        if (area1 > area2) {
            return -1;
        }
        if (area1 < area2) {
            return 1;
        }
        return 0;
    }

    public RectSortComparator() {
    }
}
