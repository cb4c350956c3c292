/*
 * Rebuilds a RegisterResponseData from a Parcel. It reads an object header to find where the
 * object ends, then reads tagged fields until the parcel reaches that position. Field 2 gives the
 * byte array, and fields 3 and 4 give the two strings. Any other field is skipped. Fields that are
 * not present stay null.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;

public final class RegisterResponseDataCreator implements Parcelable.Creator {
    public RegisterResponseDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        byte[] registerData = null;
        String readString = null;
        String readString2 = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readIntegerTag = parcel.readInt();
            // Only the low 16 bits of the tag choose the field id. The full tag is still passed to
            // ParcelReader for reading the value.
            char fieldType = (char) readIntegerTag;
            if (fieldType == 2) {
                registerData = ParcelReader.readByteArray(parcel, readIntegerTag);
            } else if (fieldType == 3) {
                readString = ParcelReader.readString(parcel, readIntegerTag);
            } else if (fieldType != 4) {
                ParcelReader.skipField(parcel, readIntegerTag);
            } else {
                readString2 = ParcelReader.readString(parcel, readIntegerTag);
            }
        }
        ParcelReader.finishObject(parcel, readObjectHeader);
        // The constructor takes the strings from fields 3 and 4 first, then the bytes from field
        // 2.
        return new RegisterResponseData(readString, readString2, registerData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RegisterResponseData[i];
    }

    public RegisterResponseDataCreator(int i) {
    }
}
