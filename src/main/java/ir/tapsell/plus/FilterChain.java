/*
 * Tests a base rule at a position, then walks backwards through an ordered list of gap steps, each
 * of which must find its own rule satisfied within a bounded window. If the base rule fails, no
 * step is tried. The first step searches from the position itself, and each later step starts at
 * the index where the previous step matched. Each outcome is also passed to traceIsSatisfied.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class FilterChain extends BaseRule {
    public final LinkedList steps = new LinkedList();

    public final Rule rule;

    /**
     * Steps are added in argument order, which is the order they are searched. With no steps, only
     * the base rule decides.
     */
    public FilterChain(Rule rule, GapStep... gapSteps) {
        this.rule = rule;
        this.steps.addAll(Arrays.asList(gapSteps));
    }

    @Override
    public final boolean isSatisfied(int position, TradingRecord input) {
        int maxGap;
        if (!this.rule.isSatisfied(position, input)) {
            traceIsSatisfied(position, false);
            return false;
        }
        traceIsSatisfied(position, true);
        Iterator it = this.steps.iterator();
        int current = position;
        int skipped = 0;
        while (it.hasNext()) {
            GapStep step = (GapStep) it.next();
            // Each step may match up to maxGap positions before the previous match.
            current -= skipped;
            skipped = 0;
            int found = 0;
            int gap = 0;
            while (true) {
                maxGap = step.maxGap;
                // gap runs from 0 through maxGap inclusive, so maxGap 0 tests only the start
                // index. The search also stops once the index would fall below zero.
                if (gap <= maxGap) {
                    int index = current - gap;
                    if (index >= 0) {
                        if (step.rule.isSatisfied(index, input)) {
                            found = 1;
                            break;
                        }
                        skipped++;
                        gap++;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            // One step with no match fails the whole chain.
            if (found == 0) {
                traceIsSatisfied(position, false);
                return false;
            }
        }
        traceIsSatisfied(position, true);
        return true;
    }
}
