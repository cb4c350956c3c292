/*
 * Binder stub for ISignInCallbacks transactions. For each known code, z4 hands mk5.a the CREATOR
 * of each expected argument in the order the sender wrote them, then calls mk5.b. For every
 * handled code it writes a no-exception marker into the reply and returns true. Only code 8 uses
 * what it reads, passing the zak to I0; codes 3, 4, 6, 7 and 9 read their arguments and drop them.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends jj5 implements km5 {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean z4(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (code) {
            case 3:
                mk5.a(parcel, ConnectionResult.CREATOR);
                mk5.a(parcel, com.google.android.gms.signin.internal.zaa.CREATOR);
                mk5.b(parcel);
                break;
            case 4:
                mk5.a(parcel, Status.CREATOR);
                mk5.b(parcel);
                break;
            case 6:
                mk5.a(parcel, Status.CREATOR);
                mk5.b(parcel);
                break;
            case 7:
                mk5.a(parcel, Status.CREATOR);
                mk5.a(parcel, GoogleSignInAccount.CREATOR);
                mk5.b(parcel);
                break;
            case 8:
                zak zakVar = (zak) mk5.a(parcel, zak.CREATOR);
                mk5.b(parcel);
                I0(zakVar);
                break;
            case 9:
                mk5.a(parcel, zag.CREATOR);
                mk5.b(parcel);
                break;
            // Any other code returns false and leaves the reply parcel untouched.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
