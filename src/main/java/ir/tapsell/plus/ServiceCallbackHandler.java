/*
 * Base for service callbacks. execute stores the listener, casts the client to ServiceWrapper and
 * its service to ServiceStub, then hands the service to the subclass's handleService.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public abstract class ServiceCallbackHandler extends ServiceCallbackBase
{
    public ResultCallback5 listener;

    public ServiceCallbackHandler(int i)
    {
        super(null, false, i);
    }

    @Override
    public final void execute(ApiDescriptor.ApiCallbackHolder client, ResultCallback5 listener) throws RemoteException
    {
        // Throws ClassCastException if the client is not a ServiceWrapper.
        BaseServiceClient serviceClient = (ServiceWrapper)client;
        // Stored before handleService runs, so the subclass can report through it during that
        // call.
        this.listener = listener;
        handleService((ServiceStub)serviceClient.getService());
    }

    public abstract void handleService(ServiceStub service) throws RemoteException;
}
