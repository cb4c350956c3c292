/*
 * Holds a FlushableCloseable and hands close and flush straight to it. Subclasses override either
 * method to add behavior around the delegate.
 */
package ir.tapsell.plus;

import java.io.IOException;

// Forwards every call to the wrapped instance.
public abstract class ForwardingFlushable implements FlushableCloseable {
   public final FlushableCloseable delegate;

   public ForwardingFlushable(FlushableCloseable delegate) {
      this.delegate = delegate;
   }

   @Override
   public void close() throws IOException {
      delegate.close();
   }

   @Override
   public void flush() {
      delegate.flush();
   }
}
