/*
 * Rebuilds a PublicKeyCredential from a Parcel written in a header-prefixed field layout. It reads
 * the object header to learn where the object ends, then walks field headers up to that position,
 * reading each known field by id and skipping unknown ones. At the end it checks the final
 * position against end and calls the constructor with whatever was found.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class PublicKeyCredentialCreator implements Parcelable.Creator {
    public PublicKeyCredentialCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops; fields are read only while
        // dataPosition is below it.
        int end = ParcelReader.readObjectHeader(parcel);
        // Every field starts as null, so any field absent from the parcel reaches the constructor
        // as null.
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
        AuthenticatorErrorResponse authenticatorErrorResponse = null;
        AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            // The same header is passed to whichever reader handles the field, which uses it to
            // read that field's payload.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    bArr = ParcelReader.readByteArray(parcel, header);
                    break;
                case 4:
                    authenticatorAttestationResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    authenticatorAssertionResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    authenticatorErrorResponse = ParcelReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    authenticationExtensionsClientOutputs = ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                // '\b' is field id 8, the last string field.
                case '\b':
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their header, so a parcel carrying extra
                    // fields still parses.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Verifies the final position against end once all fields are read, before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredential(str, str2, bArr, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, str3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Typed array of length i with every slot null, as Parcelable.Creator expects.
        return new PublicKeyCredential[i];
    }

    public PublicKeyCredentialCreator(int i) {
    }
}
