/*
 * Wraps a Uri as a map key. Two keys are equal when EqualityUtils.equal judges their Uris equal,
 * and the hash comes from a one-element array holding the Uri.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.util.Arrays;

public final class UriKey {

    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        boolean isUriKey = o instanceof UriKey;
        if (!(isUriKey)) {
            return false;
        }
        UriKey uriKey = (UriKey) o;
        boolean same = EqualityUtils.equal(uriKey.uri, uri);
        return same;
    }

    @Override
    public final int hashCode() {
        int hash = Arrays.hashCode(new Object[]{uri});
        return hash;
    }
}
