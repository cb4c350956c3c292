package ir.tapsell.plus

import android.net.Uri
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

/** Builds the input of the image cropper: the image (null lets the user pick one) and its settings. */
object CropImageInput {
    @JvmStatic
    fun build(uri: Uri?, settings: (CropImageOptions) -> Unit): CropImageContractOptions {
        val options = CropImageOptions()
        settings(options)
        return CropImageContractOptions(uri, options)
    }
}
