/*
 * Exposes account-transfer operations as Task results on top of GoogleApiBase. Each public method
 * checks its arguments, packs them into a request object, wraps that in a ValueCall or a VoidCall
 * and passes it to submit with a numeric code. Calls that return a value (device metadata, backup
 * bytes) use ValueCall with code 0, and calls returning Void use VoidCall with code 1. The static
 * API descriptor is built once, when the class loads, and names the service this client is bound
 * to.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.internal.auth.zzaq;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzax;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;

public final class AccountTransferClient extends GoogleApiBase<AccountTransferOptions> {

    /**
     * Built in the static block from the service name "AccountTransfer.ACCOUNT_TRANSFER_API", a
     * ClientBuilder2 and a client key with id 0.
     */
    public static final Api API;
    public static final int DEFAULT_FLAGS = 0;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>(0);
        ClientBuilder2 clientBuilder2 = new ClientBuilder2();
        API = new Api<>("AccountTransfer.ACCOUNT_TRANSFER_API", clientBuilder2, clientKey);
    }

    @NonNull
    public final Task<DeviceMetaData> getDeviceMetaData(@NonNull String str) {
        // Arguments are checked before any request object is built or anything is submitted.
        Preconditions2.checkNotNull(str);
        zzaq zzaqVar = new zzaq(str, 0);
        return submit(0, new ValueCall(zzaqVar));
    }

    @NonNull
    public final Task<Void> notifyStatus(@NonNull String str, int i) {
        Preconditions2.checkNotNull(str);
        zzav zzavVar = new zzav(str, i, 0);
        return submit(1, new VoidCall(zzavVar));
    }

    @NonNull
    public final Task<byte[]> getBackupData(@NonNull String str) {
        Preconditions2.checkNotNull(str);
        zzax zzaxVar = new zzax(str, 0);
        return submit(0, new ValueCall(zzaxVar));
    }

    @NonNull
    public final Task<Void> saveBackupData(@NonNull String str, @NonNull byte[] bArr) {
        Preconditions2.checkNotNull(str);
        Preconditions2.checkNotNull(bArr);
        zzaz zzazVar = new zzaz(str, bArr, 0);
        return submit(1, new VoidCall(zzazVar));
    }

    @NonNull
    public final Task<Void> registerIntent(@NonNull String str, @NonNull PendingIntent pendingIntent) {
        Preconditions2.checkNotNull(str);
        Preconditions2.checkNotNull(pendingIntent);
        zzbb zzbbVar = new zzbb(str, pendingIntent, 0);
        return submit(1, new VoidCall(zzbbVar));
    }

    /**
     * All arguments go unchanged to GoogleApiBase; this class keeps no state of its own beyond the
     * static API.
     */
    public AccountTransferClient(Context context, Activity activity, Api api, Api.ApiOptions apiOptions, GoogleApiBase.Settings2 settings2) {
        super(context, activity, api, apiOptions, settings2);
    }
}
