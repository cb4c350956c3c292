package ir.tapsell.plus

/**
 * What a media pick asks for (UploadClickListener's photo-picker request): stands for the
 * platform photo picker's media types.
 */
enum class MediaPickTypes {
    IMAGE
}
