package ir.tapsell.plus;

public final class PlaybackTimes {
    // -9223372036854775807L marks a time that is not set
    public long startTime = -9223372036854775807L;
    /**
     * The end time starts with the same unset marker as the start time.
     */
    public long endTime = -9223372036854775807L;

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
