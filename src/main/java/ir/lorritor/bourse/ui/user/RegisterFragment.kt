/*
 * Runs a two-step phone registration screen: the phone number is sent to the server, which texts a
 * code, and that code is then sent back for verification. Both steps go through Retrofit callbacks
 * that first check the shared `_binding` and `detached` fields, so a reply that arrives after the
 * view or fragment is gone does nothing. A broadcast receiver, registered in `onStart` and removed
 * in `onStop`, catches the SMS consent intent and launches it through `smsConsentLauncher`. The
 * consent result puts the digits into the code field, and a text watcher starts verification as
 * soon as that field holds exactly five characters. When verification succeeds, the token and user
 * are stored, the activity menus are refreshed, and the screen moves on after one second.
 */
package ir.lorritor.bourse.ui.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.calls.UserApi.Result as RegisterResult
import ir.lorritor.bourse.calls.UserApi.ResultSMS
import ir.lorritor.bourse.databinding.FragmentRegisterBinding
import ir.tapsell.plus.RegisterClickListener
import ir.tapsell.plus.x3
import ir.tapsell.plus.yw5
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterFragment : Fragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Async callbacks read this field
     * directly instead of `binding`, because `binding` would throw once the view is destroyed.
     */
    private var _binding: FragmentRegisterBinding? = null
    /**
     * Becomes true in `onDetach` and never goes back to false. Network callbacks and the delayed
     * navigation check it so they don't touch a fragment that is no longer attached.
     */
    private var detached: Boolean = false

    /**
     * Non-null shortcut that is only valid between `onCreateView` and `onDestroyView`. Outside
     * that window the `!!` throws.
     */
    private val binding get() = _binding!!

    /**
     * Declared as a property initializer, so it is registered while the fragment is being
     * constructed, which is before it is created as the activity-result API requires. Results are
     * passed to `onSmsConsentResult` together with this fragment.
     */
    private val smsConsentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res -> onSmsConsentResult(this, res) }

    private val smsConsentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores any broadcast whose action is not the SMS-retrieved action. If the extras or
            // the `Status` are missing, it returns quietly.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras ?: return
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    // Only a successful status has a consent intent. Launching it shows the system
                    // consent screen, and the user's answer comes back through
                    // `smsConsentLauncher`.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    consentIntent?.let { smsConsentLauncher.launch(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        val root: CoordinatorLayout = binding.root


        // The form is only built when `AppState.currentUser` is already set. Otherwise the
        // activity is asked to load the user, this screen is popped, and no view is returned.
        if(AppState.currentUser != null) {
            val client = yw5(
                requireActivity(), 0
            )
            client.n(null)

            // Each of the three click listeners is built with this fragment and a different index:
            // 0 for the phone button, 1 for the SMS button, and 2 for the edit-phone button.
            binding.btnRegisterPhone.setOnClickListener(RegisterClickListener(this@RegisterFragment, 0))
            binding.btnRegisterSms.setOnClickListener(RegisterClickListener(this@RegisterFragment, 1))
            binding.editRegisterSms.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Reaching exactly five characters triggers the same check a tap would. For
                    // example, typing the fifth digit of "12345" calls `performClick`, which leads
                    // to `clickRegisterSms`.
                    if(p0!!.length == 5) {
                        binding.btnRegisterSms.performClick()
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            } )
            binding.btnEditPhoneNumber.setOnClickListener(RegisterClickListener(this@RegisterFragment, 2))

            // The base font is applied to the whole layout first. The three headers then get the
            // light font afterwards, so their font is not overwritten.
            Helpers.applyFontToViewGroup(root as ViewGroup, false)
            Helpers.applyLightFontToView(binding.txtRegisterHeader, false)
            Helpers.applyLightFontToView(binding.txtRegisterPhoneHeader, false)
            Helpers.applyLightFontToView(binding.txtRegisterSmsHeader, false)
        }
        else {
            (activity as? MainActivity)?.loadUser()
            findNavController().popBackStack()
            return null
        }

        return root
    }

    /**
     * Accepts only an 11-character, all-digit phone number. For example, a 10-digit entry or one
     * containing a space shows the error snackbar, and no request is sent.
     */
    private fun clickRegisterPhone(it: View) {
        Helpers.hideKeyboard(activity, binding.root)

        val phoneNumber = binding.editRegisterPhone.text

        if(phoneNumber.length == 11 && TextUtils.isDigitsOnly(phoneNumber)) {
            registerPhoneNumber(phoneNumber.toString())
        }
        else {
            SnackbarHelper.messenger.showErrorLong(binding.root,"\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a!")
        }
    }

    /**
     * Reads the phone number from the phone field again instead of saving it from the first step.
     * That field stays disabled while the SMS step is shown, so its text does not change.
     */
    private fun clickRegisterSms(it: View) {
        Helpers.hideKeyboard(activity, binding.root)

        val phoneNumber = binding.editRegisterPhone.text
        val smsCode = binding.editRegisterSms.text

        // Only a 5-digit code is sent. A 4- or 6-digit code filled in by the consent screen fails
        // this check.
        if(smsCode.length == 5 && TextUtils.isDigitsOnly(smsCode)) {
            registerSmsCode(phoneNumber.toString(), smsCode.toString())
        }
        else {
            SnackbarHelper.messenger.showErrorLong(binding.root, "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a!")
        }
    }

    /**
     * Goes back to the phone step: the code field is emptied and the phone field, which stayed
     * disabled after a successful send, is unlocked again.
     */
    private fun clickEditPhone(it: View) {
        binding.scrollRegisterPhone.visibility = View.VISIBLE
        binding.scrollRegisterSms.visibility = View.GONE

        binding.editRegisterSms.text.clear()
        binding.editRegisterPhone.isEnabled = true
    }

    /**
     * The phone field is locked and the progress bar shown before the request. On success the
     * field stays locked, and it is unlocked only on failure or by `clickEditPhone`.
     */
    private fun registerPhoneNumber(phoneNumber: String) {
        binding.editRegisterPhone.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        val service = RetrofitClient.createService(UserApi::class.java)

        val call = service.sendRegisterSms(
            phoneNumber
        )

        call.enqueue(object : Callback<RegisterResult> {
            override fun onResponse(call: Call<RegisterResult>, response: Response<RegisterResult>) {
                try {
                    // If the fragment detached or its view was destroyed while the call was
                    // running, nothing is done. Any exception inside the handler is swallowed by
                    // the surrounding `catch`.
                    if (detached || _binding == null) return

                    val result = response.body()

                    // A non-null body with `result` true switches to the SMS step and shows the
                    // number that was used. Any other body, including a null one, goes to the
                    // error branch.
                    if (result != null && result.result) {
                        binding.scrollRegisterPhone.visibility = View.GONE
                        binding.scrollRegisterSms.visibility = View.VISIBLE
                        binding.txtPhoneNumber.text = phoneNumber
                        Helpers.logEvent("Register Phone Number")
                    }
                    else {
                        // The invite-code fields are checked in this order, and only the first
                        // non-null one picks the message. The generic error is shown when none of
                        // them is set or the body is null.
                        if(result?.invite_code_invalid != null) {
                            SnackbarHelper.messenger.showErrorLong(
                                binding.root,
                                "\u06a9\u062f \u062f\u0639\u0648\u062a \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a!"
                            )
                        }
                        else if(result?.invite_code_own != null) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u06a9\u062f \u062f\u0639\u0648\u062a \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f!")
                        }
                        else if(result?.invite_code_used != null) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u0642\u0628\u0644\u0627\u064b \u0627\u0632 \u06a9\u062f \u062f\u0639\u0648\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f!")
                        }
                        else if(result?.invite_code_user_exist != null) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0642\u0628\u0644\u0627\u064b \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0648 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0627\u0632 \u06a9\u062f \u062f\u0639\u0648\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u062f!")
                        }
                        else {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
                        }

                        binding.editRegisterPhone.isEnabled = true
                    }

                    // The progress bar is hidden on both success and failure.
                    binding.progressPhone.visibility = View.GONE
                }
                catch (_: Exception) {}
            }

            // Transport failures re-enable the phone field and show the generic send error.
            override fun onFailure(call: Call<RegisterResult>, t: Throwable) {
                try {
                    if (detached || _binding == null) return

                    binding.editRegisterPhone.isEnabled = true
                    binding.progressPhone.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(binding.root, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
                }
                catch (_: Exception) {}
            }
        })
    }

    /**
     * The code field, the verify button and the edit-phone button are all locked while
     * verification runs. Every failure path unlocks all three. Success leaves them locked because
     * the screen is about to navigate away.
     */
    private fun registerSmsCode(phoneNumber: String, code: String) {
        binding.editRegisterSms.isEnabled = false
        binding.btnRegisterSms.isEnabled = false
        binding.btnEditPhoneNumber.isEnabled = false
        binding.progressSms.visibility = View.VISIBLE

        val service = RetrofitClient.createService(UserApi::class.java)

        val call = service.verifyRegister(
            phoneNumber,
            code
        )

        call.enqueue(object : Callback<ResultSMS> {
            override fun onResponse(call: Call<ResultSMS>, response: Response<ResultSMS>) {
                try {
                    if (detached || _binding == null) return

                    val result = response.body()

                    if (result != null) {
                        // `isWrong` is checked before `result`, so a body with both flags set is
                        // treated as a wrong code.
                        if(result.isWrong) {
                            binding.editRegisterSms.isEnabled = true
                            binding.btnRegisterSms.isEnabled = true
                            binding.btnEditPhoneNumber.isEnabled = true
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a!")
                        }
                        else if(result.result) {
                            // Persist the token returned for the newly registered user
                            if (result.user?.token?.isNotEmpty() == true) {
                                // The token is saved only when it is non-empty. The user is then
                                // stored separately, so a user without a token still becomes the
                                // current user.
                                result.user!!.token?.let { PrefsStore.saveToken(it) }
                            }
                            if (result.user != null) {
                                AppState.currentUser = result.user!!
                            }
                            SnackbarHelper.messenger.showSuccess(
                                binding.root,
                                "\u062b\u0628\u062a \u0646\u0627\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"
                            )
                            val mainActivity =
                                activity as? MainActivity
                            // `toggleMenus` is called only when the body carries a user.
                            // `loadUser` runs either way.
                            result.user?.let { mainActivity?.toggleMenus(it) }
                            mainActivity?.loadUser()
                            // Navigation happens one second later so the success snackbar can be
                            // seen. The lambda checks `detached` and `_binding` again because the
                            // fragment may have been left during that delay.
                            Handler(Looper.getMainLooper()).postDelayed({ if (!detached && _binding != null) findNavController().navigate(RegisterFragmentDirections.navFromRegisterToMe()) }, 1000)
                            Helpers.logEvent("Register SMS Code")
                            x3.f()
                        }
                        else {
                            binding.editRegisterSms.isEnabled = true
                            binding.btnRegisterSms.isEnabled = true
                            binding.btnEditPhoneNumber.isEnabled = true
                            SnackbarHelper.messenger.showErrorLong(binding.root, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
                        }
                    }
                    else {
                        binding.editRegisterSms.isEnabled = true
                        binding.btnRegisterSms.isEnabled = true
                        binding.btnEditPhoneNumber.isEnabled = true
                        SnackbarHelper.messenger.showErrorLong(binding.root, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
                    }

                    binding.progressSms.visibility = View.GONE
                }
                catch (_: Exception) {}
            }

            // Network errors unlock the controls, show the verification error and hide the
            // progress bar.
            override fun onFailure(call: Call<ResultSMS>, t: Throwable) {
                try {
                    if (detached || _binding == null) return

                    binding.editRegisterSms.isEnabled = true
                    binding.btnRegisterSms.isEnabled = true
                    binding.btnEditPhoneNumber.isEnabled = true
                    SnackbarHelper.messenger.showErrorLong(binding.root, "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!")
                    binding.progressSms.visibility = View.GONE
                }
                catch (_: Exception) {}
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // The flag is set before `super.onDetach()` so pending callbacks see it as early as
        // possible.
        detached = true
        super.onDetach()
    }

    /**
     * The bottom navigation is hidden only while this screen is resumed. `onPause` brings it back
     * for whatever screen comes next.
     */
    override fun onPause() {
        val mainActivity = activity as? MainActivity
        mainActivity?.showBottomNav()
        super.onPause()
    }

    override fun onResume() {
        val mainActivity = activity as? MainActivity
        mainActivity?.hideBottomNav()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // On API 33 and above, a receiver registered at runtime must declare whether it is
        // exported. It is exported so the broadcast from Play services can reach it, and
        // `SEND_PERMISSION` accepts only senders that hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                smsConsentReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else @Suppress("DEPRECATION") requireContext().registerReceiver(
            smsConsentReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    /**
     * Unregisters the receiver registered in `onStart`, so each start is matched by exactly one
     * stop.
     */
    override fun onStop() {
        super.onStop()
        Helpers.hideKeyboard(activity, binding.root)
        requireContext().unregisterReceiver(smsConsentReceiver)

    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(screen: RegisterFragment, view: View) = screen.clickRegisterPhone(view)

        @JvmStatic
        fun onSecondaryClick(screen: RegisterFragment, view: View) = screen.clickRegisterSms(view)

        @JvmStatic
        fun onTertiaryClick(screen: RegisterFragment, view: View) = screen.clickEditPhone(view)

        /** The SMS consent screen's answer: the code in the message fills the code field. */
        @JvmStatic
        fun onSmsConsentResult(screen: RegisterFragment, res: ActivityResult) {
            with(screen) {
                if (res.resultCode == Activity.RESULT_OK) {
                    // The first run of 4 to 6 digits is taken as the code. For example, in "code
                    // 987654321" the greedy match is "987654". If there is no match, the field is
                    // set to an empty string and cleared.
                    val msg = res.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    val code = Regex("\\d{4,6}").find(msg)?.value ?: ""
                    binding.editRegisterSms.setText("$code")
                    Helpers.hideKeyboard(activity, binding.root)
                }
            }
        }
    }
}
