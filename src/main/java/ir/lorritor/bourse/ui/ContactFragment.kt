/*
 * Contact form screen that sends a name, phone, message and up to three cropped images to the
 * server through ContactApi, and remembers name and phone in the default shared preferences.
 * onCreateView restores the saved fields and wires the send button and the three upload slots.
 * onSendClick checks the message and hands off to contact, and onCropImageResult fills the slots.
 * The Retrofit callbacks can run after the view is gone, so they check the _binding and detached
 * state cleared or set in onDestroyView and onDetach before touching the UI.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher7
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.ContactApi
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import ir.lorritor.bourse.databinding.FragmentContactBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactFragment : Fragment() {

    // Puts the cropped image into the first empty upload slot, or the third one if all are taken
    private val cropImageActivityResult = registerForActivityResult(CropImageContract()) { result -> onCropImageResult(this, result) }
    /**
     * Holds the file path of the latest successful crop only; each new crop overwrites it.
     */
    private var resultFilePath: String? = null

    private var _binding: FragmentContactBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous code must check
     * _binding first.
     */
    private val binding get() = _binding!!

    private fun contact(
        name: String, phone: String, message: String,
        image1: String?, image2: String?, image3: String?
    ) {
        // The overlay is shown before enqueueing, and each of the two callbacks hides it again,
        // except when they return early.
        binding.loading.root.visibility = RelativeLayout.VISIBLE
        RetrofitClient.createService(ContactApi::class.java)
            .contact(name, phone, message, image1, image2, image3)
            .enqueue(object : Callback<ContactResult> {
                override fun onResponse(
                    call: Call<ContactResult>,
                    response: Response<ContactResult>
                ) {
                    // A reply arriving after the view is destroyed or the fragment is detached
                    // would make binding throw, so it is dropped.
                    if (detached || _binding == null) return
                    // A null body, as with an HTTP error response, or a result that is false or
                    // null both take the error branch.
                    if (response.body()?.result == true) {
                        binding.editMessage.text.clear()
                        binding.componentUploadImage1.clearImage()
                        binding.componentUploadImage2.clearImage()
                        binding.componentUploadImage3.clearImage()
                        SnackbarHelper.showSuccess(binding.root, "پیام شما با موفقیت ارسال شد")
                        Helpers.logEvent("Contact Sent")
                    } else {
                        SnackbarHelper.showErrorLong(binding.root, "مشکلی در ارسال پیام به وجود آمد!")
                    }
                    binding.loading.root.visibility = RelativeLayout.GONE
                }

                override fun onFailure(call: Call<ContactResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = RelativeLayout.GONE
                    SnackbarHelper.showErrorLong(binding.root, "مشکلی در ارسال پیام به وجود آمد!")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        val root = binding.root

        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The elvis fallback gives a non-null String even if the stored value is null.
        val savedName = sp.getString("contact_name", "") ?: ""
        val savedPhone = sp.getString("contact_phone", "") ?: ""
        // Blank or whitespace-only saved values leave the fields as the layout defines them.
        if (savedName.isNotBlank()) binding.editName.setText(savedName)
        if (savedPhone.isNotBlank()) binding.editPhone.setText(savedPhone)

        // The same preferences instance used for restoring is passed into the send listener.
        binding.btnSend.setOnClickListener(ClickDispatcher7(7, this, sp))

        binding.componentUploadImage1.setActivityResult(cropImageActivityResult)
        binding.componentUploadImage2.setActivityResult(cropImageActivityResult)
        binding.componentUploadImage3.setActivityResult(cropImageActivityResult)

        // Half-transparent loading overlay.
        binding.loading.root.alpha = 0.5f
        Helpers.applyFontToViewGroup(root)
        Helpers.applyLightFontToView(binding.txtNameHeader, false)
        Helpers.applyLightFontToView(binding.txtPhoneHeader, false)
        Helpers.applyLightFontToView(binding.txtMessageHeader, false)
        Helpers.applyLightFontToView(binding.txtUploadImageHeader, false)
        return root
    }

    /**
     * Set once in onDetach and never reset.
     */
    private var detached = false

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStop() {
        // onStop runs before onDestroyView, so the binding is still valid here.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    companion object {
        // The send button (ClickDispatcher7 case 7).
        @JvmStatic
        fun onSendClick(fragment: ContactFragment, sp: SharedPreferences, view: View) {
            Helpers.hideKeyboard(fragment.activity, fragment.binding.root)
            val name = fragment.binding.editName.text.toString()
            val phone = fragment.binding.editPhone.text.toString()
            val message = fragment.binding.editMessage.text.toString()
            // Only a truly empty message is rejected; text of only spaces is still sent.
            if (message.isEmpty())
                SnackbarHelper.showErrorLong(fragment.binding.root, "پیام را وارد نکرده اید!")
            else
                fragment.contact(
                    name, phone, message,
                    fragment.binding.componentUploadImage1.imageBase64,
                    fragment.binding.componentUploadImage2.imageBase64,
                    fragment.binding.componentUploadImage3.imageBase64
                )
            // save name/phone for next time
            if (name.isNotBlank()) sp.edit().putString("contact_name", name).apply()
            // Saving runs whether or not the message was sent, and blank values are skipped, so an
            // earlier saved name or phone is never overwritten with empty text.
            if (phone.isNotBlank()) sp.edit().putString("contact_phone", phone).apply()
        }

        /** The cropped image goes into the first empty upload slot. */
        @JvmStatic
        fun onCropImageResult(screen: ContactFragment, result: CropImageView.CropResult) {
            // with(screen) lets the private binding and resultFilePath be used directly from the
            // companion.
            with(screen) {
                // A failed or cancelled crop leaves every slot unchanged.
                if (result.isSuccessful) {
                    try {
                        // Any exception here, including a null uriContent, is caught below and the
                        // result is dropped without feedback.
                        val uri: Uri = result.uriContent!!
                        resultFilePath = result.getUriFilePath(requireContext())
                        // Slots are checked in order: with slots 1 and 3 filled and 2 empty, the
                        // image goes to slot 2.
                        if (!binding.componentUploadImage1.hasImage()) {
                            binding.componentUploadImage1.setImage(uri, resultFilePath)
                        } else if (!binding.componentUploadImage2.hasImage()) {
                            binding.componentUploadImage2.setImage(uri, resultFilePath)
                        } else {
                            // Reached when slots 1 and 2 both have images, so slot 3 is filled or
                            // replaced.
                            binding.componentUploadImage3.setImage(uri, resultFilePath)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
