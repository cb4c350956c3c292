/*
 * Keeps one lazily created process-wide set of StringPair entries. Access to the set is
 * synchronized on the set itself.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SingletonPairRegistry {
    /**
     * The field is volatile so that the unlocked first check in getInstance sees a fully
     * constructed instance.
     */
    public static volatile SingletonPairRegistry instance;
    public final HashSet pairs;

    public SingletonPairRegistry() {
        this.pairs = new HashSet();
    }

    public static SingletonPairRegistry getInstance() {
        if (SingletonPairRegistry.instance == null) {
            synchronized (SingletonPairRegistry.class) {
                // The second check stops two threads that both saw null from creating two
                // instances.
                if (SingletonPairRegistry.instance == null) {
                    SingletonPairRegistry.instance = new SingletonPairRegistry();
                }
            }
        }
        return SingletonPairRegistry.instance;
    }

    public final Set getPairs() {
        synchronized (this.pairs) {
            // unmodifiableSet returns a view over the live set, not a copy. The lock covers only
            // creating the view, so later iteration is not synchronized with addPair.
            return Collections.unmodifiableSet((Set<?>) this.pairs);
        }
    }

    public final void addPair(final String s, final String s2) {
        synchronized (this.pairs) {
            // Whether a repeated pair is stored again depends on how HashSet and StringPair
            // equality treat it.
            this.pairs.add(new StringPair(s, s2));
        }
    }
}
