package ir.tapsell.plus;

import ir.tapsell.plus.MarketMap.MarketItem;

/**
 * Taps on a TreemapView: a group tile while groups are shown, otherwise a stock tile.
 */
public interface TreemapListener {
    void onGroupClick(MarketMap group);

    void onItemClick(MarketItem item);
}
