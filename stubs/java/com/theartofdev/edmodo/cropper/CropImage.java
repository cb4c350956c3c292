// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): starts
// CropImageActivity (the CanHub cropper, served) and reads its result back.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.io.InputStream;
import java.util.Arrays;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE =
            com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;

    private CropImage() {}

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result CropImageActivity returned in data, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        com.canhub.cropper.CropImage.ActivityResult result =
                data.getParcelableExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT);
        return result == null ? null : new ActivityResult(result.getUriContent(), result.getError());
    }

    /** True when uri is a content uri this app cannot open and READ_EXTERNAL_STORAGE is not granted. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= 23
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !canOpen(context, uri);
    }

    /** True when the manifest asks for CAMERA and it is not granted. */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        if (Build.VERSION.SDK_INT < 23) return false;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA)
                    && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean canOpen(Context context, Uri uri) {
        if (uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class ActivityBuilder {
        private final CropImageOptions options = new CropImageOptions();

        private ActivityBuilder() {}

        /** Opens the cropper from fragment; the result comes to its onActivityResult with code 203. */
        public void start(Context context, Fragment fragment) {
            options.validate();
            Bundle bundle = new Bundle();
            bundle.putParcelable(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_SOURCE, null);
            bundle.putParcelable(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
