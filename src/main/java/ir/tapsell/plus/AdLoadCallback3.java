/*
 * Callback contract for three outcomes: the ad closing, an ad load failure carrying an error
 * object, and an initialization failure carrying an InitException.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallback3 {
    void onAdClosed();

    void onAdFailedToLoad(zze error);

    void onInitFailed(InitException exception);
}
