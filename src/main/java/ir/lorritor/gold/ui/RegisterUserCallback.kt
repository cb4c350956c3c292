/*
 * Ends the sign-up flow after the user fetch: both outcomes pop the registration screen, and
 * success first saves the user info in AppConfig.
 */
package ir.lorritor.gold.ui

import androidx.navigation.fragment.findNavController
import ir.lorritor.gold.AppConfig
import ir.tapsell.plus.ApiService.UserInfoResult

class RegisterUserCallback(private val fragment: GoldRegisterFragment) :
    ChartRequests.UserListener {
    override fun onError() {
        fragment.findNavController().popBackStack()
    }

    override fun onUser(user: UserInfoResult) {
        AppConfig.userInfo = user
        fragment.findNavController().popBackStack()
    }
}
