/*
 * Maps a seek time to stream positions using the stream's seek table. It finds the table point at
 * or before the target sample, converts that point back to microseconds, and pairs it with the
 * next point when the target falls between them. Each returned position is the table offset plus
 * timeOffsetUs.
 */
package ir.tapsell.plus;

public final class IndexSeekMap implements SeekMap {
    public final FlacStreamInfo index;
    public final long timeOffsetUs;

    public IndexSeekMap(FlacStreamInfo streamInfo, long timeOffsetUs) {
        this.index = streamInfo;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        FlacStreamInfo streamInfo = this.index;
        SeekTable seekTable = streamInfo.seekTable;
        Preconditions4.checkNotNull(seekTable);
        long[] sampleNumbers = seekTable.pointSampleNumbers;
        long[] offsets = streamInfo.seekTable.pointOffsets;
        int pointIndex = ImageUtils.binarySearchFloor(sampleNumbers, streamInfo.getSampleNumber(timeUs), true, false);
        // A result of -1 means no table point qualifies, so seeking starts from sample 0 at offset
        // 0.
        long sampleNumber = pointIndex == -1 ? 0L : sampleNumbers[pointIndex];
        long offset = pointIndex != -1 ? offsets[pointIndex] : 0L;
        int sampleRate = this.index.sampleRate;
        // Sample number to microseconds; for example, sample 88200 at 44100 Hz gives 2000000 us.
        long seekTimeUs = (sampleNumber * 1000000) / sampleRate;
        long timeOffset = this.timeOffsetUs;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, offset + timeOffset);
        // An exact hit, or the last table point, returns the same point twice; otherwise the
        // following point brackets the target from above.
        if (seekTimeUs != timeUs && pointIndex != sampleNumbers.length - 1) {
            long nextSampleNumber = sampleNumbers[pointIndex + 1];
            long nextOffset = offsets[pointIndex + 1];
            return new SeekPoints(seekPoint, new SeekPoint((nextSampleNumber * 1000000) / sampleRate, timeOffset + nextOffset));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.index.getDurationUs();
    }

    @Override
    public final boolean isSeekable() {
        // Always reports seekable, since positions come from the seek table.
        return true;
    }
}
