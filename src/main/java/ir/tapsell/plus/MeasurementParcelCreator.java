/*
 * Rebuilds a zzdw object from a Parcel laid out as a sequence of tagged fields. createFromParcel
 * reads the object header to find where the data ends, then reads one field header at a time until
 * it reaches that position. Each header selects one of eight fields, and unknown ids are skipped.
 * Fields absent from the parcel keep their zero, false or null defaults. newArray supplies the
 * typed array that Parcelable.Creator requires.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzdw;

public final class MeasurementParcelCreator implements Parcelable.Creator {
    public MeasurementParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel unused) {
        // The returned value is the position where this object's data ends, and the loop stops
        // there.
        int n = ParcelReader.validateObjectHeader(unused);
        long firstLong = 0;
        long secondLong = 0;
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        while (unused.dataPosition() < n) {
            int l = unused.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the full header int is
            // passed to each reader.
            switch ((char) l) {
                case 1: {
                    firstLong = ParcelReader.readLong(unused, l);
                    break;
                }
                case 4 : {
                    firstString = ParcelReader.createString(unused, l);
                    break;
                }

                case 7 : {
                    bundle = ParcelReader.createBundle(unused, l);
                    break;
                }
                case 5: {
                    secondString = ParcelReader.createString(unused, l);
                    break;
                }
                case 8: {
                    fourthString = ParcelReader.createString(unused, l);
                    break;
                }
                case 6 : {
                    thirdString = ParcelReader.createString(unused, l);
                    break;
                }

                case 3 : {
                    flag = ParcelReader.readBoolean(unused, l);
                    break;
                }

                case 2 : {
                    secondLong = ParcelReader.readLong(unused, l);
                    break;
                }

                default: {
                    // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                    // still parses.
                    ParcelReader.skipUnknownField(unused, l);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(unused, n);
        // The constructor arguments follow field ids 1 through 8 in order.
        return new zzdw(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);

    }

    @Override
    public final Object[] newArray(int size) {
        return new zzdw[size];
    }

    public MeasurementParcelCreator(int i) {}
}
