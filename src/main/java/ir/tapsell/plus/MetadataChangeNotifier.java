/*
 * Consumer that calls onAdMetadataChanged on the OnAdMetadataChangedListener passed to accept; an
 * argument of any other type fails the cast. It holds no state.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;

public final class MetadataChangeNotifier implements ThrowingConsumer {
    public MetadataChangeNotifier() {}

    @Override
    public final void accept(Object obj) {
        ((OnAdMetadataChangedListener) obj).onAdMetadataChanged();
    }

    public MetadataChangeNotifier(int i) {}
}
