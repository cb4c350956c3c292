/*
 * Holds parallel tables of chart resolutions indexed alike: entry i of iconIds, resolutions and
 * both label arrays refers to the same time frame, from 30 seconds up to a month. The dailyOnly
 * flag narrows every lookup to the last three entries, 9 to 11, so index 0 then means the day
 * entry.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.R;

public class ResolutionTable {
    public static final String[] labelsShort = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public static final String[] labelsLong = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public static final int[] iconIds = {R.drawable.ic_30s, R.drawable.ic_1m, R.drawable.ic_2m, R.drawable.ic_5m, R.drawable.ic_10m, R.drawable.ic_15m, R.drawable.ic_30m, R.drawable.ic_1h, R.drawable.ic_2h, R.drawable.ic_day, R.drawable.ic_week, R.drawable.ic_month};
    public static final TimeFrame[] resolutions = {TimeFrame.s30, TimeFrame.m1, TimeFrame.m2, TimeFrame.m5, TimeFrame.m10, TimeFrame.m15, TimeFrame.m30, TimeFrame.h1, TimeFrame.h2, TimeFrame.d1, TimeFrame.w1, TimeFrame.M1};

    // With dailyOnly set, only the day, week and month entries are used.
    public static int[] getShortIconIds(boolean dailyOnly) {
        int[] icons = iconIds;
        if (!dailyOnly) {
            return icons;
        }
        return new int[]{icons[9], icons[10], icons[11]};
    }

    public static TimeFrame getResolution(int index, boolean dailyOnly) {
        TimeFrame[] values = resolutions;
        if (!dailyOnly) {
            return values[index];
        }
        // With 12 entries this is index + 9. Index 0 gives 12 + 0 - 3 = 9, the d1 entry, and index
        // 2 gives 11, the M1 entry.
        return values[values.length + (index - 3)];
    }

    /**
     * This reads labelsLong, while getLabels reads labelsShort.
     */
    public static String getLabel(int index, boolean dailyOnly) {
        String[] labels = labelsLong;
        if (!dailyOnly) {
            return labels[index];
        }
        return labels[index + 9];
    }

    /**
     * d1 has no case of its own, so it takes the default branch, as does any value not listed; a
     * null argument throws NullPointerException.
     */
    public static String describeResolution(TimeFrame resolution) {
        switch (resolution) {
            case s10:
                return "";
            case s15:
                return "";
            case s30:
                return "";
            case m1:
                return "";
            case m2:
                return "";
            case m5:
                return "";
            case m10:
                return "";
            case m15:
                return "";
            case m30:
                return "";
            case h1:
                return "";
            case h2:
                return "";
            case w1:
                return "";
            case M1:
                return "";
            default:
                return "";
        }
    }

    public static String[] getLabels(boolean dailyOnly) {
        String[] labels = labelsShort;
        if (!dailyOnly) {
            return labels;
        }
        return new String[]{labels[9], labels[10], labels[11]};
    }
}
