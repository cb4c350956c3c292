/*
 * Holds one OAuth scope string constant, marked for SDK-internal first-party use.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

@FirstPartyApi
@SdkInternal
public final class ScopeConstants {
    @NonNull
    @SdkInternal
    public static final String GAMES_SCOPE = "https://www.googleapis.com/auth/games.firstparty";
}
