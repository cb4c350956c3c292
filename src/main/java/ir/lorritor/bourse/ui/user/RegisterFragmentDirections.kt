package ir.lorritor.bourse.ui.user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.lorritor.bourse.R

/** The navigation actions that leave RegisterFragment. */
class RegisterFragmentDirections private constructor() {
    companion object {
        fun navFromRegisterToMe(): NavDirections = ActionOnlyNavDirections(R.id.nav_from_register_to_me)
    }
}
