/*
 * Runs a three-stage password reset for a broker account. The user first gives a phone number,
 * username or email plus a captcha, then enters the code sent to them, then sets a new password.
 * Two flags, codeReceived and codeVerified, decide which stage onSubmitClick runs. Each stage's
 * success callback sets the next flag and reveals the next group of hidden fields. Requests go
 * through BrokerState.apiConfig; the token from stage one goes out with the code, and ukid from
 * stage two goes out with the new password. A CountDownTimer started after stage one shows the
 * seconds left and is stopped on verification or when the view is destroyed.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.ClickHandler
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentBrokerForgetPasswordBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.MainBrokerActivity
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.PasswordResetStep1Request
import ir.tapsell.plus.PasswordResetStep1Response
import ir.tapsell.plus.PasswordResetStep3Request
import ir.tapsell.plus.PasswordResetStep3Response
import ir.tapsell.plus.PasswordResetStep2Request
import ir.tapsell.plus.PasswordResetStep2Response
import ir.tapsell.plus.BrokerCaptchaResponse
import java.util.Base64
import ir.tapsell.plus.FragmentClickListener

class BrokerForgetPasswordFragment : Fragment() {

    @JvmField
    var _binding: FragmentBrokerForgetPasswordBinding? = null
    /**
     * Set when stage one succeeds. Together with codeVerified it selects the stage in
     * onSubmitClick: false/false sends identifier and captcha, true/false sends the code,
     * true/true sends the new password. Neither flag is reset anywhere in this class.
     */
    @JvmField
    var codeReceived = false
    /**
     * Set in onDetach and read only by the captcha listener; the other callbacks check
     * Fragment.isDetached instead.
     */
    private var detached: Boolean = false
    private var codeVerified = false
    /**
     * Filled from the stage-one response with its prefix removed, and sent back with the code in
     * stage two.
     */
    private var token: String = ""
    /**
     * Filled from the stage-two response and sent with the new password in stage three.
     */
    private var ukid: String = ""
    /**
     * Kept so the timer can be cancelled after verification and in onDestroyView.
     */
    private var countdown: CountDownTimer? = null

    /**
     * Throws NullPointerException if read while _binding is null, so any code that may run after
     * onDestroyView must check _binding first.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentBrokerForgetPasswordBinding.inflate(inflater, container, false)
        val root = binding.root

        // Serves the first captcha load below. onError and onFailure do nothing, so a failed load
        // leaves whatever image is already shown.
        val captchaListener = object : BrokerApi.CaptchaListener {
            override fun onError(code: String?, msg: String?) {
            }

            override fun onSuccess(body: BrokerCaptchaResponse) {
                if (!detached && _binding != null) {
                    // The key from the response is stored on the shared API config, replacing the
                    // key of any earlier captcha, before the image is shown.
                    BrokerState.apiConfig!!.captchaKey = body.e.b

                    // decode base64 image for captcha
                    val imageBytes = Base64.getDecoder().decode(body.e.a)
                    // decodeByteArray returns null for bytes it cannot parse, and
                    // setImageBitmap(null) then leaves the image view empty.
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    binding.imgCaptcha.setImageBitmap(bitmap)
                }
            }

            override fun onFailure(t: Throwable) {
            }
        }

        // Requests the first captcha as soon as the view is built; the result arrives later
        // through captchaListener.
        BrokerState.apiConfig!!.captcha(captchaListener)

        // The single identifier field is reconfigured for the selected radio. Phone allows digits
        // only, up to 11 characters. Username and email allow up to 100 characters of text, email
        // with the email keyboard variation.
        binding.radiogroupReset.setOnCheckedChangeListener { _, _ ->
            if (binding.radioResetPhone.isChecked) {
                binding.editRegisterPhone.hint = "شماره موبایل خود را وارد کنید"
                binding.editRegisterPhone.inputType = InputType.TYPE_CLASS_NUMBER
                binding.editRegisterPhone.filters = arrayOf(InputFilter.LengthFilter(11))
            } else if (binding.radioResetUsername.isChecked) {
                binding.editRegisterPhone.hint = "نام کاربری یا کد ملی خود را وارد کنید"
                binding.editRegisterPhone.inputType = InputType.TYPE_CLASS_TEXT
                binding.editRegisterPhone.filters = arrayOf(InputFilter.LengthFilter(100))
            } else if (binding.radioResetEmail.isChecked) {
                binding.editRegisterPhone.hint = "آدرس ایمیل خود را وارد کنید"
                binding.editRegisterPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.editRegisterPhone.filters = arrayOf(InputFilter.LengthFilter(100))
            }
        }

        binding.btnRefreshCaptcha.setOnClickListener(ClickHandler(captchaListener, 2))

        binding.btnRegisterPhone.setOnClickListener(FragmentClickListener(this, 0))

        // Code, password and confirm fields start hidden, and the stage callbacks reveal them in
        // turn.
        binding.relativeRegisterCodeHeader.visibility = View.GONE
        binding.editRegisterCode.visibility = View.GONE
        binding.txtRegisterPasswordHeader.visibility = View.GONE
        binding.editRegisterPassword.visibility = View.GONE
        binding.txtRegisterPasswordConfirmHeader.visibility = View.GONE
        binding.editRegisterPasswordConfirm.visibility = View.GONE
        binding.relativeAttentionPassword.visibility = View.GONE

        Helpers.applyFontToViewGroup(root)

        return root
    }

    /**
     * Clearing _binding makes late network callbacks skip their view updates. Cancelling the timer
     * stops ticks that would otherwise keep running for the remaining seconds.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        countdown?.cancel()
    }

    companion object {
        @JvmStatic
        fun refreshCaptcha(captchaListener: BrokerApi.CaptchaListener, view: View) {
            BrokerState.apiConfig!!.captcha(captchaListener)
        }

        @JvmStatic
        fun onSubmitClick(fragment: BrokerForgetPasswordFragment, view: View) {
            val root = fragment.binding.root

            // hide soft keyboard if still open
            Helpers.hideKeyboard(fragment.requireActivity(), root)

            // Read in every stage. After stage one succeeds this field stays disabled, so stage
            // two sends the same identifier that requested the code.
            val phone = fragment.binding.editRegisterPhone.text.toString()

            if (!fragment.codeReceived && !fragment.codeVerified) {
                val captcha = fragment.binding.editLoginCaptcha.text.toString()

                if (phone.isEmpty()) {
                    SnackbarHelper.showErrorLong(root, "شماره یا کد ملی یا ایمیل را وارد نکرده اید!")
                } else if (captcha.isEmpty()) {
                    SnackbarHelper.showErrorLong(root, "کد امنیتی را وارد نکرده اید!")
                } else {
                    fragment.forgetPasswordRequest(phone, captcha)
                }
            } else if (fragment.codeReceived && !fragment.codeVerified) {
                val code = fragment.binding.editRegisterCode.text.trim().toString().toIntOrNull() ?: return

                fragment.forgetPasswordVerify(phone, code, fragment.token)
            } else if (fragment.codeReceived && fragment.codeVerified) {
                val password = fragment.binding.editRegisterPassword.text.toString()
                val passwordConfirm = fragment.binding.editRegisterPasswordConfirm.text.toString()

                fragment.resetPassword(password, passwordConfirm, fragment.ukid)
            }
        }
    }

    /**
     * Locks the identifier, captcha and radio controls while the request is in flight, so the
     * values sent cannot change underneath it. On error or failure all of them are unlocked, a new
     * captcha is requested and the captcha field is cleared, so the next try needs the new code.
     * On success only the submit button is re-enabled, and those controls stay locked for the rest
     * of the flow.
     */
    private fun forgetPasswordRequest(phone: String, captcha: String) {
        binding.btnRegisterPhone.isEnabled = false
        binding.editRegisterPhone.isEnabled = false
        binding.editLoginCaptcha.isEnabled = false
        binding.btnRefreshCaptcha.isEnabled = false
        binding.radiogroupReset.isEnabled = false
        binding.radioResetPhone.isEnabled = false
        binding.radioResetUsername.isEnabled = false
        binding.radioResetEmail.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        val callback = object : BrokerApi.PasswordRequestListener {
            // Shows the server's msg when present, otherwise a generic message, then restores the
            // stage-one controls.
            override fun onError(code: String?, msg: String?) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, msg
                        ?: "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.btnRegisterPhone.isEnabled = true
                    binding.editRegisterPhone.isEnabled = true
                    binding.editLoginCaptcha.isEnabled = true
                    binding.btnRefreshCaptcha.isEnabled = true
                    binding.radiogroupReset.isEnabled = true
                    binding.radioResetPhone.isEnabled = true
                    binding.radioResetUsername.isEnabled = true
                    binding.radioResetEmail.isEnabled = true
                    binding.progressPhone.visibility = View.GONE
                    binding.btnRefreshCaptcha.performClick()  // force load new captcha
                    binding.editLoginCaptcha.text.clear()
                }
            }

            override fun onSuccess(body: PasswordResetStep1Response?) {
                if (!isDetached && _binding != null) {
                    // Setting the flag moves the next onSubmitClick to stage two.
                    codeReceived = true

                    // Converted with toInt and used below as the countdown length in seconds.
                    val responseTimeout = body?.e?.b?.toInt()

                    token = body?.e?.a!!

                    // Both prefixes are removed wherever they occur, so "SMSSent_abc" becomes
                    // "abc"; a token with neither prefix is kept as is.
                    token = token.replace("SMSSent_", "")
                    token = token.replace("EmailSent_", "")

                    startCountdown(responseTimeout!!)

                    binding.btnRegisterPhone.isEnabled = true
                    binding.btnRegisterPhone.text = "ارسال"
                    binding.relativeRegisterCodeHeader.visibility = View.VISIBLE
                    binding.editRegisterCode.visibility = View.VISIBLE
                    binding.progressPhone.visibility = View.GONE
                }
            }

            override fun onFailure(t: Throwable) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.btnRegisterPhone.isEnabled = true
                    binding.editRegisterPhone.isEnabled = true
                    binding.editLoginCaptcha.isEnabled = true
                    binding.btnRefreshCaptcha.isEnabled = true
                    binding.radiogroupReset.isEnabled = true
                    binding.radioResetPhone.isEnabled = true
                    binding.radioResetUsername.isEnabled = true
                    binding.radioResetEmail.isEnabled = true
                    binding.progressPhone.visibility = View.GONE
                    binding.btnRefreshCaptcha.performClick()  // force load new captcha
                    binding.editLoginCaptcha.text.clear()
                }
            }
        }

        // The typed text goes into the first, second or third constructor argument according to
        // the checked radio, and the other two are null. With no radio checked, only the captcha
        // is sent.
        val body: PasswordResetStep1Request

        if (binding.radioResetPhone.isChecked) {
            body = PasswordResetStep1Request(
                null,
                phone,
                null,
                captcha)
        } else if (binding.radioResetUsername.isChecked) {
            body = PasswordResetStep1Request(
                phone,
                null,
                null,
                captcha)
        } else if (binding.radioResetEmail.isChecked) {
            body = PasswordResetStep1Request(
                null,
                null,
                phone,
                captcha)
        } else {
            body = PasswordResetStep1Request(
                null,
                null,
                null,
                captcha)
        }

        BrokerState.apiConfig!!.passwordRequest(body, callback)
    }

    /**
     * Only the code field is locked during the request, and on error or failure it is unlocked so
     * the user can retype. On success the countdown is stopped and its label hidden, and the
     * password fields are shown.
     */
    private fun forgetPasswordVerify(phone: String, code: Int, token: String) {
        binding.editRegisterCode.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        val callback = object : BrokerApi.PasswordVerifyListener {
            override fun onError(code: String?, msg: String?) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, msg
                        ?: "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.progressPhone.visibility = View.GONE
                    binding.editRegisterCode.isEnabled = true
                }
            }

            override fun onSuccess(body: PasswordResetStep2Response?) {
                if (!isDetached && _binding != null) {
                    // Setting the flag moves the next onSubmitClick to stage three.
                    codeVerified = true

                    ukid = body?.e?.a!!

                    binding.btnRegisterPhone.isEnabled = true
                    binding.btnRegisterPhone.text = "تغییر رمز عبور"
                    binding.progressPhone.visibility = View.GONE
                    binding.txtRegisterCodeCountdown.visibility = View.GONE

                    binding.txtRegisterPasswordHeader.visibility = View.VISIBLE
                    binding.editRegisterPassword.visibility = View.VISIBLE
                    binding.txtRegisterPasswordConfirmHeader.visibility = View.VISIBLE
                    binding.editRegisterPasswordConfirm.visibility = View.VISIBLE
                    binding.relativeAttentionPassword.visibility = View.VISIBLE

                    countdown?.cancel()
                }
            }

            override fun onFailure(t: Throwable) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.progressPhone.visibility = View.GONE
                    binding.editRegisterCode.isEnabled = true
                }
            }
        }

        // Same slot rule as stage one, so the identifier lands in the same argument position it
        // used when the code was requested, alongside the code and token.
        val body: PasswordResetStep2Request

        if (binding.radioResetPhone.isChecked) {
            body = PasswordResetStep2Request(
                null,
                phone,
                null,
                code,
                token)
        } else if (binding.radioResetUsername.isChecked) {
            body = PasswordResetStep2Request(
                phone,
                null,
                null,
                code,
                token)
        } else if (binding.radioResetEmail.isChecked) {
            body = PasswordResetStep2Request(
                null,
                null,
                phone,
                code,
                token)
        } else {
            body = PasswordResetStep2Request(
                null,
                null,
                null,
                code,
                token)
        }

        BrokerState.apiConfig!!.passwordVerify(body, callback)
    }

    /**
     * Locks both password fields during the request. A response counts as success only when
     * body.e.a is exactly true; the fragment then shows a message and pops itself off the
     * navigation back stack. Any other response, including a null body, shows body.a or a default
     * message and unlocks the fields for another try.
     */
    private fun resetPassword(password: String, passwordConfirm: String, ukid: String) {
        binding.editRegisterPassword.isEnabled = false
        binding.editRegisterPasswordConfirm.isEnabled = false
        binding.progressPhone.visibility = View.VISIBLE

        val callback = object: BrokerApi.PasswordResetListener {
            override fun onError(code: String?, msg: String?) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, msg
                        ?: "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.progressPhone.visibility = View.GONE
                    binding.editRegisterPassword.isEnabled = true
                    binding.editRegisterPasswordConfirm.isEnabled = true
                }
            }

            override fun onSuccess(body: PasswordResetStep3Response?) {
                if (!isDetached && _binding != null) {
                    if (body?.e?.a == true) {
                        val root = binding.root

                        SnackbarHelper.showSuccess(root, "بازیابی رمز عبور با موفقیت انجام شد")

                        findNavController().popBackStack()
                    } else {
                        val root = binding.root

                        SnackbarHelper.showErrorLong(root, body?.a ?:
                            "کلمه عبور جدید مطابق قوانین معتبر نمی باشد!")

                        binding.progressPhone.visibility = View.GONE
                        binding.editRegisterPassword.isEnabled = true
                        binding.editRegisterPasswordConfirm.isEnabled = true
                    }
                }
            }

            override fun onFailure(t: Throwable) {
                if (!isDetached && _binding != null) {
                    val root = binding.root

                    SnackbarHelper.showErrorLong(root, "مشکلی در بازیابی رمز عبور به وجود آمد!")

                    binding.progressPhone.visibility = View.GONE
                    binding.editRegisterPassword.isEnabled = true
                    binding.editRegisterPasswordConfirm.isEnabled = true
                }
            }
        }

        val body = PasswordResetStep3Request(ukid, password, passwordConfirm)

        BrokerState.apiConfig!!.passwordReset(body, callback)
    }

    /**
     * time is in seconds: 60 gives a 60000 ms timer ticking every 1000 ms. onTick shows
     * millisUntilFinished / 1000, so a tick at 59400 ms reads 59.
     */
    private fun startCountdown(time: Int) {
        countdown = object : CountDownTimer(time * 1000L, 1000) {
            // When time runs out, the label becomes a blue re-request prompt and is made clickable
            // through FragmentClickListener.
            override fun onFinish() {
                if (!isDetached && _binding != null) {
                    binding.txtRegisterCodeCountdown.text = "دریافت مجدد کد"
                    binding.txtRegisterCodeCountdown.setTextColor(ContextCompat.getColor(context!!, R.color.newUILabelBlue))

                    binding.txtRegisterCodeCountdown.setOnClickListener(
                        FragmentClickListener(
                            this@BrokerForgetPasswordFragment,
                            1
                        )
                    )
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!isDetached && _binding != null) {
                    binding.txtRegisterCodeCountdown.text =
                        (millisUntilFinished / 1000).toString() + " ثانیه"
                }
            }
        }.start()
    }

    /**
     * Sets the flag checked by the captcha listener before the base class completes detaching.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Shows the bottom navigation again when this screen pauses. The as? cast makes this a no-op
     * under any other activity.
     */
    override fun onPause() {
        (activity as? MainBrokerActivity)?.showBottomNav()

        super.onPause()
    }

    /**
     * Hides the activity's bottom navigation while this screen is resumed, which onPause reverses.
     */
    override fun onResume() {
        (activity as? MainBrokerActivity)?.hideBottomNav()

        super.onResume()
    }
}
