/*
 * Adapts the credential callback stub to a receiver by wrapping each outcome in a CredentialResult
 * and delivering it.
 */
package ir.tapsell.plus;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialResultCallback extends CredentialCallbackStub {
    public final CredentialResultReceiver receiver;

    public CredentialResultCallback(CredentialResultReceiver credentialResultReceiver) {
        super(0);
        this.receiver = credentialResultReceiver;
    }

    @Override
    public final void onCredentialResult(Status status, Credential credential) {
        this.receiver.deliver(new CredentialResult(status, credential));
    }

    @Override
    public final void onStatusResult(Status status) {
        // A status-only outcome is delivered with a null credential, so consumers must handle a
        // missing credential.
        this.receiver.deliver(new CredentialResult(status, (Credential) null));
    }
}
