/*
 * Runnable that calls flush on the BatchWriter given at construction, so a flush can be handed to
 * an executor or handler as a task.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class FlushRunnable implements Runnable {
   public final BatchWriter owner;

   public FlushRunnable(BatchWriter batchWriter) {
      this.owner = batchWriter;
   }

   @Override
   public final void run() {
      BatchWriter owner = this.owner;
      Map map = BatchWriter.SHARED_MAP;
      owner.flush();
   }
}
