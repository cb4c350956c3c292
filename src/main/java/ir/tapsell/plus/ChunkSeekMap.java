/*
 * Maps playback times to byte positions for a list of chunks kept in four parallel arrays (sizes,
 * offsets, durations and start times), all indexed by chunk number. getSeekPoints binary-searches
 * the start times for the requested time. It returns that chunk's start alone, or that start
 * together with the next chunk's start when the request falls after it. The total duration is the
 * end time of the last chunk, and it is fixed at construction.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class ChunkSeekMap implements SeekIndex {
    public final int chunkCount;
    public final long[] durationsUs;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;
    public final long totalDurationUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The chunk count comes from sizes alone, so the other three arrays must be at least as
        // long.
        int length = sizes.length;
        this.chunkCount = length;
        if (length > 0) {
            // The last chunk's start plus its duration gives the end. For example, a start of
            // 8,000,000 us and a duration of 2,000,000 us give 10,000,000 us. With no chunks the
            // duration is 0.
            this.totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int index = ImageUtils.binarySearchFloor(times, timeUs, true, true);
        long foundTimeUs = times[index];
        long[] offsets = this.offsets;
        SeekPosition position = new SeekPosition(foundTimeUs, offsets[index]);
        // A single seek point is returned when the found chunk starts at or after the requested
        // time, or when it is the last chunk and has no successor to pair with.
        if (foundTimeUs >= timeUs || index == this.chunkCount - 1) {
            return new SeekPointPair(position, position);
        }
        int next = index + 1;
        // For example, with starts {0, 5000, 9000} and a search landing on 5000 for a request of
        // 6000, the pair is (5000, its offset) and (9000, its offset).
        return new SeekPointPair(position, new SeekPosition(this.timesUs[next], offsets[next]));
    }

    @Override
    public final boolean isSeekable() {
        // Reported as seekable whatever the chunk count.
        return true;
    }

    @Override
    public final String toString() {
        long[] durationsUs = this.durationsUs;
        long[] timesUs = this.timesUs;
        long[] offsets = this.offsets;
        String sizesText = Arrays.toString(this.sizes);
        String offsetsText = Arrays.toString(offsets);
        String timesText = Arrays.toString(timesUs);
        String durationsText = Arrays.toString(durationsUs);
        StringBuilder sb = new StringBuilder("ChunkIndex(length=");
        sb.append(this.chunkCount);
        sb.append(", sizes=");
        sb.append(sizesText);
        sb.append(", offsets=");
        sb.append(offsetsText);
        sb.append(", timeUs=");
        sb.append(timesText);
        sb.append(", durationsUs=");
        sb.append(durationsText);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }
}
