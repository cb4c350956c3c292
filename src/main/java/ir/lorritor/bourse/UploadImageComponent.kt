/*
 * A form field that lets the user pick and crop an image, shows a preview of it, and holds its
 * Uri, its file path and a Base64 JPEG of that file. Tapping the attach icon asks for the camera
 * permission and opens the crop picker through a launcher that the host must first pass in with
 * setActivityResult. The host then passes the picked image back through setImage. The cancel icon,
 * which clearImage also triggers, empties all three values and brings back the empty look.
 */
package ir.lorritor.bourse

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.databinding.UploadImageComponentBinding
import java.io.ByteArrayOutputStream

class UploadImageComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Only setImage and the cancel handler change this. hasImage checks this value alone, so an
     * image with a null path still counts as present.
     */
    var imageUri: Uri? = null
        private set
    var imagePath: String? = null
        private set
    /**
     * Worked out again from imagePath each time the path changes, and stays null while the path is
     * null or blank.
     */
    var imageBase64: String? = null
        private set
    private var _binding: UploadImageComponentBinding?=null
    val binding: UploadImageComponentBinding
        get() = _binding!!
    private var activityResultLauncher: ActivityResultLauncher<CropImageContractOptions>? = null

    /**
     * Decodes the file at imagePath, encodes it again as JPEG at quality 100 and returns it as
     * Base64 with line breaks (Base64.DEFAULT). It returns null for a null or blank path without
     * reading any file.
     */
    private fun getImageBase64String(): String? {
        if (imagePath.isNullOrBlank())
            return null

        val bitmap = BitmapFactory.decodeFile(imagePath);
        val byteArrayOutputStream = ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        val byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    init {
        _binding = UploadImageComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

        // setActivityResult must have been called before the first tap, because the launcher is
        // read with !!. The permission request does not block, so the picker opens at once whether
        // or not the camera has been granted yet.
        binding.imgAttach.setOnClickListener {

            initCamera(binding.imgUpload.context)
            // Uri.EMPTY passes no source image, so the picker takes its image from the camera or
            // gallery sources enabled in the options.
            activityResultLauncher!!.launch(
                CropImageContractOptions(
                    Uri.EMPTY,
                    CropOptions(
                        imageSourceIncludeCamera = true,
                        imageSourceIncludeGallery = true,
                        scaleType = CropImageView.ScaleType.FIT_CENTER,
                        cropShape = CropImageView.CropShape.RECTANGLE,
                        fixAspectRatio = false,
                        guidelines =  CropImageView.Guidelines.ON_TOUCH,
                        cropperLabelText = TextTranslationHelpers.cropScreenLabelText,
                        activityTitle = TextTranslationHelpers.cropScreenTitleText,
                        allowRotation = true,
                        allowFlipping = true,
                        allowCounterRotation = true,
                        allowCorrectOrientation = true,
                        progressBarColor = ContextCompat.getColor(context, R.color.blue400),
                        buttonBarBgColor = ContextCompat.getColor(context, R.color.gray700),
                        iconColor = ContextCompat.getColor(context, R.color.gray800),
                        textColor = ContextCompat.getColor(context, R.color.gray800),
                        cropperLabelTextColorName = ContextCompat.getColor(context, R.color.gray900),
                        activityTitleTextColor = ContextCompat.getColor(context, R.color.gray900),
                        activityBackgroundColor = ContextCompat.getColor(context, R.color.bgElevationPrimary),
                        cropperLabelTextSize = 18f,
                        activityTitleTextSize = 18f,
                        font = Helpers.getMontserratMediumFont()!!,
                        activityTitleFont = Helpers.getMontserratMediumFont()!!,
                        cropperLabelFont = Helpers.getMontserratMediumFont()!!
                    )
                )
            )
        }
        binding.imgCancel.apply {
            setOnClickListener {
                // The path is cleared before imageBase64 is worked out again, so that value
                // becomes null.
                imagePath = null
                imageUri = null
                imageBase64 = getImageBase64String()

                binding.imgUpload.setImageResource(0)
                binding.imgUpload.setImageDrawable(null)

                binding.imgCancel.visibility = GONE

                // Puts back the plus icon that setImage removed while an image was shown.
                binding.imgAttach.setImageResource(R.drawable.ic_plus_purple)
            }
        }
    }

    companion object {
        /**
         * Resource id 0, passed to setImageResource to show no drawable at all.
         */
        private const val NO_VALUE = 0
    }
    fun clearImage() {
        // Reuses the cancel handler, so clearing from code and clearing by tap reset exactly the
        // same state.
        binding.imgCancel.performClick()
    }

    fun hasImage(): Boolean {
        return imageUri != null
    }

    /**
     * The uri drives the preview and the path is the file that gets encoded, so both should point
     * to the same image.
     */
    fun setImage(uri: Uri, path: String?){

        imageUri = uri
        imagePath = path

        // This encoding runs on the calling thread, while Picasso loads the preview in the
        // background.
        imageBase64 = getImageBase64String()
        Picasso.get().load(uri).into(binding.imgUpload)
        binding.imgCancel.visibility = VISIBLE

        // The attach icon stays empty while an image is shown, and the cancel handler restores it.
        binding.imgAttach.setImageResource(NO_VALUE)
        binding.imgAttach.setImageDrawable(null)
    }

    /** The picker offers the camera too: asks for its permission on the field's screen while it isn't granted. */
    private fun initCamera(context: Context) {
        // A context that is not an Activity skips the request without any message.
        val activity = context as? Activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 0)
    }

    /**
     * Must be called before the attach icon is first tapped, because the click handler uses this
     * launcher without a null check.
     */
    fun setActivityResult(activityResult: ActivityResultLauncher<CropImageContractOptions>) {
        activityResultLauncher = activityResult
    }
}
