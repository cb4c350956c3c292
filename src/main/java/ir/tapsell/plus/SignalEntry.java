/*
 * Holds a payload object together with an integer offset; both fields are final.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbuv;

public final class SignalEntry {
    public final zzbuv payload;
    public final int offset;

    public SignalEntry(zzbuv payload, int offset) {
        this.payload = payload;
        this.offset = offset;
    }
}
