/*
 * Runs by wrapping source in a new ss7 and passing it to callback.f, on whichever thread executes
 * it.
 */
package ir.tapsell.plus;

public final class DeliverTask2 implements Runnable {
   public final at7 source;
   public final re9 callback;

   public DeliverTask2(at7 source, re9 callback) {
      this.source = source;
      this.callback = callback;
   }

   @Override
   public final void run() {
      ss7 result = new ss7(this.source);
      this.callback.f(result);
   }
}
