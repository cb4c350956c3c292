/*
 * Parcelable creator that rebuilds a zzbru from a parcel holding tagged int fields. Each header is
 * read with readInt, and its low 16 bits (the char cast) give the field id. Ids 1, 2 and 3 fill
 * the first, second and third constructor arguments, and any other id is skipped. The loop stops
 * at the end position taken from the object header, and verifyEnd then checks that position.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbru;

public final class IntTripleParcelCreator implements Parcelable.Creator {
    public IntTripleParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its value at 0.
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            int i5 = (char) readHeader;
            if (i5 == 1) {
                i4 = ParcelReader.readIntField(parcel, readHeader);
            } else if (i5 == 2) {
                i3 = ParcelReader.readIntField(parcel, readHeader);
            } else if (i5 != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                i2 = ParcelReader.readIntField(parcel, readHeader);
            }
        }
        ParcelReader.verifyEnd(parcel, validateObjectHeader);
        return new zzbru(i4, i3, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbru[i];
    }

    public IntTripleParcelCreator(int i) {}
}
