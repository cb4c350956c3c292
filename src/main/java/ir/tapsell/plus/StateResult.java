/*
 * A tagged value made of a kind code and two ints, with one factory per kind and predicates that
 * test the code. Only kind 1 carries numbers. fromAdSize turns flags of an ads zzs size into a
 * kind.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzs;

public final class StateResult {
    public final int first;
    /**
     * The codes used are 0 from empty(), 1 from of(), 2 and 3 from fromAdSize, 4 from createHidden
     * and 5 from createClosed; no predicate tests for 1.
     */
    public final int kind;
    public final int second;

    public StateResult(int i, int i2, int i3) {
        this.kind = i;
        this.first = i2;
        this.second = i3;
    }

    public static StateResult empty() {
        return new StateResult(0, 0, 0);
    }

    public static StateResult of(int i, int i2) {
        return new StateResult(1, i, i2);
    }

    /**
     * Checks the flags in a fixed order, so a size with zzd set yields kind 3 even if zzi or zzh
     * is also set. Only when all three flags are false are zzf_2 and zzc copied into first and
     * second.
     */
    public static StateResult fromAdSize(zzs adSize) {
        if (adSize.zzd) {
            return new StateResult(3, 0, 0);
        }
        if (adSize.zzi) {
            return new StateResult(2, 0, 0);
        }
        boolean z = adSize.zzh;
        if (z) {
            return new StateResult(0, 0, 0);
        }
        return new StateResult(1, adSize.zzf_2, adSize.zzc);
    }

    public static StateResult createClosed() {
        return new StateResult(5, 0, 0);
    }

    public static StateResult createHidden() {
        return new StateResult(4, 0, 0);
    }

    public final boolean isIdle() {
        return this.kind == 0;
    }

    public final boolean isExpanded() {
        return this.kind == 2;
    }

    public final boolean isClosed() {
        return this.kind == 5;
    }

    public final boolean isFailed() {
        return this.kind == 3;
    }

    public final boolean isHidden() {
        return this.kind == 4;
    }
}
