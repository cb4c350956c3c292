/*
 * Bottom sheet that shows the user's stored sheba number from AppConfig.userInfo and lets them
 * edit it and submit a new one through ApiService. onViewCreated calls setUpViews, which picks
 * read-only or edit mode and wires the confirm and cancel buttons. Confirm validates the input,
 * then calls setSheba. On success its callback updates the cached user, runs reload and dismisses
 * the sheet; on failure it shows the server's message or a generic one. editMode and firstSheba
 * are the state both buttons share, and the callbacks return early once the binding is gone.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.GoldShebaBottomSheetBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.AppConfig
import ir.lorritor.gold.RetrofitClient
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The success snackbar goes on parentRoot because this sheet dismisses itself in the same step.
 * reload lets the caller refresh after a save. Defaults allow no-argument re-creation; a
 * re-created instance has lost both and dismisses itself in onCreate.
 */
class GoldShebaBottomSheetFragment(private val parentRoot: View? = null, private val reload: () -> Unit = {}) : BottomSheetDialogFragment() {
    private var _binding: GoldShebaBottomSheetBinding? = null
    private val binding get() = _binding!!

    // True while the text field is editable; confirm then saves, and cancel either closes the
    // sheet or returns it to read-only mode.
    private var editMode: Boolean = false
    // Set only when no number was stored on open; cancel then closes the sheet, since there is no
    // read-only state to return to.
    private var firstSheba: Boolean = false

    private var detached: Boolean = false
    // Set in onCreate for a restored instance; onCreateView then returns null, so no binding is
    // ever made.
    private var recreated: Boolean = false

    private fun setSheba(sheba: String) {
        // The spinner shows and confirm is disabled, so a second tap cannot send a duplicate
        // request until a callback turns confirm back on.
        binding.progressConfirm.visibility = View.VISIBLE
        binding.txtConfirm.isEnabled = false
        val service = RetrofitClient.factory.create2(ApiService::class.java)
        service.submitShebaNumber(ApiService.UserShebaNumberBody(sheba))
            .enqueue(object : Callback<OrderApi.GeneralResult?> {
                override fun onResponse(call: Call<OrderApi.GeneralResult?>, response: Response<OrderApi.GeneralResult?>) {
                    if (detached || _binding == null) {
                        return
                    }
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        SnackbarHelper.messenger.showSuccess(parentRoot!!, "شماره شبا ثبت شد")
                        dismissAllowingStateLoss()
                        // Updates the cached user in place, so the next time the sheet opens,
                        // setUpViews shows the new number read-only.
                        AppConfig.userInfo?.shebaNumber = sheba
                        AppConfig.userInfo?.shebaVerified = 2
                        reload.invoke()
                        Helpers.logEvent("Gold Sheba")
                    } else {
                        // Falls back to the generic error text when the error body yields null or
                        // blank text.
                        val message = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                        if (message == null || message.isBlank()) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ذخیره شبا به وجود آمد!")
                        } else {
                            SnackbarHelper.messenger.showErrorLong(binding.root, message)
                        }
                    }
                    binding.progressConfirm.visibility = View.GONE
                    binding.txtConfirm.isEnabled = true
                }

                override fun onFailure(call: Call<OrderApi.GeneralResult?>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ذخیره شبا به وجود آمد!")
                    binding.progressConfirm.visibility = View.GONE
                    binding.txtConfirm.isEnabled = true
                }
            })
    }

    private fun setUpViews() {
        // userInfo is asserted non-null here. A stored number opens the sheet read-only, with
        // confirm offering edit and cancel offering close.
        if (!AppConfig.userInfo!!.shebaNumber.isNullOrBlank()) {
            binding.editSheba.setText(AppConfig.userInfo!!.shebaNumber)
            binding.editSheba.isEnabled = false
            binding.editSheba.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
            binding.txtConfirm.text = "ویرایش"
            binding.txtCancel.text = "بستن"
        } else {
            // With no stored number, the sheet starts directly in edit mode.
            editMode = true
            firstSheba = true
        }
        binding.txtConfirm.setOnClickListener {
            // In read-only mode, the first tap only unlocks the field; the save happens on a later
            // tap.
            if (!editMode) {
                binding.editSheba.isEnabled = true
                binding.editSheba.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
                binding.txtConfirm.text = "ذخیره"
                binding.txtCancel.text = "انصراف"
                editMode = true
            } else {
                Helpers.hideKeyboard(requireActivity(), binding.root)
                // Input of 23 characters is rejected with an error; 24 or more pass on to the next
                // check.
                val rawSheba = binding.editSheba.text!!
                if (rawSheba.length < 24) {
                    SnackbarHelper.messenger.showErrorLong(binding.root, "شماره شبا باید 24 رقم باشد!")
                    return@setOnClickListener
                }
                // Resubmitting the number that is already stored is refused with a warning and
                // sends no request.
                if (!AppConfig.userInfo!!.shebaNumber.isNullOrBlank() && rawSheba.toString() == AppConfig.userInfo!!.shebaNumber) {
                    SnackbarHelper.messenger.showWarningLong(binding.root, "شماره شبا تغییری نکرده است!")
                    return@setOnClickListener
                }
                setSheba(rawSheba.toString())
            }
        }
        binding.txtCancel.setOnClickListener {
            // Closes when read-only or when no number existed. Otherwise it cancels the edit and
            // restores the read-only look, but the typed text stays in the field.
            if (!editMode || firstSheba) {
                dismissAllowingStateLoss()
            } else {
                binding.editSheba.isEnabled = false
                binding.editSheba.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelTertiary))
                binding.txtConfirm.text = "ویرایش"
                binding.txtCancel.text = "بستن"
                editMode = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogThemeAdjustResize)
        if (savedInstanceState != null) {
            recreated = true
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (recreated) return null
        // Inflate the layout for this fragment
        _binding = GoldShebaBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        Helpers.hideKeyboard(this.activity, binding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // Layout direction and fonts are applied after setUpViews has set the button labels.
        Helpers.setRtlLayoutRecursively(binding.root)
        Helpers.applyLightFontToView(binding.txtTitle)
        Helpers.applyFontToView(binding.txtConfirm)
        Helpers.applyFontToView(binding.txtCancel)
        Helpers.applyDialogWindowFlags(dialog)
    }
}
