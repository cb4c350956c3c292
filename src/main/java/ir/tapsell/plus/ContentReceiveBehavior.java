/*
 * Implements OnReceiveContentViewBehavior by passing each received ContentInfoCompat to
 * ViewCompat.a and returning whatever that call returns.
 */
package ir.tapsell.plus;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return ViewCompat.a(contentInfoCompat);
    }
}
