/*
 * Turns a Play services Status into an exception: a status with a resolution becomes the
 * resolvable subtype, and any other becomes a plain ApiStatusException.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

@SdkInternal
public class ApiResults {
    @NonNull
    @SdkInternal
    public static ApiStatusException fromStatus(@NonNull Status status) {
        if (status.hasResolution()) {
            return new ResolvableStatusException(status, 0);
        }
        return new ApiStatusException(status);
    }
}
