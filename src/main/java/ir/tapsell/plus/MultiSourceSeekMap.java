/*
 * Seek map over the several tracks of one source: it reports the duration it was given, always
 * claims to be seekable, and answers a seek by asking each track and keeping one result.
 */
package ir.tapsell.plus;

public final class MultiSourceSeekMap implements SeekIndex {
    public final long durationUs;
    public final MultiTrackSource source;

    public  MultiSourceSeekMap(MultiTrackSource mergingMediaSource, long durationUs) {
        this.source = mergingMediaSource;
        this.durationUs = durationUs;
    }

    // Keeps the track result whose first entry has the smallest position
    @Override  
    public final SeekResult seek(long timeUs) {
        // Track 0 supplies the first candidate, so the track array must not be empty.
        SeekResult adjustedSeekParameters = this.source.tracks[0].seek(timeUs);
        SeekResult adjustedSeekParameters2 = adjustedSeekParameters;
        for (int i = 1; i < this.source.tracks.length; i++) {
            SeekResult adjustedSeekParameters3 = this.source.tracks[i].seek(timeUs);
            // Strict less-than keeps the earlier track on ties: for first positions 500, 300, 300
            // the second track's result is returned.
            if (adjustedSeekParameters3.first.position < adjustedSeekParameters2.first.position) {
                adjustedSeekParameters2 = adjustedSeekParameters3;
            }
        }
        return adjustedSeekParameters2;
    }

    @Override  
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override  
    public final boolean isSeekable() {
        return true;
    }
}
