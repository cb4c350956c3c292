/*
 * Signs a user in with a phone number and password. The button checks both fields locally, then
 * login locks the form, shows a spinner and posts the credentials through Retrofit. A failed or
 * empty response unlocks the form and shows the server's error or a generic one. On success the
 * token is stored, the user profile is fetched into AppConfig.userInfo and the fragment pops
 * itself off the back stack.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentGoldLoginBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.tapsell.plus.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldLoginFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; binding throws outside that window, so
     * the async callbacks check _binding first.
     */
    private var _binding: FragmentGoldLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only in onDetach, and read by the profile callbacks so they skip navigation once the
     * fragment has left its activity.
     */
    private var detached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGoldLoginBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        // Both links pop this fragment first, so the register screen replaces it instead of
        // stacking above it.
        binding.txtForgetPassword.setOnClickListener {
            findNavController().popBackStack()
            val bundle = Bundle()
            bundle.putBoolean("forget_password", true)
            findNavController().navigate(R.id.navigation_register, bundle)
        }

        binding.txtNotRegistered.setOnClickListener {
            findNavController().popBackStack()
            findNavController().navigate(R.id.navigation_register)
        }

        binding.btnLogin.setOnClickListener {
            Helpers.hideKeyboard(requireActivity(), binding.root)
            val phone = binding.editLoginPhone.text
            val password = binding.editLoginPassword.text

            // The phone must be exactly 11 digits, so a 10-digit entry is rejected with no request
            // sent; a password of 5 characters fails the next check.
            if (phone.length != 11 || !TextUtils.isDigitsOnly(phone)) {
                SnackbarHelper.messenger.showErrorLong(binding.root, "شماره وارد شده صحیح نیست!")
            } else if (password.length < 6) {
                SnackbarHelper.messenger.showErrorLong(binding.root, "رمز عبور باید حداقل 6 کاراکتر باشد!")
            } else {
                login(phone.toString(), password.toString())
            }
        }

        Helpers.applyFontToViewGroup(root as ViewGroup)

        return root
    }

    private fun login(phone: String, password: String) {
        // The inputs stay disabled until a response or failure arrives, so repeated taps cannot
        // send duplicate requests.
        binding.btnLogin.isEnabled = false
        binding.editLoginPhone.isEnabled = false
        binding.editLoginPassword.isEnabled = false

        binding.progressLogin.visibility = View.VISIBLE

        val body = ApiService.LoginUserBody(phone, password)
        val service = RetrofitClient.factory.create2(ApiService::class.java)
        service.login(body).enqueue(object : Callback<ApiService.LoginResult> {
            override fun onResponse(call: Call<ApiService.LoginResult>, response: Response<ApiService.LoginResult>) {
                // The response can arrive after the view is destroyed; returning early avoids
                // reading the null binding.
                if (isDetached || _binding == null) return
                val callResult = response.body()
                if (!response.isSuccessful || callResult == null) {
                    // If nothing usable is parsed from the error body, the generic message is
                    // shown instead.
                    val errorMessage = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                    if (!errorMessage.isNullOrBlank()) {
                        SnackbarHelper.messenger.showErrorLong(binding.root, errorMessage)
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ورود به وجود آمد!")
                    }
                    binding.btnLogin.isEnabled = true
                    binding.editLoginPhone.isEnabled = true
                    binding.editLoginPassword.isEnabled = true

                }
                else {
                    // Only a non-empty token replaces the stored one
                    if (callResult.token.isNotEmpty()) {
                        TokenStore.accessor.setToken(callResult.token)
                    }

                    SnackbarHelper.messenger.showSuccess(binding.root, "ورود با موفقیت انجام شد")

                    // Navigation back waits for the profile request and happens on error too; the
                    // profile is saved even if the fragment detached meanwhile.
                    ChartRequests.fetchUser(object : ChartRequests.UserListener {
                        override fun onError() {
                            if (detached || _binding == null) return
                            findNavController().popBackStack()
                        }

                        override fun onUser(user: ApiService.UserInfoResult) {
                            AppConfig.userInfo = user
                            if (detached || _binding == null) return
                            findNavController().popBackStack()
                        }
                    })

                    Helpers.logEvent("Gold Login")


                }
                // Runs after both branches, so the spinner hides whether login failed or
                // succeeded.
                binding.progressLogin.visibility = View.GONE
            }

            override fun onFailure(call: Call<ApiService.LoginResult>, t: Throwable) {
                if (isDetached || _binding == null) return
                // A network or conversion failure restores the form so the user can retry.
                binding.btnLogin.isEnabled = true
                binding.editLoginPhone.isEnabled = true
                binding.editLoginPassword.isEnabled = true

                binding.progressLogin.visibility = View.GONE

                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ورود به وجود آمد!")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callbacks' null checks depend on this reset.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }
}
