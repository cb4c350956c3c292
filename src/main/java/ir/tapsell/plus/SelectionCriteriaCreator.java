/*
 * Rebuilds AuthenticatorSelectionCriteria from a Parcel by walking tagged fields up to the end
 * offset taken from the header. It then hands the four collected values to the constructor, and
 * newArray supplies typed arrays.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

public final class SelectionCriteriaCreator implements Parcelable.Creator {
    public SelectionCriteriaCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Boolean requireResidentKey = null;
        String attachment = null;
        String requireUserVerification = null;
        String residentKeyRequirement = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the id; the full header
            // is still passed on to the readers.
            char c = (char) readInt;
            if (c == 2) {
                attachment = ParcelReader.readString(parcel, readInt);
            } else if (c == 3) {
                requireResidentKey = ParcelReader.readBooleanObject(parcel, readInt);
            } else if (c == 4) {
                requireUserVerification = ParcelReader.readString(parcel, readInt);
            } else if (c != 5) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                residentKeyRequirement = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, requireUserVerification, residentKeyRequirement);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthenticatorSelectionCriteria[i];
    }

    public SelectionCriteriaCreator(int i) {
    }
}
