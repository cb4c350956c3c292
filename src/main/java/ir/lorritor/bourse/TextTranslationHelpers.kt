package ir.lorritor.bourse

/** Texts of the image cropper screen: the label over the crop area and the screen's title. */
object TextTranslationHelpers {
    const val cropScreenLabelText = "محدوده تصویر را مشخص کنید"
    const val cropScreenTitleText = "انتخاب تصویر"
}
