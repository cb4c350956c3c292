package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * The price bars an XChartView shows, oldest first. Each bar (Candle) holds its time (seconds),
 * prices and volume.
 */
public class ChartData {
    public final ArrayList<Candle> bars = new ArrayList<>();

    public static class Candle {
        public long time;
        public float open;
        public float high;
        public float low;
        public float close;
        public double volume;

        public Candle(long time, float open, float high, float low, float close, double volume) {
            this.time = time;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
        }
    }

    /** Puts a new bar at index. */
    public final void addBar(int index, long time, float open, float high, float low, float close, double volume) {
        bars.add(index, new Candle(time, open, high, low, close, volume));
    }

    public final void addBar(Candle bar) {
        bars.add(bar);
    }

    public final void clear() {
        bars.clear();
    }

    public final Candle getBar(int index) {
        return bars.get(index);
    }

    public final void removeBar(int index) {
        bars.remove(index);
    }
}
