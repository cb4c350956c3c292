/*
 * Picasso target that shares a loaded chat image. It stamps the launcher icon onto the bitmap with
 * addWatermark and writes the result as a JPEG into the cache. It then opens a share chooser with
 * a FileProvider URI and the comment's text. A null bitmap, a failed load or an exception while
 * writing or sharing shows the same error snackbar on the holder's root. The adapter's context
 * supplies the resources and the cache and starts the chooser.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi.Chat
import java.io.File
import java.io.FileOutputStream

class ShareImageTarget(
    private val holder: ChatAdapter.ChatViewHolder,
    private val adapter: ChatAdapter,
    private val comment: Chat
) : Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        SnackbarHelper.messenger.showErrorLong(
            holder.binding.root,
            "مشکلی در اشتراک به وجود آمد!"
        )
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap == null) {
            SnackbarHelper.messenger.showErrorLong(
                holder.binding.root,
                "مشکلی در اشتراک به وجود آمد!"
            )
            return
        }
        val context: Context = adapter.context
        val logo = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_new)
        val watermark =
            Helpers.Factory.addWatermark(bitmap, logo)!!
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            // The name is fixed, so each share overwrites the previous file.
            val file = File(cachePath, "shared_image.jpg")
            FileOutputStream(file).use { stream ->
                watermark.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            val shareIntent = Intent()

            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, comment.text)
            // Lets the app chosen in the chooser read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            context.startActivity(
                Intent.createChooser(
                    shareIntent, "اشتراک نظرات کاربران برنامه تحلیل\u200cگر بورس توسط:"
                )
            )
        } catch (e: Exception) {
            SnackbarHelper.messenger.showErrorLong(
                holder.binding.root,
                "مشکلی در اشتراک به وجود آمد!"
            )
        }
    }
}
