/*
 * Exception carrying a Status; both constructors pass only that Status up to StatusException.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class StatusResultException extends StatusException {
    public StatusResultException(@NonNull Status status) {
        super(status);
    }

    public StatusResultException(Status status, int i) {
        super(status);
    }
}
