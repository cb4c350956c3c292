/*
 * Shows and submits the user's identity details for gold trading: on view creation it fetches any
 * existing record, and if one comes back it fills the form read-only with a pending, approved or
 * rejected banner. Otherwise the user types names and a national code and picks a birth date. The
 * date picker callback stores the chosen epoch in birthDateEpoch. The save click checks the fields
 * in order and, only when every check passes, posts them as JSON. Every network callback checks
 * the detached flag and the nullable binding first, because a response can arrive after the view
 * or the fragment is gone.
 */
package ir.lorritor.gold.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentGoldAuthenticationBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.OrderApi.GeneralResult
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.ApiService.UserAuthenticationResult
import ir.tapsell.plus.EventListener2
import ir.tapsell.plus.PickerDate
import ir.tapsell.plus.toSimpleInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import ir.tapsell.plus.GoldAuthenticationClickListener

class GoldAuthenticationFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Callbacks test this
     * field rather than binding, because the binding getter throws once this is null.
     */
    private var _binding: FragmentGoldAuthenticationBinding? = null
    private val binding get() = _binding!!

    /**
     * Written by DatePickerCallback.onEvent and restored from saved instance state. The save
     * handler dereferences it with !! once the birth date text is non-blank.
     */
    private var birthDateEpoch: Long? = null
    /**
     * Set in onDetach and read by the load callbacks and showUserAuthentication so they skip all
     * UI work after detachment.
     */
    private var detached = false

    /**
     * Bridges the Persian date picker to this fragment. It writes both the visible text of the
     * given field and the epoch that the save handler sends, so the two stay in step only when the
     * date is chosen through the picker.
     */
    class DatePickerCallback(
        private val editText: EditText,
        private val fragment: GoldAuthenticationFragment,
    ) : EventListener2 {
        override fun onStart() {
        }

        override fun onEvent(persianPickerDate: PickerDate) {
            // The text is built from the raw year, month and day with no zero padding, so a date
            // such as year 1365, month 3, day 7 shows as 1365/3/7.
            editText.setText("${persianPickerDate.year}/${persianPickerDate.month}/${persianPickerDate.day}")
            // The picker timestamp is divided by 1000, so 1000000 becomes 1000. The loaded
            // dateOfBirth is multiplied by 1000 before it goes into Date, which takes
            // milliseconds, so both sides treat this value as seconds.
            val timeStamp: Long =
                persianPickerDate.timestamp / 1000
            fragment.birthDateEpoch = timeStamp
        }

    }

    /**
     * The result is ignored. The launcher is still registered here, at construction, because
     * registerForActivityResult must run before the fragment is created, and the upload components
     * receive it in onCreateView.
     */
    private val selectFileActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.resultCode
        }

    /**
     * On a successful crop this hands the cropped URI and its resolved file path to the national
     * card upload component. The !! throws if a successful result carries no content URI.
     */
    private val cropImageNationalCodeActivityResult =
        registerForActivityResult(
            CropImageContract()
        ) { result: CropImageView.CropResult ->
            if (result.isSuccessful == true) {
                val filePath: String? = result.getUriFilePath(requireContext())
                binding.componentUploadImageNationalCard.setFile(result.uriContent!!, filePath)
            }
        }

    /**
     * Same as the national card launcher, but writes into the selfie component, so each component
     * gets its crop result through its own launcher.
     */
    private val cropImageSelfieActivityResult =
        registerForActivityResult(
            CropImageContract()
        ) { result: CropImageView.CropResult ->
            if (result.isSuccessful == true) {
                val filePath: String? = result.getUriFilePath(requireContext())
                binding.componentUploadImageSelfie.setFile(result.uriContent!!, filePath)
            }
        }

    /**
     * Called only from onSaveClick after validation. The inputs are locked and the progress shown
     * before the request, so the same data cannot be sent twice while it is in flight.
     */
    private fun authenticateUser(
        firstName: String,
        lastName: String,
        nationalCode: String,
        birthDate: Long,
    ) {
        binding.btnSave.isEnabled = false
        binding.editFirstName.isEnabled = false
        binding.editLastName.isEnabled = false
        binding.editNationalCode.isEnabled = false
        binding.editBirthDate.isEnabled = false
        binding.progressSave.visibility = View.VISIBLE

        val userAuthenticationBody = ApiService.UserAuthenticationBody(
            firstName = firstName,
            lastName = lastName,
            nationalCode = nationalCode,
            dateOfBirth = birthDate
        )

        // Gson serialises the body object, and the resulting JSON text is wrapped as a request
        // body with the multipart/form-data media type.
        val userAuthenticationJson = Gson().toJson(userAuthenticationBody)

        val userAuthenticationRequestBody =
            userAuthenticationJson.toRequestBody("multipart/form-data".toMediaType())

        // The first argument of uploadAuthentication is passed as null, and only the JSON body is
        // sent.
        val call = RetrofitClient.factory.create2(ApiService::class.java)
            .uploadAuthentication(null, userAuthenticationRequestBody)

        call.enqueue(object : Callback<GeneralResult> {
            override fun onResponse(call: Call<GeneralResult>, response: Response<GeneralResult>) {
                if (!isDetached && _binding != null) {
                    val responseResult = response.body()
                    if (response.isSuccessful && responseResult != null) {
                        SnackbarHelper.showSuccess(
                            binding.root,
                            "ثبت اطلاعات با موفقیت انجام شد"
                        )
                        Helpers.logEvent("Gold User Authentication")
                        // On success the inputs stay disabled, because the screen is popped off
                        // the navigation stack.
                        findNavController().popBackStack()
                    } else {
                        // A server-supplied message from the error body is preferred. A null or
                        // blank parse result falls back to the generic failure text.
                        val errorMessage = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                        if (errorMessage != null && errorMessage.isNotBlank()) {
                            SnackbarHelper.showErrorLong(
                                binding.root,
                                errorMessage
                            )
                        } else {
                            SnackbarHelper.showErrorLong(
                                binding.root,
                                "مشکلی در ثبت اطلاعات به وجود آمد!"
                            )
                        }

                        // The form is unlocked only on the failure path, so the user can correct
                        // the data and retry.
                        binding.btnSave.isEnabled = true
                        binding.editFirstName.isEnabled = true
                        binding.editLastName.isEnabled = true
                        binding.editNationalCode.isEnabled = true
                        binding.editBirthDate.isEnabled = true
                    }
                    // Runs for both success and failure responses, so the progress indicator never
                    // stays visible after a response.
                    binding.progressSave.visibility = View.GONE
                }
            }

            // Network or conversion failures restore the same editable state as a rejected
            // response and show the generic error.
            override fun onFailure(call: Call<GeneralResult>, t: Throwable) {
                if (!isDetached && _binding != null) {
                    binding.btnSave.isEnabled = true
                    binding.editFirstName.isEnabled = true
                    binding.editLastName.isEnabled = true
                    binding.editNationalCode.isEnabled = true
                    binding.editBirthDate.isEnabled = true
                    binding.progressSave.visibility = View.GONE

                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "مشکلی در ثبت اطلاعات به وجود آمد!"
                    )
                }
            }
        })
    }

    /**
     * Returns true only for a 10-character code that is not one repeated character and whose last
     * value matches a weighted mod-11 check over the first nine. Any other length returns false at
     * once.
     */
    private fun checkNationalCode(nationalCode: String): Boolean {
        if (nationalCode.length == 10) {
            var temp = 0
            for (i in 0 until nationalCode.length) {
                // Every position equal to the first adds 11, and position 0 always matches itself.
                // Ten matches give 10 * 11 = 110, which is the only way to reach the rejected
                // total.
                if (nationalCode[0].toInt().toSimpleInt() ==
                    nationalCode[i].toInt().toSimpleInt()
                ) temp += nationalCode.length + 1
            }

            // if all digits of code are same
            if (temp == 110) return false

            var sum = 0
            // Weights run from 10 at position 0 down to 2 at position 8. With values 1 to 9 in
            // those positions the sum is 210, and 210 % 11 = 1.
            for (i in 0 until nationalCode.length - 1) {
                sum += (10 - i) * nationalCode[i].toInt().toSimpleInt()
            }

            val c = nationalCode[9].toInt().toSimpleInt()
            val r = sum % 11

            // A remainder below 2 must equal the check value itself, and any other remainder r
            // needs 11 - r. Continuing the example, r = 1, so a tenth value of 1 passes and 0
            // fails.
            return if (r < 2) r == c else 11 - r == c
        }
        return false
    }

    /**
     * Opens the Persian calendar limited to years from 1300 and starting at 1360/1/1. The
     * DatePickerCallback it registers writes both the field text and birthDateEpoch when a date is
     * confirmed.
     */
    private fun showDatePickerDialog2(editBirthDate: EditText) {
        val picker = PersianDatePickerDialog(requireContext())
        picker.setPositiveString("تایید")
        picker.setNegativeString("انصراف")
        picker.setMinYear(1300)
        picker.setMaxYear(-1)
        picker.setInitDate(1360, 1, 1)
        picker.setActionTextColor(Color.BLACK)
        picker.setTypeFace(App.fontPersian)
        picker.setTitleType(2)
        val datePicker = DatePickerCallback(editBirthDate, this)
        picker.setListener(datePicker)
        picker.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDialogBackground
            )
        )
        picker.setPickerBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDialogBackground
            )
        )
        picker.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
        picker.setTitleColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
        picker.show()
    }

    /**
     * Shows an existing record as read-only. The save button is hidden and every input disabled,
     * so only the clear button, shown on rejection, can reopen the form.
     */
    private fun showUserAuthentication(responseUserAuthentication: UserAuthenticationResult) {
        if (!detached && _binding != null) {
            binding.editFirstName.setText(responseUserAuthentication.firstName)
            binding.editLastName.setText(responseUserAuthentication.lastName)
            binding.editNationalCode.setText(responseUserAuthentication.nationalCode)
            // dateOfBirth is multiplied by 1000 to turn the stored seconds into the milliseconds
            // Date expects before formatting.
            binding.editBirthDate.setText(
                Helpers.formatDate(
                    Date(
                        responseUserAuthentication.dateOfBirth * 1000
                    ), "Y/m/d"
                )
            )

            binding.btnSave.visibility = View.GONE

            binding.editFirstName.isEnabled = false
            binding.editLastName.isEnabled = false
            binding.editNationalCode.isEnabled = false
            binding.editBirthDate.isEnabled = false

            // checkResult has three states: null means under review, true means approved, and
            // false means rejected. Only the rejected state offers a way to edit again.
            if (responseUserAuthentication.checkResult == null) {
                binding.txtMessage.text = "احراز هویت شما در دست بررسی می باشد"
                binding.txtMessage.setBackgroundResource(R.drawable.bg_attention_newui_orange)
            } else if (responseUserAuthentication.checkResult == true) {
                binding.txtMessage.text = "احراز هویت شما تایید شده است"
                binding.txtMessage.setBackgroundResource(R.drawable.bg_attention_newui_green)
            } else {
                // A non-blank rejection description is appended after a fixed heading. Otherwise a
                // generic rejection text is shown.
                if (!responseUserAuthentication.checkDescription.isNullOrBlank()) {
                    binding.txtMessage.text = "توضیحات رد شدن احراز هویت:\n" +
                            responseUserAuthentication.checkDescription
                } else {
                    binding.txtMessage.text = "احراز هویت شما رد شده است"
                }
                binding.txtMessage.setBackgroundResource(R.drawable.bg_attention_newui)

                binding.btnClear.setOnClickListener(GoldAuthenticationClickListener(this@GoldAuthenticationFragment, 2))

                binding.btnClear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs from onCreateView and from the error view's retry button. It resets to the loading
     * state first, so a retry hides any earlier error view.
     */
    private fun loadUserAuthentication() {
        binding.error.root.visibility = View.GONE
        binding.scrollView2.visibility = View.VISIBLE
        binding.loading.root.visibility = View.VISIBLE

        val currencyConfigCall =
            RetrofitClient.factory.create2(ApiService::class.java).getUserAuthentication()

        currencyConfigCall.enqueue(object : Callback<UserAuthenticationResult> {
            override fun onResponse(
                call: Call<UserAuthenticationResult>,
                response: Response<UserAuthenticationResult>
            ) {
                if (!detached && _binding != null) {
                    // A body means a record already exists. An empty body leads to the
                    // 404-versus-error handling below.
                    val responseUserAuthentication = response.body()
                    if (responseUserAuthentication != null) {
                        showUserAuthentication(responseUserAuthentication)
                        binding.loading.root.visibility = View.GONE
                    } else {
                        // A 404 with no body is not treated as an error. Loading is hidden and the
                        // form stays empty and editable. Any other empty response shows the error
                        // view in the form's place.
                        binding.loading.root.visibility = View.GONE
                        if (response.code() != 404) {
                            binding.error.root.visibility = View.VISIBLE
                            binding.scrollView2.visibility = View.GONE
                        }
                    }
                }
            }

            // Any transport failure swaps the form for the error view, whose retry button calls
            // this method again.
            override fun onFailure(call: Call<UserAuthenticationResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    binding.scrollView2.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGoldAuthenticationBinding.inflate(inflater, container, false)
        val root = binding.root

        // The key is checked first because getLong would return 0 for a missing key, which would
        // look like a chosen date. This pairs with onSaveInstanceState, which writes the key only
        // when an epoch exists.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_BIRTH_DATE_EPOCH)) {
            birthDateEpoch = savedInstanceState.getLong(KEY_BIRTH_DATE_EPOCH)
        }

        loadUserAuthentication()

        // The !! throws if no user info has been loaded before this screen opens.
        binding.editPhone.setText(AppConfig.userInfo!!.phoneNumber)

        binding.editBirthDate.setOnClickListener(GoldAuthenticationClickListener(this, 0))
        // The picker opens both on click and when the field gains focus, so reaching the field by
        // focus alone also shows the dialog.
        binding.editBirthDate.setOnFocusChangeListener { _, b ->
            if (b)
                showDatePickerDialog2(binding.editBirthDate)
        }

        binding.componentUploadImageNationalCard.setTag(1)
        binding.componentUploadImageSelfie.setTag(2)

        // Both components share the file-selection launcher but each has its own crop launcher, so
        // a crop result lands in the component that started it.
        binding.componentUploadImageNationalCard.setLaunchers(
            selectFileActivityResult,
            cropImageNationalCodeActivityResult
        )
        binding.componentUploadImageSelfie.setLaunchers(
            selectFileActivityResult,
            cropImageSelfieActivityResult
        )

        binding.btnSave.setOnClickListener(GoldAuthenticationClickListener(this, 1))
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { loadUserAuthentication() }
        // Applied last, after the layout is populated, so the font reaches every view under the
        // root.
        Helpers.applyFontToViewGroup(root as ViewGroup)
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written while no date has been picked, matching the containsKey check in
        // onCreateView.
        birthDateEpoch?.let { outState.putLong(KEY_BIRTH_DATE_EPOCH, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what the in-flight callbacks' _binding != null checks rely
        // on once the view is destroyed.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * The static handlers receive the fragment explicitly. Being inside the class, they can use
     * its private binding, fields and methods through with(fragment).
     */
    companion object {
        private const val KEY_BIRTH_DATE_EPOCH = "birthDateEpoch"

        @JvmStatic
        fun onBirthDateClick(fragment: GoldAuthenticationFragment, view: View) {
            with(fragment) {
                showDatePickerDialog2(binding.editBirthDate)
            }
        }

        @JvmStatic
        fun onSaveClick(fragment: GoldAuthenticationFragment, view: View) {
            with(fragment) {
                Helpers.hideKeyboard(requireActivity(), binding.root)

                val firstName = binding.editFirstName.text
                val lastName = binding.editLastName.text
                val nationalCode = binding.editNationalCode.text
                val birthDate = binding.editBirthDate.text

                if (firstName.isBlank()) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "نام خود را وارد نکرده اید!"
                    )
                } else if (!Regex("^[\\u0600-\\u06FF\\s]+$").matches(firstName) ||
                    Regex(".*[۰-۹].*").matches(firstName)
                ) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "در نام فقط حروف فارسی می توانید وارد کنید!"
                    )
                } else if (lastName.isBlank()) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "نام خانوادگی خود را وارد نکرده اید!"
                    )
                } else if (!Regex("^[\\u0600-\\u06FF\\s]+$").matches(lastName) ||
                    Regex(".*[۰-۹].*").matches(lastName)
                ) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "در نام خانوادگی فقط حروف فارسی می توانید وارد کنید!"
                    )
                } else if (nationalCode.isBlank()) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "کد ملی خود را وارد نکرده اید!"
                    )
                } else if (!checkNationalCode(nationalCode.toString())) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "کد ملی نادرست است!"
                    )
                } else if (birthDate.isBlank()) {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "تاریخ تولد خود را وارد نکرده اید!"
                    )
                } else {
                    authenticateUser(
                        firstName.toString(),
                        lastName.toString(),
                        nationalCode.toString(),
                        birthDateEpoch!!
                    )
                }


            }
        }

        @JvmStatic
        fun onClearClick(fragment: GoldAuthenticationFragment, view: View) {
            // Makes the form editable again after a rejection. birthDateEpoch is left as it was,
            // but the cleared date text blocks saving until a new date is picked, which overwrites
            // it.
            with(fragment) {
                binding.editFirstName.setText("")
                binding.editLastName.setText("")
                binding.editNationalCode.setText("")
                binding.editBirthDate.setText("")

                binding.editFirstName.isEnabled = true
                binding.editLastName.isEnabled = true
                binding.editNationalCode.isEnabled = true
                binding.editBirthDate.isEnabled = true

                binding.btnSave.visibility = View.VISIBLE
                binding.btnClear.visibility = View.GONE
            }
        }
    }
}
