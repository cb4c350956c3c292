/*
 * Checked exception for application errors, built from a message alone or from a message with an
 * optional cause, both passed straight to Exception.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public class AppException extends Exception
{
    public AppException(final String s) {
        super(s);
    }
    
    public AppException(final String s, @Nullable final Throwable t) {
        super(s, t);
    }

    public AppException(final String s, final int n) {
        super(s);
    }

    public AppException(final String s, final Throwable t, final int n) {
        super(s, t);
    }
}
