package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Runs an evaluated strategy over a series, bar by bar: out of the market, a bar whose entry rule
 * holds buys at its close; in the market, a bar whose exit rule holds sells at its close. Trades
 * therefore alternate and start with a buy.
 */
public class StrategyRun {
    private final ArrayList<TradeEntry> trades = new ArrayList<>();

    public StrategyRun(BarSeries series, StrategyResult result) {
        boolean holding = false;
        for (int i = series.getBeginIndex(); i <= series.getEndIndex(); i++) {
            Rule rule = holding ? result.exit : result.entry;
            if (rule != null && rule.isSatisfied(i, null)) {
                float close = series.getBar(i).getClosePrice().floatValue();
                trades.add(new TradeEntry(holding ? TradeEntry.Side.SELL : TradeEntry.Side.BUY, i, close));
                holding = !holding;
            }
        }
    }

    public ArrayList<TradeEntry> trades() {
        return trades;
    }
}
