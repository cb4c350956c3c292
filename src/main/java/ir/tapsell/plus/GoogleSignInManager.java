package ir.tapsell.plus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Caches the signed-in Google account and sign-in options.
 */
public final class GoogleSignInManager {
    /**
     * Created lazily. Access is guarded by the class lock through the synchronized static methods.
     */
    public static GoogleSignInManager instance;

    public final SignInStore signInClient;

    public GoogleSignInAccount account;
    public GoogleSignInOptions options;

    public GoogleSignInManager(Context context) {
        // The cache starts from what the store last saved, so an earlier sign-in survives a
        // restart.
        signInClient = SignInStore.load(context);
        account = signInClient.getSavedAccount();
        options = signInClient.getSavedOptions();
    }

    /**
     * Returns the shared instance of {@link GoogleSignInManager}.
     *
     * @param context Context whose application context backs the instance
     * @return The shared instance of {@link GoogleSignInManager}
     */
    public synchronized static GoogleSignInManager getInstance(@NonNull Context context) {
        // Passing the application context keeps the singleton from holding on to an Activity.
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public synchronized static GoogleSignInManager getOrCreate(Context context) {
        return instance != null ? instance : (instance = new GoogleSignInManager(context));
    }

    /**
     * Returns the signed in account cached in {@link GoogleSignInManager}.
     *
     * @return the signed in account
     */
    @Nullable
    public final synchronized GoogleSignInAccount getAccount() {
        return account;
    }

    /**
     * Returns the sign-in options cached in {@link GoogleSignInManager}.
     *
     * @return the sign-in options
     */
    @Nullable
    public final synchronized GoogleSignInOptions getOptions() {
        return options;
    }

    /**
     * Stores account and options
     *
     * @param options GoogleSignInOptions
     * @param account The account of signed in client
     */
    public final synchronized void setSignIn(GoogleSignInOptions options, GoogleSignInAccount account) {
        // The store is written before the fields, so if saving throws, the cache keeps its
        // previous values.
        signInClient.save(account, options);
        this.account = account;
        this.options = options;
    }

    /**
     * Clears account and options, both here and in the store.
     */
    public final synchronized void clearSignIn() {
        // The cache is cleared only after the store has been cleared successfully.
        signInClient.clear();
        account = null;
        options = null;
    }
}
