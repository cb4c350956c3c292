package ir.tapsell.plus;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
    public CloudMessageCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // field id 1 holds the wrapped intent; anything else is skipped
            if ((char) readInt != '\u0001') ParcelReader.skipUnknownField(parcel, readInt);
            else intent = ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CloudMessage[size];
    }

    public CloudMessageCreator(int i) {}
}
