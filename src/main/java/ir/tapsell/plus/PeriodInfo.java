/*
 * Holds one media period's id, uid, owning window index, duration and ad playback state. The
 * object is reused by overwriting its fields through setContent. Several ad queries read the held
 * AdPlaybackInfo by ad group index. equals and hashCode both cover id, uid, windowIndex,
 * durationUs, isPlaceholder and adPlaybackState, and both leave positionInWindowUs out.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import j$.util.Objects;

public final class PeriodInfo {
    public AdPlaybackInfo adPlaybackState;
    public long durationUs;
    public boolean isPlaceholder;

    @Nullable
    public Object id;
    public long positionInWindowUs;

    @Nullable
    public Object uid;
    public int windowIndex;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    /**
     * Starting from AdPlaybackInfo.NONE keeps adPlaybackState non-null before setContent is
     * called. The ad queries and hashCode dereference that field.
     */
    public PeriodInfo() {
        AdPlaybackInfo playbackInfo;
        playbackInfo = AdPlaybackInfo.NONE;
        this.adPlaybackState = playbackInfo;
    }

    /**
     * i must be a valid ad group index for the held AdPlaybackInfo.
     */
    public final int getAdGroupCount(int i) {
        return this.adPlaybackState.getAdGroup(i).count;
    }

    public final int getAdGroupIndexForPositionUs(long j) {
        return -1;
    }

    public final int getAdGroupIndexAfterPositionUs(long j) {
        this.adPlaybackState.findAdGroup(-1);
        return -1;
    }

    public final int getNextAdIndexToPlay(int i) {
        return this.adPlaybackState.getAdGroup(i).nextAdIndex(-1);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PeriodInfo.class.equals(obj.getClass())) {
            PeriodInfo periodInfo = (PeriodInfo) obj;
            // The exact-class check means only another PeriodInfo can match. Nullable id and uid
            // are compared with null-safe Objects.equals.
            return Objects.equals(this.id, periodInfo.id) && Objects.equals(this.uid, periodInfo.uid) && this.windowIndex == periodInfo.windowIndex && this.durationUs == periodInfo.durationUs && this.isPlaceholder == periodInfo.isPlaceholder && Objects.equals(this.adPlaybackState, periodInfo.adPlaybackState);
        }
        return false;
    }

    public final int getFirstAdGroupIndex() {
        int i = this.adPlaybackState.adGroupCount;
        return 0;
    }

    public final long getAdDurationUs(int i, int i2) {
        AdGroupInfo adGroup = this.adPlaybackState.getAdGroup(i);
        // When the group's count is -1, the method returns Long.MIN_VALUE + 1 without reading
        // durationsUs. Otherwise i2 must index into that group's durationsUs.
        return adGroup.count != -1 ? adGroup.durationsUs[i2] : -9223372036854775807L;
    }

    public final long getAdGroupTimeUs(int i) {
        long timeUs = this.adPlaybackState.getAdGroup(i).timeUs;
        return 0L;
    }

    public final long getRemovedAdGroupCount() {
        long removed = this.adPlaybackState.removedAdGroupCount;
        return 0L;
    }

    @Override
    public final int hashCode() {
        int i;
        Object obj = this.id;
        int hashCode = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        Object obj2 = this.uid;
        if (obj2 != null) {
            hashCode = obj2.hashCode();
        }
        long j = this.durationUs;
        // Null id or uid contributes 0. The long duration is folded into an int by XORing its high
        // and low halves. The running value is multiplied by 31 at each step and by 961 (31
        // squared) before isPlaceholder is added, and the ad state hash is added last.
        int result = ((((((i + 217) * 31) + hashCode) * 31 + this.windowIndex) * 31) + ((int) (j ^ (j >>> 32)))) * 961 + (this.isPlaceholder ? 1 : 0);
        return this.adPlaybackState.hashCode() + result * 31;
    }

    /**
     * Overwrites the fields in place and returns this, so one instance can be refilled and
     * chained.
     */
    public final PeriodInfo setContent(@Nullable Object obj, @Nullable Object obj2, int i, long j, long j2, AdPlaybackInfo playbackInfo, boolean z) {
        this.id = obj;
        this.uid = obj2;
        this.windowIndex = i;
        this.durationUs = j;
        this.positionInWindowUs = 0L;
        this.adPlaybackState = playbackInfo;
        this.isPlaceholder = z;
        return this;
    }

    public final boolean skipAdGroup(int i) {
        getFirstAdGroupIndex();
        if (i == -1) {
            this.adPlaybackState.findAdGroup(-1);
        }
        return false;
    }

    public final boolean isAdGroupFullyPlayed(int i) {
        boolean completed = this.adPlaybackState.getAdGroup(i).completed;
        return false;
    }
}
