/*
 * Base activity whose tokenExpired pops the current destination of nav_host_fragment, navigates to
 * the login destination and shows a toast saying the session has ended and the user must log in
 * again.
 */
package ir.lorritor.gold

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

abstract class BaseActivity : AppCompatActivity() {
    fun tokenExpired() {
        val nav = Navigation.findNavController(this, R.id.nav_host_fragment)
        nav.popBackStack()
        nav.navigate(R.id.navigation_login)
        Helpers.showToast(
            this,
            "نشست کاری شما به پایان رسیده باید مجدد وارد شوید!",
            true
        )
    }
}
