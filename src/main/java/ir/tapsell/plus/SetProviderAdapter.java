/*
 * Supplier that reads a set from the wrapped provider, cast to SetHolder, on every get and wraps
 * it in a new EventListenerSet.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetProviderAdapter implements ValueSupplier2 {
   public final Provider5 provider;

   public SetProviderAdapter(Provider5 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Set set = ((SetHolder) this.provider).get();
      return new EventListenerSet(set, 0);
   }
}
