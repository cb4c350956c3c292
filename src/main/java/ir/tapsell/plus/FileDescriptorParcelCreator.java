/*
 * Rebuilds a zzbau from a Parcel of tagged fields. createFromParcel reads the end position, stores
 * fields 2 to 6 by their id and skips all others. It then checks that it ended exactly at that
 * position and passes the values to the constructor.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbau;

public final class FileDescriptorParcelCreator implements Parcelable.Creator {
    public FileDescriptorParcelCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbau[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field; the full header is passed to the
            // reader.
            switch ((char) readInt) {
                // Id 1 has no case here, so a field with that id is skipped like any unknown one.
                case 2:
                    parcelFileDescriptor = ParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    longValue = ParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    thirdFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay null, false or 0. The constructor takes the long from field 5 before
        // the flag from field 6.
        return new zzbau(parcelFileDescriptor, firstFlag, secondFlag, longValue, thirdFlag);
    }

    public FileDescriptorParcelCreator(int variant) {
    }
}
