/*
 * A do-nothing AdResponseBuilder. Every setter and marker ignores its argument and returns this,
 * so call chains keep working, while the status methods report a finished request with no ad.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zze;

public final class NullAdResponseBuilder implements AdResponseBuilder{
    public NullAdResponseBuilder(){
    }

    /**
     * All eleven builder methods here follow the same pattern: no field is written, so the values
     * passed in are lost.
     */
    @Override
    public final AdResponseBuilder setAdUnitId(String adUnitId) {
        return this;
    }

    @Override
    public final AdResponseBuilder setErrorCode(int errorCode) {
        return this;
    }

    @Override
    public final AdResponseBuilder setAdRequest(AdRequest2 adRequest) {
        return this;
    }

    @Override
    public final AdResponseBuilder setAdSize(AdSize adSize) {
        return this;
    }

    @Override
    public final AdResponseBuilder setError(Throwable error) {
        return this;
    }

    @Override
    public final AdResponseBuilder setAdError(zze adError) {
        return this;
    }

    @Override
    public final AdResponseBuilder setSuccess(boolean success) {
        return this;
    }

    @Override
    public final AdResponseBuilder setWarning(String warning) {
        return this;
    }

    @Override
    public final AdResponseBuilder setMessage(String type) {
        return this;
    }

    @Override
    public final AdResponseBuilder markStarted() {
        return this;
    }

    @Override
    public final AdResponseBuilder markFinished() {
        return this;
    }

    @Override
    public final synchronized boolean isPending() {
        return false;
    }

    @Override
    public final synchronized boolean isComplete() {
        // isComplete is always true and isPending always false, yet getAd returns null, so callers
        // that read the ad after completion must handle null.
        return true;
    }

    @Override
    @Nullable
    public final synchronized AdResponse getAd() {
        return null;
    }


}
