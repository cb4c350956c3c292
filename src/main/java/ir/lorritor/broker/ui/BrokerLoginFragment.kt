/*
 * Runs the broker login screen. It shows a captcha, sends the username, password and captcha
 * answer through BrokerState.apiConfig, and handles the reply. One captcha listener built in
 * onCreateView serves both the first fetch and the refresh button. On success, the login listener
 * saves the session and leaves the screen. On error or failure it unlocks the form, asks for a new
 * captcha and clears the answer. Every callback returns early once the view binding is gone.
 */
package ir.lorritor.broker.ui

import ir.tapsell.plus.ClickHandler
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.FragmentBrokerLoginBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.broker.MainBrokerActivity
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.BrokerPrefs
import ir.lorritor.broker.Events
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerLoginRequest
import ir.tapsell.plus.BrokerLoginResponse
import ir.tapsell.plus.BrokerCaptchaResponse

class BrokerLoginFragment : Fragment() {

    private var _binding: FragmentBrokerLoginBinding? = null
    /**
     * Set only in onDetach. The captcha callback checks this flag, while the login callbacks check
     * the Fragment's own isDetached.
     */
    private var detached: Boolean = false

    /**
     * _binding is non-null only from onCreateView until onDestroyView, and reading it outside that
     * window throws. That is why each callback checks _binding first.
     */
    private val binding get() = _binding!!

    private fun login(username: String, pw: String, captchaResult: String){

        val listener = object : BrokerApi.LoginListener {
            override fun onSuccess(body: BrokerLoginResponse) {
                if (isDetached || _binding == null) return

                // The cookie from sessionCookie(), if there is one, is saved before the user id is stored and
                // the streamer starts.
                BrokerState.apiConfig!!.sessionCookie()?.also {
                    BrokerPrefs.saveCookie(it.name, it.value, it.domain)
                }
                BrokerPrefs.saveUserId(body.e.e)
                (activity as? MainBrokerActivity)?.initStreamer(true)
                Events.Tracker.track(Events.EventType.LOGIN)
                SnackbarHelper.showSuccess(binding.root, "ورود با موفقیت انجام شد")
                findNavController().popBackStack()
            }

            override fun onError(code: String?, msg: String?) {
                if (isDetached || _binding == null) return

                // A null msg falls back to the same generic text that onFailure always shows.
                SnackbarHelper.showErrorLong(binding.root, msg ?: "مشکلی در ورود به وجود آمد!")
                binding.btnLogin.isEnabled = true
                binding.editLoginUsername.isEnabled = true
                binding.editLoginPassword.isEnabled = true
                binding.editLoginCaptcha.isEnabled = true
                binding.progressLogin.visibility = View.GONE
                // Fires the listener set on btnRefreshCaptcha in onCreateView, so every failed
                // attempt requests a new captcha before the old answer is cleared.
                binding.btnRefreshCaptcha.performClick()
                binding.editLoginCaptcha.text.clear()

            }

            override fun onFailure(t: Throwable) {
                if (isDetached || _binding == null) return

                SnackbarHelper.showErrorLong(binding.root, "مشکلی در ورود به وجود آمد!")
                binding.btnLogin.isEnabled = true
                binding.editLoginUsername.isEnabled = true
                binding.editLoginPassword.isEnabled = true
                binding.editLoginCaptcha.isEnabled = true
                binding.progressLogin.visibility = View.GONE
                binding.btnRefreshCaptcha.performClick()
                binding.editLoginCaptcha.text.clear()
            }
        }
        // Locking the inputs keeps a second login from being sent while one is pending. Both error
        // paths unlock them, and success leaves them locked and pops the back stack.
        binding.btnLogin.isEnabled = false
        binding.editLoginUsername.isEnabled = false
        binding.editLoginPassword.isEnabled = false
        binding.editLoginCaptcha.isEnabled = false
        binding.progressLogin.visibility = View.VISIBLE

        // Throws NullPointerException if BrokerState.apiConfig is unset, as does each other
        // apiConfig!! in this class.
        BrokerState.apiConfig!!.login(BrokerLoginRequest(username, pw, captchaResult), listener)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrokerLoginBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val captchaCallback = object : BrokerApi.CaptchaListener {
            override fun onSuccess(body: BrokerCaptchaResponse) {
                if (detached || _binding == null) return

                // captchaKey is set from the same response as the image, so it matches the captcha
                // currently shown.
                BrokerState.apiConfig!!.captchaKey = body.e.b
                // The image arrives as Base64 text. decodeByteArray returns null for bytes that
                // are not an image, and setImageBitmap(null) then leaves imgCaptcha empty.
                val bytes = java.util.Base64.getDecoder().decode(body.e.a)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                binding.imgCaptcha.setImageBitmap(bitmap)
            }

            // Captcha errors and failures are ignored, so any earlier image and captchaKey stay as
            // they were.
            override fun onError(code: String?, msg: String?) { }

            override fun onFailure(t: Throwable) { }
        }

        // The first captcha request goes out as soon as the view is built. Its reply can come
        // after the view is destroyed, which the _binding check in onSuccess covers.
        BrokerState.apiConfig!!.captcha(captchaCallback)

        binding.txtForgetPassword.setOnClickListener {
            findNavController().navigate(R.id.navigation_broker_forget_password)
        }

        binding.txtNotRegistered.setOnClickListener {
            Helpers.openInCustomTab(requireContext(), "https://reg.pishrobroker.ir/Common/Account/Login?id=YOUR_REFERRAL_ID")
            Events.Tracker.track(Events.EventType.REGISTER)
        }

        binding.btnRefreshCaptcha.setOnClickListener(ClickHandler(captchaCallback, 3))

        binding.btnLogin.setOnClickListener {
            Helpers.hideKeyboard(requireActivity(), binding.root)
            val username = binding.editLoginUsername.text.toString()
            val pw = binding.editLoginPassword.text.toString()
            val captchaResult = binding.editLoginCaptcha.text.toString()

            // The checks stop at the first empty field, so only one message shows at a time. The
            // text comes from toString(), so it is never null and isNullOrEmpty only tests for
            // empty.
            if(username.isNullOrEmpty()) {
                SnackbarHelper.showErrorLong(binding.root, "نام کاربری را وارد نکرده اید!")
                return@setOnClickListener
            }

            if(pw.isNullOrEmpty()) {
                SnackbarHelper.showErrorLong(binding.root, "رمز عبور را وارد نکرده اید!")
                return@setOnClickListener
            }

            if(captchaResult.isNullOrEmpty()) {
                SnackbarHelper.showErrorLong(binding.root, "کد امنیتی را وارد نکرده اید!")
                return@setOnClickListener
            }

            login(username, pw, captchaResult)
        }
        Helpers.applyFontToViewGroup(binding.root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onPause() {
        (activity as? MainBrokerActivity)?.showBottomNav()
        super.onPause()
    }

    override fun onResume() {
        (activity as? MainBrokerActivity)?.hideBottomNav()
        super.onResume()
    }

    companion object {
        // The captcha refresh (also run by ClickHandler 3): the same listener gets the new image.
        @JvmStatic
        fun refreshCaptcha(captchaListener: BrokerApi.CaptchaListener, view: View) {
            // captchaListener receives the reply exactly as the initial fetch in onCreateView
            // does.
            BrokerState.apiConfig!!.captcha(captchaListener)
        }
    }
}
