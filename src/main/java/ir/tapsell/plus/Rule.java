package ir.tapsell.plus;

/** A condition on a bar index, given the trades made so far (the record may be null). */
public interface Rule {
    boolean isSatisfied(int index, TradingRecord tradingRecord);
}
