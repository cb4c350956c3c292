package ir.tapsell.plus;

/** One trade of a strategy run: a buy or a sell at a bar index and price. */
public class TradeEntry {
    public enum Side { BUY, SELL }

    public final Side side;
    public final int index;
    public final float price;

    public TradeEntry(Side side, int index, float price) {
        this.side = side;
        this.index = index;
        this.price = price;
    }
}
