/*
 * Runs a query on a DatabaseHandle and returns the resulting set after passing it through
 * Checks.checkNotNull.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class DatabaseSetLoader implements ValueSupplier2 {

    public static Set loadSet(DatabaseHandle database, QueryKey queryKey) {
        Set set = database.query(queryKey);
        Checks.checkNotNull(set);
        return set;
    }

    @Override
    public final Object get() {
        throw null;
    }
}
