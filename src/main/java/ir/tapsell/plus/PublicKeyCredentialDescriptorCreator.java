/*
 * Parcelable.Creator that rebuilds a PublicKeyCredentialDescriptor from a parcel laid out as a
 * header followed by tagged fields. It reads field headers until the end position returned by
 * readHeader, keeps the string, byte array and transport list by field id, and skips unknown ids.
 * It then verifies the end position and builds the descriptor.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {
    public PublicKeyCredentialDescriptorCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        byte[] bArr = null;
        ArrayList arrayList = null;
        // A field missing from the parcel stays null, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id. The full int
            // is still passed to each reader.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 4:
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Transport.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so parcels that carry extra
                    // fields still parse.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new PublicKeyCredentialDescriptor(str, bArr, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls with length i, as Parcelable.Creator requires.
        return new PublicKeyCredentialDescriptor[i];
    }

    public PublicKeyCredentialDescriptorCreator(int i) {
    }
}
