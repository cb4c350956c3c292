/*
 * Rebuilds a GetPhoneNumberHintIntentRequest from a Parcel. It reads a header giving the end
 * position and walks the fields up to that position. Field 1 is kept as an int and all other
 * fields are skipped. It checks the end position before building the request.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;

public final class GetPhoneNumberHintIntentRequestCreator implements Parcelable.Creator {
   public GetPhoneNumberHintIntentRequestCreator() {}

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      // Stays 0 when field 1 is absent.
      int value = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the low 16 bits of the header, and those bits select the field
         // id.
         switch ((char) header) {
            case 1:
               value = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.checkEnd(parcel, end);
      return new GetPhoneNumberHintIntentRequest(value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GetPhoneNumberHintIntentRequest[size];
   }

   public GetPhoneNumberHintIntentRequestCreator(int unused) {}
}
