/*
 * Rebuilds a zzbwv from a Parcel written as tagged fields. readHeader gives the end offset; the
 * low 16 bits of each field header, kept by the char cast, pick the field: 2 is the string, 3 the
 * int, and others are skipped. Absent fields stay null and 0, and finishObject is called with the
 * end offset.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbwv;

public final class StringIntCreator implements android.os.Parcelable.Creator {
    public StringIntCreator() {}

    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new zzbwv(text, i);
    }

    public final Object[] newArray(int i) {
        return new zzbwv[i];
    }

    public StringIntCreator(int i) {}
}
