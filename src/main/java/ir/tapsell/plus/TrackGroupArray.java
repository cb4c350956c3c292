/*
 * Immutable sequence of TrackGroup objects with index lookup, equality and hashing. The
 * constructor stores the groups in a FrozenList and logs an error for each pair of equal groups,
 * without throwing. The hash code is computed on first use and then cached.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class TrackGroupArray {
    /**
     * Shared instance with no groups, whose length is 0.
     */
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new TrackGroup[0]);
    public final ArrayFrozenList trackGroups;
    public final int length;
    public int hashCodeCache;

    static {
        Integer.toString(0, 36);
    }

    public TrackGroupArray(TrackGroup... groups) {
        this.trackGroups = (ArrayFrozenList) FrozenList.ofArray(groups);
        this.length = groups.length;
        int i = 0;
        // Pairwise scan with i < i3, so n groups need n(n-1)/2 equals checks. Three copies of one
        // group log three errors, for the pairs 0-1, 0-2 and 1-2.
        while (i < this.trackGroups.size) {
            int i2 = i + 1;
            int i3 = i2;
            while (true) {
                ArrayFrozenList list = this.trackGroups;
                if (i3 >= list.size) {
                    break;
                }
                if (((TrackGroup) list.get(i)).equals(this.trackGroups.get(i3))) {
                    MediaLog.logError("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
                i3++;
            }
            i = i2;
        }
    }

    /**
     * The list's indexOf matches by equals, so an equal but distinct group is also found; any
     * negative result is returned as -1.
     */
    public final int indexOf(TrackGroup trackGroup) {
        int indexOf = this.trackGroups.indexOf(trackGroup);
        return indexOf >= 0 ? indexOf : -1;
    }

    public final TrackGroup get(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    public final FrozenList asImmutableList() {
        return FrozenList.copyOf(ListTransforms.transform(this.trackGroups, new TrackGroupMapper(0)));
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, not a subclass, and then compares length and the groups in
        // order.
        if (obj != null && TrackGroupArray.class == obj.getClass()) {
            TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
            if (this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCodeCache;
        // 0 means "not yet computed"; a list whose hash really is 0 is rehashed on each call but
        // still returns the right value.
        if (i != 0) {
            return i;
        }
        int hashCode = this.trackGroups.hashCode();
        this.hashCodeCache = hashCode;
        return hashCode;
    }
}
