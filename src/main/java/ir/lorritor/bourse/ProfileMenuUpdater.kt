/*
 * Applies the result of a social profile lookup: on success it stores the profile in AppState,
 * caches the username and full avatar URL under the preference keys LogoutCallback removes, and
 * shows both in the activity menu.
 */
package ir.lorritor.bourse

import android.content.SharedPreferences
import ir.lorritor.bourse.ui.social.SocialUserApi.ProfileListener
import ir.tapsell.plus.SocialApi

class ProfileMenuUpdater(
    private val preferences: SharedPreferences,
    private val activity: MainActivity
) : ProfileListener {

    override fun onSuccess(profile: SocialApi.SocialProfile) {
        AppState.adCallback = profile

        preferences.edit().putString("main_menu_username", profile.username).apply()

        preferences.edit().putString("main_menu_avatar", profile.getFullAvatarUrl()).apply()

        activity.setMenuUsernameAvatar(profile.username, profile.getFullAvatarUrl())
    }

    /**
     * On failure the menu is given nulls and the cached preference values are left as they were.
     */
    override fun onFailure() {
        activity.setMenuUsernameAvatar(null, null)
    }

}
