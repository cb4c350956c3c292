/*
 * Both times are -1 until set. The string constructor fills them from the map returned by
 * parseMap, and toMap writes them back as boxed Longs under Integer keys.
 */
package ir.tapsell.plus;

import java.util.HashMap;

/**
 * Holds a start and an end time, stored under the keys 0 and 1.
 */
public final class TimingData extends MapRecord {
    public long startTime;
    public long endTime;

    public TimingData() {
        super(0);
        startTime = -1;
        endTime = -1;
    }

    public TimingData(final String timingData) {
        super(0);
        startTime = -1;
        endTime = -1;
        HashMap data = parseMap(timingData);

        // A null map leaves both times at -1; a map missing key 0 or 1 makes the Long unboxing
        // throw NullPointerException. Because get(0) boxes to an Integer, the parsed map must use
        // Integer keys.
        if (data != null) {
            this.startTime = (Long) data.get(0);
            this.endTime = (Long) data.get(1);
        }
    }

    @Override
    public HashMap  toMap() {
        HashMap map = new HashMap();

        map.put(0, this.startTime);
        map.put(1, this.endTime);

        return map;
    }
}
