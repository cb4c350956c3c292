package ir.tapsell.plus;

import java.io.Serializable;
import java.time.ZonedDateTime;

/**
 * One price bar: open, high, low, close, volume and traded amount at its end time.
 */
public class Bar implements Serializable {
    private static final long serialVersionUID = 1L;

    public final ZonedDateTime endTime;
    public final Num openPrice;
    public final Num highPrice;
    public final Num lowPrice;
    public final Num closePrice;
    public final Num volume;
    public final Num amount;

    public Bar(ZonedDateTime endTime, Num openPrice, Num highPrice, Num lowPrice, Num closePrice, Num volume, Num amount) {
        this.endTime = endTime;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.closePrice = closePrice;
        this.volume = volume;
        this.amount = amount;
    }

    public ZonedDateTime getEndTime() {
        return endTime;
    }

    public Num getOpenPrice() {
        return openPrice;
    }

    public Num getHighPrice() {
        return highPrice;
    }

    public Num getLowPrice() {
        return lowPrice;
    }

    public Num getClosePrice() {
        return closePrice;
    }

    public Num getVolume() {
        return volume;
    }

    public Num getAmount() {
        return amount;
    }

    /** Closes above its open. */
    public boolean isBullish() {
        return openPrice.isLessThan(closePrice);
    }

    /** Closes below its open. */
    public boolean isBearish() {
        return openPrice.isGreaterThan(closePrice);
    }

    @Override
    public String toString() {
        return "{end time: " + endTime + ", close price: " + closePrice + ", open price: " + openPrice
                + ", low price: " + lowPrice + ", high price: " + highPrice + ", volume: " + volume + "}";
    }
}
