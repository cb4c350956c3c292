/*
 * Collects a national code from the user, checks it locally against its check digit, and sends it
 * to the score service through Retrofit. The send handler hides the keyboard and rejects a blank
 * or invalid code with a snackbar. Otherwise it calls register, which shows a loading overlay and
 * enqueues the request. Callbacks touch the view only while the fragment is still attached and its
 * binding exists, because onDestroyView clears _binding and onDetach sets detached. On success
 * this form is popped and the score screen is opened in its place.
 */
package ir.lorritor.bourse.ui.pishro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.PishroScoreApi
import ir.lorritor.bourse.databinding.FragmentPishroScoreNewBinding
import ir.tapsell.plus.PishroScoreClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PishroScoreNewFragment : Fragment() {
    private var _binding: FragmentPishroScoreNewBinding? = null
    /**
     * Set once in onDetach and never reset; the asynchronous callbacks check it so they skip UI
     * work after the fragment has left its activity.
     */
    private var detached: Boolean = false

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Returns true only for a ten-character code whose digits are not all the same and whose last
     * digit matches the check value computed from the first nine.
     */
    private fun checkNationalCode(nationalCode: String): Boolean {
        var correctNationalCode = false
        if ((nationalCode.length == 10)) {
            val len = nationalCode.length
            var sumofNationalCode = 0
            var isEqualNumber = false
            // Stays true only if every digit equals the first one, so a code like 1111111111 is
            // rejected even when its checksum fits.
            for (i in 0 until len) {
                if (nationalCode[0].digitToInt() == nationalCode[i].digitToInt())
                    isEqualNumber = true
                else {
                    isEqualNumber = false
                    break
                }
            }

            if (!isEqualNumber) {
                // Weights run from 10 down to 2 over the first nine digits; for 0012345678 the sum
                // is 0*10+0*9+1*8+2*7+3*6+4*5+5*4+6*3+7*2 = 112.
                for (i in 0 until len - 1) {
                    sumofNationalCode += (10 - i) * nationalCode[i].digitToInt()
                }
                val modValue = sumofNationalCode % 11
                val checkDigit = nationalCode[9].digitToInt()

                // A remainder below 2 must equal the last digit, otherwise the last digit must be
                // 11 minus the remainder; 112 % 11 = 2 requires 9, so 0012345679 passes and
                // 0012345678 fails.
                if ((modValue < 2) && (checkDigit == modValue))
                    correctNationalCode = true
                else if ((modValue >= 2) && (checkDigit == 11 - modValue))
                    correctNationalCode = true
            }
        }

        return correctNationalCode
    }

    private fun register(name: String, code: String) {
        // The overlay stays visible until one of the callbacks below hides it.
        binding.loading.root.visibility = View.VISIBLE
        RetrofitClient
            .factory
            .createService(PishroScoreApi::class.java)
            .setCodeMelli(code)
            .enqueue(object :
                Callback<PishroScoreApi.PishroSetCodeMelliResult> {
                override fun onResponse(
                    call: Call<PishroScoreApi.PishroSetCodeMelliResult>,
                    response: Response<PishroScoreApi.PishroSetCodeMelliResult>
                ) {
                    // The response can arrive after the user has left this screen; both checks
                    // guard every binding and navigation call below.
                    if (!detached && _binding != null) {
                        val result = response.body()
                        if (result != null && result.result) {
                            SnackbarHelper.messenger.showSuccess(
                                binding.root,
                                "کد ملی با موفقیت ثبت شد"
                            )
                            // Popping first takes this form off the back stack, so going back from
                            // the score screen does not return here.
                            findNavController().popBackStack()
                            findNavController().navigate(R.id.navigation_pishro_score)
                        } else {
                            // A null body, or a false result with a null or blank message, gets
                            // the generic error text.
                            if (result == null || result.message.isNullOrBlank())
                                SnackbarHelper.messenger.showErrorLong(
                                    binding.root,
                                    "مشکلی در ثبت کد ملی به وجود آمد!"
                                )
                            else {
                                // Messages that span several lines go to a toast; single-line ones
                                // go to a short snackbar.
                                if (result.message!!.contains("\n")) {
                                    Helpers.showToast(requireContext(), result.message!!)
                                } else
                                    SnackbarHelper.messenger.showErrorShort(binding.root, result.message!!)
                            }
                        }
                        binding.loading.root.visibility = View.GONE
                    }
                }

                override fun onFailure(
                    call: Call<PishroScoreApi.PishroSetCodeMelliResult>,
                    t: Throwable
                ) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        SnackbarHelper.messenger.showErrorLong(binding.root,
                            "مشکلی در ثبت کد ملی به وجود آمد!")
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPishroScoreNewBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root

        // Each clickable view gets its own listener, built with this fragment and a distinct
        // index.
        binding.txtHelp.setOnClickListener(PishroScoreClickListener(this, 0))
        binding.txtRegister.setOnClickListener(PishroScoreClickListener(this, 1))
        binding.btnSend.setOnClickListener(PishroScoreClickListener(this, 2))
        // Half transparency keeps the form visible behind the overlay while a request runs.
        binding.loading.root.alpha = 0.5f

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        Helpers.applyLightFontToView(binding.txtNameHeader, false)
        Helpers.applyLightFontToView(binding.txtNationalCodeHeader, false)


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * JvmStatic exposes these handlers as static methods that take the fragment and the
         * clicked view.
         */
        @JvmStatic
        fun onHelpClick(
            f: PishroScoreNewFragment,
            v: View
        ) {
            // The current user's id is inserted into the query; with no current user, the template
            // writes the text null.
            Helpers.openInCustomTab(f.requireContext(),
                "https://app.example/broker/plan/?id=${AppState.currentUser?.id}")
        }

        @JvmStatic
        fun onRegisterClick(
            f: PishroScoreNewFragment,
            v: View
        ) {
            Helpers.openInCustomTab(f.requireContext(), "https://broker.example/Common/Account/Login?id=REFERRAL_ID")
        }

        @JvmStatic
        fun onSendClick(
            f: PishroScoreNewFragment,
            v: View
        ) {
            // Runs before validation, so the keyboard is hidden on every path, including the early
            // returns below.
            Helpers.hideKeyboard(f.activity, f.binding.root);
            val name = f.binding.editName.text.toString();
            val code = f.binding.editNationalCode.text.toString();

            if (code.isBlank()) {
                SnackbarHelper.messenger.showErrorLong(f.binding.root, "کد ملی خود را وارد نکرده اید!")
                return
            }

            if (!f.checkNationalCode(code)) {
                SnackbarHelper.messenger.showErrorLong(f.binding.root, "کد ملی نادرست است!")
                return
            }

            f.register(name, code)
        }
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Hides the keyboard whenever the fragment stops, for example when a custom tab opens or
     * navigation leaves this screen.
     */
    override fun onStop() {
        val activity = activity
        Helpers.hideKeyboard(activity, binding.root)

        super.onStop()
    }
}
