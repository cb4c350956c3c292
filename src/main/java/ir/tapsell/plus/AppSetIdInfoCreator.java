/*
 * Rebuilds a zzc from a field-tagged parcel object. Field 1 is a string and field 2 is an int; any
 * other field is skipped, and a field that is absent keeps its default of null or 0.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

public final class AppSetIdInfoCreator implements Parcelable.Creator {
    public AppSetIdInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int accessor = ParcelReader.readObjectHeader(parcel);
        String string = null;
        int i = 0;
        // readObjectHeader gives the end position of the object, and field headers are read until
        // that position is reached.
        while (parcel.dataPosition() < accessor) {
            int i2 = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those bits alone
            // select the field.
            switch ((char) i2) {
                case 1:
                    string = ParcelReader.readString(parcel, i2);
                    break;
                case 2:
                    i = ParcelReader.readInt(parcel, i2);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, i2);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, accessor);
        return new zzc(string, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzc[i];
    }

    public AppSetIdInfoCreator(int i) {
    }
}
