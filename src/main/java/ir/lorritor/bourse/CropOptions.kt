package ir.lorritor.bourse

import android.graphics.Typeface
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * The cropper settings the upload field asks for, as the cropper library's options. The library
 * has no setting for correcting orientation, the title's size or fonts, so those are taken and
 * not applied; the button bar, its icons and text and the title colour go to its toolbar and menu.
 */
fun CropOptions(
    imageSourceIncludeCamera: Boolean,
    imageSourceIncludeGallery: Boolean,
    scaleType: CropImageView.ScaleType,
    cropShape: CropImageView.CropShape,
    fixAspectRatio: Boolean,
    guidelines: CropImageView.Guidelines,
    cropperLabelText: String,
    activityTitle: String,
    allowRotation: Boolean,
    allowFlipping: Boolean,
    allowCounterRotation: Boolean,
    allowCorrectOrientation: Boolean,
    progressBarColor: Int,
    buttonBarBgColor: Int,
    iconColor: Int,
    textColor: Int,
    cropperLabelTextColorName: Int,
    activityTitleTextColor: Int,
    activityBackgroundColor: Int,
    cropperLabelTextSize: Float,
    activityTitleTextSize: Float,
    font: Typeface,
    activityTitleFont: Typeface,
    cropperLabelFont: Typeface,
): CropImageOptions {
    val options = CropImageOptions()
    options.imageSourceIncludeCamera = imageSourceIncludeCamera
    options.imageSourceIncludeGallery = imageSourceIncludeGallery
    options.scaleType = scaleType
    options.cropShape = cropShape
    options.fixAspectRatio = fixAspectRatio
    options.guidelines = guidelines
    options.cropperLabelText = cropperLabelText
    options.showCropLabel = true
    options.activityTitle = activityTitle
    options.allowRotation = allowRotation
    options.allowFlipping = allowFlipping
    options.allowCounterRotation = allowCounterRotation
    options.progressBarColor = progressBarColor
    options.toolbarColor = buttonBarBgColor
    options.toolbarBackButtonColor = iconColor
    options.activityMenuIconColor = iconColor
    options.activityMenuTextColor = textColor
    options.cropperLabelTextColor = cropperLabelTextColorName
    options.toolbarTitleColor = activityTitleTextColor
    options.activityBackgroundColor = activityBackgroundColor
    options.cropperLabelTextSize = cropperLabelTextSize
    return options
}
