/*
 * Holds one picked file as a Uri and path, previews it with Picasso, and converts it into a
 * multipart upload part. Attach and cancel clicks are passed to UploadClickListener with codes 0
 * and 1. setLaunchers must be called before launchCamera or openGallery, because activityResult is
 * lateinit. Turning the component off with setEnabled(false) makes setFile ignore new files.
 */
package ir.lorritor.gold.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.databinding.UploadFileComponentBinding
import com.canhub.cropper.CropImageContractOptions
import ir.tapsell.plus.FileUtils
import ir.tapsell.plus.MediaPickRequests
import ir.tapsell.plus.UploadClickListener
import ir.tapsell.plus.getFileNameFromUri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadFileComponent @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
  var fileUri: Uri? = null
  var filePath: String? = null
  private var tag = 0
  /**
   * Returns null when no Uri is set. Otherwise it calls FileUtils.copyToTempFile with the property
   * tag every time it is read.
   */
  private val file: File?
    get() {
      if (fileUri == null) return null
      return FileUtils.copyToTempFile(context, fileUri!!, tag)
    }
  private val fileExtension: String?
    get() {
      if (fileUri == null) return null
      return FileUtils.getFileExtension(context, fileUri!!)
    }

  private var _binding: UploadFileComponentBinding? = UploadFileComponentBinding.inflate(LayoutInflater.from(context), this, true)
  val binding: UploadFileComponentBinding
    get() = _binding!!

  /**
   * launchCamera and openGallery throw if this has not been assigned through setLaunchers first.
   */
  lateinit var activityResult: ActivityResultLauncher<Intent>
  /** The platform photo picker's launcher; when usePhotoPicker is off, picking goes through activityResult. */
  var pickMediaLauncher: ActivityResultLauncher<MediaPickRequests>? = null
  var usePhotoPicker = false
  var cropActivityResult: ActivityResultLauncher<CropImageContractOptions>? = null

  private val initialized = true
  private var enabled = true
  /** Whether picking and clearing are allowed (setEnabled). */
  val editable: Boolean
    get() = enabled

  init {
    binding.imgAttach.setOnClickListener(UploadClickListener(this, 0))
    binding.imgCancel.setOnClickListener(UploadClickListener(this, 1))
  }

  fun cancel() {
    binding.imgCancel.performClick()
  }

  /**
   * Returns null when no Uri is set. The tag parameter shadows the property: it only names the
   * part, while the temp copy uses the property tag. For example, parentId 42, tag 2 and extension
   * jpg give "upload_42_2_<millis>.jpg".
   */
  fun toMultipartPart(parentId: Long, tag: Int = DEFAULT_INDEX, name: String = "upload[]"): MultipartBody.Part? {
    return if (fileUri != null) {
      val file = file!!
      val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
      val fileName = "upload_${parentId}_${tag}_${System.currentTimeMillis()}.$fileExtension"
      MultipartBody.Part.createFormData(name, fileName, requestFile)
    } else null
  }

  fun hasFile(): Boolean = fileUri != null

  fun launchCamera() {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    activityResult.launch(intent)
  }

  fun openGallery() {
    activityResult.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
  }

  fun setLaunchers(activityResult: ActivityResultLauncher<Intent>, cropActivityResult: ActivityResultLauncher<CropImageContractOptions>? = null) {
    this.activityResult = activityResult
    this.cropActivityResult = cropActivityResult
  }

  /**
   * Silently ignored while disabled. When the image load fails, for example for a file that is not
   * an image, the file name is shown instead of a preview.
   */
  fun setFile(uri: Uri, path: String?) {
    if (!enabled) return
    fileUri = uri
    filePath = path

    Picasso.get()
      .load(uri)
      .into(binding.imgUpload, object : Callback {
        override fun onSuccess() {
        }

        override fun onError(e: Exception?) {
          binding.txtFileName.text = getFileNameFromUri(uri)
        }
      })

    // Clears the attach icon once a file is set.
    binding.imgAttach.setImageResource(0)
    binding.imgAttach.setImageDrawable(null)
  }

  /**
   * Only records the flag read by setFile and editable; this override does not call super.
   */
  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  /**
   * Sets the value that the file getter passes to copyToTempFile.
   */
  fun setTag(tag: Int) {
    this.tag = tag
  }

  companion object {
    /**
     * The default tag used in names built by toMultipartPart.
     */
    const val DEFAULT_INDEX = 0
  }
}
