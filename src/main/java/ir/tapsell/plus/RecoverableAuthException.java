/*
 * UserRecoverableAuthException that also carries an int code, set at construction and read back
 * with getCode; the message and intent go to the base class.
 */
package ir.tapsell.plus;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

public final class RecoverableAuthException extends UserRecoverableAuthException
{
    public final int code;
    
    public RecoverableAuthException(final int code, final String s, final Intent intent) {
        super(s, intent);
        this.code = code;
    }
    
    public final int getCode() {
        return this.code;
    }
}
