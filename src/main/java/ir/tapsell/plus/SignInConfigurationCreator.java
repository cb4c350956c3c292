/*
 * Rebuilds a SignInConfiguration from a parcel made of a header that gives the end position,
 * followed by tagged fields. Field 2 supplies the string and field 5 the GoogleSignInOptions. Any
 * other field is skipped, and a field that is absent stays null.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    public SignInConfigurationCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < b) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, and only those bits
            // choose the case.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    googleSignInOptions = ParcelReader.createParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, b);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }

    public SignInConfigurationCreator(int i) {}
}
