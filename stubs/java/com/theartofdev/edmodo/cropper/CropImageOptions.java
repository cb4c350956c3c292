// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): its crop options, under
// the library's name. Only the options the app sets; CropImageActivity hands them on to the
// CanHub cropper.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    /** Title of the crop screen. */
    public CharSequence activityTitle;
    /** Title of the crop button. */
    public CharSequence cropMenuCropButtonTitle;
    /** How the output is resized to outputRequestWidth x outputRequestHeight. */
    public CropImageView.RequestSizeOptions outputRequestSizeOptions;
    /** Requested output width, 0 for none. */
    public int outputRequestWidth;
    /** Requested output height, 0 for none. */
    public int outputRequestHeight;

    public CropImageOptions() {}

    protected CropImageOptions(Parcel in) {
        activityTitle = in.readString();
        cropMenuCropButtonTitle = in.readString();
        String o = in.readString();
        outputRequestSizeOptions = o == null ? null : CropImageView.RequestSizeOptions.valueOf(o);
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
    }

    /** Checks the options; throws IllegalArgumentException on a negative size. */
    public void validate() {
        if (outputRequestWidth < 0) throw new IllegalArgumentException("Cannot set request width value to a number < 0 ");
        if (outputRequestHeight < 0) throw new IllegalArgumentException("Cannot set request height value to a number < 0 ");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityTitle == null ? null : activityTitle.toString());
        dest.writeString(cropMenuCropButtonTitle == null ? null : cropMenuCropButtonTitle.toString());
        dest.writeString(outputRequestSizeOptions == null ? null : outputRequestSizeOptions.name());
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
