/*
 * Rebuilds an app-set id object from a safe-parcel stream. It reads field headers until the end
 * offset returned by the header check and keeps string fields 1 and 2, which stay null if absent.
 * Any other field id is skipped, then the final position is checked against the end.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdCreator implements Parcelable.Creator {
  public AppSetIdCreator() {}

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    String first = null;
    String second = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id sits in the low 16 bits of the header, and the char cast keeps exactly those
      // bits.
      char c = (char) header;
      if (c == 1) {
        first = ParcelReader.readString(parcel, header);
      } else if (c != 2) {
        ParcelReader.skipField(parcel, header);
      } else {
        second = ParcelReader.readString(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new com.google.android.gms.appset.zza(first, second);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new com.google.android.gms.appset.zza[i];
  }

  public AppSetIdCreator(int i) {}
}
