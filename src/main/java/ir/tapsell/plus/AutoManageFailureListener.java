/*
 * Connection-failure callback bound to one client id. Each failure is logged under the tag
 * "AutoManageHelper" and then passed, together with the id fixed at construction, to the helper's
 * handleConnectionFailure, so the helper learns which client failed.
 */
package ir.tapsell.plus;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class AutoManageFailureListener implements ApiClient2.ConnectionFailedCallbacks {
   public final int clientId;
   public final ApiClient2 client;
   public final ApiClient2.ConnectionFailedCallbacks listener;
   public final AutoManageHelper helper;

   public AutoManageFailureListener(AutoManageHelper autoManageHelper, int clientId, ApiClient2 apiClient2, ApiClient2.ConnectionFailedCallbacks connectionFailedCallbacks) {
      this.helper = autoManageHelper;
      this.clientId = clientId;
      this.client = apiClient2;
      this.listener = connectionFailedCallbacks;
   }

   @Override
   public final void onConnectionFailed(ConnectionResult connectionResult) {
      Log.d("AutoManageHelper", "beginFailureResolution for ".concat(String.valueOf(connectionResult)));
      int clientId = this.clientId;
      this.helper.handleConnectionFailure(connectionResult, clientId);
   }
}
