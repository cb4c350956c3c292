package ir.tapsell.plus;

import java.time.LocalDate;
import java.util.ArrayList;

/** The bars that close each of the last days of a series, for daily pivot points. */
public final class PivotIndexes {
    private PivotIndexes() {
    }

    /**
     * Indexes, in bar order, of the last bar of each of the last days + 1 completed days (a day is
     * completed when a later bar falls on another day); null when fewer than two are found.
     */
    public static int[] compute(int days, BarSeries series) {
        ArrayList<Integer> found = new ArrayList<>();
        for (int i = series.getBarCount() - 2; i >= 0 && found.size() < days + 1; i--) {
            LocalDate day = dayOf(series, i);
            if (!day.equals(dayOf(series, i + 1))) {
                found.add(0, i);
            }
        }
        if (found.size() < 2) {
            return null;
        }
        int[] indexes = new int[found.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = found.get(i);
        }
        return indexes;
    }

    // A bar ending at midnight still belongs to the day before.
    private static LocalDate dayOf(BarSeries series, int index) {
        return series.getBar(index).getEndTime().minusSeconds(1).toLocalDate();
    }
}
