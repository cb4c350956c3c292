/*
 * Rebuilds a Credential from a Parcel. The object header gives the position where this object
 * ends, and tagged fields are read until that position. Each known field tag fills a local, and
 * any other tag is skipped, so tags 7 and 8 are passed over. After the loop, ensureAtEnd is called
 * with that end, and then the Credential is constructed.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    public CredentialCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel stay null when passed to the Credential constructor.
        String id = null;
        String name = null;
        Uri uri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits as the field tag, but the full int goes on to
            // every ParcelReader call.
            switch ((char) readInt) {
                case 1:
                    id = ParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    uri = ParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = ParcelReader.createTypedList(parcel, readInt, IdToken.CREATOR);
                    break;
                case 5:
                    password = ParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    accountType = ParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    givenName = ParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    familyName = ParcelReader.createString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Credential(id, name, uri, idTokens, password, accountType, givenName, familyName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The new array has length i and every slot is null.
        return new Credential[i];
    }

    /**
     * The int argument is ignored, so this builds the same creator as the no-argument constructor.
     */
    public CredentialCreator(int i) {
    }
}
