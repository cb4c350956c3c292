/*
 * Rebuilds Parcelable objects of many library types from a Parcel, with one creator instance per
 * type code. createFromParcel picks the class to build from type, and newArray returns an array of
 * that same class for the same code, so the two switches must stay in step. Codes 0 to 28 each
 * name one class, and every other value, negative ones included, falls to zzagw. Each case reads
 * fields in the exact order the matching writer put them. A Parcel is a flat sequence, so one
 * mismatched read shifts every later read.
 */
package ir.tapsell.plus;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.internal.ads.zzafo;
import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzaft;
import com.google.android.gms.internal.ads.zzafv;
import com.google.android.gms.internal.ads.zzafx;
import com.google.android.gms.internal.ads.zzafz;
import com.google.android.gms.internal.ads.zzagb;
import com.google.android.gms.internal.ads.zzagd;
import com.google.android.gms.internal.ads.zzagf;
import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzagq;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzagw;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.Objects;

public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Type code fixed at construction and the only state. It chooses the class for both
     * createFromParcel and newArray; for example, 11 yields RatingCompat objects and RatingCompat
     * arrays.
     */
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    /**
     * Called with the parcel positioned at this object's data. It reads forward from there and
     * returns a newly built object of the class chosen by type.
     */
    public final Object createFromParcel(Parcel parcel) {
        Object obj = null;
        switch (this.type) {
            case 0:
                // Cases 0 and 1 read a single long and pass it to the validator constructor.
                obj = new DateValidatorPointBackward(parcel.readLong());
                break;
            case 1:
                obj = new DateValidatorPointForward(parcel.readLong());
                break;
            case 2:
                // Cases 2, 5, 8, 9, 12, 14 and 15 to 27 hand the whole parcel to a constructor
                // that reads its own fields.
                obj = new Entry(parcel);
                break;
            case 3:
                // The point starts at (0, 0), and readFromParcel then reads its values from the
                // parcel.
                PixelPoint pointPixel = new PixelPoint(0.0f, 0.0f);
                pointPixel.readFromParcel(parcel);
                obj = pointPixel;
                break;
            case 4:
                // Reads a platform MediaDescription with its own CREATOR, then converts it to the
                // compat type.
                obj = MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
                break;
            case 5:
                obj = new MediaMetadataCompat(parcel);
                break;
            case 6:
                // Layout: a count, then the key array, then the value array. Parcel.readIntArray
                // and readBooleanArray each read their own stored length and throw when it differs
                // from the array passed in, so the count must match both arrays. Example: count 2,
                // keys [3, 7] and values [true, false] map 3 to true and 7 to false. A repeated
                // key keeps the later value, because put replaces the earlier entry.
                int readInt = parcel.readInt();
                SparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(readInt, 0);
                int[] iArr = new int[readInt];
                boolean[] zArr = new boolean[readInt];
                parcel.readIntArray(iArr);
                parcel.readBooleanArray(zArr);
                int i = 0;
                while (i < readInt) {
                    sparseBooleanArray.put(iArr[i], zArr[i]);
                    i++;
                }
                obj = sparseBooleanArray;
                break;
            case 7:
                // Same layout as case 6 but with int values. A count of 0 needs both stored arrays
                // to be empty as well, and the result then has no entries.
                int readInt2 = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt2, 0);
                int[] iArr2 = new int[readInt2];
                int[] iArr3 = new int[readInt2];
                parcel.readIntArray(iArr2);
                parcel.readIntArray(iArr3);
                int i2 = 0;
                while (i2 < readInt2) {
                    parcelableSparseIntArray.put(iArr2[i2], iArr3[i2]);
                    i2++;
                }
                obj = parcelableSparseIntArray;
                break;
            case 8:
                obj = new ParcelableVolumeInfo(parcel);
                break;
            case 9:
                obj = new PlaybackStateCompat(parcel);
                break;
            case 10:
                // Fields c and d are read in that order as boxed Long values through readValue,
                // which may yield null for either.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                rangeDateSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.d = (Long) parcel.readValue(Long.class.getClassLoader());
                obj = rangeDateSelector;
                break;
            case 11:
                // The int is read before the float, matching the constructor's argument order.
                obj = new RatingCompat(parcel.readInt(), parcel.readFloat());
                break;
            case 12:
                obj = new ResultReceiver(parcel);
                break;
            case 13:
                // Only field b is read, as a boxed Long that may be null.
                SingleDateSelector singleDateSelector = new SingleDateSelector(0);
                singleDateSelector.b = (Long) parcel.readValue(Long.class.getClassLoader());
                obj = singleDateSelector;
                break;
            case 14:
                obj = new Timepoint(parcel);
                break;
            case 15:
                obj = new zzafo(parcel);
                break;
            case 16:
                obj = new zzafr(parcel);
                break;
            case 17:
                obj = new zzaft(parcel);
                break;
            case 18:
                obj = new zzafv(parcel);
                break;
            case 19:
                obj = new zzafx(parcel);
                break;
            case 20:
                obj = new zzafz(parcel);
                break;
            case 21:
                obj = new zzagb(parcel);
                break;
            case 22:
                obj = new zzagd(parcel);
                break;
            case 23:
                obj = new zzagf(parcel);
                break;
            case 24:
                obj = new zzagh(parcel);
                break;
            case 25:
                obj = new zzago(parcel);
                break;
            case 26:
                obj = new zzagq(parcel);
                break;
            case 27:
                obj = new zzags(parcel);
                break;
            case 28:
                // The first string and the string array must be non-null, or
                // Objects.requireNonNull throws NullPointerException before anything is built. The
                // second string may be null. The array is passed through ksa.n0 before
                // construction.
                String readString = parcel.readString();
                Objects.requireNonNull(readString);
                String readString2 = parcel.readString();
                String[] createStringArray = parcel.createStringArray();
                Objects.requireNonNull(createStringArray);
                obj = new zzagu(readString, readString2, ksa.n0(createStringArray));
                break;
            // Any type code outside 0 to 28 lands here, so an unexpected code reads the parcel as
            // zzagw instead of failing.
            default:
                obj = new zzagw(parcel);
                break;
        }
        return obj;
    }

    /**
     * Returns a new array of length i whose element class matches what createFromParcel builds for
     * the same type. A negative i throws NegativeArraySizeException.
     */
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new DateValidatorPointBackward[i];
            case 1:
                return new DateValidatorPointForward[i];
            case 2:
                return new Entry[i];
            case 3:
                return new PixelPoint[i];
            case 4:
                return new MediaDescriptionCompat[i];
            case 5:
                return new MediaMetadataCompat[i];
            case 6:
                return new ParcelableSparseBooleanArray[i];
            case 7:
                return new ParcelableSparseIntArray[i];
            case 8:
                return new ParcelableVolumeInfo[i];
            case 9:
                return new PlaybackStateCompat[i];
            case 10:
                return new RangeDateSelector[i];
            case 11:
                return new RatingCompat[i];
            case 12:
                return new ResultReceiver[i];
            case 13:
                return new SingleDateSelector[i];
            case 14:
                return new Timepoint[i];
            case 15:
                return new zzafo[i];
            case 16:
                return new zzafr[i];
            case 17:
                return new zzaft[i];
            case 18:
                return new zzafv[i];
            case 19:
                return new zzafx[i];
            case 20:
                return new zzafz[i];
            case 21:
                return new zzagb[i];
            case 22:
                return new zzagd[i];
            case 23:
                return new zzagf[i];
            case 24:
                return new zzagh[i];
            case 25:
                return new zzago[i];
            case 26:
                return new zzagq[i];
            case 27:
                return new zzags[i];
            case 28:
                return new zzagu[i];
            // Mirrors the default case in createFromParcel.
            default:
                return new zzagw[i];
        }
    }
}
