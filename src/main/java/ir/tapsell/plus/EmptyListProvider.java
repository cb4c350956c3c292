/*
 * Factory supplier whose get returns whatever ObjectWrapper.create produces, calling it again on
 * each request.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyListProvider implements FactorySupplier {
   public EmptyListProvider() {
   }

   @Override
   public final Object get() {
      List items = ListConstants.items;
      return ObjectWrapper.create();
   }

   public EmptyListProvider(int mode) {
   }
}
