/*
 * Rebuilds DeviceMetaData from a Parcel: createFromParcel walks the tagged fields up to the end
 * position given by beginObject, keeps each known field in a local, skips unknown ones, then
 * passes all four to the constructor.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    public DeviceMetaDataCreator() {
    }

    /**
     * The int argument is ignored.
     */
    public DeviceMetaDataCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObject(parcel);
        // Fields absent from the parcel keep these defaults of zero and false.
        long longValue = 0;
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field; e.g. a header whose low 16 bits
            // equal 3 is read as the long, and a repeated id overwrites the earlier value.
            char c = (char) header;
            if (c == 1) {
                intValue = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                firstFlag = ParcelReader.readBoolean(parcel, header);
            } else if (c == 3) {
                longValue = ParcelReader.readLong(parcel, header);
            } else if (c != 4) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new DeviceMetaData(intValue, firstFlag, longValue, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
