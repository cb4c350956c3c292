/*
 * Pairs a status with a credential that may be null, and returns both through CredentialOutcome.
 * Both values are final and set only in the constructor.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialResult implements CredentialOutcome {
    public final Credential credential;
    public final Status status;

    public CredentialResult(Status status, @Nullable Credential credential) {
        this.status = status;
        this.credential = credential;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    @Nullable
    public final Credential getCredential() {
        return this.credential;
    }
}
