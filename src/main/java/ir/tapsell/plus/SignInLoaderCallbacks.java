/*
 * Loader callbacks for SignInHubActivity. The loader is a zbc built from the activity and a new
 * ApiClient2. When it finishes, setResult is called with the values of SignInHubActivity.zba and
 * zbb and the activity finishes; the loaded data itself is not read.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbc;

public final class SignInLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity activity;

    public SignInLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        // setResult must come before finish so that the result is delivered when the activity
        // closes.
        this.activity.setResult(SignInHubActivity.zba(this.activity), SignInHubActivity.zbb(this.activity));
        this.activity.finish();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        return new zbc(this.activity, ApiClient2.create());
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
