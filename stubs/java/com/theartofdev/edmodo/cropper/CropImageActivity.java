// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): the CanHub cropper's
// activity (served), with the Edmodo options the app sends turned into CanHub options first.
package com.theartofdev.edmodo.cropper;

import android.os.Bundle;
import android.os.Parcelable;
import com.canhub.cropper.CropImage;

public class CropImageActivity extends com.canhub.cropper.CropImageActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            Parcelable options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
            if (options instanceof CropImageOptions) {
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, toCanHub((CropImageOptions) options));
                getIntent().putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
            }
        }
        super.onCreate(savedInstanceState);
    }

    private static com.canhub.cropper.CropImageOptions toCanHub(CropImageOptions from) {
        com.canhub.cropper.CropImageOptions to = new com.canhub.cropper.CropImageOptions();
        if (from.activityTitle != null) to.activityTitle = from.activityTitle;
        if (from.cropMenuCropButtonTitle != null) to.cropMenuCropButtonTitle = from.cropMenuCropButtonTitle;
        if (from.outputRequestSizeOptions != null) {
            to.outputRequestSizeOptions = com.canhub.cropper.CropImageView.RequestSizeOptions.valueOf(from.outputRequestSizeOptions.name());
        }
        to.outputRequestWidth = from.outputRequestWidth;
        to.outputRequestHeight = from.outputRequestHeight;
        return to;
    }
}
