/*
 * Static constants for sign-in client registration: two client keys, two API specs and the profile
 * and email scopes. The field initializers run in source order before the static block. The keys
 * and apiBuilder are therefore already set when each ApiSpec is built.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Scope;

public final class SignInApiConstants {
    public static final ApiSpec.ClientKey signInClientKey = new ApiSpec.ClientKey<>(0);
    @InternalUse
    public static final ApiSpec.ClientKey internalClientKey = new ApiSpec.ClientKey<>(0);
    public static final ApiSpec.ClientBuilder apiBuilder = new ClientFactory2();
    public static final Scope profileScope;
    public static final Scope emailScope;
    public static final ApiSpec signInApi;
    public static final ApiSpec internalSignInApi;

    static {
        InternalClientBuilder internalClientBuilder = new InternalClientBuilder();
        profileScope = new Scope(1, "profile");
        emailScope = new Scope(1, "email");
        // The public spec uses the shared apiBuilder and the public key; the internal spec uses a
        // builder created locally and its own key.
        signInApi = new ApiSpec<>("SignIn.API", apiBuilder, signInClientKey);
        internalSignInApi = new ApiSpec<>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
    }
}
