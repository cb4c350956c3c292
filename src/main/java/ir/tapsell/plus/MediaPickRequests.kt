package ir.tapsell.plus

/**
 * A photo-picker request (UploadFileComponent.pickMediaLauncher's input): stands for the platform
 * photo picker's request, built with the media type to pick.
 */
class MediaPickRequests(val mediaType: MediaPickTypes) {
    companion object {
        fun create(mediaType: MediaPickTypes): MediaPickRequests = MediaPickRequests(mediaType)
    }
}
