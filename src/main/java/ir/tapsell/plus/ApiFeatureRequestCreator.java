/*
 * Rebuilds an ApiFeatureRequest from a Parcel. It reads tagged fields until it reaches the end
 * position given by the header, keeps the last value seen for each of tags 1 to 4, and skips any
 * other tag; newArray makes arrays of the same type.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    public ApiFeatureRequestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header read yields the absolute position where this object's fields end, and the
        // loop below stops there.
        int end = ParcelReader.readHeader(parcel);
        boolean z = false;
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The switch keys on the low 16 bits of each field header, because the cast to char
            // drops the upper bits.
            switch ((char) readInt) {
                case 1:
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Feature.CREATOR);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Skipping an unknown tag keeps the read position aligned, so later known
                    // fields still parse.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that the reads stopped exactly at end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Tag 3 becomes the third constructor argument and tag 4 the fourth; a tag that is absent
        // leaves null or false.
        return new ApiFeatureRequest(arrayList, z, str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ApiFeatureRequest[i];
    }

    /**
     * The variant argument is ignored, so this behaves like the no-argument constructor.
     */
    public ApiFeatureRequestCreator(int variant) {}
}
