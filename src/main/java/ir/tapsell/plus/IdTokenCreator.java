/*
 * Rebuilds an IdToken from a Parcel by reading field headers until the object's end position.
 * Field 1 fills the first string and field 2 the second. Unknown fields are skipped, and absent
 * fields stay null.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {
    public IdTokenCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. For example, a
            // header whose low 16 bits equal 2 is read into str2, whatever its upper bits hold.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    str2 = ParcelReader.createString(parcel, header);
                }
            } else {
                str = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }

    public IdTokenCreator(int i) {
    }
}
