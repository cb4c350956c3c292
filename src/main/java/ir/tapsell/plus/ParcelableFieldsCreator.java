/*
 * Rebuilds a zzbye from a Parcel. It validates the object header to get the end position, then
 * loops while the read position is before that end, reading one int header per field and
 * dispatching on its field id to read two strings, four booleans or two string lists. After the
 * loop it checks the position against the end and passes the values to the zzbye constructor. The
 * no-arg constructor and newArray make it usable as a Parcelable.Creator.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbye;

import java.util.ArrayList;

public final class ParcelableFieldsCreator implements Parcelable.Creator {
    public ParcelableFieldsCreator() {
    }

    public ParcelableFieldsCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, null for strings and lists and false
        // for flags.
        String string3 = null;
        ArrayList<String> list9 = null;
        ArrayList<String> list6 = null;
        boolean flag5 = false;
        boolean flag4 = false;
        boolean flag8 = false;
        boolean flag7 = false;
        String string2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    list6 = ParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    flag7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    list9 = ParcelReader.createStringList(parcel, header);
                    break;
                // Ids other than 2 to 9 are skipped rather than rejected, so reading continues
                // past them.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 2 through 9.
        return new zzbye(string2, string3, flag4, flag5, list6, flag7, flag8, list9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as zzbye[] so arrays made through this creator hold the right element type.
        return new zzbye[i];
    }
}
