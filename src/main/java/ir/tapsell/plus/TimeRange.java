/*
 * Holds a start and an end value set once at construction, and its Builder defaults both to 0. No
 * check relates end to start. A builder given only an end of 5 yields start 0 and end 5, and end
 * may also be set below start.
 */
package ir.tapsell.plus;

public final class TimeRange {
    public static final TimeRange DEFAULT = new Builder().build();
    public final long end;
    public final long start;

    public TimeRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }

    public static TimeRange getDefault() {
        return DEFAULT;
    }

    public static Builder builder() {
        return new Builder();
    }

    @ProtoField(tag = 1)
    public final long getStart() {
        return this.start;
    }

    @ProtoField(tag = 2)
    public final long getEnd() {
        return this.end;
    }

    public static final class Builder {
        public long start = 0L;
        public long end = 0L;

        public final TimeRange build() {
            return new TimeRange(start, end);
        }

        public final Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public final Builder setEnd(long end) {
            this.end = end;
            return this;
        }
    }
}
