/*
 * Rebuilds TokenData from a parcel by reading id-tagged fields until the header's end position,
 * then checking that the parcel ends exactly there.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
	public TokenDataCreator() {}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The header gives the end offset of this object's fields in the parcel.
		int end = ParcelReader.validateHeader(parcel);
		Long l = null;
		ArrayList arrayList = null;
		String str = null;
		String str2 = null;
		// Fields that are absent keep these defaults: 0, null, or false.
		boolean z = false;
		boolean z2 = false;
		int i = 0;
		while (parcel.dataPosition() < end) {
			int prefix = parcel.readInt();
			// The char cast keeps only the low 16 bits of the header word as the field id.
			switch ((char) prefix) {
				case 1:
					i = ParcelReader.readInt(parcel, prefix);
					break;
				case 2:
					str2 = ParcelReader.readString(parcel, prefix);
					break;
				case 3:
					l = ParcelReader.readLong(parcel, prefix);
					break;
				case 4:
					z = ParcelReader.readBoolean(parcel, prefix);
					break;
				case 5:
					z2 = ParcelReader.readBoolean(parcel, prefix);
					break;
				case 6:
					arrayList = ParcelReader.readStringList(parcel, prefix);
					break;
				case 7:
					str = ParcelReader.readString(parcel, prefix);
					break;
				default:
					// Unknown ids are skipped by their encoded size, so newer fields do not break
					// reading.
					ParcelReader.skipField(parcel, prefix);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		// The fields are read in any order but passed to the TokenData constructor in a fixed
		// argument order.
		return new TokenData(i, str2, l, z, z2, arrayList, str);
	}

	@Override
	public final Object[] newArray(int i) {
		// The returned array holds only nulls.
		return new TokenData[i];
	}

	public TokenDataCreator(int i) {}
}
