/*
 * Supplies the shared background AdsExecutorService from CallbackExecutor and checks that it is
 * non-null on each request. getInstance returns the instance held by Preconditions5 instead of
 * creating a new one.
 */
package ir.tapsell.plus;

public final class DefaultExecutorProvider implements ValueSupplier2 {
   public DefaultExecutorProvider() {
   }

   public static DefaultExecutorProvider getInstance() {
      return Preconditions5.executorProvider;
   }

   public static AdsExecutorService getExecutor() {
      AdsExecutorService executor = CallbackExecutor.backgroundExecutor;
      Checks.checkNotNull(executor);
      return executor;
   }

   @Override
   public final Object get() {
      AdsExecutorService executor = CallbackExecutor.backgroundExecutor;
      Checks.checkNotNull(executor);
      return executor;
   }

   public DefaultExecutorProvider(int mode) {
   }
}
