package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy3 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy3(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }


    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();//get a parcel from a pool of buffers

        //Write the interface descriptor header.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactForResult(int code, Parcel parcel) throws RemoteException {

        Parcel data = Parcel.obtain();
        try {
            //Perform an IPC call on the target IBinder.The result will be populated to the 'reply'
            binder.transact(code, parcel, data, 0);
            /*This function gets the error from the reply and, if there is an error, throws it.*/
            data.readException();
        } catch (RuntimeException e) {
            data.recycle();
            throw e;
        } finally {
            parcel.recycle(); //释放掉原先的parcel到缓冲池中
        }
        return data;
    }

    public final void transactVoid(int code, Parcel parcel) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            binder.transact(code, parcel, data, 0);
            data.readException();
        } finally {
            parcel.recycle();
            data.recycle();
        }
    }
    public final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
    //Retrieve the IBinder which was set in the constructor.
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
