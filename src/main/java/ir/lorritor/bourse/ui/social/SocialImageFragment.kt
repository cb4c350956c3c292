/*
 * Shows one image full screen, read from the "image" argument, with an optional "text" argument
 * used when sharing. The layout has two sets of close, rotate, share and download buttons, a
 * portrait set and a landscape set. Each landscape button performs a click on its portrait twin,
 * so every action has a single handler. Rotating flips isLandscape, swaps which button set and
 * frame are visible, and then rotates and zooms the photo view after a short delay. Downloading
 * loads the bitmap with Picasso into a target held by the fragment, and the target saves it as a
 * JPEG under Pictures/TahlilgareBourse. The toolbar and bottom navigation are hidden when the view
 * is created and shown again on detach.
 */
package ir.lorritor.bourse.ui.social

import ir.tapsell.plus.ClickDispatcher3
import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentSocialImageBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

class SocialImageFragment : Fragment()
{
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentSocialImageBinding? = null
    /**
     * Internal so that MessageCallback can reach the root view for its snackbar.
     */
    internal val binding get() = _binding!!
    /**
     * Starts in portrait; toggleOrientation flips it, and the delayed applyRotation reads it
     * afterwards.
     */
    private var isLandscape = false
    // Picasso keeps only a weak reference to its target, so the current one is held here.
    private var imageTarget: Target? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // hide Bottom Navigation
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()

        // المان‌های ویوبایندینگ
        this._binding = FragmentSocialImageBinding.inflate(inflater, container, false)
        val root = this.binding.root
        // requireArguments throws if the fragment was opened without a bundle; either string may
        // still be null.
        val text = requireArguments().getString("text")
        val imageUrl = requireArguments().getString("image")

        // بارگذاری تصویر
        if (!imageUrl.isNullOrBlank())
        {
            Picasso.get().load(imageUrl).into(binding.photoView)
        }
        binding.imgClose.setOnClickListener { this.navigateBack() }
        // The second-set buttons only click their first-set twins, so behaviour for both
        // orientations lives in one listener each.
        binding.imgClose2.setOnClickListener { this.triggerClose() }
        binding.imgRotate.setOnClickListener { this.toggleOrientation() }
        binding.imgRotate2.setOnClickListener { this.triggerRotate() }
        binding.imgShare.setOnClickListener { this.showSaveDialog(text, imageUrl) }
        binding.imgShare2.setOnClickListener { this.triggerShare() }
        binding.imgDownload.setOnClickListener(ClickDispatcher3(19, imageUrl, this))
        binding.imgDownload2.setOnClickListener { triggerDownload() }

        Helpers.applyFontToViewGroup(root)
        return root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Releases the view hierarchy; any later access through binding, including delayed
        // callbacks, would throw.
        this._binding = null
    }

    override fun onDetach()
    {
        // The bars are restored on detach, not in onDestroyView, so they stay hidden while only
        // the view is recreated.
        super.onDetach()

        // show Bottom Navigation
        (activity as? MainActivity)?.showToolbar()
        (activity as? MainActivity)?.showBottomNav()
    }

    private fun navigateBack()
    {
        findNavController().popBackStack()
    }

    private fun triggerClose()
    {
        this.binding.imgClose.performClick()
    }

    private fun triggerRotate()
    {
        this.binding.imgRotate.performClick()
    }

    private fun triggerShare()
    {
        this.binding.imgShare.performClick()
    }

    private fun triggerDownload()
    {
        this.binding.imgDownload.performClick()
    }

    private fun toggleOrientation()
    {
        // Flipped before the branch so that both the visibility swap and the later applyRotation
        // see the new state.
        this.isLandscape = !this.isLandscape
        if (this.isLandscape)
        {
            this.binding.imgRotate.visibility = View.GONE
            this.binding.imgShare.visibility = View.GONE
            this.binding.imgDownload.visibility = View.GONE
            this.binding.imgClose.visibility = View.GONE
            this.binding.viewPortrait.visibility = View.GONE

            this.binding.imgRotate2.visibility = View.VISIBLE
            this.binding.imgShare2.visibility = View.VISIBLE
            this.binding.imgDownload2.visibility = View.VISIBLE
            this.binding.imgClose2.visibility = View.VISIBLE
            this.binding.viewLandscape.visibility = View.VISIBLE
        }
        else
        {
            this.binding.imgRotate.visibility = View.VISIBLE
            this.binding.imgShare.visibility = View.VISIBLE
            this.binding.imgDownload.visibility = View.VISIBLE
            this.binding.imgClose.visibility = View.VISIBLE
            this.binding.viewPortrait.visibility = View.VISIBLE

            this.binding.imgRotate2.visibility = View.GONE
            this.binding.imgShare2.visibility = View.GONE
            this.binding.imgDownload2.visibility = View.GONE
            this.binding.imgClose2.visibility = View.GONE
            this.binding.viewLandscape.visibility = View.GONE
        }
        // Rotation runs 10 ms later on the main looper, after the visibility changes. Rotation is
        // relative, so toggles alternate: portrait to landscape adds 90 degrees (total 90) and
        // back subtracts 90 (total 0).
        Handler(Looper.getMainLooper()).postDelayed({ this.applyRotation() }, 10)
    }

    fun applyRotation()
    {
        // The delayed callback can fire after the view is gone, so it returns early instead of
        // touching a null binding.
        if (this.isDetached || this._binding == null) return
        this.binding.photoView.setRotationBy(if (this.isLandscape) 90f else -90f)
        // Landscape zooms to 1.7 and portrait returns to scale 1.
        this.binding.photoView.setScale(if (this.isLandscape) 1.7f else 1f, true)
    }

    fun showSaveDialog(text: String?, imageUrl: String?)
    {
        val context = this.requireContext()
        // MessageCallback shows any share error as a snackbar on this fragment.
        SocialActions2.shareText(context, text!!, imageUrl, MessageCallback(this))
    }

    private fun downloadImage(imageUrl: String?)
    {
        val target = this.picassoImageTarget(requireContext(), "imageDir", "my_image.jpeg")
        // Each download replaces the previously held target.
        this.imageTarget = target
        Picasso.get().load(imageUrl).into(target)
    }

    private fun picassoImageTarget(context: Context, imageDir: String, imageName: String): Target
    {
        val cw = ContextWrapper(context)
        val directory = cw.getDir(imageDir, Context.MODE_PRIVATE)
        return object : Target
        {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?)
            {
                // The name is "TGB_" plus the current time from Helpers.formatDate, so repeated
                // saves get different names.
                val myImageFile = "TGB_" + Helpers.formatDate(Date(), "Ymd_His")
                try
                {
                    // A false result means storage permission was just requested on an older
                    // device; nothing is shown and the user has to tap download again.
                    if (saveImage(context, bitmap, "TahlilgareBourse", myImageFile))
                    {
                        SnackbarHelper.showSuccess(binding.root, "تصویر در پوشه TahlilgareBourse ذخیره شد")
                    }
                }
                catch (e: Exception)
                {
                    // Any exception from saveImage, such as a failed MediaStore insert or a failed
                    // compress, ends up here as one generic error.
                    SnackbarHelper.showErrorLong(binding.root, "مشکلی در ذخیره تصویر پیش آمد!")
                }
            }

            // Load failures are ignored without any message.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?)
            {
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?)
            {
            }
        }
    }

    @Throws(IOException::class)
    private fun saveImage(context: Context, bitmap: Bitmap, folderName: String, fileName: String): Boolean
    {
        // Both start null so that the finally block closes whichever stream was actually opened.
        var imageOutStream: OutputStream? = null
        var file: File? = null
        try
        {
            // On Android Q and later the image goes through MediaStore with a relative path of
            // Pictures/folderName, and no storage permission is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                val values = ContentValues().apply()
                {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
                }
                // A null insert result becomes an IOException, so no stream is opened and the
                // caller's catch reports the error.
                imageOutStream = context.contentResolver.openOutputStream(
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("Failed to create new MediaStore record."))
            }
            else
            {
                // Before Q, writing to public Pictures needs WRITE_EXTERNAL_STORAGE; without it,
                // permission is requested with code 10063 and nothing is saved.
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    this.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10063)
                    return false
                }

                var root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                val extDirectory = File(root + File.separator + folderName)
                if (!extDirectory.exists())
                {
                    // mkdir creates only the last level, folderName, inside the public Pictures
                    // directory.
                    extDirectory.mkdir()
                }
                // Only this path appends ".jpg"; on the MediaStore path the name is used as the
                // display name with a JPEG MIME type.
                file = File(extDirectory, "$fileName.jpg")
                imageOutStream = FileOutputStream(file)
            }
            // Compresses at quality 100. A false result is turned into an IOException, which the
            // finally still closes behind.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream!!))
            {
                throw IOException("Failed to save bitmap.")
            }
            imageOutStream.flush()
        }
        finally
        {
            imageOutStream?.close()
        }
        // file is set only on the pre-Q path, so only directly written files are media-scanned for
        // the gallery; the MediaStore insert already registers its entry.
        if (file != null)
        {
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
            Uri.fromFile(file)
        }
        return true
    }

    /**
     * Landscape follows the sensor between both landscape directions; otherwise the user's
     * orientation preference applies.
     */
    private fun setOrientation(isLand: Boolean)
    {
        if (isLand)
        {
            this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        else
        {
            this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    companion object {
        // The download button (also run by ClickDispatcher3 kind 19).
        fun downloadImage(imageUrl: String?, fragment: SocialImageFragment, view: View) {
            // Lets code outside the class reach the private instance downloadImage.
            fragment.downloadImage(imageUrl)
        }
    }
}
