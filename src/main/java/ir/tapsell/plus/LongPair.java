/*
 * Two Long values kept as a map record under the Integer keys 0 and 1; the string constructor
 * reads them through parse, and toMap writes them back under the same keys.
 */
package ir.tapsell.plus;

import java.util.HashMap;

/**
 * A pair of long values
 */
public final class LongPair extends MapRecord {
    public Long first;
    public Long second;

    public LongPair() {
        super(0);
    }

    public LongPair(String rawStr) {
        super(0);
        HashMap<Object, Object> res = parse(rawStr);
        // If parse returns null both fields stay null; a non-Long value under either key makes the
        // cast throw ClassCastException.
        if (res != null) {
            first = (Long) res.get(0);
            second = (Long) res.get(1);
        }
    }

    @Override
    public final HashMap<Object, Object> toMap() {
        HashMap<Object, Object> res = new HashMap<>();
        res.put(0, first);
        res.put(1, second);
        return res;
    }
}
