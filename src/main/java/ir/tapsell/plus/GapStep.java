package ir.tapsell.plus;

/** A step of a FilterChain: its rule must hold at most maxGap bars before the previous match. */
public class GapStep {
    public final Rule rule;
    public final int maxGap;

    public GapStep(Rule rule, int maxGap) {
        this.rule = rule;
        this.maxGap = maxGap;
    }
}
