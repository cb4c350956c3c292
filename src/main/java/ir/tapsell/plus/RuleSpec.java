package ir.tapsell.plus;

/**
 * A strategy as the chart's strategy indicator takes it (IndicatorConfig(RuleSpec)): entry rules
 * a joined by the boolean expression f over their ids (r1, r2 ...), exit rules b joined by g.
 * BooleanRuleParser.completeSpec fills in the expressions the user left out.
 */
public class RuleSpec {
    public Rule[] a;
    public Rule[] b;
    public String f;
    public String g;

    public RuleSpec(Rule[] entryRules, String entryExpression, Rule[] exitRules, String exitExpression) {
        this.a = entryRules;
        this.f = entryExpression;
        this.b = exitRules;
        this.g = exitExpression;
    }

    /** Builds the entry and exit rule trees; a side without rules never fires. */
    public StrategyResult evaluate(SeriesForStrategy series) {
        BooleanRuleParser.completeSpec(this);
        Rule entry = a == null || a.length == 0 ? null : new BooleanRuleParser(a).buildTree(f);
        Rule exit = b == null || b.length == 0 ? null : new BooleanRuleParser(b).buildTree(g);
        return new StrategyResult(entry, exit);
    }
}
