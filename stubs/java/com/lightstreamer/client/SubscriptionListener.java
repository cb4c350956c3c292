// Stand-in for the Lightstreamer client (com.lightstreamer.client): listener of a subscription.
package com.lightstreamer.client;

public interface SubscriptionListener {
    void onClearSnapshot(String itemName, int itemPos);

    void onCommandSecondLevelItemLostUpdates(int lostUpdates, String key);

    void onCommandSecondLevelSubscriptionError(int code, String message, String key);

    void onEndOfSnapshot(String itemName, int itemPos);

    void onItemLostUpdates(String itemName, int itemPos, int lostUpdates);

    void onItemUpdate(ItemUpdate itemUpdate);

    void onListenEnd(Subscription subscription);

    void onListenStart(Subscription subscription);

    void onRealMaxFrequency(String frequency);

    void onSubscription();

    void onSubscriptionError(int code, String message);

    void onUnsubscription();
}
