/*
 * Rebuilds a DataHolder from a Parcel. It reads tagged fields until the end position from nx3.i0,
 * then builds the DataHolder from version, columns, cursor windows, status and metadata and calls
 * L on it before returning it. A field that is absent keeps its default of 0 or null.
 */
package ir.tapsell.plus;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {

    public DataHolderCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = nx3.i0(parcel);
        int versionCode = 0;
        Bundle metadata = null;
        int statusCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so fields are
            // matched by id and not by position.
            switch ((char) header) {
                case 1:
                    columns = nx3.H(parcel, header);
                    break;
                case 2:
                    windows = nx3.K(parcel, header, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = nx3.Z(parcel, header);
                    break;
                case 4:
                    metadata = nx3.g(parcel, header);
                    break;
                case 1000:
                    versionCode = nx3.Z(parcel, header);
                    break;
                // Each header with an id not listed above is handed to nx3.h0 and the loop goes on
                // with the next field.
                default:
                    nx3.h0(parcel, header);
                    break;
            }
        }
        nx3.N(parcel, end);
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        dataHolder.L();
        return dataHolder;
    }

    public DataHolderCreator(int i) {
    }
}
