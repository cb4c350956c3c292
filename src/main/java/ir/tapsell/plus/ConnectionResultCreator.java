/*
 * Rebuilds a zav from a Parcel written as a sequence of tagged fields. createFromParcel reads the
 * object's end position, then loops over field headers, storing fields 1 to 5 and skipping any
 * others. It then checks that it stopped exactly at the end before calling the constructor. Fields
 * not present keep their defaults of 0, false or null.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class ConnectionResultCreator implements Parcelable.Creator {
    public ConnectionResultCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zav[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        ConnectionResult connectionResult = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; the whole header
            // is still passed on to the reader.
            switch ((char) readInt) {
                case 1:
                    intValue = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    binder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 3:
                    connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zav(intValue, binder, connectionResult, firstFlag, secondFlag);
    }

    public ConnectionResultCreator(int variant) {
    }
}
