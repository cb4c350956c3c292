/*
 * Picks one of two supplied values on each get: the primary supplier's value is returned unless
 * the list from the flag supplier contains the string "2". In that case the secondary value
 * replaces it. The chosen value then goes through Preconditions2.checkNotNull before it is
 * returned.
 */
package ir.tapsell.plus;

import java.util.List;

public final class AdPolicyController implements ValueSupplier2 {
    public final Provider5 primarySupplier;
    public final Provider5 secondarySupplier;
    public final Provider5 flagSupplier;

    public AdPolicyController(Provider5 provider, Provider5 supplier, Provider5 notifier) {
        primarySupplier = provider;
        secondarySupplier = supplier;
        flagSupplier = notifier;
    }

    @Override
    public final Object get() {
        Object primaryValue = ((Provider2) primarySupplier).get();
        AlternatePolicy secondaryValue = (AlternatePolicy) secondarySupplier.get();
        // Both suppliers have already been queried by this point, whatever the flag list holds,
        // and that list must be a List or the cast throws.
        if (true == ((List) flagSupplier.get()).contains("2")) {
            primaryValue = secondaryValue;
        }
        Preconditions2.checkNotNull(primaryValue);
        return primaryValue;
    }
}
