/*
 * Lightstreamer subscription listener that prints every subscription event to standard output.
 * Item updates are also passed on, as item name and changed fields, to the status listener held by
 * the owning MarketDataStreamManager.
 */
package ir.tapsell.plus;

import com.lightstreamer.client.ItemUpdate;
import com.lightstreamer.client.Subscription;
import com.lightstreamer.client.SubscriptionListener;

public final class LightstreamerLogListener implements SubscriptionListener {
    /**
     * The manager is kept instead of its listener, so a listener set or replaced after
     * construction still receives the next update.
     */
    public final MarketDataStreamManager owner;


    public LightstreamerLogListener(MarketDataStreamManager marketDataStreamManager) {
        this.owner = marketDataStreamManager;
    }


    @Override
    public final void onClearSnapshot(String s, int i) {
        System.out.println("onClearSnapshot: " + i + " " + s);
    }

    @Override
    public final void onCommandSecondLevelItemLostUpdates(int i, String str) {
        System.out.println("onCommandSecondLevelItemLostUpdates: " + i + " " + str);
    }

    @Override
    public final void onCommandSecondLevelSubscriptionError(int i, String str, String str2) {
        System.out.println("onCommandSecondLevelSubscriptionError: " + i + " " + str);
    }

    @Override
    public final void onEndOfSnapshot(String str, int i) {
        System.out.println("onEndOfSnapshot: " + i + " " + str);
    }

    @Override
    public final void onItemLostUpdates(String item, int i, int i2) {
        // Prints only the first count and the item name.
        System.out.println("onItemLostUpdates: " + i + " " + item);
    }

    @Override
    public final void onItemUpdate(ItemUpdate itemUpdate) {
        System.out.println("onItemUpdate: " + itemUpdate.getItemName());

        // Use the owner's listener callback
        MarketDataStreamManager.StatusListener nl = owner.listener;
        if (nl != null) {
            // When no listener is set the update is only printed; it is not stored or queued.
            nl.onUpdate(itemUpdate.getItemName(), itemUpdate.getChangedFields());
        }
    }

    @Override
    public final void onListenEnd(Subscription subscription) {
        System.out.println("onListenEnd: " + subscription);
    }

    @Override
    public final void onListenStart(Subscription subscription) {
        System.out.println("onListenStart: " + subscription);
    }

    @Override
    public final void onRealMaxFrequency(String str) {
        System.out.println("onRealMaxFrequency: " + str);
    }

    @Override
    public final void onSubscription() {
        System.out.println("onSubscription");
    }

    @Override
    public final void onSubscriptionError(int i, String str) {
        System.out.println("onSubscriptionError: " + i + " " + str);
    }

    @Override
    public final void onUnsubscription() {
        System.out.println("onUnsubscription: ");
    }
}
