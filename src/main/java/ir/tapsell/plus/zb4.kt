package ir.tapsell.plus

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.ui.social.SocialUsernameBottomSheetFragment

/**
 * Cropper settings of the profile sheet's avatar picker: an image from the gallery, titled "انتخاب
 * تصویر", confirmed with "تایید", and sent at most 1000x1000.
 */
class zb4(private val fragment: SocialUsernameBottomSheetFragment) : (CropImageOptions) -> Unit {
    override fun invoke(options: CropImageOptions) {
        options.imageSourceIncludeGallery = true
        options.imageSourceIncludeCamera = false
        options.activityTitle = "انتخاب تصویر"
        options.cropMenuCropButtonTitle = "تایید"
        options.outputRequestWidth = 1000
        options.outputRequestHeight = 1000
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
    }
}
