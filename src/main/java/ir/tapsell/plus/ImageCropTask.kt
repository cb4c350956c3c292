/*
 * Loads an image from a URI off the main thread, at a size bounded by the screen, and hands the
 * outcome to a crop view. startLoading decodes on Dispatchers.Default and wraps either the bitmap
 * with its orientation data, or the thrown exception, in a CropResult. It then delivers that
 * result on the main thread. The view is held weakly, so if the view is collected before delivery,
 * nothing is delivered and the decoded bitmap is recycled.
 */
package ir.tapsell.plus

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropTask(
    private val context: Context,
    cropImageView: CropImageView,
    val uri: Uri,
) : CoroutineScope {

    private val cropViewRef: WeakReference<CropImageView> = WeakReference(cropImageView)

    private var job: Job = Job()

    private val maxWidth: Int
    private val maxHeight: Int

    init {
        // Target size is the screen size in density-independent pixels
        val displayMetrics = cropImageView.resources.displayMetrics
        val density = displayMetrics.density
        // Example: density 2.0 on a 1080 by 2340 screen gives limits of 540 by 1170. A density of
        // 1 or less keeps the pixel size.
        val scaleFactor = if (density > 1) 1.0 / density else 1.0
        maxWidth = (displayMetrics.widthPixels * scaleFactor).toInt()
        maxHeight = (displayMetrics.heightPixels * scaleFactor).toInt()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    class CropResult {
        val uri: Uri
        val error: Exception?
        val bitmap: Bitmap?
        val sampleSize: Int
        val rotationDegrees: Int
        var flippedHorizontally: Boolean
        var flippedVertically: Boolean

        constructor(
            uri: Uri,
            bitmap: Bitmap?,
            loadSampleSize: Int,
            degreesRotated: Int,
            flipHorizontally: Boolean,
            flipVertically: Boolean,
        ) {
            this.uri = uri
            this.bitmap = bitmap
            this.sampleSize = loadSampleSize
            this.rotationDegrees = degreesRotated
            this.flippedHorizontally = flipHorizontally
            this.flippedVertically = flipVertically
            this.error = null
        }

        /**
         * Builds an error result: bitmap is null, sample size and rotation are 0, and both flips
         * are false.
         */
        constructor(uri: Uri, error: Exception?) {
            this.uri = uri
            this.bitmap = null
            this.sampleSize = 0
            this.rotationDegrees = 0
            this.flippedHorizontally = false
            this.flippedVertically = false
            this.error = error
        }

        fun saveToFile(context: Context, useUniqueName: Boolean = false): String {
            return AppUtils.getFilePathFromUri(context, uri, useUniqueName)
        }
    }

    /** Request the loading of the image.  */
    fun startLoading() {
        // The launched coroutine replaces job, and both cancel and later reads of coroutineContext
        // use that new job.
        job = launch(Dispatchers.Default) {
            try {
                val decoded = BitmapDecoder.decodeSampled(context, uri, maxWidth, maxHeight)
                deliverResult(
                    CropResult(
                        uri,
                        decoded.bitmap,
                        decoded.sampleSize,
                        decoded.degreesRotated,
                        decoded.flipHorizontally,
                        decoded.flipVertically,
                    )
                )
            } catch (e: Exception) {
                // Any Exception thrown inside the try, from decoding or from the first delivery,
                // is delivered as an error result with the same uri.
                deliverResult(CropResult(uri, e))
            }
        }
    }

    /** Tries to cancel loading the image.  */
    fun cancel() {
        job.cancel()
    }

    /** Hands the result to the crop view on the main thread.  */
    private suspend fun deliverResult(result: CropResult) {
        // Switches to the main thread before touching the view, because the caller runs on
        // Dispatchers.Default.
        withContext(Dispatchers.Main) {
            val cropImageView = cropViewRef.get()
            if (cropImageView != null) {
                cropImageView.onSetImageUriAsyncComplete(result)
            } else {
                result.bitmap?.recycle()
            }
        }
    }

    companion object
}
