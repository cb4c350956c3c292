package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzq;

public final class LongBytesCreator implements Parcelable.Creator {

    public LongBytesCreator() {}

    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        long l = 0;
        byte[] bytes0 = null, bytes1 = null, bytes2 = null;
        while (parcel.dataPosition() < n) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0001': {
                    l = ParcelReader.readLong(parcel, field);
                    break;
                }
                case 2: {
                    bytes0 = ParcelReader.readByteArray(parcel, field);
                    break;
                }
                case 3: {
                    bytes1 = ParcelReader.readByteArray(parcel, field);
                    break;
                }
                case 4: {
                    bytes2 = ParcelReader.readByteArray(parcel, field);
                    break;
                }
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, n);
        return new zzq(l, bytes0, bytes1, bytes2);
    }

    public final Object[] newArray(int n) {
        return new zzq[n];
    }

    public LongBytesCreator(int i) {}
}
