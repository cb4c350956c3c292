/*
 * Builds an object from a parcel written in the tagged-field layout used by Google Play services:
 * the header is checked first, each field is read according to its id, and the parcel position is
 * checked against the end at the close. Fields 1 and 3 are ints, field 2 is an Account and field 4
 * is a GoogleSignInAccount. Fields that are absent keep their defaults, 0 or null.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

public final class AccountCredentialCreator
  implements Parcelable.Creator {
    public AccountCredentialCreator() {
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data
        // stops. The loop must not read past that position.
        final int end = ParcelReader.validateObjectHeader(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int field1Value = 0;
        int field3Value = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Each field header holds its field id in its low 16 bits, and the char cast extracts
            // them. For example, a header whose low half is 2 selects the Account branch.
            switch ((char) header) {
                default: {
                    // Ids that are not recognised are skipped by their stored length, so a parcel
                    // with extra fields still parses.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 4: {
                    googleSignInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                case 3: {
                    field3Value = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 1: {
                    field1Value = ParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // Runs after the loop to check that the reads ended exactly at the computed end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zat(field1Value, account, field3Value, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Gives typed arrays to the Parcelable framework, which needs them for arrays of this
        // type.
        return new zat[n];
    }

    public AccountCredentialCreator(int i) {
    }
}
