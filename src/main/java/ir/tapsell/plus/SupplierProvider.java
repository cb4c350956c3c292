/*
 * Provider that wraps each fresh OverlayCallback from an injected provider in a CallbackBinding
 * that uses the default executor.
 */
package ir.tapsell.plus;

public final class SupplierProvider implements ValueSupplier2 {
   public final Provider5 provider;

   /**
    * The factory argument is accepted but not stored.
    */
   public SupplierProvider(ApiClientFactory factory, Provider5 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      OverlayCallback callback = (OverlayCallback)this.provider.get();
      // Each call creates a new binding and calls the provider again; nothing is cached.
      return new CallbackBinding(callback, CallbackExecutor.DEFAULT);
   }
}
