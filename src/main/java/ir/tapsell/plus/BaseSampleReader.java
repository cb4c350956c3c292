/*
 * Abstract base holding shared reader state: subclasses parse timestamps and pages, while
 * resetState returns the position fields to a starting point.
 */
package ir.tapsell.plus;

public abstract class BaseSampleReader {
    public StreamOutput extractorOutput;
    public DataSink inputReader;
    public StreamSeeker seekMap;
    public long lastPosition;
    public long startPosition;
    public long granule;
    public int state;
    public int sampleCount;
    public long timestamp;
    public boolean seeking;
    public boolean endOfInput;
    public final PageHolder pageHolder = new PageHolder();
    public LockedCache scratch = new LockedCache(22, false);

    /**
     * A true argument also replaces the scratch cache and zeroes startPosition, giving state 0;
     * false keeps both and sets state 1.
     */
    public void resetState(boolean z) {
        int newState;
        if (z) {
            this.scratch = new LockedCache(22, false);
            this.startPosition = 0L;
            newState = 0;
        } else {
            newState = 1;
        }
        this.state = newState;
        // -1 marks that no last position is known yet.
        this.lastPosition = -1L;
        this.granule = 0L;
    }

    public void setGranule(long j) {
        this.granule = j;
    }

    public abstract long readTimestamp(ByteBuffer2 byteBuffer2);

    public abstract boolean readPage(ByteBuffer2 byteBuffer2, long j, LockedCache cache) throws ParserException;
}
