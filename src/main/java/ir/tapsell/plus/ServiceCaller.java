/*
 * API callback that wraps the task's ResultCallback5 in a StatusCallback3 and passes it to call on
 * the service obtained from the GmsClient2 argument.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ServiceCaller implements ApiCallback {
  public final ServiceClient client;

  public ServiceCaller(ServiceClient client) {
    this.client = client;
  }

  @Override
  public final void execute(Object api, Object task) throws RemoteException {
    GmsClient2 client = (GmsClient2) api;
    ResultCallback5 resultHolder = (ResultCallback5) task;
    // A RemoteException thrown by the remote call propagates out of execute.
    StatusCallback3 callback =
        new StatusCallback3(resultHolder);
    ((RemoteService) client.getService()).call(callback);
  }
}
