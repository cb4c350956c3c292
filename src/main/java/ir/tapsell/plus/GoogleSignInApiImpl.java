/*
 * Implements GoogleSignInApi by handing each call to GoogleSignInUtils, together with the client's
 * package name. Silent sign-in and the sign-in intent also take the sign-in options from the
 * client registered under AuthApis.GOOGLE_SIGN_IN_API. Sign-out, revoke access and silent sign-in
 * each pass false as their last argument.
 */
package ir.tapsell.plus;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiImpl implements GoogleSignInApi {
    public GoogleSignInApiImpl() {
    }

    @Override
    public final PendingCall<Status> signOut(ApiClient2 googleApiClient) {
        return GoogleSignInUtils.signOut(googleApiClient, googleApiClient.getPackageName(), false);
    }

    @Override
    public final OptionalPendingCall<SignInResult> silentSignIn(ApiClient2 googleApiClient) {
        // The object returned by getClient is cast to Client to read signInOptions; any other type
        // throws ClassCastException.
        return GoogleSignInUtils.silentSignIn(googleApiClient, googleApiClient.getPackageName(), ((Client) googleApiClient.getClient(AuthApis.GOOGLE_SIGN_IN_API)).signInOptions, false);
    }

    @Override
    public final PendingCall<Status> revokeAccess(ApiClient2 googleApiClient) {
        return GoogleSignInUtils.revokeAccess(googleApiClient, googleApiClient.getPackageName(), false);
    }

    @Override
    @Nullable
    public final SignInResult getSignInResultFromIntent(Intent intent) {
        return GoogleSignInUtils.getSignInResultFromIntent(intent);
    }

    @Override
    public final Intent getSignInIntent(ApiClient2 googleApiClient) {
        // Needs no pending call: it builds the intent directly from the package name and the
        // client's stored options.
        return GoogleSignInUtils.getSignInIntent(googleApiClient.getPackageName(), ((Client) googleApiClient.getClient(AuthApis.GOOGLE_SIGN_IN_API)).signInOptions);
    }

    public GoogleSignInApiImpl(int i) {
    }
}
