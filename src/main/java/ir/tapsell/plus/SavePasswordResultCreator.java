/*
 * Rebuilds a SavePasswordResult from a parcel: the object header fixes where the object ends,
 * field headers are scanned up to that end, only the pending intent in field 1 is kept, and the
 * end is checked before the result is built.
 */
package ir.tapsell.plus;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;

public final class SavePasswordResultCreator implements Parcelable.Creator {
    public SavePasswordResultCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int whose low 16 bits are the field id, e.g.
            // 0x00080001 masks to 1.
            int readInt = parcel.readInt();
            // Field id 1 holds the pending intent; other fields are skipped.
            if ((65535 & readInt) != 1) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // If field 1 appears more than once, the last one read wins.
                pendingIntent = ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // pendingIntent stays null when field 1 is absent.
        return new SavePasswordResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavePasswordResult[size];
    }

    public SavePasswordResultCreator(int ignored) {}
}
