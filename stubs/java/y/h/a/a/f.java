// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper): its crop options, under
// the name the app uses. Only the options the app sets; CropImageActivity hands them on to the
// CanHub cropper.
package y.h.a.a;

import android.os.Parcel;
import android.os.Parcelable;
import com.theartofdev.edmodo.cropper.CropImageView;

public class f implements Parcelable {
    /** Title of the crop screen. */
    public CharSequence H;
    /** Title of the crop button. */
    public CharSequence Y;
    /** How the output is resized to M x N. */
    public CropImageView.RequestSizeOptions O;
    /** Requested output width, 0 for none. */
    public int M;
    /** Requested output height, 0 for none. */
    public int N;

    public f() {}

    protected f(Parcel in) {
        H = in.readString();
        Y = in.readString();
        String o = in.readString();
        O = o == null ? null : CropImageView.RequestSizeOptions.valueOf(o);
        M = in.readInt();
        N = in.readInt();
    }

    /** Checks the options; throws IllegalArgumentException on a negative size. */
    public void a() {
        if (M < 0) throw new IllegalArgumentException("Cannot set request width value to a number < 0 ");
        if (N < 0) throw new IllegalArgumentException("Cannot set request height value to a number < 0 ");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(H == null ? null : H.toString());
        dest.writeString(Y == null ? null : Y.toString());
        dest.writeString(O == null ? null : O.name());
        dest.writeInt(M);
        dest.writeInt(N);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            return new f(in);
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };
}
