/*
 * Reflection policy that blocks every class ReflectionHelper.isPlatformType reports as a platform
 * type, and returns INDECISIVE for all other classes.
 */
package ir.tapsell.plus;

public final class ClassAccessPolicy implements ReflectionPolicy {
    @Override // ir.tapsell.plus.ReflectionPolicy
    public final PolicyDecision checkAccess(Class cls) {
        if (ReflectionHelper.isPlatformType(cls)) {
            return PolicyDecision.BLOCK_INACCESSIBLE;
        }
        return PolicyDecision.INDECISIVE;
    }
}
