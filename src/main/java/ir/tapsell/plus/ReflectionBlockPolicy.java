/*
 * A reflection policy that returns BLOCK_ALL for platform classes and INDECISIVE for every other
 * class.
 */
package ir.tapsell.plus;

public final class ReflectionBlockPolicy implements ReflectionPolicy {
    @Override
    public final ReflectionPolicy.PolicyDecision check(Class clazz) {
        return ReflectionTypes.isPlatformClass(clazz) ? ReflectionPolicy.PolicyDecision.BLOCK_ALL : ReflectionPolicy.PolicyDecision.INDECISIVE;
    }
}
