/*
 * Runs a two-step phone sign-up that also serves as password reset. The first button press checks
 * the phone number and asks the server to send a code. A successful reply switches the form to its
 * second phase, shows the code and password fields and starts a resend countdown. The second press
 * checks the code and password, posts them, stores the returned token and fetches the user through
 * RegisterUserCallback, which leaves the screen. The forget_password argument, read in
 * onCreateView, picks the reset endpoints, the messages and a smaller layout, and server replies
 * are ignored once the view binding has been cleared.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentGoldRegisterBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.MainGoldActivity
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.ApiService.LoginResult
import ir.tapsell.plus.ApiService.RegisterCodeUserBody
import ir.tapsell.plus.ApiService.RegisterPhoneUserBody
import ir.tapsell.plus.ApiService.RegisterPhoneUserResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldRegisterFragment : Fragment() {

    /**
     * Phase flag for the main button: false means a press sends the phone number, true means it
     * submits the code and password. It is set only after a successful phone request.
     */
    var codeReceived = false
    /**
     * Read from the arguments in onCreateView, and checked by both requests to choose between the
     * registration and reset endpoints and their messages.
     */
    private var forgetPassword = false

    /**
     * Only one resend timer exists at a time: startCountdown cancels the previous one and
     * onDestroyView cancels the current one.
     */
    private var countdown: CountDownTimer? = null
    private var detached = false
    private var _binding: FragmentGoldRegisterBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * Submits the SMS code together with the new password. All inputs are locked and the spinner
     * is shown until a reply arrives. A rejected or failed call unlocks them again; on success
     * they stay locked, because the user fetch that follows closes the screen.
     */
    private fun registerCode(phone: String, code: Int, password: String) {
        binding.btnRegisterPhone.isEnabled = false
        binding.editRegisterCode.isEnabled = false
        binding.editRegisterPassword.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        // One callback serves both the register and reset endpoints, so forgetPassword alone
        // decides which messages and log events are used.
        val loginUserCallback = object : Callback<LoginResult> {
            override fun onResponse(call: Call<LoginResult?>, response: Response<LoginResult?>) {
                // Replies can arrive after the view is gone; returning here keeps the binding
                // getter from throwing on a null binding.
                if (isDetached || _binding == null) return
                val loginResult = response.body()
                if (response.isSuccessful && loginResult != null) {
                    // An empty token is not stored, so any token saved earlier stays in place.
                    if (loginResult.token.isNotEmpty())
                        TokenStore.accessor.setToken(loginResult.token)

                    if (!forgetPassword) {
                        SnackbarHelper.messenger.showSuccess(
                            binding.root,
                            "ثبت نام با موفقیت انجام شد"
                        )
                        Helpers.logEvent("Gold Register Code")
                    } else {
                        SnackbarHelper.messenger.showSuccess(
                            binding.root,
                            "رمز عبور جدید ثبت شد"
                        )
                        Helpers.logEvent("Gold Reset Password Code")
                    }
                    // Fetching the user completes the flow: RegisterUserCallback pops this
                    // fragment whether or not the fetch succeeds.
                    ChartRequests.fetchUser(RegisterUserCallback(this@GoldRegisterFragment))
                } else {
                    // A message parsed from the server's error body takes precedence; the generic
                    // text is shown only when none is found or it is blank.
                    val error = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (error != null && !error.isBlank()) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, error)
                    } else {
                        if (!forgetPassword)
                            SnackbarHelper.messenger.showErrorLong(
                                binding.root,
                                "مشکلی در ثبت نام به وجود آمد!"
                            )
                        else
                            SnackbarHelper.messenger.showErrorLong(
                                binding.root,
                                "مشکلی در ثبت رمز عبور جدید به وجود آمد!"
                            )
                    }
                    binding.btnRegisterPhone.isEnabled = true
                    binding.editRegisterCode.isEnabled = true
                    binding.editRegisterPassword.isEnabled = true
                }
                // Runs on both branches of a delivered response, so the spinner hides whether or
                // not the server accepted the code.
                binding.progressPhone.visibility = View.GONE
            }

            // A transport failure unlocks the same controls as a rejected reply, but it always
            // shows the generic message because there is no error body to read.
            override fun onFailure(call: Call<LoginResult?>, t: Throwable) {
                if (isDetached || _binding == null) return
                binding.btnRegisterPhone.isEnabled = true
                binding.editRegisterCode.isEnabled = true
                binding.editRegisterPassword.isEnabled = true
                binding.progressPhone.visibility = View.GONE

                if (!forgetPassword)
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت نام به وجود آمد!")
                else
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت رمز عبور جدید به وجود آمد!")
            }
        }

        val body = RegisterCodeUserBody(
            phone = phone,
            password = password,
            code = code,
        )
        // Registration and reset share one body and one callback; only the endpoint differs by
        // mode.
        val apiService = RetrofitClient.factory.create2(ApiService::class.java)
        if (!forgetPassword)
            apiService.registerCode(body).enqueue(loginUserCallback)
        else apiService.resetPassword(body).enqueue(loginUserCallback)
    }

    /**
     * Asks the server to send a code to the phone. The resend link set up when the countdown ends
     * also calls it, so it can run more than once while the screen is open.
     */
    private fun registerPhone(phone: String) {
        binding.btnRegisterPhone.isEnabled = false
        binding.editRegisterPhone.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        val registerPhoneUserCallback = object : Callback<RegisterPhoneUserResult> {
            override fun onResponse(
                call: Call<RegisterPhoneUserResult>,
                response: Response<RegisterPhoneUserResult>
            ) {
                if (isDetached || _binding == null) return
                val result = response.body()
                if (response.isSuccessful && result != null) {
                    // Switching the phase here sends the next button press to the code-submission
                    // branch of the click listener.
                    codeReceived = true
                    // The reply's result is used as the number of seconds before a resend is
                    // allowed.
                    startCountdown(result.result)

                    // The button is re-enabled and relabelled for the second step. The phone field
                    // stays locked, so the code is submitted for the same number it was sent to.
                    binding.btnRegisterPhone.isEnabled = true
                    if (!forgetPassword) {
                        binding.btnRegisterPhone.text = "ثبت نام"
                        Helpers.logEvent("Gold Register Phone Number")
                    } else {
                        binding.btnRegisterPhone.text = "ثبت"
                        Helpers.logEvent("Gold Reset Password Phone Number")
                    }
                    // These five views are hidden in onCreateView and only become visible here,
                    // after a code has been sent.
                    binding.relativeRegisterCodeHeader.visibility = View.VISIBLE
                    binding.editRegisterCode.visibility = View.VISIBLE
                    binding.txtRegisterPasswordHeader.visibility = View.VISIBLE
                    binding.editRegisterPassword.visibility = View.VISIBLE
                    binding.relativeAttentionPassword.visibility = View.VISIBLE
                } else {
                    val error = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (error != null && !error.isBlank()) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, error)
                    } else
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            "مشکلی در ارسال پیامک به وجود آمد!"
                        )

                    binding.btnRegisterPhone.isEnabled = true
                    // On a rejected request both controls unlock, so the number can be corrected
                    // and sent again.
                    binding.editRegisterPhone.isEnabled = true
                }
                binding.progressPhone.visibility = View.GONE
            }

            // The same recovery as a rejected request, with the generic SMS error because no
            // server message is available.
            override fun onFailure(call: Call<RegisterPhoneUserResult?>, t: Throwable) {
                if (isDetached || _binding == null) return
                binding.btnRegisterPhone.isEnabled = true
                binding.editRegisterPhone.isEnabled = true
                binding.progressPhone.visibility = View.GONE

                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در ارسال پیامک به وجود آمد!"
                )
            }
        }

        val body = RegisterPhoneUserBody(phone)
        val apiService = RetrofitClient.factory.create2(ApiService::class.java)
        if (!forgetPassword)
            apiService.registerPhoneUser(body).enqueue(registerPhoneUserCallback)
        else
            apiService.requestPasswordReset(body).enqueue(registerPhoneUserCallback)
    }

    /**
     * Counts down in whole seconds. For example, time 60 gives a 60000 ms timer that ticks every
     * 1000 ms, and each tick shows millisUntilFinished / 1000. When the timer finishes, the label
     * becomes a link that resends the code to whatever number the phone field holds.
     */
    private fun startCountdown(time: Int) {
        // Cancelling first keeps a resend from leaving two timers writing to the same label.
        countdown?.cancel()
        countdown = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtRegisterCodeCountdown.text = "${millisUntilFinished / 1000} ثانیه"
            }

            // Uses both binding and context!!, which is why onDestroyView cancels the timer before
            // the view goes away.
            override fun onFinish() {
                binding.txtRegisterCodeCountdown.text = "دریافت مجدد کد"
                binding.txtRegisterCodeCountdown.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.newUILabelBlue
                    )
                )
                binding.txtRegisterCodeCountdown.setOnClickListener {
                    registerPhone(
                        binding.editRegisterPhone.text.toString()
                    )
                }
            }
        }.start()
    }

    /**
     * Checks each character class in turn and returns false at the first one that is missing: an
     * uppercase letter, a lowercase letter, a digit, and a character from the bracketed set.
     */
    fun isLegalPassword(pass: String): Boolean {
        val letterUppercase = ".*[A-Z].*"
        if (!Regex(letterUppercase).matches(pass))
            return false
        val letterLowercase = ".*[a-z].*"
        if (!Regex(letterLowercase).matches(pass))
            return false
        val number = ".*\\d.*"
        if (!Regex(number).matches(pass))
            return false
        val character = ".*[~!.......].*"
        if (!Regex(character).matches(pass))
            return false
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentGoldRegisterBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A missing arguments bundle or a missing key both give false, so the screen defaults to
        // registration.
        forgetPassword = arguments?.getBoolean(
            "forget_password", false
        ) ?: false

        // The first 25 characters of this sentence become a link to the rules screen; the rest
        // stays plain text.
        val spannableString = SpannableString("قوانین سامانه معاملات طلا را خوانده و آن را می پذیرم.")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(R.id.navigation_rules)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    R.color.newUILabelBlue
                )
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(clickableSpan, 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtPrivacyPolicy.text = spannableString
        // LinkMovementMethod delivers taps to the ClickableSpan; without it the span would be
        // drawn but could not be clicked.
        binding.txtPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        // A click on the text view is passed on to the checkbox, so the sentence toggles the box
        // as well.
        binding.txtPrivacyPolicy.setOnClickListener {
            binding.checkPrivacyPolicy.performClick()
        }
        // The checkbox controls the main button through onCheckedChanged. The listener is
        // registered before the reset branch below, so when that branch changes the box's state,
        // the change goes through this listener.
        binding.checkPrivacyPolicy.setOnCheckedChangeListener { b, c -> onCheckedChanged(this, b, c) }

        // Reset mode reuses the same layout. It retitles the action bar when the host is
        // MainGoldActivity, renames the password header and hides the registration-only notices
        // and the terms row. That row's checkbox is checked so it cannot block the button.
        if (forgetPassword) {
            val activity: MainGoldActivity? = getActivity() as? MainGoldActivity
            if (activity != null) activity.getSupportActionBar()
                ?.setTitle("فراموشی رمز عبور")
            binding.txtRegisterPasswordHeader.text = "رمز عبور جدید"
            binding.relativeAttentionPhone.visibility = View.GONE
            binding.txtAlreadyRegistered.visibility = View.GONE
            binding.linearPrivacyPolicy.visibility = View.GONE
            binding.checkPrivacyPolicy.isChecked = true
        }

        // The second-step views start hidden in both modes; registerPhone shows them once a code
        // has been sent.
        binding.relativeRegisterCodeHeader.visibility = View.GONE
        binding.editRegisterCode.visibility = View.GONE
        binding.txtRegisterPasswordHeader.visibility = View.GONE
        binding.editRegisterPassword.visibility = View.GONE
        binding.relativeAttentionPassword.visibility = View.GONE

        // Popping first removes this screen, so the login screen replaces it rather than stacking
        // on top of it.
        binding.txtAlreadyRegistered.setOnClickListener {
            findNavController().popBackStack()
            findNavController().navigate(R.id.navigation_login)
        }

        binding.btnRegisterPhone.setOnClickListener {
            Helpers.hideKeyboard(requireActivity(), binding.root)
            // Phone check: exactly 11 characters, digits only, starting with "09". For example,
            // "09121234567" passes, while "9121234567" (10 digits) is rejected.
            if (!codeReceived) {
                val phone = binding.editRegisterPhone.text
                if (phone!!.length != 11 || !TextUtils.isDigitsOnly(phone) || !phone.startsWith("09")) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "شماره وارد شده صحیح نیست!"
                    )
                    return@setOnClickListener
                }
                registerPhone(phone.toString())
            } else {
                val phone = binding.editRegisterPhone.text
                val code = binding.editRegisterCode.text
                val password = binding.editRegisterPassword.text
                // The code must be four characters. The password must be at least six characters
                // and contain a lowercase letter, an uppercase letter and a digit. Each failed
                // check shows its own message and stops the submission. The phone number is read
                // again from its locked field.
                if (code!!.length != 4) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "کد وارد شده صحیح نیست!"
                    )
                    return@setOnClickListener
                }
                if (password!!.length < 6) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "رمز عبور باید حداقل 6 کاراکتر باشد!"
                    )
                    return@setOnClickListener
                }
                val letterLowercase = ".*[a-z].*"
                if (!Regex(letterLowercase).matches(password)) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "رمز عبور باید حداقل شامل یک حرف کوچک باشد!"
                    )
                    return@setOnClickListener
                }
                val letterUppercase = ".*[A-Z].*"
                if (!Regex(letterUppercase).matches(password)) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "رمز عبور باید حداقل شامل یک حرف بزرگ باشد!"
                    )
                    return@setOnClickListener
                }
                val number = ".*\\d.*"
                if (!Regex(number).matches(password)) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "رمز عبور باید حداقل شامل یک عدد باشد!"
                    )
                    return@setOnClickListener
                }
                registerCode(
                    phone.toString(),
                    Integer.parseInt(code.toString()),
                    password.toString()
                )
            }
        }

        Helpers.applyFontToViewGroup(root as ViewGroup)
        return root
    }

    /**
     * The request callbacks test for this null binding. The timer is cancelled because its ticks
     * write through binding, which would now throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (countdown != null)
            countdown!!.cancel()
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        /**
         * Keeps the main button usable only while the terms box is checked, and swaps its
         * background between the confirm and disabled drawables to match.
         */
        fun onCheckedChanged(fragment: GoldRegisterFragment, button: CompoundButton?, checked: Boolean) {
            if (checked) {
                fragment.binding.btnRegisterPhone.isEnabled = true
                fragment.binding.btnRegisterPhone.setBackgroundResource(R.drawable.bg_button_newui_confirm)
            } else {
                fragment.binding.btnRegisterPhone.isEnabled = false
                fragment.binding.btnRegisterPhone.setBackgroundResource(R.drawable.bg_button_newui_disabled)
            }
        }
    }
}
