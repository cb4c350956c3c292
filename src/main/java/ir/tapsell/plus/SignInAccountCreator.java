/*
 * Parcelable creator that rebuilds a SignInAccount from a parcel. It reads a header giving the end
 * position, then reads tagged fields until that position is reached.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    public SignInAccountCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // String fields that are absent default to empty, and the account defaults to null.
        String str = "";
        GoogleSignInAccount googleSignInAccount = null;
        String str2 = "";
        // The char cast keeps the low 16 bits of each field header as its id. Ids 4 and 8 are
        // strings and 7 is a GoogleSignInAccount. Other ids are skipped, so extra fields are
        // tolerated.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 4) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c == 7) {
                googleSignInAccount = ParcelReader.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
            } else if (c == '\b') {
                str2 = ParcelReader.readString(parcel, readInt);
            } else {
                ParcelReader.skipField(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the header's end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(str, googleSignInAccount, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }

    public SignInAccountCreator(int i) {
    }
}
