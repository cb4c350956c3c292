/*
 * Receives the SDK init status callbacks; both handlers have empty bodies, so success and failure
 * have no effect.
 */
package ir.tapsell.plus;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class SdkInitListener implements SDKInitStatusListener {
    public void onInitFail(String str) {
    }

    public void onInitSuccess() {
    }
}
