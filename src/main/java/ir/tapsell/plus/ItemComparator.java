/*
 * Orders LayoutCandidate objects by feeding their fields to a CompareChain in a fixed sequence and
 * returning the chain's result. The int-argument constructor ignores its argument.
 */
package ir.tapsell.plus;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public ItemComparator() {
    }

    @Override
    public final int compare(Object o, Object o1) {
        LayoutCandidate layoutCandidate = (LayoutCandidate) o;
        LayoutCandidate layoutCandidate2 = (LayoutCandidate) o1;
        // Support, rank, several flags, orderKey (through Orderings.COMPARATOR) and both match
        // flags go in this order. Reordering these calls changes which field is consulted first.
        CompareChain chain = CompareChain.START.compareFlags(layoutCandidate.supported, layoutCandidate2.supported).compare(layoutCandidate.rank, layoutCandidate2.rank).compareFlags(layoutCandidate.preferred, layoutCandidate2.preferred).compareFlags(layoutCandidate.withinLimits, layoutCandidate2.withinLimits).compareFlags(layoutCandidate.selectedByDefault, layoutCandidate2.selectedByDefault).compareFlags(layoutCandidate.forced, layoutCandidate2.forced).compare(layoutCandidate.orderKey, layoutCandidate2.orderKey, Orderings.COMPARATOR).compareFlags(layoutCandidate.primaryMatch, layoutCandidate2.primaryMatch).compareFlags(layoutCandidate.secondaryMatch, layoutCandidate2.secondaryMatch);
        // the score only breaks ties when the first candidate has both matches
        return (layoutCandidate.primaryMatch && layoutCandidate.secondaryMatch ? chain.compare(layoutCandidate.matchScore, layoutCandidate2.matchScore) : chain).result();
    }

    public ItemComparator(int i) {
    }
}
