/*
 * create ignores its int and returns a DefaultMapFactory, while createWithComparator wraps the
 * comparator in a SortedMapFactory.
 */
package ir.tapsell.plus;

import java.util.Comparator;

public class SorterFactory {
    public static MapFactory create(int i) {
        return new DefaultMapFactory();
    }

    public static MapFactory createWithComparator(Comparator comparator) {
        return new SortedMapFactory(comparator);
    }
}
