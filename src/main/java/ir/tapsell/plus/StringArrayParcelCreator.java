/*
 * Rebuilds a zzblc from a parcel by walking field headers up to the object's end position, then
 * passing one string and two string arrays to its constructor.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzblc;

public final class StringArrayParcelCreator implements Parcelable.Creator {
    public StringArrayParcelCreator() {}

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String[] strArr = null;
        String str = null;
        String[] strArr2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; the full header
            // is still passed to the readers.
            char c = (char) readInt;
            if (c == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    // Unknown ids are skipped so extra fields do not stop parsing; fields never
                    // seen stay null.
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    strArr = ParcelReader.readStringArray(parcel, readInt);
                }
            } else {
                strArr2 = ParcelReader.readStringArray(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzblc(str, strArr2, strArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzblc[i];
    }

    public StringArrayParcelCreator(int i) {}
}
