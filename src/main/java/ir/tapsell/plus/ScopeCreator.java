/*
 * Rebuilds a Scope from a parcel by reading its tagged fields up to the end offset from the object
 * header: field 1 gives the version code, field 2 the scope string, and any other field is
 * skipped.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    public ScopeCreator() {
    }

    public ScopeCreator(int i) {
    }

    @Override // android.os.Parcelable.Creator
    public final Scope createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves version 0 or a null string.
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                scopeUri = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Scope[] newArray(int i) {
        return new Scope[i];
    }
}
