/*
 * Returns BLOCK_ALL when ReflectionFilters reports the class as blocked, and INDECISIVE otherwise.
 */
package ir.tapsell.plus;

public final class ClassBlockingPolicy implements ReflectionPolicy {
    @Override
    public final ReflectionPolicy.PolicyDecision checkClass(Class cls) {
        if (ReflectionFilters.isBlocked(cls)) {
            return ReflectionPolicy.PolicyDecision.BLOCK_ALL;
        }
        return ReflectionPolicy.PolicyDecision.INDECISIVE;
    }
}
