/*
 * Builds the gold account profile screen and routes each row tap to navigation, a bottom sheet,
 * the biometric prompt or logout. onCreateView picks a logged-in or logged-out layout from the
 * stored token, then fills status badges from the shared AppConfig.userInfo and two preference
 * keys. The companion's static handlers take the fragment as an argument, and most money-related
 * ones act only when userInfo.isLevelOne holds, otherwise showing a warning snackbar. Logout runs
 * as a chain: a confirm dialog, then an asynchronous server call whose callback clears the token
 * and userInfo and switches the views to the logged-out layout if the view still exists.
 */
package ir.lorritor.gold.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.databinding.FragmentGoldProfileBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.TrackingManager
import ir.tapsell.plus.BiometricAuth
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.GoldProfileClickListener
import ir.tapsell.plus.ProfileClickListener

class GoldProfileFragment : Fragment() {

    private var _binding: FragmentGoldProfileBinding? = null
    /**
     * Throws NullPointerException when read outside the window from onCreateView to onDestroyView,
     * so asynchronous code must check _binding first, as the logout callback does.
     */
    private val binding get() = _binding!!
    /**
     * Set once and never cleared. The logout callbacks check it so that a response arriving after
     * the fragment has left its activity does not touch views.
     */
    private var detached = false
    /**
     * Registered while the property is initialised, during construction, because
     * registerForActivityResult must be called before the fragment reaches the started state.
     * Registering later, for example from a click, would throw.
     */
    val enrollBiometricRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleEnrollResult(result)
        }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not held by the fragment. Any
        // access through binding after this point fails, which is why the callbacks test _binding.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentGoldProfileBinding.inflate(inflater, container, false)
        val root = binding.getRoot()

        var hasUser = false

        val token: String? = TokenStore.accessor.getToken()
        // A whitespace-only token such as "   " counts as blank, so the logged-out layout is
        // shown.
        if (token != null && !token.isBlank()
        ) {
            hasUser = true
        }
        if (hasUser) {
            // With a token but a null userInfo, the logged-in layout is still shown, but the name,
            // phone and status badges keep their layout defaults.
            if (AppConfig.userInfo != null) {
                if (!AppConfig.userInfo!!.isLevelOne) {
                    binding.profileRowComponentAuthentication.setStatusRed("تایید نشده")
                } else if (AppConfig.userInfo!!.isLevelOne) {
                    binding.profileRowComponentAuthentication.setStatusGreen("تایید شده")
                    showShebaStatus()
                }
                // The name is shown only when both parts are non-blank; they are joined with a
                // single space. Otherwise txtUser keeps its layout text.
                if (AppConfig.userInfo?.firstName != null && !AppConfig.userInfo!!.firstName!!.isBlank() && AppConfig.userInfo?.lastName != null && !AppConfig.userInfo!!.lastName!!.isBlank()
                ) {
                    binding.txtUser.setText(AppConfig.userInfo?.firstName + ' ' + AppConfig.userInfo?.lastName)
                }
                if (AppConfig.userInfo?.phoneNumber != null && !AppConfig.userInfo!!.phoneNumber!!.isBlank()) {
                    binding.txtPhone.setText(AppConfig.userInfo!!.phoneNumber)
                }
                val prefs: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                // The stored value is compared as epoch milliseconds. When the key is missing, the
                // default 0 is always in the past, so no badge appears. A stored time one day
                // ahead shows the badge until that moment passes.
                if (System.currentTimeMillis() < prefs.getLong(
                        "gold_credit_new_epoch",
                        0
                    )
                ) binding.profileRowComponentCredit.setStatusBlue("جدید")
                // The FAQ badge shows while the flag is false, and that includes when the key has
                // never been written.
                if (!prefs.getBoolean("gold_new_faq_1", false)) binding.profileRowComponentFaq.setStatusBlue(
                    "5"
                )
            }

            // The logged-in layout hides the prompt and the login and register buttons, and shows
            // the account rows. The biometric, rules, FAQ, about and support rows are not touched
            // here.
            binding.txtMessage.setVisibility(View.GONE)
            binding.btnRegister.setVisibility(View.GONE)
            binding.btnLogin.setVisibility(View.GONE)
            binding.txtUser.setVisibility(View.VISIBLE)
            binding.txtPhone.setVisibility(View.VISIBLE)
            binding.profileRowComponentAuthentication.setVisibility(View.VISIBLE)
            binding.profileRowComponentSheba.setVisibility(View.VISIBLE)
            binding.profileRowComponentDeposit.setVisibility(View.VISIBLE)
            binding.profileRowComponentWithdraw.setVisibility(View.VISIBLE)
            binding.profileRowComponentDelivery.setVisibility(View.VISIBLE)
            binding.profileRowComponentCredit.setVisibility(View.VISIBLE)
            binding.profileRowComponentLogout.setVisibility(View.VISIBLE)
        } else {
            binding.txtMessage.setVisibility(View.VISIBLE)
            binding.btnRegister.setVisibility(View.VISIBLE)
            binding.btnLogin.setVisibility(View.VISIBLE)
            binding.txtUser.setVisibility(View.GONE)
            binding.txtPhone.setVisibility(View.GONE)
            binding.profileRowComponentAuthentication.setVisibility(View.GONE)
            binding.profileRowComponentSheba.setVisibility(View.GONE)
            binding.profileRowComponentDeposit.setVisibility(View.GONE)
            binding.profileRowComponentWithdraw.setVisibility(View.GONE)
            binding.profileRowComponentDelivery.setVisibility(View.GONE)
            binding.profileRowComponentCredit.setVisibility(View.GONE)
            binding.profileRowComponentLogout.setVisibility(View.GONE)

            // These fresh params carry MATCH_PARENT width, WRAP_CONTENT height and zero margins.
            // They replace whatever params the rules row had from the layout, not just its top
            // margin.
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 0
            binding.profileRowComponentRules.setLayoutParams(lp)
        }

        // Buttons

        binding.btnLogin.setOnClickListener(GoldProfileClickListener(this, 5))
        // Each row gets a listener built from the fragment and an integer code. The Sheba, deposit
        // and about listeners also receive the root view.
        binding.btnRegister.setOnClickListener(GoldProfileClickListener(this, 9))
        binding.profileRowComponentAuthentication.setOnClickListener(GoldProfileClickListener(this, 10))
        binding.profileRowComponentSheba.setOnClickListener(ProfileClickListener(this, root, 1))
        binding.profileRowComponentDeposit.setOnClickListener(ProfileClickListener(this, root, 2))
        binding.profileRowComponentWithdraw.setOnClickListener(GoldProfileClickListener(this, 0))
        binding.profileRowComponentDelivery.setOnClickListener(GoldProfileClickListener(this, 1))
        binding.profileRowComponentCredit.setOnClickListener(GoldProfileClickListener(this, 2))
        binding.profileRowComponentBiometric.setOnClickListener(GoldProfileClickListener(this, 3))
        binding.profileRowComponentRules.setOnClickListener(GoldProfileClickListener(this, 4))
        binding.profileRowComponentFaq.setOnClickListener(GoldProfileClickListener(this, 6))
        binding.profileRowComponentAbout.setOnClickListener(ProfileClickListener(root, this))
        binding.profileRowComponentSupport.setOnClickListener(GoldProfileClickListener(this, 7))
        binding.profileRowComponentLogout.setOnClickListener(GoldProfileClickListener(this, 8))

        // Runs after every view is configured, so the fonts cover all children of the inflated
        // root.
        Helpers.applyFontToViewGroup(root as ViewGroup)

        return root
    }

    /**
     * Requires AppConfig.userInfo to be non-null. The checks are ordered, so "checking" wins over
     * "verified", which wins over "rejected". If none holds, the row keeps whatever status it had.
     */
    fun showShebaStatus() {
        // Reads binding, so it must run only while the view exists. It is called from onCreateView
        // for level-one users and again from the Sheba sheet's callback after the sheet is used.
        if (AppConfig.userInfo!!.isShebaStatus2) {
            binding.profileRowComponentSheba.setStatusOrange("در حال بررسی")
        } else if (AppConfig.userInfo!!.isShebaStatus3) {
            binding.profileRowComponentSheba.setStatusGreen("تایید شده")
        } else if (AppConfig.userInfo!!.isShebaStatus4) {
            binding.profileRowComponentSheba.setStatusRed("رد شده")
        }
    }

    private fun handleEnrollResult(result: ActivityResult) {
        result.resultCode
    }

    // Confirm action of the logout dialog: asks the server to log out.
    class LogoutDialogListener(private val fragment: GoldProfileFragment) :
        SocialActions2.ConfirmListener {
        override fun onConfirm() {
            // A service is created for each confirm. enqueue returns at once, and the outcome
            // arrives on LogoutResponseCallback.
            RetrofitClient.factory.createService(UserApi::class.java)
                .logout(true)
                .enqueue(LogoutResponseCallback(fragment))
        }

        /**
         * Cancelling sends no request, so the token and userInfo stay as they were.
         */
        override fun onCancel() {
        }
    }

    // Clears the local session and switches the screen to the logged-out layout.
    class LogoutResponseCallback(private val fragment: GoldProfileFragment) :
        Callback<UserApi.Result?> {
        override fun onResponse(
            call: Call<UserApi.Result?>, response: Response<UserApi.Result?>
        ) {
            // Retrofit calls onResponse for any HTTP reply, including error codes, so the local
            // session is cleared whatever the server answered. The session is cleared before the
            // detached check, so logout takes effect even if the screen has already gone.
            AppConfig.userInfo = null
            TokenStore.accessor.clearToken()
            // fragment.context is null once the fragment is detached, so App.context is used in
            // its place.
            TrackingManager.accessor.restartTracking(fragment.context ?: App.context)
            Helpers.Factory.logEvent("Gold Logout")
            if (fragment.detached || fragment._binding == null) return
            // Mirrors the logged-out branch of onCreateView but also hides the biometric row. It
            // leaves the rules row's margin as it was.
            fragment.binding.txtMessage.setVisibility(View.VISIBLE)
            fragment.binding.btnRegister.setVisibility(View.VISIBLE)
            fragment.binding.btnLogin.setVisibility(View.VISIBLE)
            fragment.binding.txtUser.setVisibility(View.GONE)
            fragment.binding.txtPhone.setVisibility(View.GONE)
            fragment.binding.profileRowComponentAuthentication.setVisibility(View.GONE)
            fragment.binding.profileRowComponentSheba.setVisibility(View.GONE)
            fragment.binding.profileRowComponentDeposit.setVisibility(View.GONE)
            fragment.binding.profileRowComponentWithdraw.setVisibility(View.GONE)
            fragment.binding.profileRowComponentDelivery.setVisibility(View.GONE)
            fragment.binding.profileRowComponentBiometric.setVisibility(View.GONE)
            fragment.binding.profileRowComponentCredit.setVisibility(View.GONE)
            fragment.binding.profileRowComponentLogout.setVisibility(View.GONE)
        }

        /**
         * On a network failure the token and userInfo stay in place, and the screen stays logged
         * in with a warning message.
         */
        override fun onFailure(
            call: Call<UserApi.Result?>, t: Throwable
        ) {
            // On failure only a snackbar is shown, and only while the view still exists.
            if (fragment.detached || fragment._binding == null) return
            SnackbarHelper.messenger.showWarningShort(
                fragment.binding.getRoot(), "خروج از حساب کاربری انجام نشد، دوباره تلاش کنید"
            )
        }
    }

    companion object {
        @JvmStatic
        fun openLogin(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController().navigate(R.id.navigation_login)
        }

        @JvmStatic
        fun openRegister(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController().navigate(R.id.navigation_register)
        }

        @JvmStatic
        fun openAuthentication(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController()
                .navigate(R.id.navigation_authentication)
        }

        @JvmStatic
        fun onShebaClick(root: ConstraintLayout?, fragment: GoldProfileFragment, view: View?) {
            // Only a level-one user may open the Sheba sheet. A null userInfo falls to the warning
            // branch. The lambda passed to the sheet re-runs showShebaStatus so the row's badge
            // reflects any change.
            if (AppConfig.userInfo != null && AppConfig.userInfo!!.isLevelOne) {
                val shebaFragment =
                    GoldShebaBottomSheetFragment(root!!) {
                        fragment.showShebaStatus()
                    }
                shebaFragment.show(
                    (fragment.getContext() as FragmentActivity).getSupportFragmentManager(),
                    shebaFragment.getTag()
                )
            } else {
                // The warning reads binding, so this handler assumes the fragment's view is alive
                // when the tap arrives.
                SnackbarHelper.messenger.showWarningShort(
                    fragment.binding.getRoot(),
                    "برای ثبت شماره شبا باید احراز هویت شوید"
                )
            }
        }

        @JvmStatic
        fun onDepositClick(root: ConstraintLayout?, fragment: GoldProfileFragment, view: View?) {
            // Uses the same level-one gate as the Sheba handler, but the deposit sheet gets no
            // callback, so no row status is refreshed afterwards.
            if (AppConfig.userInfo != null && AppConfig.userInfo!!.isLevelOne) {
                val depositFragment =
                    GoldDepositBottomSheetFragment(root!!)
                depositFragment.show(
                    (fragment.getContext() as FragmentActivity).getSupportFragmentManager(),
                    depositFragment.getTag()
                )
            } else {
                SnackbarHelper.messenger.showWarningShort(
                    fragment.binding.getRoot(), "برای واریز وجه باید احراز هویت شوید"
                )
            }
        }

        @JvmStatic
        fun openWithdraws(fragment: GoldProfileFragment, view: View?) {
            // The withdraw, delivery and credit destinations share the level-one gate. Only the
            // navigation target and the warning text differ.
            if (AppConfig.userInfo != null && AppConfig.userInfo!!.isLevelOne) {
                fragment.findNavController()
                    .navigate(R.id.navigation_withdraws)
            } else {
                SnackbarHelper.messenger.showWarningShort(
                    fragment.binding.getRoot(), "برای برداشت وجه باید احراز هویت شوید"
                )
            }
        }

        @JvmStatic
        fun openDeliveries(fragment: GoldProfileFragment, view: View?) {
            if (AppConfig.userInfo != null && AppConfig.userInfo!!.isLevelOne) {
                fragment.findNavController()
                    .navigate(R.id.navigation_deliveries)
            } else {
                SnackbarHelper.messenger.showWarningShort(
                    fragment.binding.getRoot(), "برای تحویل فیزیکی طلا باید احراز هویت شوید"
                )
            }
        }

        @JvmStatic
        fun openCredit(fragment: GoldProfileFragment, view: View?) {
            if (AppConfig.userInfo != null && AppConfig.userInfo!!.isLevelOne) {
                fragment.findNavController().navigate(R.id.navigation_credit)
            } else {
                SnackbarHelper.messenger.showWarningShort(
                    fragment.binding.getRoot(), "برای دریافت اعتبار باید احراز هویت شوید"
                )
            }
        }

        @JvmStatic
        fun onBiometricClick(fragment: GoldProfileFragment, view: View?) {
            // Passes the launcher registered at construction, so any activity it starts reports
            // back through handleEnrollResult.
            BiometricAuth(fragment.requireActivity()).startBiometricAuth(
                fragment.enrollBiometricRequestLauncher
            )
        }

        @JvmStatic
        fun openRules(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController().navigate(R.id.navigation_rules)
        }

        @JvmStatic
        fun openFaq(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController().navigate(R.id.navigation_faq)
        }

        @JvmStatic
        fun showAboutSheet(root: ConstraintLayout?, fragment: GoldProfileFragment, view: View?) {
            // Unlike the Sheba and deposit sheets, the about sheet has no login or level check, so
            // logged-out users can open it too.
            val aboutFragment =
                GoldAboutBottomSheetFragment(root!!)
            aboutFragment.show(
                (fragment.getContext() as FragmentActivity).getSupportFragmentManager(),
                aboutFragment.getTag()
            )
        }

        @JvmStatic
        fun openSupport(fragment: GoldProfileFragment, view: View?) {
            fragment.findNavController().navigate(R.id.navigation_support)
        }

        @JvmStatic
        fun onLogoutClick(fragment: GoldProfileFragment, view: View?) {
            // Only shows the dialog; no request is sent until the user confirms through
            // LogoutDialogListener.
            SocialActions2.instance.showConfirmDialog(
                fragment.requireContext(),
                "خروج از حساب کاربری طلا",
                "آیا می خواهید از حساب کاربری طلا خود خارج شوید؟",
                "خروج",
                "انصراف",
                LogoutDialogListener(fragment)
            )
        }
    }
}
