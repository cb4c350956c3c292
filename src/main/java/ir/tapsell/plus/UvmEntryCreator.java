/*
 * Rebuilds UvmEntry objects from a Parcel by reading tagged fields until the end position given by
 * the parcel header.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntry;

public final class UvmEntryCreator implements Parcelable.Creator {
  public UvmEntryCreator() {}

  @Override
  public final Object[] newArray(int size) {
    return new UvmEntry[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // readHeader returns the end position used as the loop bound, and checkEnd receives it once
    // the loop finishes.
    int end = ParcelReader.readHeader(parcel);
    // Fields absent from the parcel stay 0 in the built UvmEntry.
    int verificationMethod = 0;
    short keyProtection = 0;
    short matcherProtection = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header carry the field id
      char fieldId = (char) header;
      // Field 1 is an int and fields 2 and 3 are shorts; unknown ids are skipped, so fields may
      // arrive in any order.
      if (fieldId == 1) {
        verificationMethod = ParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        keyProtection = ParcelReader.readShort(parcel, header);
      } else if (fieldId != 3) {
        ParcelReader.skipField(parcel, header);
      } else {
        matcherProtection = ParcelReader.readShort(parcel, header);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new UvmEntry(verificationMethod, keyProtection, matcherProtection);
  }

  public UvmEntryCreator(int unused) {}
}
