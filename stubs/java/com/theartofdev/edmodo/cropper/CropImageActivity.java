// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): the CanHub cropper's
// activity (served), with the Edmodo options the app sends turned into CanHub options first.
package com.theartofdev.edmodo.cropper;

import android.os.Bundle;
import android.os.Parcelable;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import y.h.a.a.f;

public class CropImageActivity extends com.canhub.cropper.CropImageActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(f.class.getClassLoader());
            Parcelable options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
            if (options instanceof f) {
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, toCanHub((f) options));
                getIntent().putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
            }
        }
        super.onCreate(savedInstanceState);
    }

    private static CropImageOptions toCanHub(f from) {
        CropImageOptions to = new CropImageOptions();
        if (from.H != null) to.activityTitle = from.H;
        if (from.Y != null) to.cropMenuCropButtonTitle = from.Y;
        if (from.O != null) {
            to.outputRequestSizeOptions = com.canhub.cropper.CropImageView.RequestSizeOptions.valueOf(from.O.name());
        }
        to.outputRequestWidth = from.M;
        to.outputRequestHeight = from.N;
        return to;
    }
}
