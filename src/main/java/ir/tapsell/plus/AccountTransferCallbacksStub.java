/*
 * Turns incoming Binder transactions into calls on account-transfer callback methods that a
 * subclass implements. dispatchTransaction switches on the transaction code, 1 through 7. For that
 * code it reads the arguments from the request parcel in a fixed order, runs the end check and
 * then makes the one matching callback. No reply is written and no state is kept between calls.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public abstract class AccountTransferCallbacksStub extends BinderStub implements AccountTransferCallbacks {
    public AccountTransferCallbacksStub() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Each case must read its fields in the order the sender wrote them. For example, code 2
        // reads a Status and then a zzw, and swapping those reads would misparse the parcel.
        switch (i) {
            case 1: {
                Status status2 = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                // In every case that takes arguments, the end check follows the last read and
                // comes before the callback.
                ParcelUtils.checkEnd(parcel);
                onStatus(status2);
                break;
            }
            case 2: {
                Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                zzw transferData = (zzw) ParcelUtils.readParcelable(parcel, zzw.CREATOR);
                ParcelUtils.checkEnd(parcel);
                onDataAvailable(status, transferData);
                break;
            }
            case 3: {
                Status status3 = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                zzo transferInfo = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkEnd(parcel);
                onDataAvailableWithMeta(status3, transferInfo);
                break;
            }
            // Code 4 carries no arguments, so nothing is read and no end check is made.
            case 4:
                onFinished();
                break;
            case 5: {
                Status status4 = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                ParcelUtils.checkEnd(parcel);
                onStatusOnly(status4);
                break;
            }
            case 6: {
                byte[] createByteArray = parcel.createByteArray();
                ParcelUtils.checkEnd(parcel);
                onPayload(createByteArray);
                break;
            }
            case 7: {
                DeviceMetaData deviceMetaData = (DeviceMetaData) ParcelUtils.readParcelable(parcel, DeviceMetaData.CREATOR);
                ParcelUtils.checkEnd(parcel);
                onDeviceMetaData(deviceMetaData);
                break;
            }
            default:
                // Unknown codes return false, so the transaction is reported as not handled; every
                // matched case reaches the true return below.
                return false;
        }
        return true;
    }
}
