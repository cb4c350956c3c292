/*
 * Rebuilds a zzag from a Parcel by reading one string field and skipping every other field.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzag;

public final class ParcelableStringCreator implements Parcelable.Creator {
    public ParcelableStringCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is used as the end position of this object's data; the loop reads
        // field headers until it reaches that position.
        int i = ParcelReader.validateHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Field 1 holds the
            // string; if it appears twice the last one wins, and if it is absent str stays null.
            if (((char) readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, i);
        return new zzag(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzag[i];
    }

    public ParcelableStringCreator(int i) {}
}
