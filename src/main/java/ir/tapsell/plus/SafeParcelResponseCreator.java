/*
 * Rebuilds a SafeParcelResponse from a safe-parcel stream. Field 1 is the version int, field 2 a
 * nested Parcel holding the data, and field 3 the zan field mapping. Other field ids are skipped,
 * and the final position is checked against the end. Fields absent from the stream stay 0 or null.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
  public SafeParcelResponseCreator() {}

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    zan mapping = null;
    Parcel dataParcel = null;
    int version = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id sits in the low 16 bits of the header, which the char cast extracts.
      char c = (char) header;
      if (c == 1) {
        version = ParcelReader.readInt(parcel, header);
      } else if (c == 2) {
        dataParcel = ParcelReader.readParcel(parcel, header);
      } else if (c != 3) {
        ParcelReader.skipField(parcel, header);
      } else {
        mapping = ParcelReader.readParcelable(parcel, header, zan.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new SafeParcelResponse(version, dataParcel, mapping);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new SafeParcelResponse[i];
  }

  public SafeParcelResponseCreator(int i) {}
}
