/*
 * Rebuilds a RemoteMessage from a parcel by reading its fields until the end bound returned by
 * readHeader.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;

public class RemoteMessageCreator implements Parcelable.Creator {
    public static final int DEFAULT_VALUE = 0;

    public RemoteMessageCreator() {}

    @Override
    @Nullable
    public final RemoteMessage createFromParcel(Parcel parcel) {
        int headerStart = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        // The value from readHeader acts as the end bound for this object's fields.
        while (parcel.dataPosition() < headerStart) {
            int field = parcel.readInt();
            // field id 2 holds the message bundle
            if ((char) field == 2) {
                bundle = ParcelReader.readBundle(parcel, field);
            } else {
                ParcelReader.skipUnknownField(parcel, field);
            }
        }
        // Checks that reading stopped exactly at the end bound before the message is built.
        ParcelReader.ensureAtEnd(parcel, headerStart);
        return new RemoteMessage(bundle);
    }

    @Nullable
    public final RemoteMessage[] createArray(int size) {
        return new RemoteMessage[size];
    }

    @Override
    @Nullable
    public final Object[] newArray(int size) {
        return new RemoteMessage[size];
    }

    /**
     * The int argument is ignored.
     */
    public RemoteMessageCreator(int i) {}
}
