package ir.tapsell.plus;

/**
 * The bar lengths of the XChart charts, from 10 seconds to a month (ResolutionTable's order). A
 * drawing saved at one time frame is redrawn at another by scaling its bar offsets with getRatio.
 */
public enum TimeFrame {
    s10(10), s15(15), s30(30),
    m1(60), m2(120), m5(300), m10(600), m15(900), m30(1800),
    h1(3600), h2(7200),
    d1(86400), w1(7 * 86400), M1(30 * 86400);

    private final int seconds;

    TimeFrame(int seconds) {
        this.seconds = seconds;
    }

    /** Length in whole minutes (0 for the second frames). */
    public int getMinuteValue() {
        return seconds / 60;
    }

    /**
     * How many bars of current one bar of saved spans: d1 against h1 gives 24. Either null gives 1.
     */
    public static float getRatio(TimeFrame saved, TimeFrame current) {
        if (saved == null || current == null) {
            return 1f;
        }
        return (float) saved.seconds / current.seconds;
    }
}
