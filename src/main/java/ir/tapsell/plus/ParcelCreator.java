/*
 * Rebuilds a zzo object from a Parcel written as a series of tagged fields. createFromParcel reads
 * the object header to learn where the object ends, then reads one header int per field and picks
 * the matching ParcelReader call by the field id until it reaches that end. Ids without a case go
 * through skipUnknownField, and any field absent from the parcel keeps the default set before the
 * loop. newArray supplies typed arrays for the Parcelable machinery.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator() {}

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, typed as zzo[] so it can hold the
        // created objects.
        return new zzo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop runs only while
        // the read position is below it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        String field27 = null;
        String field35 = null;
        // Long fields absent from the parcel stay 0, except field11, whose default is -2147483648,
        // which is Integer.MIN_VALUE widened to long.
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        long field29 = 0L;
        long field34 = 0L;
        long field11 = -2147483648L;
        // These four strings default to empty strings while the other string fields default to
        // null, so a missing field reads differently depending on its id.
        String field25 = "";
        String field26 = "";
        String field31 = "";
        String field36 = "";
        // field9 and field16 default to true and field30 defaults to 100, so a parcel without
        // those ids yields these values rather than false or 0.
        boolean field9 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field16 = true;
        boolean field18 = false;
        boolean field28 = false;
        int field30 = 100;
        int field32 = 0;
        // Each header carries the field id in its low 16 bits; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example, a header of 0x00050002 casts to 2 and fills field2, and the same low
            // half selects the same case whatever the upper half holds.
            switch ((char) header) {
                // Ids 17, 20 and 33 have no case, so they fall to the default branch along with
                // every other unknown id.
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = ParcelReader.createString(parcel, header);
                    break;
                case 21:
                    field21 = ParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    field23 = ParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    field24 = ParcelReader.createString(parcel, header);
                    break;
                case 25:
                    field25 = ParcelReader.createString(parcel, header);
                    break;
                case 26:
                    field26 = ParcelReader.createString(parcel, header);
                    break;
                case 27:
                    field27 = ParcelReader.createString(parcel, header);
                    break;
                case 28:
                    field28 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    field29 = ParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    field30 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    field31 = ParcelReader.createString(parcel, header);
                    break;
                case 32:
                    field32 = ParcelReader.readInt(parcel, header);
                    break;
                case 34:
                    field34 = ParcelReader.readLong(parcel, header);
                    break;
                case 35:
                    field35 = ParcelReader.createString(parcel, header);
                    break;
                case 36:
                    field36 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow ascending id order with 17, 20 and 33 left out, and they must line
        // up position by position with zzo's constructor parameters.
        return new zzo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
    }

    /**
     * The int argument is ignored, so this builds the same creator as the no-argument constructor.
     */
    public ParcelCreator(int variant) {}
}
