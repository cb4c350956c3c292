package ir.tapsell.plus

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import ir.lorritor.bourse.ui.social.SocialNewStoryBottomSheetFragment

/**
 * Cropper settings of the story picker: an image from the gallery, titled "انتخاب تصویر",
 * confirmed with "تایید", and sent at most 1000x1000.
 */
class StoryCropOptions(private val fragment: SocialNewStoryBottomSheetFragment) : (CropImageOptions) -> Unit {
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
