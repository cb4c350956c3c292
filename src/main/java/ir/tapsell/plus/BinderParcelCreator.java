/*
 * Rebuilds a zzs object from a Parcel by reading a header that gives the end offset, then reading
 * tagged fields until that offset. Fields 1 to 4 fill a string, a binder and two booleans. Any
 * other field id is skipped, so unknown fields do not stop decoding. A field that never appears
 * keeps its default of null or false. newArray gives typed arrays for the same class.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class BinderParcelCreator implements Parcelable.Creator {
    public BinderParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String string1 = null;
        IBinder iBinder = null;
        boolean flag4 = false;
        boolean flag3 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header int as the field id; the
            // full int still goes to each reader call.
            switch ((char) readInt) {
                case 1:
                    string1 = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 3:
                    flag3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Field 3 is passed before field 4, matching the constructor's argument order rather than
        // the order of the local names.
        return new zzs(string1, iBinder, flag3, flag4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }

    public BinderParcelCreator(int i) {}
}
