/*
 * Holds a series as five parallel arrays (timestamps, open, high, low, close) plus a label that
 * neither constructor sets. The no-argument constructor leaves the arrays empty; the count
 * constructor fills them.
 */
package ir.tapsell.plus;

public class RandomSeriesData {
    public long[] timestamps;
    public float[] open;
    public float[] high;
    public float[] low;
    public  float[] close;
    public String label;

    public RandomSeriesData() {
        this.timestamps = new long[0];
        this.open = new float[0];
        this.high = new float[0];
        this.low = new float[0];
        this.close = new float[0];
    }

    // Builds random candles around a base value; timestamps are in seconds, 300 s apart.
    public RandomSeriesData(int count) {
        // A negative count throws NegativeArraySizeException here, and a count of zero leaves all
        // five arrays empty.
        this.timestamps = new long[count];
        this.open = new float[count];
        this.high = new float[count];
        this.low = new float[count];
        this.close = new float[count];
        long nowSeconds = System.currentTimeMillis() / 1000;
        for (int index = 0; index < count; index++) {
            // base falls in [count+1, count+101); for example, count 10 gives a base from 11 up to
            // just under 111.
            float base = ((float) (Math.random() * 100.0d)) + (count + 1);
            Math.random();
            // high and low sit 8 to 17 from base, while open and close sit only 1 to 7 from it, so
            // every candle keeps low below both open and close, and high above both.
            float highOffset = ((float) (Math.random() * 9.0d)) + 8.0f;
            float lowOffset = ((float) (Math.random() * 9.0d)) + 8.0f;
            float openOffset = ((float) (Math.random() * 6.0d)) + 1.0f;
            float closeOffset = ((float) (Math.random() * 6.0d)) + 1.0f;
            // bearish, with a chance of about one half, opens above base and closes below it;
            // otherwise the order is reversed.
            boolean bearish = Math.random() > 0.5d;
            this.timestamps[index] = nowSeconds + (index * 300);
            float[] openValues = this.open;
            openValues[index] = bearish ? base + openOffset : base - openOffset;
            float[] closeValues = this.close;
            closeValues[index] = bearish ? base - closeOffset : base + closeOffset;
            this.high[index] = base + highOffset;
            this.low[index] = base - lowOffset;
        }
    }
}
