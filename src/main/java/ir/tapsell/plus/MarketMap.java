/*
 * Named list of market items, either supplied or filled with random sample data, that can be
 * deep-copied and summed by volume. Each item takes its display color from an explicit hex string
 * or, when none is set, from an app color resource chosen by the size of its change.
 */
package ir.tapsell.plus;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import ir.lorritor.bourse.App;
import ir.lorritor.bourse.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class MarketMap {
    public static final Random random = new Random();
    public ArrayList<MarketItem> items;
    public String name;

    public MarketMap() {
    }

    public MarketMap(String name, int count) {
        this.name = name;
        ArrayList<MarketItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Sample items are named after the map plus their index, with volume 1 to 1000, change
            // and share in [0, 1) and an empty color string, so getColor gives them the balance
            // color.
            items.add(new MarketItem(name + "-" + i, random.nextInt(1000) + 1, random.nextFloat(), "", random.nextFloat()));
        }
        this.items = items;
    }

    public MarketMap(String name, ArrayList<MarketItem> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Each item is rebuilt with the copy constructor, so editing the copy's items leaves this map
     * untouched; the name string is shared.
     */
    public final MarketMap copy() {
        MarketMap copy = new MarketMap();
        copy.name = this.name;
        copy.items = new ArrayList<>();
        Iterator<MarketItem> it = this.items.iterator();
        while (it.hasNext()) {
            copy.items.add(new MarketItem(it.next()));
        }
        return copy;
    }

    /**
     * An empty list gives 0.0. A map made with the no-argument constructor has null items and
     * throws NullPointerException here.
     */
    public final double totalVolume() {
        double out = 0.0d;
        Iterator<MarketItem> it = this.items.iterator();
        while (it.hasNext()) {
            out += it.next().volume;
        }
        return out;
    }

    public static class MarketItem {
        public String colorHex;
        public double change;
        public boolean highlighted;
        public String name;
        public double share;
        public double volume;

        public MarketItem(String name, double volume, double change, String colorHex, double share) {
            this.name = name;
            this.change = change;
            this.volume = volume;
            this.colorHex = colorHex;
            this.share = share;
        }

        public MarketItem(String name, double volume, double change, String colorHex, double share, boolean highlighted) {
            this.name = name;
            this.change = change;
            this.volume = volume;
            this.colorHex = colorHex;
            this.share = share;
            this.highlighted = highlighted;
        }

        public MarketItem(MarketItem other) {
            this.name = other.name;
            this.change = other.change;
            this.volume = other.volume;
            this.colorHex = other.colorHex;
            this.share = other.share;
            this.highlighted = other.highlighted;
        }

        public final int getColor() {
            // A non-empty hex string takes priority and is parsed by Color.parseColor, which
            // throws IllegalArgumentException for an invalid color.
            if (this.colorHex != null && this.colorHex.length() > 0) {
                return Color.parseColor(this.colorHex);
            }
            // Thresholds are checked from the highest down: change 4.0 gives buyer-high, 2.0
            // buyer, -5.0 seller-high and -2.0 seller. Any value strictly between -1.0 and 1.0,
            // such as 0.5, gives the balance color.
            if (this.change >= 3.5d) {
                return ContextCompat.getColor(App.Factory.getContext(), R.color.colorMarketMapBuyerHigh);
            }
            if (this.change >= 1.0d) {
                return ContextCompat.getColor(App.Factory.getContext(), R.color.colorMarketMapBuyer);
            }
            if (this.change <= -3.5d) {
                return ContextCompat.getColor(App.Factory.getContext(), R.color.colorMarketMapSellerHigh);
            }
            if (this.change <= -1.0d) {
                return ContextCompat.getColor(App.Factory.getContext(), R.color.colorMarketMapSeller);
            }
            return ContextCompat.getColor(App.Factory.getContext(), R.color.colorMarketMapBalance);
        }
    }
}
