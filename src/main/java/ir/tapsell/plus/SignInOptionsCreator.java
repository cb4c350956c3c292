/*
 * Rebuilds GoogleSignInOptions from a Parcel. It reads a header that gives the end offset, then
 * reads tagged fields until that offset is reached. Field ids 1 to 10 fill a version, a scope
 * list, an account, three flags, three strings and a list of extension parcelables. Any other id
 * is skipped, and the position is checked against the end before the object is built. A field
 * missing from the parcel keeps its default of 0, false or null.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class SignInOptionsCreator implements Parcelable.Creator {
    public SignInOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList scopes = null;
        ArrayList extensions = null;
        Account account = null;
        String string7 = null;
        String string8 = null;
        String string10 = null;
        int version = 0;
        boolean flag4 = false;
        boolean flag5 = false;
        boolean flag6 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id; the full
            // header is passed on so each reader can find the field's length.
            switch ((char) readInt) {
                case 1:
                    version = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // The two typed lists are decoded with the creators of their element types:
                    // Scope for field 2 and the extension parcelable for field 9.
                    scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    flag6 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    string8 = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    extensions = ParcelReader.readTypedList(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    string10 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // The end check runs only after the loop reaches the end offset, so the read position is
        // left at the end of this object.
        ParcelReader.checkEnd(parcel, end);
        // The arguments keep the field-id order, except that the extensions list goes through
        // GoogleSignInOptions.H first and string field 10 comes last.
        return new GoogleSignInOptions(version, scopes, account, flag4, flag5, flag6, string7, string8, GoogleSignInOptions.H(extensions), string10);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }

    public SignInOptionsCreator(int i) {}
}
