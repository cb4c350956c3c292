package ir.tapsell.plus

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.ui.social.SocialUsernameBottomSheetFragment

/**
 * Cropper settings of the profile sheet's avatar picker: an image from the gallery, titled "انتخاب
 * تصویر", confirmed with "تایید", cropped as an oval at a 1:1 ratio (a circle) and sent at most
 * 800x800, as CropOptionsFragment (the same settings for an older cropper) sets them.
 */
class AvatarCropOptions(private val fragment: SocialUsernameBottomSheetFragment) : (CropImageOptions) -> Unit {
    override fun invoke(options: CropImageOptions) {
        options.imageSourceIncludeGallery = true
        options.imageSourceIncludeCamera = false
        options.activityTitle = "انتخاب تصویر"
        options.cropMenuCropButtonTitle = "تایید"
        options.cropShape = CropImageView.CropShape.OVAL
        options.fixAspectRatio = true
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.outputRequestWidth = 800
        options.outputRequestHeight = 800
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
    }
}
