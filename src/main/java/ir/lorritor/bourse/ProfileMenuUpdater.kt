package ir.lorritor.bourse

import android.content.SharedPreferences
import ir.lorritor.bourse.ui.social.SocialUserApi.ProfileListener
import ir.tapsell.plus.yu

class ProfileMenuUpdater(
    private val preferences: SharedPreferences,
    private val activity: MainActivity
) : ProfileListener {

    override fun onSuccess2(profile: yu.o) {
        AppState.adCallback = profile

        preferences.edit().putString("main_menu_username", profile.D()).apply()

        preferences.edit().putString("main_menu_avatar", profile.r()).apply()

        activity.setMenuUsernameAvatar(profile.D()!!, profile.r())
    }

    override fun onFailure() {
        activity.setMenuUsernameAvatar(null, null)
    }

}
