/*
 * Play services client for FIDO2 credential registration and sign-in, bound to the single API
 * definition below. Every request method follows one pattern: it builds a ServiceCallbackBase,
 * attaches a remote call object that carries the options, sets a feature id and hands the result
 * to runApiCall, which returns a task that completes later. The deprecated methods yield a
 * Fido2LaunchIntent and the newer ones a PendingIntent.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public class Fido2Client extends GoogleApiBase<ApiDefinition.ApiOptions.NoOptions> {
    /**
     * One static definition shared by every instance; both constructors pass it along with
     * NO_OPTIONS and a new DefaultExceptionMapper.
     */
    public static final ApiDefinition API = new ApiDefinition<>("Fido.FIDO2_API", new Fido2ClientBuilder(0), new ApiDefinition.ClientKey<>(0));

    @Deprecated
    public Fido2Client(@NonNull Context context) {
        super(context, API, ApiDefinition.ApiOptions.NO_OPTIONS, new DefaultExceptionMapper(0));
    }

    @Deprecated
    public Fido2Client(@NonNull Activity activity) {
        super(activity, API, ApiDefinition.ApiOptions.NO_OPTIONS, new DefaultExceptionMapper(0));
    }

    @Deprecated
    @NonNull
    public final ApiTask<Fido2LaunchIntent> registerCredential(@NonNull PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        // Deprecated counterpart of createRegisterIntent; it takes the same creation options but
        // has its own feature id and result type.
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.builder();
        builder.featureId = 5409;
        builder.remoteCall = new RegisterCredentialCall(this, publicKeyCredentialCreationOptions);
        return runApiCall(0, builder.build());
    }

    @NonNull
    public final ApiTask<PendingIntent> createRegisterIntent(@NonNull PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.builder();
        builder.remoteCall = new RegisterIntentCall(this, publicKeyCredentialCreationOptions);
        builder.featureId = 5407;
        return runApiCall(0, builder.build());
    }

    @Deprecated
    @NonNull
    public final ApiTask<Fido2LaunchIntent> authenticateCredential(@NonNull PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions) {
        // Same pattern with request options for sign-in; its non-deprecated counterpart is
        // createAuthenticateIntent.
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.builder();
        builder.featureId = 5410;
        builder.remoteCall = new AuthenticateCredentialCall(this, publicKeyCredentialRequestOptions);
        return runApiCall(0, builder.build());
    }

    @NonNull
    public final ApiTask<PendingIntent> createAuthenticateIntent(@NonNull PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions) {
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.builder();
        builder.remoteCall = new AuthenticateIntentCall(this, publicKeyCredentialRequestOptions);
        builder.featureId = 5408;
        return runApiCall(0, builder.build());
    }

    @NonNull
    public final ApiTask<Boolean> isPlatformAuthenticatorAvailable() {
        ServiceCallbackBase.Builder builder = ServiceCallbackBase.builder();
        builder.remoteCall = new PlatformAuthenticatorCall(this);
        // This is the only request that declares a required feature, PLATFORM_AUTHENTICATOR, in
        // addition to its feature id.
        builder.features = new Feature[]{Fido2Features.PLATFORM_AUTHENTICATOR};
        builder.featureId = 5411;
        return runApiCall(0, builder.build());
    }
}
