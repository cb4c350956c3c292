/*
 * Callback that receives one load result object through onResult.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallback {
    void onResult(zze result);
}
