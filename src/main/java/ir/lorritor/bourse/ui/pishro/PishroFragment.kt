/*
 * Collects a name and a national code, validates them, and registers them for the current user
 * through PishroApi. The send button's listener is a ClickDispatcher6 built with this fragment and
 * 15. The companion's onViewClicked runs the checks in order: name length, name script, blank
 * code, then check digit. Only when all of them pass does it call register. register shows the
 * loading overlay and enqueues the call; on success it opens the "url" argument in a custom tab
 * and pops this screen, while detached and the nulled binding keep late callbacks away from a
 * destroyed view.
 */
package ir.lorritor.bourse.ui.pishro

import ir.tapsell.plus.ClickDispatcher6
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentPishroBinding
import ir.tapsell.plus.PishroApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PishroFragment : Fragment() {
	private var _binding: FragmentPishroBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, so the async callbacks test
	 * _binding before using it.
	 */
	private val binding get() = _binding!!
	/**
	 * Set in onDetach and never reset, so any callback that arrives after the fragment leaves its
	 * activity is dropped.
	 */
	private var detached = false

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		_binding = FragmentPishroBinding.inflate(inflater, container, false)
		val root = binding.root
		binding.btnSend.setOnClickListener(ClickDispatcher6(this, 15))
		// Half transparency lets the form stay visible under the loading overlay.
		binding.loading.root.alpha = 0.5f
		Helpers.applyFontToViewGroup(root as ViewGroup, false)
		Helpers.applyLightFontToView(binding.txtNameHeader, false)
		Helpers.applyLightFontToView(binding.txtNationalCodeHeader, false)
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the view hierarchy; from here on binding throws.
		_binding = null
	}

	override fun onDetach() {
		detached = true
		super.onDetach()
	}

	override fun onStop() {
		Helpers.hideKeyboard(activity, binding.root)
		super.onStop()
	}

	// Validates the check digit of a 10-digit national code; a code made of one repeated digit is invalid
	private fun checkNationalCode(id: String): Boolean {
		if (id.length != 10) return false
		val chArray = id.toCharArray()
		// Only the first position that differs from digit 0 matters, because the weighted check
		// runs there and returns at once. A code of ten equal digits never enters this branch and
		// falls through to false.
		for (i in id.indices) {
			if (chArray[0].digitToInt() != chArray[i].digitToInt()) {
				var sum = 0
				for (j in 0 until id.length - 1) {
					// Digits 0 to 8 get weights 10 down to 2. For "1234567891" the sum is 210, and
					// 210 % 11 = 1; a remainder below 2 must equal the last digit, so this code
					// passes and "1234567890" fails.
					sum += chArray[j].digitToInt() * (10 - j)
				}
				val checkDigit = chArray[9].digitToInt()
				val remainder = sum % 11
				return if (remainder < 2) {
					remainder == checkDigit
				} else {
					11 - remainder == checkDigit
				}
			}
		}
		return false
	}

	private fun register(name: String, nationalCode: String) {
		binding.loading.root.visibility = View.VISIBLE
		val service = RetrofitClient.createService(
				PishroApi::class.java
		)
		val call = service.register(
				AppState.currentUser!!.id,
				name,
				nationalCode
		)
		call.enqueue(object : Callback<PishroApi.RegisterResult> {
			override fun onResponse(
					call: Call<PishroApi.RegisterResult>,
					response: Response<PishroApi.RegisterResult>
			) {
				// The response can arrive after the user has left the screen, so nothing is
				// touched once the fragment is detached or its view is gone.
				if (detached || _binding == null) return
				val result = response.body()
				// A missing body and a body whose isRegistered is false are handled the same way.
				if (result == null || !result.isRegistered()) {
					SnackbarHelper.showErrorLong(
							binding.root,
							"مشکلی در ثبت نام به وجود آمد!"
					)
				} else {
					// The page to open comes from the fragment arguments, and a missing "url" key
					// gives an empty string.
					val url = requireArguments().getString("url", "")
					Helpers.openInCustomTab(requireContext(), url!!)
					Helpers.logEvent("Pishro Register")
					findNavController().popBackStack()
				}
				binding.loading.root.visibility = View.GONE
			}

			override fun onFailure(call: Call<PishroApi.RegisterResult>, t: Throwable) {
				if (detached || _binding == null) return
				binding.loading.root.visibility = View.GONE
				SnackbarHelper.showErrorLong(
						binding.root,
						"مشکلی در ثبت نام به وجود آمد!"
				)
			}
		})
	}

    companion object {
        // The send button (ClickDispatcher6 kind 15).
        @JvmStatic
        fun onViewClicked(fragment: PishroFragment, view: View) {
            Helpers.hideKeyboard(fragment.activity, fragment.binding.root)
            val name = fragment.binding.editName.text.toString()
            val nationalCode = fragment.binding.editNationalCode.text.toString()
            // Names shorter than five characters are rejected before the script test.
            if (name.length < 5) {
            	SnackbarHelper.showErrorLong(
            			fragment.binding.root,
            			"نام خود را وارد نکرده اید!"
            	)
            	return
            }
            // The name may only hold Persian letters and spaces, without Persian digits
            if (Regex("^[\\u0600-\\u06FF\\s]+\$").matches(name) && !Regex(".*[\u06f0-\u06f9].*").matches(name)) {
            	if (nationalCode.isBlank()) {
            		SnackbarHelper.showErrorLong(
            				fragment.binding.root,
            				"کد ملی خود را وارد نکرده اید!"
            		)
            		return
            	}
            	if (!fragment.checkNationalCode(nationalCode)) {
            		SnackbarHelper.showErrorLong(
            				fragment.binding.root,
            				"کد ملی نادرست است!"
            		)
            		return
            	}
            	fragment.register(name, nationalCode)
            	return
            }
            // Reached only when the name fails the script test.
            SnackbarHelper.showErrorLong(
            		fragment.binding.root,
            		"در نام فقط حروف فارسی می توانید وارد کنید!"
            )
        }
    }
}
