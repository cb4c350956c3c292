package ir.tapsell.plus

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.content.PermissionChecker
import ir.lorritor.gold.components.UploadFileComponent

/**
 * The type Upload click listener.
 *
 * @param component  The component.
 * @param imgID      Selects the action: 0 picks a file, any other value clears the selection.
 */
class UploadClickListener : View.OnClickListener {
    /**
     * The Component.
     */
    val component: UploadFileComponent

    /**
     * Selects the action: 0 picks a file, any other value clears the selection.
     */
    val imgID: Int

    /**
     * Instantiates a new Upload click listener.
     *
     * @param component The component.
     * @param imgID     The action selector.
     */
    constructor(component: UploadFileComponent, imgID: Int) {
        this.component = component
        this.imgID = imgID
    }

    /**
     * On click
     * @param v The View
     */
    override fun onClick(v: View) {
        // An imgID of 0 opens the picker; any other value clears the current selection.
        when (imgID) {
            0 -> {
                if (component.editable) {
                    // If a file is already chosen, this click clears it through the cancel
                    // button's handler instead of picking again.
                    if (component.hasFile()) {
                        component.binding.imgCancel.performClick()
                    } else if (!component.usePhotoPicker) {
                        // Runtime permission checks exist only from API 23; earlier versions grant
                        // the read permission at install.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // The component's context must be an Activity, or this cast throws.
                            val activity = component.context as Activity
                            // A result of 0 means the permission is granted.
                            if (PermissionHelper.isRequestNeeded(activity) &&
                                PermissionChecker.checkSelfPermission(
                                    activity,
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                ) != 0
                            ) {
                                PermissionHelper.requestPermissions(
                                    activity,
                                    arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                                )
                                // This click ends without opening the picker.
                                return
                            }
                        }
                        component.openGallery()
                    } else {
                        // If the launcher is null, this click does nothing.
                        component.pickMediaLauncher?.launch(
                            MediaPickRequests.create(mediaType = MediaPickTypes.IMAGE)
                        )
                    }
                }
            }
            else -> {
                // Clearing is also blocked while the component is not editable.
                if (component.editable) {
                    component.binding.imgUpload.setImageResource(0)
                    component.binding.imgUpload.setImageDrawable(null)
                    component.binding.imgAttach.setImageResource(ir.lorritor.bourse.R.drawable.ic_baseline_image_24)
                    component.binding.imgCancel.visibility = View.GONE
                    component.binding.txtFileName.text = ""
                    // The URI and the file are both reset so that neither keeps the old selection.
                    component.fileUri = null
                    component.filePath = null
                }
            }
        }
    }
}
