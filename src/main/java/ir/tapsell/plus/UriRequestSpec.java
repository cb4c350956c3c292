/*
 * Builds a parser exception from a message. The parent receives that message together with the
 * fixed arguments null, false and 1.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.util.List;

public final class UriRequestSpec
  extends ParserException {
    public UriRequestSpec(final String s, final Uri uri, final List list) {
        super(s, null, false, 1);
        ListUtils.copyOf(list);
    }
}
