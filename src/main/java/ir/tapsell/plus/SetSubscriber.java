package ir.tapsell.plus;

import java.util.Set;

/**
 * Wraps each ad event in a dispatcher and hands it to the inherited dispatch over the set given at
 * construction.
 */
public final class SetSubscriber extends ListenerHub implements AdEventSubscriber {
    @Override // ir.tapsell.plus.AdEventSubscriber
    public final void onAdEvent(BaseViewHolder baseViewHolder) {
        dispatch(new ListenerDispatcher2(baseViewHolder));
    }

    public SetSubscriber(Set set) {
        super(set);
    }
}
