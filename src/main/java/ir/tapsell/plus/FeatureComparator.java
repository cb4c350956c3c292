/*
 * Orders Feature objects by the natural ordering of their a field, then by the long from y()
 * ascending, returning 0 only when both match; INSTANCE is one shared instance.
 */
package ir.tapsell.plus;

import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {
    public static final FeatureComparator INSTANCE = new FeatureComparator();

    @Override
    public final int compare(Object object, Object obj) {
        Feature feature = (Feature) object;
        Feature feature2 = (Feature) obj;
        Parcelable.Creator<ApiFeatureRequest> creator = ApiFeatureRequest.CREATOR;
        if (!feature.a.equals(feature2.a)) {
            return feature.a.compareTo(feature2.a);
        }
        long y = feature.y();
        long y2 = feature2.y();
        // The longs are compared directly, not subtracted, so large y values cannot overflow the
        // int result.
        if (y < y2) {
            return -1;
        }
        return y != y2 ? 1 : 0;
    }
}
