/*
 * Rebuilds a BrowserPublicKeyCredentialRequestOptions from a Parcel by walking the tagged fields
 * inside an object header. Field ids 2, 3 and 4 fill the request options, a Uri and a byte array,
 * any other id is skipped, and a field absent from the parcel stays null in the result.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public final class BrowserRequestOptionsCreator implements Parcelable.Creator {
    public BrowserRequestOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, and the loop reads fields until
        // the parcel position reaches it.
        int end = ParcelReader.readObjectHeader(parcel);
        PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
        Uri uri = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The cast keeps only the low 16 bits of the header int as the field id, while the
            // full int is still passed to each reader.
            char paramType = (char) i;
            if (paramType == 2) {
                publicKeyCredentialRequestOptions = ParcelReader.readParcelable(parcel, i, PublicKeyCredentialRequestOptions.CREATOR);
            } else if (paramType == 3) {
                uri = ParcelReader.readParcelable(parcel, i, Uri.CREATOR);
            } else if (paramType != 4) {
                ParcelReader.skipUnknownField(parcel, i);
            } else {
                bytes = ParcelReader.readByteArray(parcel, i);
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has the concrete element type so callers get a
        // BrowserPublicKeyCredentialRequestOptions[] of the requested size.
        return new BrowserPublicKeyCredentialRequestOptions[i];
    }

    public BrowserRequestOptionsCreator(int i) {}
}
