package ir.tapsell.plus;

/** The trades of a strategy run, which rules may look at. */
public interface TradingRecord {
}
