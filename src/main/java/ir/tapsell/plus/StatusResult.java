/*
 * A BasePendingResult that always resolves to one fixed Result2. The main-looper constructor sets
 * mode 0 and the ApiClient2 constructor sets mode 1. The mode decides whether k checks the status
 * it is given.
 */
package ir.tapsell.plus;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult extends BasePendingResult {
    public final int mode;
    public final Result2 result;

    public StatusResult(Result2 result) {
        super(Looper.getMainLooper());
        this.mode = 0;
        this.result = result;
    }

    @Override
    public final Result2 k(Status status) {
        switch (this.mode) {
            case 0:
                if (status.a != this.result.getStatus().a) {
                    throw new UnsupportedOperationException("Creating failed results is not supported");
                }
                return this.result;
            default:
                return this.result;
        }
    }

    public StatusResult(Result2 result, ApiClient2 apiClient2) {
        super(apiClient2);
        this.mode = 1;
        this.result = result;
    }
}
