/*
 * Builds a lookup table indexed by mode constant minus one, holding the case numbers 1 to 7.
 * Entries that are never set stay 0.
 */
package ir.tapsell.plus;

// Maps each mode constant (1-based) to its switch index.
public abstract class EnumOrdinalMap {

    /**
     * Sized to the count of ModeTypes.Mode values, so each constant from 1 up to that count has a
     * slot.
     */
    public static final int[] ordinalMap = new int[ModeTypes.Mode.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the
        // others set.
        try {
            ordinalMap[ModeTypes.Mode.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.FIFTH - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.SIXTH - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[ModeTypes.Mode.SEVENTH - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
