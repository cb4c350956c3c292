/*
 * Rebuilds a zzbf from a parcel. It reads a framed header, walks tagged fields up to the recorded
 * end, keeps four known fields and skips the rest, then checks that reading stopped at that end.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

public final class EventParamsCreator implements Parcelable.Creator {
    public EventParamsCreator() {
    }

    public EventParamsCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, as taken from the header.
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        zzbe zzbeVar = null;
        String str2 = null;
        long j = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, from the char cast; the full int
            // still goes to each reader call.
            char c = (char) readInt;
            if (c == 2) {
                str2 = ParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                zzbeVar = ParcelReader.createParcelable(parcel, readInt, zzbe.CREATOR);
            } else if (c == 4) {
                str = ParcelReader.createString(parcel, readInt);
            } else if (c != 5) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                j = ParcelReader.readLong(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 2, 3, 4, 5, not the order the locals are declared
        // in.
        return new zzbf(str2, zzbeVar, str, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbf[i];
    }
}
