// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): only the resize options
// the app names; the crop view itself is the CanHub cropper's.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}

    public enum RequestSizeOptions {
        RESIZE_INSIDE
    }
}
