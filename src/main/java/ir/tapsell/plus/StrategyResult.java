package ir.tapsell.plus;

/** The evaluated strategy: its entry and exit rule trees (null where it has no rules). */
public class StrategyResult {
    public final Rule entry;
    public final Rule exit;

    public StrategyResult(Rule entry, Rule exit) {
        this.entry = entry;
        this.exit = exit;
    }
}
